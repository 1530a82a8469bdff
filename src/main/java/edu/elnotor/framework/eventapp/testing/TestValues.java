/*
 * Holds fixed expected values for the database tests, with one nested class per table or model.
 * The classes from TouchImageView down to BuildingsData each give an ID, a TABLE_NAME equal to the
 * class name, and a JSON string. The classes after them hold one constant per model field, and
 * most values are the field's own name in lowerCamelCase, so a mismatch message shows which field
 * failed. Every class except Config uses the same ID, "1234". The nested classes are inner
 * classes, but because they hold only compile-time constants their fields are read as, say,
 * TestValues.Map.LATITUDE, with no instance of either class.
 */
package edu.elnotor.framework.eventapp.testing;

public class TestValues {

    /**
     * TouchImageView and TimeAndDate are the two table classes whose JSON equals TABLE_NAME. Most
     * of the others drop the trailing "Data"; for example, BuildingsData gives "Buildings".
     */
    public class TouchImageView {
        public static final String ID = "1234";
        public static final String TABLE_NAME = "TouchImageView";
        public static final String JSON = "TouchImageView";
    }

    public class TimeAndDate {
        public static final String ID = "1234";
        public static final String TABLE_NAME = "TimeAndDate";
        public static final String JSON = "TimeAndDate";
    }

    public class SupportItemsData {
        public static final String ID = "1234";
        public static final String TABLE_NAME = "SupportItemsData";
        public static final String JSON = "SupportItems";
    }

    public class SponsorsData {
        public static final String ID = "1234";
        public static final String TABLE_NAME = "SponsorsData";
        public static final String JSON = "Sponsors";
    }

    public class SponsorLevelsData {
        public static final String ID = "1234";
        public static final String TABLE_NAME = "SponsorLevelsData";
        public static final String JSON = "SponsorLevels";
    }

    /**
     * Unlike its neighbours, JSON here is a braced object literal rather than a bare name derived
     * from TABLE_NAME.
     */
    public class SessionFeedbacksData {
        public static final String ID = "1234";
        public static final String TABLE_NAME = "SessionFeedbacksData";
        public static final String JSON = "{ SessionFeedbacksData: {} }";
    }

    public class ScheduleData {
        public static final String ID = "1234";
        public static final String TABLE_NAME = "ScheduleData";
        public static final String JSON = "Schedule";
    }

    public class RoomsData {
        public static final String ID = "1234";
        public static final String TABLE_NAME = "RoomsData";
        public static final String JSON = "Rooms";
    }

    public class ResourcesData {
        public static final String ID = "1234";
        public static final String TABLE_NAME = "ResourcesData";
        public static final String JSON = "Resources";
    }

    public class PresentersData {
        public static final String ID = "1234";
        public static final String TABLE_NAME = "PresentersData";
        public static final String JSON = "Presenters";
    }

    public class PresenterComparableData {
        public static final String ID = "1234";
        public static final String TABLE_NAME = "PresenterComparableData";
        public static final String JSON = "PresenterComparable";
    }

    public class NewsItemsData {
        public static final String ID = "1234";
        public static final String TABLE_NAME = "NewsItemsData";
        public static final String JSON = "NewsItems";
    }

    public class NetworkImageViewZoomData {
        public static final String ID = "1234";
        public static final String TABLE_NAME = "NetworkImageViewZoomData";
        public static final String JSON = "NetworkImageViewZoom";
    }

    public class NavDrawerItemData {
        public static final String ID = "1234";
        public static final String TABLE_NAME = "NavDrawerItemData";
        public static final String JSON = "NavDrawerItem";
    }

    public class MoreItemsData {
        public static final String ID = "1234";
        public static final String TABLE_NAME = "MoreItemsData";
        public static final String JSON = "MoreItems";
    }

    public class MenuItemData {
        public static final String ID = "1234";
        public static final String TABLE_NAME = "MenuItemData";
        public static final String JSON = "MenuItem";
    }

