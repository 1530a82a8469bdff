/*
 * Each list method passes the body and a per-record reader lambda to parseList. parseList builds a
 * JSONArray and hands it to readList, which runs the reader on each element and drops any element
 * whose reader throws JSONException. The number, date and time helpers turn malformed values into
 * JSONException, so those records are dropped the same way. parseConfig reads a single object
 * instead. The class keeps no state, so one instance can serve any number of calls in any order.
 */
package edu.elnotor.framework.eventapp.parsers;

import android.text.TextUtils;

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
import edu.elnotor.framework.eventapp.utils.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Turns the bodies of the data feeds into model objects. The config is a JSON object; every other
 * feed is a JSON array of objects, one per record (the keys are listed in the README). Null or
 * broken JSON gives an empty list or an empty Config. A record that lacks its id, or has a
 * malformed id, date or time where the app needs one, is left out; a missing optional text
 * becomes "".
 */
public class ModelParser {

    /**
     * Reads one record. Throwing JSONException makes readList skip that record instead of failing
     * the whole feed.
     */
    private interface Reader<T> {
        T read(JSONObject o) throws JSONException;
    }

    public Config parseConfig(String json) {
        Config config = new Config();
        JSONObject o;
        try {
            // A null body becomes "", which JSONObject rejects, so null takes the same path as
            // broken JSON and returns the empty Config.
            o = new JSONObject(json == null ? "" : json);
        } catch (JSONException e) {
            return config;
        }
        // The null fallback keeps a missing version null rather than "", so an absent version
        // stays distinguishable from an empty one.
        config.setVersion(o.optString("version", null));
        // Each URL below falls back to "" when missing, so none of these setters receives null
        // from a parsed object.
        config.setBuildingUrl(o.optString("buildingUrl"));
        config.setEventUrl(o.optString("eventUrl"));
        config.setLoginUrl(o.optString("loginUrl"));
        config.setMapUrl(o.optString("mapUrl"));
        config.setPresenterUrl(o.optString("presenterUrl"));
        config.setRoomUrl(o.optString("roomUrl"));
        config.setSessionUrl(o.optString("sessionUrl"));
        config.setSponsorUrl(o.optString("sponsorUrl"));
        config.setNewsUrl(o.optString("newsUrl"));
        config.setSponsorLevelUrl(o.optString("sponsorLevelUrl"));
        config.setSupportUrl(o.optString("supportUrl"));
        config.setExhibitorUrl(o.optString("exhibitorUrl"));
        config.setMoreUrl(o.optString("moreUrl"));
        config.setMenuUrl(o.optString("menuUrl"));
        config.setResourceUrl(o.optString("resourceUrl"));
        config.setSessionFeedbackUrl(o.optString("sessionFeedbackUrl"));
        config.setSessionResponseUrl(o.optString("sessionResponseUrl"));
        config.setSessionAttendUrl(o.optString("sessionAttendUrl"));
        config.setSessionUnAttendUrl(o.optString("sessionUnAttendUrl"));
        config.setSessionGetAttendUrl(o.optString("sessionGetAttendUrl"));
        return config;
    }

    public ArrayList<Building> parseBuildings(String json) {
        return parseList(json, o -> {
            // Only id is required here; getString throws when it is missing, and the other texts
            // default to "".
            Building building = new Building(o.getString("id"), o.optString("name"), o.optString("floors"),
                    o.optString("description"), o.optString("added"));
            // Both keys must be present to set either coordinate, so a record with only latitude
            // keeps both null. A present but non-numeric value throws and drops the whole building
            // rather than just the coordinates.
            if (o.has("latitude") && o.has("longitude")) {
                building.setLatitude(o.getDouble("latitude"));
                building.setLongitude(o.getDouble("longitude"));
            }
            // A present but non-numeric order throws and drops the building; an absent one leaves
            // order null.
            if (o.has("order")) {
                building.setOrder(o.getInt("order"));
            }
            return building;
        });
    }

    public ArrayList<Event> parseEvents(String json) {
        return parseList(json, o -> {
            // Only id is required. login, loginUrl and introUrl are set after construction because
            // the constructor does not take them.
            Event event = new Event(o.getString("id"), o.optString("title"), o.optString("subtitle"),
                    o.optString("startDate"), o.optString("endDate"), o.optString("welcomeImage"),
                    o.optString("location"), o.optString("description"), o.optString("details"),
                    o.optString("sponsorsTitle"), o.optString("registrationUrl"), o.optString("added"));
            event.setLogin(o.optString("login"));
            event.setLoginUrl(o.optString("loginUrl"));
            event.setIntroUrl(o.optString("introUrl"));
            return event;
        });
    }

    public ArrayList<Exhibitor> parseExhibitors(String json) {
        // Only id is required; every other exhibitor text defaults to "".
        return parseList(json, o -> new Exhibitor(o.getString("id"), o.optString("company"), o.optString("room"),
                o.optString("description"), o.optString("contact"), o.optString("email"), o.optString("phone"),
                o.optString("added")));
    }

