/*
 * Seeds the app's database with fixed sample records and reads them back to check that each field
 * comes out as it went in, producing one text report per record type. Each public test method
 * forwards to a private overload with the stored Context. That overload opens a new
 * DatabaseHandler and calls a matching inject method, which builds one model object from literal
 * values and inserts it. It then asks the shared DatabaseReadTest for the stored data and passes
 * each expected/actual pair to TestHelper.checkForMismatch. The appended outputs go to
 * TestHelper.report under the test's title constant. In every test the insert runs before the
 * read, because the checks compare against the values just injected.
 */
package edu.elnotor.framework.eventapp.testing;

import android.content.Context;

import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.models.Buildings;
import edu.elnotor.framework.eventapp.models.Configuration;
import edu.elnotor.framework.eventapp.models.DataObject;
import edu.elnotor.framework.eventapp.models.Events;
import edu.elnotor.framework.eventapp.models.Exhibitors;
import edu.elnotor.framework.eventapp.models.Feedbacks;
import edu.elnotor.framework.eventapp.models.Maps;
import edu.elnotor.framework.eventapp.models.MenuItem;
import edu.elnotor.framework.eventapp.models.MoreItems;
import edu.elnotor.framework.eventapp.models.NavDrawerItem;
import edu.elnotor.framework.eventapp.models.NetworkImageViewZoom;
import edu.elnotor.framework.eventapp.models.NewsItems;
import edu.elnotor.framework.eventapp.models.PresenterComparable;
import edu.elnotor.framework.eventapp.models.Presenters;
import edu.elnotor.framework.eventapp.models.Resources;
import edu.elnotor.framework.eventapp.models.Rooms;
import edu.elnotor.framework.eventapp.models.Schedule;
import edu.elnotor.framework.eventapp.models.SessionFeedbacks;
import edu.elnotor.framework.eventapp.models.SponsorLevels;
import edu.elnotor.framework.eventapp.models.Sponsors;
import edu.elnotor.framework.eventapp.models.SupportItems;
import edu.elnotor.framework.eventapp.models.TimeAndDate;
import edu.elnotor.framework.eventapp.models.TouchImageView;
import edu.elnotor.framework.eventapp.models.jsonmodels.Building;
import edu.elnotor.framework.eventapp.models.jsonmodels.Config;
import edu.elnotor.framework.eventapp.models.jsonmodels.Event;
import edu.elnotor.framework.eventapp.models.jsonmodels.Exhibitor;
import edu.elnotor.framework.eventapp.models.jsonmodels.Feedback;
import edu.elnotor.framework.eventapp.models.jsonmodels.Map;
import edu.elnotor.framework.eventapp.models.jsonmodels.More;
import edu.elnotor.framework.eventapp.models.jsonmodels.MoreMenu;
import edu.elnotor.framework.eventapp.models.jsonmodels.MoreMenuItem;
import edu.elnotor.framework.eventapp.models.jsonmodels.News;
import edu.elnotor.framework.eventapp.models.jsonmodels.Presenter;
import edu.elnotor.framework.eventapp.models.jsonmodels.Resource;
import edu.elnotor.framework.eventapp.models.jsonmodels.Room;
import edu.elnotor.framework.eventapp.models.jsonmodels.Session;
import edu.elnotor.framework.eventapp.models.jsonmodels.Sponsor;
import edu.elnotor.framework.eventapp.models.jsonmodels.SponsorLevel;
import edu.elnotor.framework.eventapp.models.jsonmodels.Support;

/**
 * Creates one TestHelper and one DatabaseReadTest per instance, so every test on the same instance
 * shares them. The Context given at construction is the one all public tests pass down, and the
 * one the reader was built from.
 */
public class DatabaseInsertTest {
    /**
     * Titles handed to TestHelper.report, one per test. The constant a test picks decides the
     * heading its findings appear under, so pairing a test with another test's constant mislabels
     * that report.
     */
    private static final String INSERT_BUILDINGS_TEST = "Test: Insert Building Data";
    private static final String INSERT_BUILDING_TEST = "Test: Insert Building";
    private static final String INSERT_CONFIG_TEST = "Test: Insert Config";
    private static final String INSERT_CONFIGURATION_TEST = "Test: Insert Configuration Data";
    private static final String INSERT_EVENTS_TEST = "Test: Insert Events Data";
    private static final String INSERT_EVENT_TEST = "Test: Insert Event";
    private static final String INSERT_EXHIBITORS_TEST = "Test: Insert Exhibitors Data";
    private static final String INSERT_EXHIBITOR_TEST = "Test: Insert Exhibitor";
    private static final String INSERT_FEEDBACKS_TEST = "Test: Insert Feedbacks Data";
    private static final String INSERT_FEEDBACK_TEST = "Test: Insert Feedback";
    private static final String INSERT_MAPS_TEST = "Test: Insert Maps Data";
    private static final String INSERT_MAP_TEST = "Test: Insert Map";
    private static final String INSERT_MENU_ITEM_TEST = "Test: Insert Menu Item Data";
    private static final String INSERT_MORE_ITEMS_TEST = "Test: Insert More Items Data";
    private static final String INSERT_MORE_MENU_ITEM_TEST = "Test: Insert More Menu Item";
    private static final String INSERT_MORE_MENU_TEST = "Test: Insert More Menu";
    private static final String INSERT_MORE_TEST = "Test: Insert Menu";
    private static final String INSERT_NAV_DRAWER_ITEM_TEST = "Test: Insert Nav Drawer Item Data";
    private static final String INSERT_NET_IMG_VIEW_ZOOM_TEST = "Test: Insert Network Image View Zoom";
    private static final String INSERT_NEWS_ITEMS_TEST = "Test: Insert News Items";
    private static final String INSERT_NEWS_TEST = "Test: Insert News";
    private static final String INSERT_PRESENTERS_TEST = "Test: Insert Presenters Data";
    private static final String INSERT_PRESENTER_COMPARABLE_TEST = "Test: Insert Presenter Comparable";
    private static final String INSERT_PRESENTER_TEST = "Test: Insert Presenter";
    private static final String INSERT_RESOURCES_TEST = "Test: Insert Resources Data";
    private static final String INSERT_RESOURCE_TEST = "Test: Insert Resource";
    private static final String INSERT_ROOMS_TEST = "Test: Insert Rooms Data";
    private static final String INSERT_ROOM_TEST = "Test: Insert Room";
    private static final String INSERT_SCHEDULE_TEST = "Test: Insert Schedule Data";
    private static final String INSERT_SESSION_TEST = "Test: Insert Session";
    private static final String INSERT_SPONSORS_TEST = "Test: Insert Sponsors Data";
    private static final String INSERT_SPONSOR_LEVELS_TEST = "Test: Insert Sponsor Levels Data";
    private static final String INSERT_SPONSOR_LEVEL_TEST = "Test: Insert Sponsor Level";
    private static final String INSERT_SPONSOR_TEST = "Test: Insert Sponsor";
    private static final String INSERT_SUPPORT_ITEMS_TEST = "Test: Insert Support Items Data";
    private static final String INSERT_SUPPORT_TEST = "Test: Insert Support";
    private static final String INSERT_TIME_AND_DATE_TEST = "Test: Insert Time And Date Data";
    private static final String INSERT_TOUCH_IMG_VIEW_TEST = "Test: Insert Touch Image View Data";

    /**
     * Reader that every test uses to fetch what was just inserted. It is built once in init from
     * the constructor's Context, not from the per-call Context the private overloads receive.
     */
    private DatabaseReadTest databaseReadTest;
    /**
     * Shared comparer and report builder: every field check and every final report string in this
     * class goes through this one object.
     */
    private TestHelper testHelper;
    /**
     * Kept so the no-argument public tests can pass it to their private overloads. It is also the
     * Context the two image-view tests use to construct their view objects before inserting them.
     */
    private Context context;

    /**
     * Stores the Context before calling init, because init needs it to build the reader. The
     * helper and reader exist only once this constructor has returned, so no test method can run
     * before they are ready.
     */
    public DatabaseInsertTest(Context context) {
        this.context = context;
        init(this.context);
    }