    public class MapsData {
        public static final String ID = "1234";
        public static final String TABLE_NAME = "MapsData";
        public static final String JSON = "Maps";
    }

    public class FeedbacksData {
        public static final String ID = "1234";
        public static final String TABLE_NAME = "FeedbacksData";
        public static final String JSON = "Feedbacks";
    }

    public class ExhibitorsData {
        public static final String ID = "1234";
        public static final String TABLE_NAME = "ExhibitorsData";
        public static final String JSON = "Exhibitors";
    }

    public class EventsData {
        public static final String ID = "1234";
        public static final String TABLE_NAME = "EventsData";
        public static final String JSON = "Events";
    }

    public class ConfigurationData {
        public static final String ID = "1234";
        public static final String TABLE_NAME = "ConfigurationData";
        public static final String JSON = "Configuration";
    }

    /**
     * Last of the table classes. Each class below holds the values of a single model row.
     */
    public class BuildingsData {
        public static final String ID = "1234";
        public static final String TABLE_NAME = "BuildingsData";
        public static final String JSON = "Buildings";
    }

    /**
     * The ADDED string here is the same one shared by every model class that has an ADDED field.
     */
    public class Support {
        public static final String TABLE_NAME = "Support";
        public static final String ID = "1234";
        public static final String DESCRIPTION = "description";
        public static final String ADDED = "2018-03-22";
    }

    /**
     * ORDER is kept as the String "1" here, as in More, MoreMenuItem and Feedback, whereas Map and
     * Building hold ORDER as an int. A String value goes through TestHelper's String overload and
     * is compared with equals.
     */
    public class SponsorLevel {
        public static final String TABLE_NAME = "SponsorLevel";
        public static final String ID = "1234";
        public static final String LEVEL = "level";
        public static final String ORDER = "1";
        public static final String ADDED = "2018-03-22";
    }

    /**
     * SPONSOR_LEVEL repeats SponsorLevel.TABLE_NAME, and LEVEL repeats SponsorLevel.LEVEL, so the
     * expected sponsor row and its level carry the same text.
     */
    public class Sponsor {
        public static final String TABLE_NAME = "Sponsor";
        public static final String ID = "1234";
        public static final String SPONSOR_LEVEL = "SponsorLevel";
        public static final String NAME = "name";
        public static final String LOGO_URL = "logoUrl";
        public static final String WEB_URL = "webUrl";
        public static final String LEVEL = "level";
        public static final String DESCRIPTION = "description";
        public static final String ADDED = "2018-03-22";
    }

    /**
     * ROOM repeats Room.TABLE_NAME. SESSION_DATE and START_DATE hold the same string, so either
     * column read back matches both. START_TIME to END_TIME spans one hour, and START_TIME equals
     * News.TIME.
     */
    public class Session {
        public static final String TABLE_NAME = "Session";
        public static final String ID = "1234";
        public static final String ROOM = "Room";
        public static final String SESSION_DATE = "2018-03-23";
        public static final String TIME_AND_DATE = "timeAndDate";
        public static final String TITLE = "title";
        public static final String DESCRIPTION = "description";
        public static final String START_TIME = "11:00";
        public static final String END_TIME = "12:00";
        public static final String START_DATE = "2018-03-23";
        public static final String SESSION_TRACK = "sessionTrack";
        public static final String RESOURCES = "resources";
        public static final String PRESENTERS = "presenters";
        public static final String ADDED = "2018-03-22";

    }

    /**
     * Room has no ADDED field, unlike the other model classes apart from Config. BUILDING repeats
     * Building.TABLE_NAME.
     */
    public class Room {
        public static final String TABLE_NAME = "Room";
        public static final String ID = "1234";
        public static final String NAME = "name";
        public static final String FLOOR = "floor";
        public static final String BUILDING = "Building";
    }

    public class Resource {
        public static final String TABLE_NAME = "Resource";
        public static final String ID = "1234";
        public static final String NAME = "name";
        public static final String RESOURCE_TYPE = "resourceType";
        public static final String FILE_URL = "fileUrl";
        public static final String ADDED = "2018-03-22";
    }

