/*
 * Holds shared constants as public static finals: preference keys, display and date patterns,
 * punctuation, server parameter names, percent-encodings and event labels. Nothing here is
 * computed. LoginHelper builds its request maps from the LOGIN_ and HTTP_PARAM_ keys, and
 * IntentManager passes its int extras under SESSION_ID_STR.
 */
package edu.elnotor.framework.eventapp.utils;

public class Constants {

    public static final String BLANK_STRING = "";

    // SharedPreferences - Shared Preferences Handler

        public static final String SHARED_PREF_NAME = "sharedPref";
        /**
         * 0 is the value of Context.MODE_PRIVATE.
         */
        public static final int SHARED_PREF_MODE = 0;

        /**
         * PMI_KEY, LOGIN_PMI and PMI_STR all hold the same text, so any of them names the same
         * key.
         */
        public static final String PMI_KEY = "pmi";

    // General Constants

        public static final String VERSION = "versionNumber";
        public static final String FIRST_RUN = "firstRun";
        public static final String DATA_VERSION = "dataVersionNumber";
        public static final String IS_LOGGED_IN = "user_logged_in";
        public static final String USER_KEY = "UserID";
        public static final String ATTENDED_KEY = "isAttended";
        public static final String DEFAULT_FRAG_KEY = "defaultFragKey";
        public static final String IS_CONNECTED = "isConnected";
        public static final String DISPLAY_REMINDER_DIALOG = "displayEventReminderDialog";
        public static final String FIREBASE_TOKEN = "firebaseToken";
        public static final String HAS_PLAYED_INTRO = "hasPlayedIntro";

        public static final String REMINDER_DISPLAY_FIRST_RUN = "REMINDER_DISPLAY_FIRST_RUN";

        /**
         * NOT_MANDATORY and NOT_KEYNOTE share one value, so a compared string cannot tell which of
         * the two it came from.
         */
        public static final String IS_MANDATORY = "YES";
        public static final String NOT_MANDATORY = "NO";
        public static final String NOT_KEYNOTE = "NO";
        public static final String CHANNEL_CREATED = "CHANNEL_CREATED";
        public static final String CHANNEL_DEFAULTID = "-1";

        /**
         * ImageCacheHandler keeps its own private CACHE_SIZE with the same value rather than
         * reading this one.
         */
        public static final int CACHE_SIZE = 10;

        public static final char SPACE = ' ';

        public static final String BLANK = "Blank";

        public static final String VIEWED = "viewed_";
        public static final String TRACE = "trace_";

        public static final String CHANNEL_ID = "SCHEDULE_REMINDERS";
        public static final String CHANNEL_NAME = "Schedule Reminders";
        public static final String CHANNEL_DESCRIPTION = "Channel for all session reminders";

        public static final short MAX_BOTTOM_NAV_SIZE = 5;

        public static final float H3 = 1.2f;

        public static final int NO_RATING = 0;

    // String formats

        public static final String FORMAT_S_S = "%s %s";                   // Used for String format
        /**
         * String.format with FORMAT_S_S_S and three arguments joins them with single spaces:
         * "5:30", "PM", "Monday" gives "5:30 PM Monday".
         */
        public static final String FORMAT_S_S_S = "%s %s %s";              // Used for String format
        /**
         * Puts the second value on a new line.
         */
        public static final String FORMAT_SNS = "%s\n%s";
        public static final String SPACE_STR = " ";

    // Date/Time Formats