    /**
     * The questions of the feedback form. sessionId stays 0: a SessionFeedback row with a real
     * session id means that the user has sent feedback for that session.
     */
    public ArrayList<Feedback> parseFeedbacks(String json) {
        return parseList(json, o -> {
            // A missing mandatory flag falls back to Constants.NOT_MANDATORY rather than "".
            Feedback feedback = new Feedback(o.getString("id"), o.optString("question"),
                    o.optString("questionType"), o.optString("mandatory", Constants.NOT_MANDATORY), o.optString("order"));
            feedback.setAdded(o.optString("added"));
            return feedback;
        });
    }

    public ArrayList<Feedback> parseSessionFeedback(String json) {
        // Reads the same format and returns the same result as parseFeedbacks.
        return parseFeedbacks(json);
    }

    public ArrayList<Map> parseMaps(String json) {
        return parseList(json, o -> {
            // id goes through number, so a non-integer id drops the map, where most other feeds
            // keep the id as given. Coordinates and order follow the same rules as in
            // parseBuildings.
            Map map = new Map(number(o, "id"), o.optString("title"), o.optString("subtitle"),
                    o.optString("mapImageUrl"), o.optString("added"));
            if (o.has("latitude") && o.has("longitude")) {
                map.setMapLatitude(o.getDouble("latitude"));
                map.setMapLongitude(o.getDouble("longitude"));
            }
            if (o.has("order")) {
                map.setMapOrder(o.getInt("order"));
            }
            return map;
        });
    }

    public ArrayList<More> parseMoreItems(String json) {
        // title and moreType are required along with id, so a More record lacking either one is
        // dropped.
        return parseList(json, o -> new More(o.getString("id"), o.getString("title"), o.getString("moreType"),
                o.optString("imageUrl"), o.optString("webModuleUrl"), o.optString("textArea"), o.optString("menuId"),
                o.optString("order"), o.optString("added")));
    }

    /**
     * Each menu carries its entries under "items"; every entry gets the menu's name as its menu.
     */
    public ArrayList<MoreMenu> parseMoreMenuItems(String json) {
        return parseList(json, o -> {
            // The menu is built before its items, because the item reader copies menu.getName()
            // into every item.
            final MoreMenu menu = new MoreMenu(o.getString("id"), o.optString("name"), o.optString("menuType"),
                    o.optString("added"));
            // A missing or non-array items value gives an empty item list. A bad item is dropped
            // on its own without dropping the menu, because readList catches per element.
            menu.setMenuItems(readList(o.optJSONArray("items"), i -> new MoreMenuItem(
                    i.getString("id"), i.optString("title"), i.optString("imageUrl"), i.optString("function"),
                    i.optString("webModuleUrl"), i.optString("textArea"), menu.getName(), i.optString("subMenuName"),
                    i.optString("order"), i.optString("added"))));
            return menu;
        });
    }

    public ArrayList<News> parseNews(String json) {
        // id, date and time are all checked. For example, a time of "9:05" is stored as "09:05",
        // while "25:00" or a date of "2018-02-30" drops the item.
        return parseList(json, o -> new News(number(o, "id"), o.optString("title"), o.optString("imageUrl"),
                o.optString("message"), date(o, "date"), time(o, "time"), o.optString("notification"),
                o.optString("added")));
    }

    public ArrayList<Presenter> parsePresenters(String json) {
        return parseList(json, o -> {
            // firstName and lastName are required along with id, so a presenter missing either one
            // is dropped. The sessions array is joined: ids 12 and 15 become "12,15".
            Presenter presenter = new Presenter(o.getString("id"), o.getString("firstName"),
                    o.optString("middleName"), o.getString("lastName"), o.optString("company"), o.optString("title"),
                    o.optString("imageUrl"), o.optString("bio"), o.optString("webUrl"), o.optString("email"),
                    o.optString("phone"), o.optString("added"), TextUtils.join(",", ids(o, "sessions")));
            // A missing keynote becomes Constants.NOT_KEYNOTE instead of staying null.
            presenter.setKeynote(o.optString("keynote", Constants.NOT_KEYNOTE));
            return presenter;
        });
    }

    public ArrayList<Resource> parseResources(String json) {
        // Only id is required; every other resource text defaults to "".
        return parseList(json, o -> new Resource(o.getString("id"), o.optString("name"),
                o.optString("resourceType"), o.optString("fileUrl"), o.optString("added")));
    }

    /**
     * A missing building or floor becomes "Blank", the screens' mark for an unset value.
     */
    public ArrayList<Room> parseRooms(String json) {
        return parseList(json, o -> new Room(o.getString("id"), o.optString("name"),
                o.optString("building", Constants.BLANK), o.optString("floor", Constants.BLANK)));
    }