    /**
     * Creates the shared collaborators. Calling it again would replace the helper and reader that
     * later tests use.
     */
    private void init(Context context) {
        testHelper = new TestHelper();
        databaseReadTest = new DatabaseReadTest(context);
    }
    /**
     * Each public method below only forwards to the private overload of the same name with the
     * stored Context, and returns that overload's report string unchanged. The caller picks which
     * record type is exercised by which method it calls. Each test inserts its own sample data
     * before reading, so no separate setup call is needed.
     */
    public String testBuildingInsertion() {
        return testBuildingInsertion(context);
    }
    public String testBuildingsDataInsertion() {
        return testBuildingsDataInsertion(context);
    }
    public String testConfigInsertion() {
        return testConfigInsertion(context);
    }
    public String testConfigurationDataInsertion() {
        return testConfigurationDataInsertion(context);
    }
    public String testEventInsertion() {
        return testEventInsertion(context);
    }
    public String testEventsDataInsertion() {
        return testEventsDataInsertion(context);
    }
    public String testExhibitorInsertion() {
        return testExhibitorInsertion(context);
    }
    public String testExhibitorsDataInsertion() {
        return testExhibitorsDataInsertion(context);
    }
    public String testFeedbackInsertion() {
        return testFeedbackInsertion(context);
    }
    public String testFeedbacksDataInsertion() {
        return testFeedbacksDataInsertion(context);
    }
    public String testMapInsertion() {
        return testMapInsertion(context);
    }
    public String testMapsDataInsertion() {
        return testMapsDataInsertion(context);
    }
    public String testMenuItemDataInsertion() {
        return testMenuItemDataInsertion(context);
    }
    public String testMoreInsertion() {
        return testMoreInsertion(context);
    }
    public String testMoreItemsDataInsertion() {
        return testMoreItemsDataInsertion(context);
    }
    public String testMoreMenuInsertion() {
        return testMoreMenuInsertion(context);
    }
    public String testMoreMenuItemInsertion() {
        return testMoreMenuItemInsertion(context);
    }
    public String testNavDrawerItemDataInsertion() {
        return testNavDrawerItemDataInsertion(context);
    }
    /**
     * Forwards like the others, but this overload also passes the Context to its inject step,
     * because the record inserted there is a view object constructed from that Context.
     */
    public String testNetworkImageViewZoomDataInsertion() {
        return testNetworkImageViewZoomDataInsertion(context);
    }
    public String testNewsInsertion() {
        return testNewsInsertion(context);
    }
    public String testNewsItemsDataInsertion() {
        return testNewsItemsDataInsertion(context);
    }
    public String testPresenterInsertion() {
        return testPresenterInsertion(context);
    }
    public String testPresentersDataInsertion() {
        return testPresentersDataInsertion(context);
    }
    public String testPresenterComparableDataInsertion() {
        return testPresenterComparableDataInsertion(context);
    }
    public String testResourceInsertion() {
        return testResourceInsertion(context);
    }
    public String testResourcesDataInsertion() {
        return testResourcesDataInsertion(context);
    }
    public String testRoomInsertion() {
        return testRoomInsertion(context);
    }
    public String testRoomsDataInsertion() {
        return testRoomsDataInsertion(context);
    }
    public String testScheduleDataInsertion() {
        return testScheduleDataInsertion(context);
    }
    public String testSessionInsertion() {
        return testSessionInsertion(context);
    }
    public String testSponsorInsertion() {
        return testSponsorInsertion(context);
    }
    public String testSponsorsDataInsertion() {
        return testSponsorsDataInsertion(context);
    }
    public String testSponsorLevelInsertion() {
        return testSponsorLevelInsertion(context);
    }
    public String testSponsorLevelsDataInsertion() {
        return testSponsorLevelsDataInsertion(context);
    }
    public String testSupportInsertion() {
        return testSupportInsertion(context);
    }
    public String testSupportItemsDataInsertion() {
        return testSupportItemsDataInsertion(context);
    }
    public String testTimeAndDateDataInsertion() {
        return testTimeAndDateDataInsertion(context);
    }
    /**
     * Forwards like the others. As with the network image view test, the Context also reaches the
     * inject step so a TouchImageView can be built before insertion.
     */
    public String testTouchImageViewDataInsertion() {
        return testTouchImageViewDataInsertion(context);
    }