    /**
     * PHONE and EMAIL here are plain field names, unlike Exhibitor's, which are written in real
     * contact formats.
     */
    public class Presenter {
        public static final String TABLE_NAME = "Presenter";
        public static final String ID = "1234";
        public static final String FIRST_NAME = "firstName";
        public static final String MIDDLE_NAME = "middleName";
        public static final String LAST_NAME = "lastName";
        public static final String TITLE = "title";
        public static final String COMPANY = "company";
        public static final String IMAGE_URL = "imageUrl";
        public static final String BIO = "bio";
        public static final String PHONE = "phone";
        public static final String EMAIL = "email";
        public static final String WEB_URL = "webUrl";
        public static final String SESSIONS = "sessions";
        public static final String ADDED = "2018-03-22";
    }

    /**
     * TIME_ holds TIME and DATE rewritten as one display string with an AM marker, weekday and
     * month name. DATE matches Event.START_DATE and Session.SESSION_DATE.
     */
    public class News {
        public static final String TABLE_NAME = "News";
        public static final String ID = "1234";
        public static final String TITLE = "title";
        public static final String DATE = "2018-03-23";
        public static final String TIME = "11:00";
        public static final String MESSAGE = "message";
        public static final String IMAGE_URL = "imageUrl";
        public static final String ADDED = "2018-03-22";
        public static final String TIME_ = "11:00 AM, Friday, March 23, 2018";
    }

    /**
     * Mirrors More's fields, but has SUBMENU_NAME, FUNCTION and MENU in place of MORE_TYPE and
     * MENU_ID.
     */
    public class MoreMenuItem {
        public static final String TABLE_NAME = "MoreMenuItem";
        public static final String ID = "1234";
        public static final String TITLE = "title";
        public static final String TEXTAREA = "textarea";
        public static final String IMAGE_URL = "imageUrl";
        public static final String SUBMENU_NAME = "submenuName";
        public static final String FUNCTION = "function";
        public static final String ORDER = "1";
        public static final String WEB_MODULE_URL = "webModuleUrl";
        public static final String ADDED = "2018-03-22";
        public static final String MENU = "menu";
    }

    public class MoreMenu {
        public static final String TABLE_NAME = "MoreMenu";
        public static final String ID = "1234";
        public static final String NAME = "name";
        public static final String MENU_TYPE = "menuType";
        public static final String ADDED = "2018-03-22";
    }

    public class More {
        public static final String TABLE_NAME = "More";
        public static final String ID = "1234";
        public static final String TITLE = "title";
        public static final String TEXTAREA = "textarea";
        public static final String IMAGE_URL = "imageUrl";
        public static final String MORE_TYPE = "moreType";
        public static final String MENU_ID = "menuId";
        public static final String ORDER = "1";
        public static final String WEB_MODULE_URL = "webModuleUrl";
        public static final String ADDED = "2018-03-22";
    }

    /**
     * LATITUDE, LONGITUDE and ORDER are primitives, so passing them to TestHelper.checkForMismatch
     * selects the double and int overloads. The double overload uses exact !=, so a value read
     * back must be identical, not merely close. TITLE carries a "map_" prefix rather than a bare
     * field name.
     */
    public class Map {
        public static final String TABLE_NAME = "Map";
        public static final String ID = "1234";
        public static final String TITLE = "map_title";
        public static final double LATITUDE = 32.984764;
        public static final double LONGITUDE = -96.747860;
        public static final String MAP_IMAGE_URL = "mapImageUrl";
        public static final int ORDER = 1;
        public static final String SUBTITLE = "subtitle";
        public static final String ADDED = "2018-03-22";
    }