        public static final String KK_MM = "kk:mm";                        // Used for DateFormat
        /**
         * Like KK_MM above, kk in SimpleDateFormat is the hour from 1 to 24, so midnight formats
         * as 24:00 and noon as 12:00. DateTimeHelper parses with KK_MM and formats with H_MM_A, so
         * 17:30 becomes 5:30 PM.
         */
        public static final String KK_MM_SS = "kk:mm:ss";                  // Used for DateFormat
        /**
         * h is the 12-hour clock hour and a is the AM or PM marker.
         */
        public static final String H_MM_A = "h:mm a";                      // Used for DateFormat
        public static final String YYYY_MM_DD = "yyyy-MM-dd";              // Used for DateFormat
        /**
         * EEEE prints the full weekday name and MMMM the full month name, in the default locale.
         */
        public static final String EEEE = "EEEE";                          // Used for DateFormat
        public static final String MMMM_DD_YYYY = "MMMM dd, yyyy";         // Used for DateFormat
        public static final String MMMM_DD_YYYY_H_MM_A = "MMMM dd, yyyy h:mm a";
        public static final String HMMA_EEEE_MMMMDDYYYY = "h:mm a, EEEE, MMMM dd, yyyy";
        public static final String SPACE_DASH_SPACE = " - ";

        public static final String OK = "OK";
        public static final String COMMA = ",";
        public static final String COMMA_SPACE = ", ";
        public static final String COLON_SPACE = ": ";
        public static final String SEMICOLON_SPACE = "; ";

        public static final String SLIDER = "number";
        public static final String TEXT = "text";
        public static final String STAR = "star";

        public static final String SEMICOLON = ";";
        public static final String NEWLINE = "\n";
        public static final String AT_SIGN = "@";

        public static final String SUCCESSFUL = "successful";
        public static final String FAILED = "failed";

        public static final String FIRST_NAME = "FIRST_NAME";
        public static final String LAST_NAME = "LAST_NAME";
        public static final String COMPANY = "COMPANY";
        public static final String FAVORITED = "FAVORITED";
        public static final String UNFAVORITED = "UNFAVORITED";

        /**
         * Pieces for assembling a query string by hand: a question mark, then key and value pairs
         * joined by an equals sign and separated by an ampersand.
         */
        public static final String QUESTION_MARK = "?";
        public static final String AMPERSAND = "&";
        public static final String EQUALS = "=";

        public static final String DESCRIPTION = "Description: ";
        public static final String DASH = "-";
        public static final String OPENING_BRACE = "{";
        public static final String CLOSING_BRACE = "}";
        public static final String PHONE = "Phone:";
        public static final String EMAIL = "Email:";
        /**
         * Android package name of the maps app, usable to target intents at it.
         */
        public static final String GOOGLE_MAPS_PACKAGE_NAME = "com.google.android.apps.maps";
        public static final String PDF_EXTENSION = ".pdf";

    // Server Communication Constants

        public static final String LOGIN_ITEMS = "LoginItems";
        /**
         * Keys of the login request map built by LoginHelper.getLoginParameters.
         */
        public static final String LOGIN_FIRST_NAME = "firstname";
        public static final String LOGIN_LAST_NAME = "lastname";
        public static final String LOGIN_EMAIL = "email";
        public static final String LOGIN_PMI = "pmi";
        public static final String PMI_STR = "pmi";
        /**
         * USER_ID_STR is a key in LoginHelper.getAttendanceParam; SESSION_ID_STR keys the int
         * extra IntentManager puts for the feedback and web screens.
         */
        public static final String USER_ID_STR = "userid";
        public static final String SESSION_ID_STR = "sessionid";
        public static final String HTTP_PARAM_AUTHTOKEN = "authtoken";

        public static final String PLUS_SIGN = "+";
        /**
         * Percent-encoded forms of space, +, @ and ? as used in URLs: a+b@c becomes a%2Bb%40c.
         */
        public static final String HTTP_SPACE = "%20";
        public static final String HTTP_PLUS_SIGN = "%2B";
        public static final String HTTP_AT_SIGN = "%40";
        public static final String HTTP_QUESTION_MARK = "%3F";

    // Event Constants

        public static final String SESSIONS = "sessions";

        // MoreType
            public static final String MORE_TYPE_MENU = "Menu";
            /**
             * MORE_TYPE_ values are matched as given, so the external web type is the short form
             * ExtWeb.
             */
            public static final String MORE_TYPE_TEXT = "Text";
            public static final String MORE_TYPE_WEB = "Web";
            public static final String MORE_TYPE_EXTERNALWEB = "ExtWeb";

}