    /**
     * Inserts one building, then walks every building the reader returns and checks eight fields
     * against the literals set in injectBuildingValues. If rows from earlier runs remain, each one
     * is compared to the same expected values. If none come back, the loop body never runs and
     * report receives an empty string. The for-each loop requires the returned collection to be
     * non-null.
     */
    private String testBuildingInsertion(Context context) {
        // A fresh handler is opened for each test and used only for the insert; reading goes
        // through the shared databaseReadTest instead.
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectBuildingValues(databaseHandler);
        for(Building building : databaseReadTest.readBuildingTest()) {
            testReport.append(testHelper.checkForMismatch("id","1234",building.getId()));
            testReport.append(testHelper.checkForMismatch("name","building_name",building.getName()));
            testReport.append(testHelper.checkForMismatch("floors","building_floors",building.getFloors()));
            testReport.append(testHelper.checkForMismatch("description","building_description",building.getDescription()));
            // Latitude, longitude and order are passed to checkForMismatch as numeric literals,
            // matching the double and int values given to the setters in injectBuildingValues,
            // rather than as strings.
            testReport.append(testHelper.checkForMismatch("latitude",32.984755,building.getLatitude()));
            testReport.append(testHelper.checkForMismatch("longitude",-96.747849,building.getLongitude()));
            testReport.append(testHelper.checkForMismatch("order",0,building.getOrder()));
            testReport.append(testHelper.checkForMismatch("added","2018-03-22",building.getAdded()));
        }
        // The accumulated text of every check in the loop becomes one report under the building
        // title. With two matching rows, for example, both rows' eight checks are concatenated in
        // row order.
        return testHelper.report(INSERT_BUILDING_TEST,testReport.toString());
    }
    /**
     * Checks the single bundle record the reader returns, comparing its id and its json string
     * with what injectBuildingsDataValues set. The null guard means that when the reader finds
     * nothing, both checks are skipped and report receives an empty string.
     */
    private String testBuildingsDataInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectBuildingsDataValues(databaseHandler);
        Buildings buildings = databaseReadTest.readBuildingsTest();
        if(buildings != null) {
            testReport.append(testHelper.checkForMismatch("id","1234",buildings.getId()));
            testReport.append(testHelper.checkForMismatch("json","Buildings",buildings.getJson()));
        }
        return testHelper.report(INSERT_BUILDINGS_TEST,testReport.toString());
    }
    /**
     * Config carries no id, so unlike the other per-record tests this one makes no id check. Each
     * URL field was injected with a label equal to its expected value; for example, setEventUrl
     * receives Event and getEventUrl is compared with Event. The menu URL is set during injection
     * but is not among the fields compared here.
     */
    private String testConfigInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectConfigValues(databaseHandler);
        for(Config config : databaseReadTest.readConfigTest()) {
            testReport.append(testHelper.checkForMismatch("Version","Version",config.getVersion()));
            testReport.append(testHelper.checkForMismatch("Building","Building",config.getBuildingUrl()));
            testReport.append(testHelper.checkForMismatch("Event","Event",config.getEventUrl()));
            testReport.append(testHelper.checkForMismatch("Map","Map",config.getMapUrl()));
            testReport.append(testHelper.checkForMismatch("Presenter","Presenter",config.getPresenterUrl()));
            testReport.append(testHelper.checkForMismatch("Room","Room",config.getRoomUrl()));
            testReport.append(testHelper.checkForMismatch("Session","Session",config.getSessionUrl()));
            testReport.append(testHelper.checkForMismatch("Sponsor","Sponsor",config.getSponsorUrl()));
            testReport.append(testHelper.checkForMismatch("News","News",config.getNewsUrl()));
            testReport.append(testHelper.checkForMismatch("SponsorLevel","SponsorLevel",config.getSponsorLevelUrl()));
            testReport.append(testHelper.checkForMismatch("Support","Support",config.getSupportUrl()));
            testReport.append(testHelper.checkForMismatch("Exhibitor","Exhibitor",config.getExhibitorUrl()));
            testReport.append(testHelper.checkForMismatch("More","More",config.getMoreUrl()));
            testReport.append(testHelper.checkForMismatch("Resources","Resources",config.getResourceUrl()));
            // The session feedback and session response URLs are checked last, in the same order
            // they are set in injectConfigValues, so the report lists them after the resource URL.
            testReport.append(testHelper.checkForMismatch("SessionFeedback","SessionFeedback",config.getSessionFeedbackUrl()));
            testReport.append(testHelper.checkForMismatch("SessionResponse","SessionResponse",config.getSessionResponseUrl()));
        }
        return testHelper.report(INSERT_CONFIG_TEST,testReport.toString());
    }
    /**
     * Same shape as the other bundle tests: one Configuration is inserted, and the reader hands it
     * back as a generic DataObject whose id and json are compared with the injected literals.
     */
    private String testConfigurationDataInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectConfigurationDataValues(databaseHandler);
        DataObject dataObject = databaseReadTest.readConfigurationTest();
        if(dataObject != null) {
            testReport.append(testHelper.checkForMismatch("id","1234",dataObject.getId()));
            testReport.append(testHelper.checkForMismatch("json","Configuration",dataObject.getJson()));
        }
        return testHelper.report(INSERT_CONFIGURATION_TEST,testReport.toString());
    }
    /**
     * Checks ten fields of the injected event. The expected start and end dates use a month-name
     * form, while injectEventValues sets them in year-month-day form. These two checks therefore
     * pass only when the read path returns the dates in the month-name form. Every other field is
     * expected exactly as set.
     */
    private String testEventInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectEventValues(databaseHandler);
        for(Event event : databaseReadTest.readEventTest()) {
            testReport.append(testHelper.checkForMismatch("id","1234",event.getId()));
            testReport.append(testHelper.checkForMismatch("title","title",event.getTitle()));
            testReport.append(testHelper.checkForMismatch("subtitle","subtitle",event.getSubTitle()));
            testReport.append(testHelper.checkForMismatch("location","location",event.getLocation()));
            testReport.append(testHelper.checkForMismatch("details","details",event.getDetails()));
            testReport.append(testHelper.checkForMismatch("description","description",event.getDescription()));
            testReport.append(testHelper.checkForMismatch("startDate","Mar 23, 2018",event.getStartDate()));
            testReport.append(testHelper.checkForMismatch("endDate","Mar 24, 2018",event.getEndDate()));
            testReport.append(testHelper.checkForMismatch("welcomeImage","welcomeImage",event.getWelcomeImage()));
            testReport.append(testHelper.checkForMismatch("added","2018-03-22",event.getAdded()));
        }
        return testHelper.report(INSERT_EVENT_TEST,testReport.toString());
    }
    /**
     * Bundle test for events: inserts an Events object and reads it back as a DataObject. The id
     * and json are compared only when the reader returns non-null.
     */
    private String testEventsDataInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectEventsDataValues(databaseHandler);
        DataObject dataObject = databaseReadTest.readEventsTest();
        if(dataObject != null) {
            testReport.append(testHelper.checkForMismatch("id","1234",dataObject.getId()));
            testReport.append(testHelper.checkForMismatch("json","Events",dataObject.getJson()));
        }
        return testHelper.report(INSERT_EVENTS_TEST,testReport.toString());
    }
    /**
     * Compares eight exhibitor fields, each expected exactly as set in injectExhibitorValues,
     * including the email and phone strings. The room here is a plain string on the exhibitor, not
     * a link to a Room record.
     */
    private String testExhibitorInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectExhibitorValues(databaseHandler);
        for(Exhibitor exhibitor : databaseReadTest.readExhibitorTest()) {
            testReport.append(testHelper.checkForMismatch("id","1234",exhibitor.getId()));
            testReport.append(testHelper.checkForMismatch("company","exhibitor_company",exhibitor.getCompany()));
            testReport.append(testHelper.checkForMismatch("Room","exhibitor_room",exhibitor.getRoom()));
            testReport.append(testHelper.checkForMismatch("description","exhibitor_description",exhibitor.getDescription()));
            testReport.append(testHelper.checkForMismatch("contact","exhibitor_contact",exhibitor.getContact()));
            testReport.append(testHelper.checkForMismatch("email","exhibitor_email@example.org",exhibitor.getEmail()));
            testReport.append(testHelper.checkForMismatch("phone","222-222-2222",exhibitor.getPhone()));
            testReport.append(testHelper.checkForMismatch("added","2018-03-22",exhibitor.getAdded()));
        }
        return testHelper.report(INSERT_EXHIBITOR_TEST,testReport.toString());
    }
    private String testExhibitorsDataInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectExhibitorsDataValues(databaseHandler);
        DataObject dataObject = databaseReadTest.readExhibitorsTest();
        if(dataObject != null) {
            testReport.append(testHelper.checkForMismatch("id","1234",dataObject.getId()));
            testReport.append(testHelper.checkForMismatch("json","Exhibitors",dataObject.getJson()));
        }
        return testHelper.report(INSERT_EXHIBITORS_TEST,testReport.toString());
    }
    /**
     * Checks eight feedback fields. The question type is injected with setQuestionType and read
     * back with getQuestion_Type. The rating is compared as the int 5 it was set with, while order
     * is compared as the string it was set with.
     */
    private String testFeedbackInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectFeedbackValues(databaseHandler);
        for(Feedback feedback : databaseReadTest.readFeedbackTest()) {
            testReport.append(testHelper.checkForMismatch("id","1234",feedback.getId()));
            testReport.append(testHelper.checkForMismatch("question","A question...?",feedback.getQuestion()));
            testReport.append(testHelper.checkForMismatch("questionType","QuestionType",feedback.getQuestion_Type()));
            testReport.append(testHelper.checkForMismatch("mandatory","Not mandatory",feedback.getMandatory()));
            testReport.append(testHelper.checkForMismatch("order","1",feedback.getOrder()));
            testReport.append(testHelper.checkForMismatch("answer","Answer",feedback.getAnswer()));
            testReport.append(testHelper.checkForMismatch("rating",5,feedback.getRating()));
            testReport.append(testHelper.checkForMismatch("added","2018-03-22",feedback.getAdded()));
        }
        return testHelper.report(INSERT_FEEDBACK_TEST,testReport.toString());
    }
    /**
     * Bundle test for feedbacks, following the same insert, read, null-guard and two-check pattern
     * as the other data bundles.
     */
    private String testFeedbacksDataInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectFeedbacksDataValues(databaseHandler);
        DataObject dataObject = databaseReadTest.readFeedbacksTest();
        if(dataObject != null) {
            testReport.append(testHelper.checkForMismatch("id","1234",dataObject.getId()));
            testReport.append(testHelper.checkForMismatch("json","Feedbacks",dataObject.getJson()));
        }
        return testHelper.report(INSERT_FEEDBACKS_TEST,testReport.toString());
    }
    /**
     * Compares only id, title, subtitle, image URL and added. The latitude, longitude and order
     * that injectMapValues sets are inserted with the map but not read back here.
     */
    private String testMapInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectMapValues(databaseHandler);
        for(Map map : databaseReadTest.readMapTest()) {
            testReport.append(testHelper.checkForMismatch("id","1234",map.getId()));
            testReport.append(testHelper.checkForMismatch("title","map_title",map.getTitle()));
            testReport.append(testHelper.checkForMismatch("subtitle","subtitle",map.getSubTitle()));
            testReport.append(testHelper.checkForMismatch("mapImageUrl","mapImageUrl",map.getMapImageUrl()));
            testReport.append(testHelper.checkForMismatch("added","2018-03-22",map.getAdded()));
        }
        return testHelper.report(INSERT_MAP_TEST,testReport.toString());
    }
    /**
     * Bundle test for maps. The expected json text is the same literal injectMapsDataValues
     * stored, so the two must change together.
     */
    private String testMapsDataInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectMapsDataValues(databaseHandler);
        DataObject dataObject = databaseReadTest.readMapsTest();
        if(dataObject != null) {
            testReport.append(testHelper.checkForMismatch("id","1234",dataObject.getId()));
            testReport.append(testHelper.checkForMismatch("json","Maps",dataObject.getJson()));
        }
        return testHelper.report(INSERT_MAPS_TEST,testReport.toString());
    }
    /**
     * Menu items are inserted through insertMenusData and read back through readMenuItemTest as a
     * DataObject. Only the id and the json string are compared.
     */
    private String testMenuItemDataInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectMenuItemDataValues(databaseHandler);
        DataObject dataObject = databaseReadTest.readMenuItemTest();
        if(dataObject != null) {
            testReport.append(testHelper.checkForMismatch("id","1234",dataObject.getId()));
            testReport.append(testHelper.checkForMismatch("json","MenuItem",dataObject.getJson()));
        }
        return testHelper.report(INSERT_MENU_ITEM_TEST,testReport.toString());
    }
    /**
     * Checks nine fields of a More entry. Order is compared as the string passed to setOrder, and
     * menuId is a plain string here, not a reference resolved against a menu record.
     */
    private String testMoreInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectMoreValues(databaseHandler);
        for(More more : databaseReadTest.readMoreTest()) {
            testReport.append(testHelper.checkForMismatch("id","1234",more.getId()));
            testReport.append(testHelper.checkForMismatch("title","title",more.getTitle()));
            testReport.append(testHelper.checkForMismatch("moreType","moreType",more.getMoreType()));
            testReport.append(testHelper.checkForMismatch("imageUrl","imageUrl",more.getImageUrl()));
            testReport.append(testHelper.checkForMismatch("webModuleUrl","webModuleUrl",more.getWebModuleUrl()));
            testReport.append(testHelper.checkForMismatch("textarea","textarea",more.getTextArea()));
            testReport.append(testHelper.checkForMismatch("menuId","menuId",more.getMenuId()));
            testReport.append(testHelper.checkForMismatch("order","1",more.getOrder()));
            testReport.append(testHelper.checkForMismatch("added","2018-03-22",more.getAdded()));
        }
        return testHelper.report(INSERT_MORE_TEST,testReport.toString());
    }
    /**
     * Bundle test for the More items list, with the same id and json pair as the other data
     * bundles.
     */
    private String testMoreItemsDataInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectMoreItemsDataValues(databaseHandler);
        DataObject dataObject = databaseReadTest.readMoreItemsTest();
        if(dataObject != null) {
            testReport.append(testHelper.checkForMismatch("id","1234",dataObject.getId()));
            testReport.append(testHelper.checkForMismatch("json","MoreItems",dataObject.getJson()));
        }
        return testHelper.report(INSERT_MORE_ITEMS_TEST,testReport.toString());
    }
    /**
     * Checks the four fields set on the injected MoreMenu: id, name, menu type and added.
     */
    private String testMoreMenuInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectMoreMenuValues(databaseHandler);
        for(MoreMenu moreMenu : databaseReadTest.readMoreMenuTest()) {
            testReport.append(testHelper.checkForMismatch("id","1234",moreMenu.getId()));
            testReport.append(testHelper.checkForMismatch("name","name",moreMenu.getName()));
            testReport.append(testHelper.checkForMismatch("menuType","menuType",moreMenu.getMenuType()));
            testReport.append(testHelper.checkForMismatch("added","2018-03-22",moreMenu.getAdded()));
        }
        return testHelper.report(INSERT_MORE_MENU_TEST,testReport.toString());
    }
    /**
     * Checks ten fields of a MoreMenuItem. The expected order is the same string passed to
     * setOrder in injectMoreMenuItemValues, trailing quote included, so the two literals must be
     * edited together for the check to keep matching.
     */
    private String testMoreMenuItemInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectMoreMenuItemValues(databaseHandler);
        for(MoreMenuItem moreMenuItem : databaseReadTest.readMoreMenuItemTest()) {
            testReport.append(testHelper.checkForMismatch("id","1234",moreMenuItem.getId()));
            testReport.append(testHelper.checkForMismatch("title","title",moreMenuItem.getTitle()));
            testReport.append(testHelper.checkForMismatch("imageUrl","imageUrl",moreMenuItem.getImageUrl()));
            testReport.append(testHelper.checkForMismatch("function","function",moreMenuItem.getFunction()));
            testReport.append(testHelper.checkForMismatch("webModuleUrl","webModuleUrl",moreMenuItem.getWebModuleUrl()));
            testReport.append(testHelper.checkForMismatch("textarea","textarea",moreMenuItem.getTextArea()));
            testReport.append(testHelper.checkForMismatch("menu","menu",moreMenuItem.getMenu()));
            testReport.append(testHelper.checkForMismatch("submenuName","submenuName",moreMenuItem.getSubMenuName()));
            testReport.append(testHelper.checkForMismatch("order","1'",moreMenuItem.getOrder()));
            testReport.append(testHelper.checkForMismatch("added","2018-03-22",moreMenuItem.getAdded()));
        }
        return testHelper.report(INSERT_MORE_MENU_ITEM_TEST,testReport.toString());
    }
    /**
     * Bundle test for navigation drawer items, inserted through insertNavDrawerItemData and read
     * back as a DataObject.
     */
    private String testNavDrawerItemDataInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectNavDrawerItemDataValues(databaseHandler);
        DataObject dataObject = databaseReadTest.readNavDrawerItemTest();
        if(dataObject != null) {
            testReport.append(testHelper.checkForMismatch("id","1234",dataObject.getId()));
            testReport.append(testHelper.checkForMismatch("json","NavDrawerItem",dataObject.getJson()));
        }
        return testHelper.report(INSERT_NAV_DRAWER_ITEM_TEST,testReport.toString());
    }
    /**
     * The id on this view object is numeric, so it is turned into text before comparison. setId
     * received 1234 parsed from a string, and String.valueOf turns it back into the expected text.
     * The object read back is a NetworkImageViewZoom, not a DataObject.
     */
    private String testNetworkImageViewZoomDataInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectNetworkImageViewZoomDataValues(databaseHandler,context);
        NetworkImageViewZoom networkImageViewZoom = databaseReadTest.readNetImgViewZoomTest();
        if(networkImageViewZoom != null) {
            testReport.append(testHelper.checkForMismatch("id","1234",String.valueOf(networkImageViewZoom.getId())));
            testReport.append(testHelper.checkForMismatch("json","NetworkImageViewZoom",networkImageViewZoom.getJson()));
        }
        return testHelper.report(INSERT_NET_IMG_VIEW_ZOOM_TEST,testReport.toString());
    }
    /**
     * Checks seven news fields. The time is injected as a bare hour and minute, but the expected
     * text is longer and names the weekday and full date. That check therefore passes only when
     * getNewsTime returns the time in that expanded form. The date and other fields are expected
     * exactly as set.
     */
    private String testNewsInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectNewsValues(databaseHandler);
        for(News news : databaseReadTest.readNewsTest()) {
            testReport.append(testHelper.checkForMismatch("id","1234",news.getId()));
            testReport.append(testHelper.checkForMismatch("title","title",news.getTitle()));
            testReport.append(testHelper.checkForMismatch("message","message",news.getMessage()));
            testReport.append(testHelper.checkForMismatch("date","2018-03-23",news.getDate()));
            testReport.append(testHelper.checkForMismatch("time","11:00 AM, Friday, March 23, 2018",news.getNewsTime()));
            testReport.append(testHelper.checkForMismatch("imageUrl","imageUrl",news.getImageUrl()));
            testReport.append(testHelper.checkForMismatch("added","2018-03-22",news.getAdded()));
        }
        return testHelper.report(INSERT_NEWS_TEST,testReport.toString());
    }
    /**
     * Bundle test for news items: inserts one NewsItems object and compares its id and json when
     * the reader returns it.
     */
    private String testNewsItemsDataInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectNewsItemsDataValues(databaseHandler);
        DataObject dataObject = databaseReadTest.readNewsItemsTest();
        if(dataObject != null) {
            testReport.append(testHelper.checkForMismatch("id","1234",dataObject.getId()));
            testReport.append(testHelper.checkForMismatch("json","NewsItems",dataObject.getJson()));
        }
        return testHelper.report(INSERT_NEWS_ITEMS_TEST,testReport.toString());
    }
    /**
     * Makes twelve checks, from id through added. The sessions value that injectPresenterValues
     * sets is inserted but not read back or compared.
     */
    private String testPresenterInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectPresenterValues(databaseHandler);
        for(Presenter presenter : databaseReadTest.readPresenterTest()) {
            testReport.append(testHelper.checkForMismatch("id","1234",presenter.getId()));
            testReport.append(testHelper.checkForMismatch("lastName","lastName",presenter.getLastName()));
            testReport.append(testHelper.checkForMismatch("firstName","firstName",presenter.getFirstName()));
            testReport.append(testHelper.checkForMismatch("middleName","middleName",presenter.getMiddleName()));
            testReport.append(testHelper.checkForMismatch("title","title",presenter.getTitle()));
            testReport.append(testHelper.checkForMismatch("company","company",presenter.getCompany()));
            testReport.append(testHelper.checkForMismatch("bio","bio",presenter.getBio()));
            testReport.append(testHelper.checkForMismatch("email","email",presenter.getEmail()));
            testReport.append(testHelper.checkForMismatch("phone","phone",presenter.getPhone()));
            testReport.append(testHelper.checkForMismatch("imageUrl","imageUrl",presenter.getImageUrl()));
            testReport.append(testHelper.checkForMismatch("webUrl","webUrl",presenter.getWebUrl()));
            testReport.append(testHelper.checkForMismatch("added","2018-03-22",presenter.getAdded()));
        }
        return testHelper.report(INSERT_PRESENTER_TEST,testReport.toString());
    }
    /**
     * Bundle test for the presenters list, with the same id and json pair as the other bundles.
     */
    private String testPresentersDataInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectPresentersDataValues(databaseHandler);
        DataObject dataObject = databaseReadTest.readPresentersTest();
        if(dataObject != null) {
            testReport.append(testHelper.checkForMismatch("id","1234",dataObject.getId()));
            testReport.append(testHelper.checkForMismatch("json","Presenters",dataObject.getJson()));
        }
        return testHelper.report(INSERT_PRESENTERS_TEST,testReport.toString());
    }
    /**
     * Bundle test for the comparable presenter record, inserted through
     * insertPresenterComparableData and read back as a generic DataObject.
     */
    private String testPresenterComparableDataInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectPresenterComparableDataValues(databaseHandler);
        DataObject dataObject = databaseReadTest.readPresenterComparableTest();
        if(dataObject != null) {
            testReport.append(testHelper.checkForMismatch("id","1234",dataObject.getId()));
            testReport.append(testHelper.checkForMismatch("json","PresenterComparable",dataObject.getJson()));
        }
        return testHelper.report(INSERT_PRESENTER_COMPARABLE_TEST,testReport.toString());
    }
    /**
     * Checks five resource fields, id, name, resource type, file URL and added, each against the
     * literal set in injectResourceValues.
     */
    private String testResourceInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectResourceValues(databaseHandler);
        for(Resource resource : databaseReadTest.readResourceTest()) {
            testReport.append(testHelper.checkForMismatch("id","1234",resource.getId()));
            testReport.append(testHelper.checkForMismatch("name","name",resource.getName()));
            testReport.append(testHelper.checkForMismatch("resourceType","resourceType",resource.getResourceType()));
            testReport.append(testHelper.checkForMismatch("fileUrl","fileUrl",resource.getFileUrl()));
            testReport.append(testHelper.checkForMismatch("added","2018-03-22",resource.getAdded()));
        }
        return testHelper.report(INSERT_RESOURCE_TEST,testReport.toString());
    }
    /**
     * Bundle test for resources. Its expected json text happens to equal the resource URL label
     * used in the config test, but the two are independent literals.
     */
    private String testResourcesDataInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectResourcesDataValues(databaseHandler);
        DataObject dataObject = databaseReadTest.readResourcesTest();
        if(dataObject != null) {
            testReport.append(testHelper.checkForMismatch("id","1234",dataObject.getId()));
            testReport.append(testHelper.checkForMismatch("json","Resources",dataObject.getJson()));
        }
        return testHelper.report(INSERT_RESOURCES_TEST,testReport.toString());
    }
    /**
     * Checks four room fields. Unlike most records here, no added value is set on insert or
     * compared. The building is a plain string on the room.
     */
    private String testRoomInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectRoomValues(databaseHandler);
        for(Room room : databaseReadTest.readRoomTest()) {
            testReport.append(testHelper.checkForMismatch("id","1234",room.getId()));
            testReport.append(testHelper.checkForMismatch("name","name",room.getName()));
            testReport.append(testHelper.checkForMismatch("Building","Building",room.getBuilding()));
            testReport.append(testHelper.checkForMismatch("floor","floor",room.getFloor()));
        }
        return testHelper.report(INSERT_ROOM_TEST,testReport.toString());
    }
    /**
     * Bundle test for rooms, following the insert, read, null-guard and two-check pattern.
     */
    private String testRoomsDataInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectRoomsDataValues(databaseHandler);
        DataObject dataObject = databaseReadTest.readRoomsTest();
        if(dataObject != null) {
            testReport.append(testHelper.checkForMismatch("id","1234",dataObject.getId()));
            testReport.append(testHelper.checkForMismatch("json","Rooms",dataObject.getJson()));
        }
        return testHelper.report(INSERT_ROOMS_TEST,testReport.toString());
    }
    /**
     * Bundle test for the schedule, inserted through insertScheduleData and read as a DataObject.
     */
    private String testScheduleDataInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectScheduleDataValues(databaseHandler);
        DataObject dataObject = databaseReadTest.readScheduleTest();
        if(dataObject != null) {
            testReport.append(testHelper.checkForMismatch("id","1234",dataObject.getId()));
            testReport.append(testHelper.checkForMismatch("json","Schedule",dataObject.getJson()));
        }
        return testHelper.report(INSERT_SCHEDULE_TEST,testReport.toString());
    }
    /**
     * Makes thirteen checks that mirror injectSessionValues. The string-form getters getRoomStr,
     * getStartDateStr, getTimeAndDateStr, getPresentersStr and getResourcesStr are compared with
     * values given to setRoomStr, setStartDateStr, setTimeAndDateStr, setPresenters and
     * setResources. The check labelled endDate reads getEndTime. The attend, feedback, web tag and
     * web URL fields are inserted as empty strings and not compared.
     */
    private String testSessionInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectSessionValues(databaseHandler);
        for(Session session : databaseReadTest.readSessionTest()) {
            testReport.append(testHelper.checkForMismatch("id","1234",session.getId()));
            testReport.append(testHelper.checkForMismatch("title","title",session.getTitle()));
            testReport.append(testHelper.checkForMismatch("Room","Room",session.getRoomStr()));
            testReport.append(testHelper.checkForMismatch("description","description",session.getDescription()));
            testReport.append(testHelper.checkForMismatch("startDate","2018-03-23",session.getStartDateStr()));
            testReport.append(testHelper.checkForMismatch("startTime","11:00",session.getStartTime()));
            testReport.append(testHelper.checkForMismatch("endDate","12:00",session.getEndTime()));
            testReport.append(testHelper.checkForMismatch("timeAndDate","timeAndDate",session.getTimeAndDateStr()));
            testReport.append(testHelper.checkForMismatch("sessionDate","2018-03-23",session.getSessionDate()));
            testReport.append(testHelper.checkForMismatch("sessionTrack","sessionTrack",session.getSessionTrack()));
            testReport.append(testHelper.checkForMismatch("added","2018-03-22",session.getAdded()));
            testReport.append(testHelper.checkForMismatch("presenters","presenters",session.getPresentersStr()));
            testReport.append(testHelper.checkForMismatch("resources","resources",session.getResourcesStr()));
        }
        return testHelper.report(INSERT_SESSION_TEST,testReport.toString());
    }
    /**
     * Checks eight sponsor fields. The level and sponsor level are separate string fields with
     * different injected labels, so a swap between them on the stored row would show up as two
     * mismatches.
     */
    private String testSponsorInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectSponsorValues(databaseHandler);
        for(Sponsor sponsor : databaseReadTest.readSponsorTest()) {
            testReport.append(testHelper.checkForMismatch("id","1234",sponsor.getId()));
            testReport.append(testHelper.checkForMismatch("name","name",sponsor.getName()));
            testReport.append(testHelper.checkForMismatch("level","level",sponsor.getLevel()));
            testReport.append(testHelper.checkForMismatch("SponsorLevel","SponsorLevel",sponsor.getSponsorLevel()));
            testReport.append(testHelper.checkForMismatch("description","description",sponsor.getDescription()));
            testReport.append(testHelper.checkForMismatch("logoUrl","logoUrl",sponsor.getLogoUrl()));
            testReport.append(testHelper.checkForMismatch("webUrl","webUrl",sponsor.getWebUrl()));
            testReport.append(testHelper.checkForMismatch("added","2018-03-22",sponsor.getAdded()));
        }
        return testHelper.report(INSERT_SPONSOR_TEST,testReport.toString());
    }
    /**
     * Bundle test for sponsors, comparing the id and json read back with the injected literals
     * when the reader returns non-null.
     */
    private String testSponsorsDataInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectSponsorsDataValues(databaseHandler);
        DataObject dataObject = databaseReadTest.readSponsorsTest();
        if(dataObject != null) {
            testReport.append(testHelper.checkForMismatch("id","1234",dataObject.getId()));
            testReport.append(testHelper.checkForMismatch("json","Sponsors",dataObject.getJson()));
        }
        return testHelper.report(INSERT_SPONSORS_TEST,testReport.toString());
    }
    /**
     * Checks four sponsor level fields. Order is a string here, set and expected as the same
     * one-character text.
     */
    private String testSponsorLevelInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectSponsorLevelValues(databaseHandler);
        for(SponsorLevel sponsorLevel : databaseReadTest.readSponsorLevelTest()) {
            testReport.append(testHelper.checkForMismatch("id","1234",sponsorLevel.getId()));
            testReport.append(testHelper.checkForMismatch("level","level",sponsorLevel.getLevel()));
            testReport.append(testHelper.checkForMismatch("order","1",sponsorLevel.getOrder()));
            testReport.append(testHelper.checkForMismatch("added","2018-03-22",sponsorLevel.getAdded()));
        }
        return testHelper.report(INSERT_SPONSOR_LEVEL_TEST,testReport.toString());
    }
    /**
     * Bundle test for the sponsor levels list, with the same id and json pair as the other
     * bundles.
     */
    private String testSponsorLevelsDataInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectSponsorLevelsDataValues(databaseHandler);
        DataObject dataObject = databaseReadTest.readSponsorLevelsTest();
        if(dataObject != null) {
            testReport.append(testHelper.checkForMismatch("id","1234",dataObject.getId()));
            testReport.append(testHelper.checkForMismatch("json","SponsorLevels",dataObject.getJson()));
        }
        return testHelper.report(INSERT_SPONSOR_LEVELS_TEST,testReport.toString());
    }
    /**
     * Checks the three support fields set on insert: id, description and added.
     */
    private String testSupportInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectSupportValues(databaseHandler);
        for(Support support : databaseReadTest.readSupportTest()) {
            testReport.append(testHelper.checkForMismatch("id","1234",support.getId()));
            testReport.append(testHelper.checkForMismatch("description","description",support.getDescription()));
            testReport.append(testHelper.checkForMismatch("added","2018-03-22",support.getAdded()));
        }
        return testHelper.report(INSERT_SUPPORT_TEST,testReport.toString());
    }
    /**
     * Bundle test for support items, inserted through insertSupportItemsData and read back as a
     * DataObject.
     */
    private String testSupportItemsDataInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectSupportItemsDataValues(databaseHandler);
        DataObject dataObject = databaseReadTest.readSupportItemsTest();
        if(dataObject != null) {
            testReport.append(testHelper.checkForMismatch("id","1234",dataObject.getId()));
            testReport.append(testHelper.checkForMismatch("json","SupportItems",dataObject.getJson()));
        }
        return testHelper.report(INSERT_SUPPORT_ITEMS_TEST,testReport.toString());
    }
    /**
     * Reads a collection rather than a single object, so every TimeAndDate the reader returns is
     * checked. Each entry's date is expected to equal the third constructor argument passed in
     * injectTimeAndDateValues.
     */
    private String testTimeAndDateDataInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectTimeAndDateValues(databaseHandler);
        for(TimeAndDate timeAndDate : databaseReadTest.readTimeAndDateTest()) {
            testReport.append(testHelper.checkForMismatch("id","1234",timeAndDate.getId()));
            testReport.append(testHelper.checkForMismatch("date","TimeAndDate",timeAndDate.getDate()));
        }
        return testHelper.report(INSERT_TIME_AND_DATE_TEST,testReport.toString());
    }
    /**
     * Walks every TouchImageView the reader returns. Each numeric id is converted to text before
     * comparison, so an id of 1234 becomes the expected text.
     */
    private String testTouchImageViewDataInsertion(Context context) {
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        StringBuilder testReport = new StringBuilder();
        injectTouchImageViewValues(databaseHandler,context);
        for(TouchImageView touchImageView : databaseReadTest.readTouchImageViewTest()) {
            testReport.append(testHelper.checkForMismatch("id","1234",String.valueOf(touchImageView.getId())));
            testReport.append(testHelper.checkForMismatch("json","TouchImageView",touchImageView.getJson()));
        }
        return testHelper.report(INSERT_TOUCH_IMG_VIEW_TEST,testReport.toString());
    }

    /**
     * Builds a building whose eight fields each match an expected literal in
     * testBuildingInsertion, then inserts it. A value changed here needs the same change there, or
     * that field's check will mismatch.
     */
    private void injectBuildingValues(DatabaseHandler databaseHandler) {
        Building building = new Building();
        building.setId("1234");
        building.setName("building_name");
        building.setFloors("building_floors");
        building.setDescription("building_description");
        building.setLatitude(32.984755);
        building.setLongitude(-96.747849);
        building.setOrder(0);
        building.setAdded("2018-03-22");
        databaseHandler.insertBuilding(building);
    }
    /**
     * Bundle records carry only an id and a json string; the json here is a plain label that the
     * test compares verbatim, not parsed JSON.
     */
    private void injectBuildingsDataValues(DatabaseHandler databaseHandler) {
        Buildings buildings = new Buildings();
        buildings.setId("1234");
        buildings.setJson("Buildings");
        databaseHandler.insertBuildingsData(buildings);
    }
    /**
     * Sets every URL field to a short label. The menu URL is set here too, though
     * testConfigInsertion has no check for it. No id is set on Config.
     */
    private void injectConfigValues(DatabaseHandler databaseHandler) {
        Config config = new Config();
        config.setVersion("Version");
        config.setBuildingUrl("Building");
        config.setEventUrl("Event");
        config.setMapUrl("Map");
        config.setPresenterUrl("Presenter");
        config.setRoomUrl("Room");
        config.setSessionUrl("Session");
        config.setSponsorUrl("Sponsor");
        config.setNewsUrl("News");
        config.setSponsorLevelUrl("SponsorLevel");
        config.setSupportUrl("Support");
        config.setExhibitorUrl("Exhibitor");
        config.setMoreUrl("More");
        config.setMenuUrl("Menu");
        config.setResourceUrl("Resources");
        config.setSessionFeedbackUrl("SessionFeedback");
        config.setSessionResponseUrl("SessionResponse");
        databaseHandler.insertConfig(config);
    }
    /**
     * Inserts a Configuration bundle through insertConfigurationData; the reader later returns it
     * as a DataObject.
     */
    private void injectConfigurationDataValues(DatabaseHandler databaseHandler) {
        Configuration configuration = new Configuration();
        configuration.setId("1234");
        configuration.setJson("Configuration");
        databaseHandler.insertConfigurationData(configuration);
    }
    /**
     * Dates are given in year-month-day form, while testEventInsertion expects a month-name form
     * for start and end, so that test relies on the stored or read value changing form.
     */
    private void injectEventValues(DatabaseHandler databaseHandler) {
        Event event = new Event();
        event.setId("1234");
        event.setTitle("title");
        event.setSubTitle("subtitle");
        event.setLocation("location");
        event.setDetails("details");
        event.setDescription("description");
        event.setStartDate("2018-03-23");
        event.setEndDate("2018-03-24");
        event.setWelcomeImage("welcomeImage");
        event.setAdded("2018-03-22");
        databaseHandler.insertEvent(event);
    }
    /**
     * Inserts an Events bundle with the id and json label that testEventsDataInsertion expects.
     */
    private void injectEventsDataValues(DatabaseHandler databaseHandler) {
        Events events = new Events();
        events.setId("1234");
        events.setJson("Events");
        databaseHandler.insertEventsData(events);
    }
    /**
     * All eight exhibitor fields are plain strings, phone included, so the test compares them
     * textually.
     */
    private void injectExhibitorValues(DatabaseHandler databaseHandler) {
        Exhibitor exhibitor = new Exhibitor();
        exhibitor.setId("1234");
        exhibitor.setCompany("exhibitor_company");
        exhibitor.setRoom("exhibitor_room");
        exhibitor.setDescription("exhibitor_description");
        exhibitor.setContact("exhibitor_contact");
        exhibitor.setEmail("exhibitor_email@example.org");
        exhibitor.setPhone("222-222-2222");
        exhibitor.setAdded("2018-03-22");
        databaseHandler.insertExhibitor(exhibitor);
    }
    /**
     * Inserts an Exhibitors bundle whose json is the label testExhibitorsDataInsertion expects.
     */
    private void injectExhibitorsDataValues(DatabaseHandler databaseHandler) {
        Exhibitors exhibitors = new Exhibitors();
        exhibitors.setId("1234");
        exhibitors.setJson("Exhibitors");
        databaseHandler.insertExhibitorsData(exhibitors);
    }
    /**
     * Rating is the only int field set here; order is set as a string. The question type goes
     * through setQuestionType and is read back by getQuestion_Type.
     */
    private void injectFeedbackValues(DatabaseHandler databaseHandler) {
        Feedback feedback = new Feedback();
        feedback.setId("1234");
        feedback.setQuestion("A question...?");
        feedback.setQuestionType("QuestionType");
        feedback.setMandatory("Not mandatory");
        feedback.setOrder("1");
        feedback.setAnswer("Answer");
        feedback.setRating(5);
        feedback.setAdded("2018-03-22");
        databaseHandler.insertFeedback(feedback);
    }
    /**
     * Inserts a Feedbacks bundle with the id and label the matching test expects.
     */
    private void injectFeedbacksDataValues(DatabaseHandler databaseHandler) {
        Feedbacks feedbacks = new Feedbacks();
        feedbacks.setId("1234");
        feedbacks.setJson("Feedbacks");
        databaseHandler.insertFeedbacksData(feedbacks);
    }
    /**
     * Latitude, longitude and order are set so the insert has full data, but testMapInsertion
     * compares only the id, title, subtitle, image URL and added fields.
     */
    private void injectMapValues(DatabaseHandler databaseHandler) {
        Map map = new Map();
        map.setId("1234");
        map.setTitle("map_title");
        map.setSubTitle("subtitle");
        map.setMapImageUrl("mapImageUrl");
        map.setMapLatitude(32.984764);
        map.setMapLongitude(-96.747860);
        map.setMapOrder(1);
        map.setAdded("2018-03-22");
        databaseHandler.insertMap(map);
    }
    /**
     * Inserts a Maps bundle whose json label must match testMapsDataInsertion.
     */
    private void injectMapsDataValues(DatabaseHandler databaseHandler) {
        Maps maps = new Maps();
        maps.setId("1234");
        maps.setJson("Maps");
        databaseHandler.insertMapsData(maps);
    }
    /**
     * Menu items go through insertMenusData, whose name differs from the readMenuItemTest used to
     * read them back.
     */
    private void injectMenuItemDataValues(DatabaseHandler databaseHandler) {
        MenuItem menuItem = new MenuItem();
        menuItem.setId("1234");
        menuItem.setJson("MenuItem");
        databaseHandler.insertMenusData(menuItem);
    }
    /**
     * The menuId is an arbitrary label, and order is the string form that testMoreInsertion
     * compares.
     */
    private void injectMoreValues(DatabaseHandler databaseHandler) {
        More more = new More();
        more.setId("1234");
        more.setTitle("title");
        more.setMoreType("moreType");
        more.setImageUrl("imageUrl");
        more.setWebModuleUrl("webModuleUrl");
        more.setTextArea("textarea");
        more.setMenuId("menuId");
        more.setOrder("1");
        more.setAdded("2018-03-22");
        databaseHandler.insertMoreItem(more);
    }
    /**
     * Inserts a MoreItems bundle for testMoreItemsDataInsertion.
     */
    private void injectMoreItemsDataValues(DatabaseHandler databaseHandler) {
        MoreItems moreItems = new MoreItems();
        moreItems.setId("1234");
        moreItems.setJson("MoreItems");
        databaseHandler.insertMoreItemsData(moreItems);
    }
    /**
     * Sets the four MoreMenu fields that testMoreMenuInsertion reads back.
     */
    private void injectMoreMenuValues(DatabaseHandler databaseHandler) {
        MoreMenu moreMenu = new MoreMenu();
        moreMenu.setId("1234");
        moreMenu.setName("name");
        moreMenu.setMenuType("menuType");
        moreMenu.setAdded("2018-03-22");
        databaseHandler.insertMoreMenu(moreMenu);
    }
    /**
     * The order literal matches the expected order in testMoreMenuItemInsertion character for
     * character, trailing quote included.
     */
    private void injectMoreMenuItemValues(DatabaseHandler databaseHandler) {
        MoreMenuItem moreMenuItem = new MoreMenuItem();
        moreMenuItem.setId("1234");
        moreMenuItem.setTitle("title");
        moreMenuItem.setImageUrl("imageUrl");
        moreMenuItem.setFunction("function");
        moreMenuItem.setWebModuleUrl("webModuleUrl");
        moreMenuItem.setTextArea("textarea");
        moreMenuItem.setMenu("menu");
        moreMenuItem.setSubMenuName("submenuName");
        moreMenuItem.setOrder("1'");
        moreMenuItem.setAdded("2018-03-22");
        databaseHandler.insertMoreMenuItem(moreMenuItem);
    }
    /**
     * Inserts a NavDrawerItem bundle for testNavDrawerItemDataInsertion.
     */
    private void injectNavDrawerItemDataValues(DatabaseHandler databaseHandler) {
        NavDrawerItem navDrawerItem = new NavDrawerItem();
        navDrawerItem.setId("1234");
        navDrawerItem.setJson("NavDrawerItem");
        databaseHandler.insertNavDrawerItemData(navDrawerItem);
    }
    /**
     * Time is given as hour and minute only. testNewsInsertion expects a longer rendering of it,
     * so that check depends on how the stored time is returned.
     */
    private void injectNewsValues(DatabaseHandler databaseHandler) {
        News news = new News();
        news.setId("1234");
        news.setTitle("title");
        news.setMessage("message");
        news.setDate("2018-03-23");
        news.setTime("11:00");
        news.setImageUrl("imageUrl");
        news.setAdded("2018-03-22");
        databaseHandler.insertNews(news);
    }
    /**
     * Inserts a NewsItems bundle for testNewsItemsDataInsertion.
     */
    private void injectNewsItemsDataValues(DatabaseHandler databaseHandler) {
        NewsItems newsItems = new NewsItems();
        newsItems.setId("1234");
        newsItems.setJson("NewsItems");
        databaseHandler.insertNewsItemsData(newsItems);
    }
    /**
     * This record is a view object, so it needs the Context to be constructed before any field can
     * be set.
     */
    private void injectNetworkImageViewZoomDataValues(DatabaseHandler databaseHandler, Context context) {
        NetworkImageViewZoom networkImageViewZoom = new NetworkImageViewZoom(context);
        // Integer.valueOf parses the string to 1234 for setId. The test later turns it back into
        // text with String.valueOf for comparison.
        networkImageViewZoom.setId(Integer.valueOf("1234"));
        networkImageViewZoom.setJson("NetworkImageViewZoom");
        databaseHandler.insertNetworkImageViewZoomData(networkImageViewZoom);
    }
    /**
     * Sets twelve compared fields plus sessions, which goes into the insert but is not read back
     * by testPresenterInsertion.
     */
    private void injectPresenterValues(DatabaseHandler databaseHandler) {
        Presenter presenter = new Presenter();
        presenter.setId("1234");
        presenter.setLastName("lastName");
        presenter.setFirstName("firstName");
        presenter.setMiddleName("middleName");
        presenter.setTitle("title");
        presenter.setCompany("company");
        presenter.setBio("bio");
        presenter.setEmail("email");
        presenter.setPhone("phone");
        presenter.setImageUrl("imageUrl");
        presenter.setWebUrl("webUrl");
        presenter.setAdded("2018-03-22");
        presenter.setSessions("sessions");
        databaseHandler.insertPresenter(presenter);
    }
    /**
     * Inserts a Presenters bundle for testPresentersDataInsertion.
     */
    private void injectPresentersDataValues(DatabaseHandler databaseHandler) {
        Presenters presenters = new Presenters();
        presenters.setId("1234");
        presenters.setJson("Presenters");
        databaseHandler.insertPresentersData(presenters);
    }
    /**
     * Inserts a PresenterComparable bundle for testPresenterComparableDataInsertion.
     */
    private void injectPresenterComparableDataValues(DatabaseHandler databaseHandler) {
        PresenterComparable presenterComparable = new PresenterComparable();
        presenterComparable.setId("1234");
        presenterComparable.setJson("PresenterComparable");
        databaseHandler.insertPresenterComparableData(presenterComparable);
    }
    /**
     * Sets the five resource fields that testResourceInsertion compares.
     */
    private void injectResourceValues(DatabaseHandler databaseHandler) {
        Resource resource = new Resource();
        resource.setId("1234");
        resource.setName("name");
        resource.setResourceType("resourceType");
        resource.setFileUrl("fileUrl");
        resource.setAdded("2018-03-22");
        databaseHandler.insertResource(resource);
    }
    /**
     * Inserts a Resources bundle for testResourcesDataInsertion.
     */
    private void injectResourcesDataValues(DatabaseHandler databaseHandler) {
        Resources resources = new Resources();
        resources.setId("1234");
        resources.setJson("Resources");
        databaseHandler.insertResourcesData(resources);
    }
    /**
     * Sets only four fields; no added value is set for rooms.
     */
    private void injectRoomValues(DatabaseHandler databaseHandler) {
        Room room = new Room();
        room.setId("1234");
        room.setName("name");
        room.setBuilding("Building");
        room.setFloor("floor");
        databaseHandler.insertRoom(room);
    }
    /**
     * Inserts a Rooms bundle for testRoomsDataInsertion.
     */
    private void injectRoomsDataValues(DatabaseHandler databaseHandler) {
        Rooms rooms = new Rooms();
        rooms.setId("1234");
        rooms.setJson("Rooms");
        databaseHandler.insertRoomsData(rooms);
    }
    /**
     * Inserts a Schedule bundle for testScheduleDataInsertion.
     */
    private void injectScheduleDataValues(DatabaseHandler databaseHandler) {
        Schedule schedule = new Schedule();
        schedule.setId("1234");
        schedule.setJson("Schedule");
        databaseHandler.insertScheduleData(schedule);
    }
    /**
     * Thirteen fields carry labels that testSessionInsertion compares. The last four are set to
     * empty strings so the insert has a value for each, and no check reads them.
     */
    private void injectSessionValues(DatabaseHandler databaseHandler) {
        Session session = new Session();
        session.setId("1234");
        session.setTitle("title");
        session.setRoomStr("Room");
        session.setDescription("description");
        session.setStartDateStr("2018-03-23");
        session.setStartTime("11:00");
        session.setEndTime("12:00");
        session.setTimeAndDateStr("timeAndDate");
        session.setSessionDate("2018-03-23");
        session.setSessionTrack("sessionTrack");
        session.setAdded("2018-03-22");
        session.setPresenters("presenters");
        session.setResources("resources");
        session.setAllowAttend("");
        session.setAllowFeedback("");
        session.setWebTag("");
        session.setWebUrl("");
        databaseHandler.insertSession(session);
    }
    private void injectSessionFeedbackDataValues(DatabaseHandler databaseHandler) {
        SessionFeedbacks sessionFeedbacks = new SessionFeedbacks();
        sessionFeedbacks.setId("1234");
        sessionFeedbacks.setJson("{ SessionFeedbacksData: {} }");
        databaseHandler.insertSessionFeedbacksData(sessionFeedbacks);
    }
    /**
     * Level and sponsor level get different labels, so testSponsorInsertion can tell the two
     * fields apart.
     */
    private void injectSponsorValues(DatabaseHandler databaseHandler) {
        Sponsor sponsor = new Sponsor();
        sponsor.setId("1234");
        sponsor.setName("name");
        sponsor.setLevel("level");
        sponsor.setSponsorLevel("SponsorLevel");
        sponsor.setDescription("description");
        sponsor.setLogoUrl("logoUrl");
        sponsor.setWebUrl("webUrl");
        sponsor.setAdded("2018-03-22");
        databaseHandler.insertSponsor(sponsor);
    }
    /**
     * Inserts a Sponsors bundle for testSponsorsDataInsertion.
     */
    private void injectSponsorsDataValues(DatabaseHandler databaseHandler) {
        Sponsors sponsors = new Sponsors();
        sponsors.setId("1234");
        sponsors.setJson("Sponsors");
        databaseHandler.insertSponsorsData(sponsors);
    }
    /**
     * Order is a string field here, and its literal matches the expected order in
     * testSponsorLevelInsertion.
     */
    private void injectSponsorLevelValues(DatabaseHandler databaseHandler) {
        SponsorLevel sponsorLevel = new SponsorLevel();
        sponsorLevel.setId("1234");
        sponsorLevel.setLevel("level");
        sponsorLevel.setOrder("1");
        sponsorLevel.setAdded("2018-03-22");
        databaseHandler.insertSponsorLevel(sponsorLevel);
    }
    /**
     * Inserts a SponsorLevels bundle for testSponsorLevelsDataInsertion.
     */
    private void injectSponsorLevelsDataValues(DatabaseHandler databaseHandler) {
        SponsorLevels sponsorLevels = new SponsorLevels();
        sponsorLevels.setId("1234");
        sponsorLevels.setJson("SponsorLevels");
        databaseHandler.insertSponsorLevelsData(sponsorLevels);
    }
    /**
     * Sets the three support fields that testSupportInsertion reads back.
     */
    private void injectSupportValues(DatabaseHandler databaseHandler) {
        Support support = new Support();
        support.setId("1234");
        support.setDescription("description");
        support.setAdded("2018-03-22");
        databaseHandler.insertSupport(support);
    }
    /**
     * Inserts a SupportItems bundle for testSupportItemsDataInsertion.
     */
    private void injectSupportItemsDataValues(DatabaseHandler databaseHandler) {
        SupportItems supportItems = new SupportItems();
        supportItems.setId("1234");
        supportItems.setJson("SupportItems");
        databaseHandler.insertSupportItemsData(supportItems);
    }
    private void injectTimeAndDateValues(DatabaseHandler databaseHandler) {
        // The constructor takes five strings by position. Only the first and third are checked
        // afterwards, as id and date, so their order here must match what the constructor assigns.
        TimeAndDate timeAndDate = new TimeAndDate("1234", "", "TimeAndDate", "", "");
        databaseHandler.insertTimeAndDate(timeAndDate);
    }
    private void injectTouchImageViewValues(DatabaseHandler databaseHandler, Context context) {
        // Like the network image view, this record is a view built from the Context. Its numeric
        // id is parsed from a string and compared later as text.
        TouchImageView touchImageView = new TouchImageView(context);
        touchImageView.setId(Integer.valueOf("1234"));
        touchImageView.setJson("TouchImageView");
        databaseHandler.insertTouchImageView(touchImageView);
    }
}