    /**
     * room must equal the name of a room. A missing sessionTrack becomes "Blank".
     */
    public ArrayList<Session> parseSessions(String json) {
        return parseList(json, o -> {
            // id, sessionDate, startTime and endTime are checked and normalized like News values.
            // presenters and resources stay as lists of ids, unlike the joined sessions text of
            // Presenter.
            Session session = new Session(number(o, "id"), o.optString("title"), o.optString("description"),
                    date(o, "sessionDate"), time(o, "startTime"), time(o, "endTime"),
                    o.optString("sessionTrack", Constants.BLANK), o.optString("room"), o.optString("added"),
                    ids(o, "presenters"), ids(o, "resources"));
            // These four values default to "" and are set after construction because the Session
            // constructor does not take them.
            session.setAllowAttend(o.optString("allowAttend"));
            session.setAllowFeedback(o.optString("allowFeedback"));
            session.setWebTag(o.optString("webTag"));
            session.setWebUrl(o.optString("webUrl"));
            return session;
        });
    }

    public ArrayList<Sponsor> parseSponsors(String json) {
        return parseList(json, o -> {
            Sponsor sponsor = new Sponsor(o.getString("id"), o.optString("name"), o.optString("description"),
                    o.optString("logoUrl"), o.optString("level"), o.optString("sponsorLevel"), o.optString("webUrl"),
                    o.optString("added"));
            // Set after construction because the Sponsor constructor has no order parameter.
            sponsor.setOrder(o.optString("order"));
            return sponsor;
        });
    }

    public ArrayList<SponsorLevel> parseSponsorLevel(String json) {
        return parseList(json, o -> new SponsorLevel(o.getString("id"), o.optString("level"),
                o.optString("order"), o.optString("added")));
    }

    public ArrayList<Support> parseSupport(String json) {
        // The support page comes back as a list like every other feed, so callers must handle an
        // empty list when the body is broken.
        return parseList(json, o -> new Support(o.getString("id"), o.optString("description"),
                o.optString("added")));
    }

    private static <T> ArrayList<T> parseList(String json, Reader<T> reader) {
        try {
            // A null body becomes "", which JSONArray rejects. Null, broken JSON, and a body that
            // is an object rather than an array therefore all give an empty list.
            return readList(new JSONArray(json == null ? "" : json), reader);
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }

    /**
     * None when the array is null.
     */
    private static <T> ArrayList<T> readList(JSONArray array, Reader<T> reader) {
        ArrayList<T> items = new ArrayList<>();
        // array is checked for null on each pass, so a missing array ends the loop at once and
        // yields an empty list.
        for (int i = 0; array != null && i < array.length(); i++) {
            try {
                // getJSONObject throws for an element that is not an object, such as a bare
                // number, so it is skipped like a record missing a required key. The catch is
                // inside the loop, so one bad record never empties the list.
                items.add(reader.read(array.getJSONObject(i)));
            } catch (JSONException e) {
                // the record lacks a required value and is left out
            }
        }
        return items;
    }

    /**
     * The ids of a JSON array of ids; none when the key is missing.
     */
    private static ArrayList<String> ids(JSONObject o, String key) throws JSONException {
        ArrayList<String> ids = new ArrayList<>();
        JSONArray array = o.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            // Any JSONException here propagates to the record's reader, so the whole record is
            // dropped, not just this id.
            ids.add(array.getString(i));
        }
        return ids;
    }

    /**
     * An integer id as text, since the app parses these ids with Integer.valueOf.
     */
    private static String number(JSONObject o, String key) throws JSONException {
        // Example: "007" becomes "7"; "7.5" or "abc" throws, and the record is dropped.
        String value = o.getString(key);
        try {
            return String.valueOf(Integer.parseInt(value));
        } catch (NumberFormatException e) {
            // Rethrown as JSONException so that readList's catch drops the record.
            throw new JSONException(key + " is not an integer: " + value);
        }
    }

    /** A date as "yyyy-MM-dd". */
    private static String date(JSONObject o, String key) throws JSONException {
        return reformat(o, key, "yyyy-MM-dd");
    }

    /** A 24-hour time as "HH:mm". */
    private static String time(JSONObject o, String key) throws JSONException {
        return reformat(o, key, "HH:mm");
    }

    private static String reformat(JSONObject o, String key, String pattern) throws JSONException {
        // A new format is made per call because SimpleDateFormat holds mutable parse state.
        // Non-lenient parsing makes out-of-range fields throw instead of rolling over; leniently,
        // "2018-02-30" would become March 2.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        String value = o.getString(key);
        try {
            // Parsing then formatting normalizes the text: "2018-3-5" becomes "2018-03-05". parse
            // reads only a leading match, so trailing text, as in "2018-03-05T10:00", is accepted
            // and discarded.
            return format.format(format.parse(value));
        } catch (ParseException e) {
            throw new JSONException(key + " is not " + pattern + ": " + value);
        }
    }
}