    /**
     * RATING is an int and goes through the int overload, while ORDER stays a String. MANDATORY is
     * a phrase rather than a boolean flag.
     */
    public class Feedback {
        public static final String TABLE_NAME = "Feedback";
        public static final String ID = "1234";
        public static final String QUESTION = "A question...?";
        public static final String QUESTION_TYPE = "QuestionType";
        public static final String MANDATORY = "Not mandatory";
        public static final String ORDER = "1";
        public static final String ANSWER = "Answer";
        public static final int RATING = 5;
        public static final String ADDED = "2018-03-22";
    }

    /**
     * COMPANY, ROOM, CONTACT and DESCRIPTION carry an "exhibitor_" prefix, while PHONE and EMAIL
     * are written in real phone and email formats. ROOM is free text here, not a repeat of
     * Room.TABLE_NAME as in Session.
     */
    public class Exhibitor {
        public static final String TABLE_NAME = "Exhibitor";
        public static final String ID = "1234";
        public static final String COMPANY = "exhibitor_company";
        public static final String ROOM = "exhibitor_room";
        public static final String CONTACT = "exhibitor_contact";
        public static final String PHONE = "222-222-2222";
        public static final String EMAIL = "exhibitor_email@example.org";
        public static final String DESCRIPTION = "exhibitor_description";
        public static final String ADDED = "2018-03-22";
    }

    /**
     * START_DATE_ and END_DATE_ hold START_DATE and END_DATE rewritten with an abbreviated month
     * name, and END_DATE falls one day after START_DATE.
     */
    public class Event {
        public static final String TABLE_NAME = "Event";
        public static final String ID = "1234";
        public static final String TITLE = "title";
        public static final String SUBTITLE = "subtitle";
        public static final String DESCRIPTION = "description";
        public static final String WELCOME_IMAGE = "welcomeImage";
        public static final String LOCATION = "location";
        public static final String START_DATE = "2018-03-23";
        public static final String END_DATE = "2018-03-24";
        public static final String DETAILS = "details";
        public static final String ADDED = "2018-03-22";
        public static final String START_DATE_ = "Mar 23, 2018";
        public static final String END_DATE_ = "Mar 24, 2018";
    }

    /**
     * Config has no ID or ADDED. Twelve of its values repeat another class's TABLE_NAME, such as
     * Building, Event, Session and Sponsor. VERSION, MORE_MENU_URL, RESOURCES_URL,
     * SESSIONFEEDBACK_URL and SESSIONRESPONSE_URL use names that no TABLE_NAME here has.
     */
    public class Config {
        public static final String TABLE_NAME = "Config";
        public static final String VERSION = "Version";
        public static final String BUILDING_URL = "Building";
        public static final String EVENT_URL = "Event";
        public static final String EXHIBITOR_URL = "Exhibitor";
        public static final String MAP_URL = "Map";
        public static final String MORE_URL = "More";
        public static final String MORE_MENU_URL = "Menu";
        public static final String NEWS_URL = "News";
        public static final String PRESENTER_URL = "Presenter";
        public static final String RESOURCES_URL = "Resources";
        public static final String ROOM_URL = "Room";
        public static final String SESSION_URL = "Session";
        public static final String SESSIONFEEDBACK_URL = "SessionFeedback";
        public static final String SESSIONRESPONSE_URL = "SessionResponse";
        public static final String SPONSORLEVEL_URL = "SponsorLevel";
        public static final String SPONSOR_URL = "Sponsor";
        public static final String SUPPORT_URL = "Support";
    }

    /**
     * Building is the only class with ORDER 0 rather than 1. NAME, DESCRIPTION and FLOORS carry a
     * "building_" prefix. Its coordinates differ from Map's only in the trailing digits, yet an
     * exact double comparison still tells the two rows apart.
     */
    public class Building {
        public static final String TABLE_NAME = "Building";
        public static final String ID = "1234";
        public static final String NAME = "building_name";
        public static final double LATITUDE = 32.984755;
        public static final double LONGITUDE = -96.747849;
        public static final String DESCRIPTION = "building_description";
        public static final int ORDER = 0;
        public static final String FLOORS = "building_floors";
        public static final String ADDED = "2018-03-22";
    }
}
