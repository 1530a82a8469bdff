/*
 * Holds the app's configuration as static fields with defaults, read and written through static
 * getters and setters. Most accessors only store or return one value. The menu code has more
 * moving parts: title strings feed a master list, `navMenuItems`, which the title setters rename
 * in place. The more-menu titles and their drawable ids are two lists paired by position, each
 * filled with defaults when first read while empty. `getMenuMap` builds a title-to-fragment map
 * once from the bottom-nav and more-menu lists, so items must be added before its first call, or
 * after `resetMenuItems`.
 */
package edu.elnotor.framework.eventapp.utils;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.models.jsonmodels.More;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every member is static, so a value set once is seen by every later reader in the process and
 * lasts until it is overwritten.
 */
public class Settings {

    public static String progressDialogMessage = "Downloading data...";

    /**
     * Stored as a plain string; nothing in this class parses or checks it, and it stays empty
     * until `setSplashBackgroundColor` is called.
     */
    public static String splashBackgroundColor = "";
    /**
     * Both splash sizes default to 1.0, and their setters store any float as given, with no range
     * check.
     */
    public static float splashWidthPercentage = 1.0F;
    public static float splashHeightPercentage = 1.0F;
    /**
     * The setter accepts any int, including zero or a negative value, unchanged.
     */
    public static int splashDelay = 3000;
    public static boolean fitSplashToScreen = true;

    // Login Hardcodes
    public static final String isLoggedIn = "isLoggedIn";
    /**
     * All feature switches start off. Each is turned on only by its setter further down, for
     * example `setLoginFeature` or `setHasAlternateSignInFeature`.
     */
    public static boolean introFeature = false;
    public static boolean loginFeature = false;
    public static boolean hasAlternateSignInFeature = false;
    public static boolean isSignInOnWelcomeScreen = false;
    public static boolean isSignInOnSessionScreen = false;
    public static boolean externalLoginFeature = false;

    // Intro Landing URL
    public static String introUrl = "";

    // Alternate SignIn URL
    public static String alternateSignInUrl = "";

    /**
     * Empty until `setAuthToken` runs. `getAuthData` reads it at call time, so a later token
     * change shows up in the next `getAuthData` result.
     */
    public static String authToken = "";

    // Attend Response
    public static String attendResponse = "attend";

    // Default Response
    public static String defaultResponse = "response";

    // Login Response
    public static String loginResponse = "user";

    // Sessions Response
    public static String sessionsResponse = "sessions";

    // Unattend Success Message
    public static String unattendSuccessValue = "OK";

    // Unattend Response
    public static String unattendResponse = "unattend";

    // Response Key ID
    public static String responseKeyId = "ID";

    // Response Key Status
    public static String responseKeyStatus = "Status";

    // Sessions Key SessionID
    public static String sessionsKeySessionId = "SessionID";

    // Push Notifications
    public static boolean firebasePushNotifcations = false;
    /**
     * Written by `subscribeToMessagingChannel`. That method only records the name; no messaging
     * call is made in this class.
     */
    public static String firebaseMessagingChannel = "";

    /**
     * `eventReminders` has a setter here but no getter, so other code reads the public field
     * directly.
     */
    public static boolean eventReminders = false;
    public static boolean crashlyticsLogging = true;
    public static boolean firebaseLogging = true;

    // Attendable Value
    public static String attendableValue = "YES";

    // Base URL
    public static String baseUrl = "";
    public static String imageBaseUrl = "";

    // This involves the whole event
    public static String configUrl = "";
    /**
     * Null until `setResultIntentClass` is called, so `getResultIntentClass` returns null before
     * then.
     */
    public static Class<?> resultIntentClass;

    /**
     * Both start false and change only through `setDebug` and `setVerbose` or direct assignment.
     */
    public static boolean verbose = false;
    public static boolean debug = false;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        Settings.debug = debug;
    }

    public static boolean isVerbose() {
        return verbose;
    }

    public static void setVerbose(boolean verbose) {
        Settings.verbose = verbose;
    }

    /**
     * Only stored here; whatever clearing happens on an update is decided by readers of these
     * flags.
     */
    public static boolean clearCacheOnUpdate = false;
    public static boolean clearDatabaseOnUpdate = false;

    public static boolean isClearCacheOnUpdate() {
        return clearCacheOnUpdate;
    }

    public static void setClearCacheOnUpdate(boolean clearCacheOnUpdate) {
        Settings.clearCacheOnUpdate = clearCacheOnUpdate;
    }

    public static boolean isClearDatabaseOnUpdate() {
        return clearDatabaseOnUpdate;
    }

    public static void setClearDatabaseOnUpdate(boolean clearDatabaseOnUpdate) {
        Settings.clearDatabaseOnUpdate = clearDatabaseOnUpdate;
    }

    public static boolean isFirebaseLogging() {
        return Settings.firebaseLogging;
    }

    public static void setFirebaseLogging(boolean firebaseLogging) {
        Settings.firebaseLogging = firebaseLogging;
    }

    public static boolean isCrashlyticsLogging() {
        return Settings.crashlyticsLogging;
    }

    public static void setCrashlyticsLogging(boolean crashlyticsLogging) {
        Settings.crashlyticsLogging = crashlyticsLogging;
    }

    public static void setEventReminders(boolean eventReminders) {
        Settings.eventReminders = eventReminders;
    }

    public static void setFirebasePushNotifications(boolean firebasePushNotifcations) {
        Settings.firebasePushNotifcations = firebasePushNotifcations;
    }

    public static boolean isFirebasePushNotificationOn() {
        return Settings.firebasePushNotifcations;
    }

    /**
     * Only assigns the field. A second call replaces the first channel name, because a single
     * string is kept, not a list.
     */
    public static void subscribeToMessagingChannel(String channel) {
        Settings.firebaseMessagingChannel = channel;
    }

    public static String getSubscribedMessagingChannel() {
        return Settings.firebaseMessagingChannel;
    }

    public static void setResultIntentClass(Class<?> resultIntent) {
        Settings.resultIntentClass = resultIntent;
    }

    public static Class<?> getResultIntentClass() {
        return Settings.resultIntentClass;
    }

    public static boolean isFitSplashToScreen() {
        return fitSplashToScreen;
    }

    public static void setFitSplashToScreen(boolean fitSplashToScreen) {
        Settings.fitSplashToScreen = fitSplashToScreen;
    }

    public static int getSplashDelay() {
        return splashDelay;
    }

    public static void setSplashDelay(int splashDelay) {
        Settings.splashDelay = splashDelay;
    }

    public static String getSplashBackgroundColor() {
        return splashBackgroundColor;
    }

    public static void setSplashBackgroundColor(String splashBackgroundColor) {
        Settings.splashBackgroundColor = splashBackgroundColor;
    }

    public static float getSplashWidthPercentage() {
        return splashWidthPercentage;
    }

    public static void setSplashWidthPercentage(float splashWidthPercentage) {
        Settings.splashWidthPercentage = splashWidthPercentage;
    }

    public static float getSplashHeightPercentage() {
        return splashHeightPercentage;
    }

    public static void setSplashHeightPercentage(float splashHeightPercentage) {
        Settings.splashHeightPercentage = splashHeightPercentage;
    }

    /**
     * Description, detail and sponsor headings are shown by default, and registration is not. The
     * expand flags below all start false.
     */
    public static boolean includeEventDescriptionHeading = true;
    public static boolean includeEventDetailHeading = true;
    public static boolean includeEventSponsorsHeading = true;
    public static boolean includeEventRegistrationHeading = false;

    public static boolean expandEventDescriptionHeading = false;
    public static boolean expandEventDetailHeading = false;
    public static boolean expandEventSponsorHeading = false;
    public static boolean expandEventRegistrationHeading = false;

    public static boolean isIncludeEventDescriptionHeading() {
        return includeEventDescriptionHeading;
    }

    public static void setIncludeEventDescriptionHeading(boolean includeEventDescriptionHeading) {
        Settings.includeEventDescriptionHeading = includeEventDescriptionHeading;
    }

    public static boolean isIncludeEventDetailHeading() {
        return includeEventDetailHeading;
    }

    public static void setIncludeEventDetailHeading(boolean includeEventDetailHeading) {
        Settings.includeEventDetailHeading = includeEventDetailHeading;
    }

    public static boolean isIncludeEventSponsorsHeading() {
        return includeEventSponsorsHeading;
    }

    public static void setIncludeEventRegistrationHeading(boolean includeEventRegistrationHeading) {
        Settings.includeEventRegistrationHeading = includeEventRegistrationHeading;
    }

    /**
     * Returns the registration include flag; it is named `does...` unlike the other include
     * getters, so search for both forms.
     */
    public static boolean doesIncludeEventRegistrationHeading() {
        return includeEventRegistrationHeading;
    }

    public static void setIncludeEventSponsorsHeading(boolean includeEventSponsorsHeading) {
        Settings.includeEventSponsorsHeading = includeEventSponsorsHeading;
    }

    public static boolean isExpandEventDescriptionHeading() {
        return expandEventDescriptionHeading;
    }

    public static void setExpandEventDescriptionHeading(boolean expandEventDescriptionHeading) {
        Settings.expandEventDescriptionHeading = expandEventDescriptionHeading;
    }

    public static void setExpandEventDetailHeading(boolean expandEventDetailHeading) {
        Settings.expandEventDetailHeading = expandEventDetailHeading;
    }

    public static void setExpandEventSponsorHeading(boolean expandEventSponsorHeading) {
        Settings.expandEventSponsorHeading = expandEventSponsorHeading;
    }

    /**
     * Default heading texts. Each setter replaces the text with no check, so an empty string or
     * null is stored as given.
     */
    public static String eventDescriptionHeading = "Event Description";
    public static String eventDetailHeading = "Event Details";
    public static String eventSponsorsHeading = "Sponsors";
    public static String eventRegistrationHeading = "Registration";

    public static String getEventDescriptionHeading() {
        return eventDescriptionHeading;
    }

    public static void setEventDescriptionHeading(String eventDescriptionHeading) {
        Settings.eventDescriptionHeading = eventDescriptionHeading;
    }

    public static String getEventDetailHeading() {
        return eventDetailHeading;
    }

    public static void setEventDetailHeading(String eventDetailHeading) {
        Settings.eventDetailHeading = eventDetailHeading;
    }

    public static String getEventSponsorsHeading() {
        return eventSponsorsHeading;
    }

    public static String getEventRegistrationHeading() {
        return eventRegistrationHeading;
    }

    public static void setEventSponsorsHeading(String eventSponsorsHeading) {
        Settings.eventSponsorsHeading = eventSponsorsHeading;
    }

    /**
     * Category titles are on and order-id sorting is off by default. The sponsor list code reads
     * these through the getters below.
     */
    public static boolean sponsorListHasCategoryTitles = true;
    public static boolean sortSponsorsByOrderId = false;

    public static boolean isSponsorListHasCategoryTitles() {
        return sponsorListHasCategoryTitles;
    }

    public static void setSponsorListHasCategoryTitles(boolean sponsorListHasCategoryTitles) {
        Settings.sponsorListHasCategoryTitles = sponsorListHasCategoryTitles;
    }

    public static boolean isSortedSponsorByOrderid() {
        return sortSponsorsByOrderId;
    }

    public static void setSortSponsorByOrderId(boolean sortSponsorsByOrderId) {
        Settings.sortSponsorsByOrderId = sortSponsorsByOrderId;
    }

    public static String getProgressDialogMessage() {
        return progressDialogMessage;
    }

    public static void setProgressDialogMessage(String progressDialogMessage) {
        Settings.progressDialogMessage = progressDialogMessage;
    }

    /**
     * Features
     */

    public static void setLoginFeature(boolean hasLogin) {
        Settings.loginFeature = hasLogin;
    }

    public static void setExternalLoginFeature(boolean hasExternalLogin) {
        Settings.externalLoginFeature = hasExternalLogin;
    }

    public static void setIntroFeature(boolean hasIntro) {
        Settings.introFeature = hasIntro;
    }

    public static boolean hasLogin() {
        return loginFeature;
    }

    /**
     * Returns the flag set by `setExternalLoginFeature`; no URL is read or checked despite the
     * method's name.
     */
    public static boolean hasExternalLoginUrl() {
        return externalLoginFeature;
    }

    public static boolean hasIntro() {
        return introFeature;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        Settings.baseUrl = baseUrl;
    }

    public static String getConfigUrl() {
        return configUrl;
    }

    public static void setConfigUrl(String url) {
        Settings.configUrl = url;
    }

    public static String getImageBaseUrl() {
        return imageBaseUrl;
    }

    public static void setImageBaseUrl(String baseUrl) {
        Settings.imageBaseUrl = baseUrl;
    }

    // Authorization
    public static String getAuthToken() {
        return authToken;
    }

    public static void setAuthToken(String authToken) {
        Settings.authToken = authToken;
    }

    public static String getAuthData() {
        // Builds a `key=value` pair. With the token `abc` it returns `authtoken=abc`. No URL
        // encoding is applied, so the token is sent exactly as stored.
        return "authtoken=" + authToken;
    }

    // Attendance Actions
    public static String getAttendResponse() {
        // The response getters and setters below hold key names and expected values, such as
        // `attend`, `ID` or `YES`, which the rest of the app uses to read server replies.
        return attendResponse;
    }

    public static void setAttendResponse(String response) {
        Settings.attendResponse = response;
    }

    public static String getDefaultResponse() {
        return defaultResponse;
    }

    public static void setDefaultResponse(String response) {
        Settings.defaultResponse = response;
    }

    public static String getLoginResponse() {
        return loginResponse;
    }

    public static void setLoginResponse(String response) {
        Settings.loginResponse = response;
    }

    public static String getSessionsResponse() {
        return sessionsResponse;
    }

    public static void setSessionsResponse(String response) {
        Settings.sessionsResponse = response;
    }

    public static String getUnattendResponse() {
        return unattendResponse;
    }

    public static void setUnattendResponse(String response) {
        Settings.unattendResponse = response;
    }

    public static String getResponseKeyId() {
        return responseKeyId;
    }

    public static void setResponseKeyId(String responseKeyId) {
        Settings.responseKeyId = responseKeyId;
    }

    public static String getResponseKeyStatus() {
        return responseKeyStatus;
    }

    public static void setResponseKeyStatus(String responseKeyStatus) {
        Settings.responseKeyStatus = responseKeyStatus;
    }

    public static String getSessionsKeySessionId() {
        return sessionsKeySessionId;
    }

    public static void setSessionsKeySessionId(String sessionsKeySessionId) {
        Settings.sessionsKeySessionId = sessionsKeySessionId;
    }

    public static String getUnattendSuccessValue() {
        return unattendSuccessValue;
    }

    public static void setUnattendSuccessValue(String value) {
        Settings.unattendSuccessValue = value;
    }

    public static String getAttendableValue() {
        return attendableValue;
    }

    public static void setAttendableValue(String value) {
        Settings.attendableValue = value;
    }

    /**
     * Starts at 1. `setDatabaseVersion` stores any int, so raising it is up to the caller.
     */
    public static int databaseVersion = 1;

    public static int getDatabaseVersion() {
        return databaseVersion;
    }

    public static void setDatabaseVersion(int version) {
        Settings.databaseVersion = version;
    }

    /**
     * Default file name for the local database, replaced only through `setDatabaseName`.
     */
    public static String databaseName = "DATABASE.db";

    public static String getDatabaseName() {
        return databaseName;
    }

    public static void setDatabaseName(String name) {
        Settings.databaseName = name;
    }

    public static void setIntroUrl(String intro) {
        Settings.introUrl = intro;
    }

    public static String getIntroUrl() {
        return introUrl;
    }

    public static void setAlternateSignInUrl(String ssi) {
        Settings.alternateSignInUrl = ssi;
    }

    public static String getAlternateSignInUrl() {
        return alternateSignInUrl;
    }

    public static void setSignInOnWelcomeScreen(boolean isSignInOnWelcomeScreen) {
        Settings.isSignInOnWelcomeScreen = isSignInOnWelcomeScreen;
    }

    public static boolean isSignInOnWelcomeScreen() {
        return isSignInOnWelcomeScreen;
    }

    public static void setSignInOnSessionScreen(boolean isSignInOnSessionScreen) {
        Settings.isSignInOnSessionScreen = isSignInOnSessionScreen;
    }

    public static boolean isSignInOnSessionScreen() {
        return isSignInOnSessionScreen;
    }

    public static void setHasAlternateSignInFeature(boolean hasAltSignInFeature) {
        Settings.hasAlternateSignInFeature = hasAltSignInFeature;
    }

    public static boolean hasAlternateSignInFeature() {
        return Settings.hasAlternateSignInFeature;
    }

    /**
     * Read from the generated `R` class when `Settings` is first loaded. The two ids left at 0 act
     * as "not set" for the banner fallback in `setLogoResourceId`.
     */
    public static int splashResourceId = R.drawable.splash;
    public static int utdLogoResourceId = R.drawable.utd3;
    public static int logoResourceId = 0;
    public static int aboutBannerResourceId = 0;

    public static void setSplashResourceId(int resourceId) {
        Settings.splashResourceId = resourceId;
    }

    public static int getSplashResourceId() {
        return Settings.splashResourceId;
    }

    public static void setUtdLogoResourceId(int resourceId) {
        Settings.utdLogoResourceId = resourceId;
    }

    public static int getUtdLogoResourceId() {
        return Settings.utdLogoResourceId;
    }

    public static void setLogoResourceId(int resourceId) {
        Settings.logoResourceId = resourceId;
        // The about banner falls back to the logo when none was set
        if (aboutBannerResourceId == 0) {
            // The banner is filled only while it is still 0. For example, `setLogoResourceId(7)`
            // on a fresh start gives logo 7 and banner 7. A later `setLogoResourceId(9)` changes
            // only the logo, because the banner is now 7. Calling `setAboutBannerResourceId` first
            // keeps that banner through any logo change.
            setAboutBannerResourceId(logoResourceId);
        }
    }

    public static int getLogoResourceId() {
        return Settings.logoResourceId;
    }

    public static void setAboutBannerResourceId(int resourceId) {
        Settings.aboutBannerResourceId = resourceId;
    }

    public static int getAboutBannerResourceId() {
        return Settings.aboutBannerResourceId;
    }

    /**
     * Both start at 50. The setters store any int without bounds.
     */
    public static int presenterListImageLateralSize = 50;
    public static int presenterDetailImageLateralSize = 50;

    public static int getPresenterListImageLateralSize() {
        return presenterListImageLateralSize;
    }

    public static void setPresenterListImageLateralSize(int presenterListImageLateralSize) {
        Settings.presenterListImageLateralSize = presenterListImageLateralSize;
    }

    public static int getPresenterDetailImageLateralSize() {
        return presenterDetailImageLateralSize;
    }

    public static void setPresenterDetailImageLateralSize(int presenterDetailImageLateralSize) {
        Settings.presenterDetailImageLateralSize = presenterDetailImageLateralSize;
    }

    // =============================================================================================
    // Strings for Lists and Maps

    // Fragment titles
    public static String about = "About";
    /**
     * These titles are used as menu keys throughout the class. Changing one by direct assignment
     * leaves `navMenuItems` with the old text. Only `setAbout`, `setPrizes`, `setRegistration` and
     * `setSurvey` also rename the entry in that list.
     */
    public static String attendance = "Attendance";
    public static String detail = "Detail";
    public static String direction = "Directions";
    public static String feedback = "Feedback";
    public static String exhibitor = "Exhibitor";
    public static String floorPlans = "Floor Plans";
    public static String keynote = "Keynote";
    public static String map = "Map";
    public static String maps = "Maps";
    public static String mapAndDirections = "Map & Directions";
    public static String mapDetails = "Map Details";
    public static String more = "More";
    public static String moreMenuFragment = "MoreMenuFragment";
    public static String news = "News";
    public static String presenterDetails = "Presenter Details";
    public static String presenters = "Presenters";
    public static String prizes = "Prizes";
    public static String registration = "Registration";
    public static String schedule = "Schedule";
    public static String search = "Search";
    public static String session = "Session";
    public static String sessionDetails = "Session Details";
    public static String sessionFeedback = "Session Feedback";
    public static String signIn = "Sign In";
    public static String appSettings = "Settings";
    public static String sponsors = "Sponsors";
    public static String support = "Support";
    public static String survey = "Survey";
    public static String textAreaFragmentMore = "TextAreaFragmentMore";
    public static String webURLFragmentMore = "WebURLFragmentMore";
    public static String webTagDefaultLabel = "Web Link";
    public static String welcome = "Welcome";

    // Default menu item. Must be one of the values above.
    public static String defaultFragment = "Welcome";

    /**
     * Fixed status texts for the news channel subscription, one for success and one for failure.
     */
    public static String newsSubscriptionMessage = "Subscribed to news channel.";
    public static String newsSubscriptionErrorMessage = "Could not subscribe to news channel.";

    /**
     * The prefix ends in `url=`, so callers append the document address directly after it to get
     * the embeddable viewer link.
     */
    public static final String PDF_EMBED_URL =
            "https://docs.google.com/gview?embedded=true&url=";

    // List of all strings. This is our master list.
    public static final ArrayList<String> navMenuItems = new ArrayList<String>() {
        {
            // The instance initializer runs once, when the class loads, and copies the title
            // values of that moment. The list reference is final, but its entries can still be
            // replaced, which is how `updateNavMenuItems` renames titles.
            add(about);
            add(keynote);
            add(maps);
            add(more);
            add(news);
            add(presenters);
            add(prizes);
            add(registration);
            add(schedule);
            add(support);
            add(survey);
            add(welcome);
            add(feedback);
            add(sessionFeedback);
            add(detail);
            add(sessionDetails);
            add(presenterDetails);
            add(exhibitor);
            add(sponsors);
            add(mapAndDirections);
            add(mapDetails);
            add(webURLFragmentMore);
            add(textAreaFragmentMore);
            add(signIn);
            add(moreMenuFragment);
            add(appSettings);
        }
    };

    // Resource Id arraylist
    public static ArrayList<Integer> moreMenuResIdList = new ArrayList<>();

    // List of NavMenuItems being used as bottom nav menu items
    public static ArrayList<String> bottomNavMenuItems = new ArrayList<>();

    // List of NavMenuItems being used for the More menu
    public static ArrayList<String> moreMenuItems = new ArrayList<>();

    // List of remote menu items
    public static ArrayList<String> moreMenuItemsRemote = new ArrayList<>();

    // List of menu headings for the maps menu
    public static ArrayList<String> mapMenuHeadings = new ArrayList<>();

    // Map used for keying off selected menu item
    public static HashMap<String, String> fragmentMenuMap;

    /**
     * Defaults to true and is changed through `setUseNetworkLibrary`.
     */
    public static boolean useNetworkLibrary = true;

    /**
     * Stored by `setActions`. `hasActions` computes its answer from the feedback and attendance
     * flags instead.
     */
    public static boolean actions = false;
    public static boolean actionButtonsPlacedInHeader = false;
    public static boolean attendanceFeature = false;
    public static boolean feedbackFeature = true;
    /**
     * Used by `getVersionLine` and `getCopyrightLine` when those are called, so set these before
     * the lines are built.
     */
    public static String version = "2.2";
    public static String year = "2018";
    
    public static void setAbout(String newAbout) {
        // The list rename must run before the field is reassigned, because `indexOf` has to find
        // the old title. If the order were swapped, it would look up the new text instead. The old
        // title must be present in `navMenuItems`, or `indexOf` returns -1 and `set` throws
        // `IndexOutOfBoundsException`.
        Settings.updateNavMenuItems(about, newAbout);
        about = newAbout;
    }

    public static void setDefaultFragment(String defaultFragmentName) {
        // Only replaces the name. It neither checks it against `navMenuItems` nor renames anything
        // there.
        defaultFragment = defaultFragmentName;
    }

    public static void setPrizes(String newPrizes) {
        Settings.updateNavMenuItems(prizes, newPrizes);
        prizes = newPrizes;
    }

    public static void setRegistration(String newRegistration) {
        Settings.updateNavMenuItems(registration, newRegistration);
        registration = newRegistration;
    }

    public static void setSurvey(String newSurvey) {
        Settings.updateNavMenuItems(survey, newSurvey);
        survey = newSurvey;
    }

    public static void addItemToBottomNavMenu(String item) {
        // Appends without checking for duplicates. Items must be added before the first
        // `getMenuMap` call to appear in the map.
        Settings.bottomNavMenuItems.add(item);
    }

    public static void addItemToMoreMenu(String item) {
        // Adding any item here stops `getMoreMenuItems` from filling in its defaults. Matching
        // drawable ids must be added with `addItemToMoreMenuResIdList` in the same order, since
        // the two lists pair by position.
        Settings.moreMenuItems.add(item);
    }

    public static void addItemToMoreMenuResIdList(int item) {
        // Adding any id here stops `getMoreMenuResIdList` from filling in its three defaults, so
        // add one id for each more-menu item.
        Settings.moreMenuResIdList.add(item);
    }

    public static void setMoreMenuItemsRemote(ArrayList<More> remoteMoreMenu) {
        // Appends each title and never clears first. Calling it twice with two items gives four
        // entries, an empty list adds nothing, and a null argument throws `NullPointerException`
        // in the for-each loop.
        for (More item : remoteMoreMenu) {
            Settings.moreMenuItemsRemote.add(item.getTitle());
        }
    }

    public static void updateNavMenuItems(String oldString, String newString) {
        // Replaces only the first match. If `oldString` is absent, `indexOf` yields -1 and `set`
        // throws `IndexOutOfBoundsException`.
        Settings.navMenuItems.set(Settings.navMenuItems.indexOf(oldString), newString);
    }

    public static ArrayList<String> getMapMenuHeadings() {
        // Defaults are added only while the list is empty, so after the first call the same two
        // headings stay. `resetMenuItems` does not clear this list.
        if (Settings.mapMenuHeadings.size() == 0) {
            Settings.mapMenuHeadings.add(direction);
            Settings.mapMenuHeadings.add(floorPlans);
        }

        return Settings.mapMenuHeadings;
    }

    public static ArrayList<String> getBottomNavMenuItems() {
        return Settings.bottomNavMenuItems;
    }

    public static ArrayList<String> getMoreMenuItems() {
        // If no items were added, add the default local items now
        if (Settings.moreMenuItems.size() == 0) {
            Settings.moreMenuItems.clear();
            // The defaults are maps, support and about, in that order. This matches `ic_map`,
            // `ic_support` and `ic_about` in `getMoreMenuResIdList`, position by position.
            Settings.moreMenuItems.add(maps);
            Settings.moreMenuItems.add(support);
            Settings.moreMenuItems.add(about);
        }

        return Settings.moreMenuItems;
    }

    /**
     * After this, getMoreMenuItems and getMoreMenuResIdList see empty lists and refill their
     * defaults on their next call. Bottom nav and remote items stay empty until they are added
     * again. The menu map is dropped, so getMenuMap builds it again from the lists of that time.
     */
    public static void resetMenuItems() {
        // `mapMenuHeadings` and `navMenuItems` are not cleared here, so their entries survive a
        // reset.
        Settings.moreMenuItems.clear();
        Settings.bottomNavMenuItems.clear();
        Settings.moreMenuResIdList.clear();
        Settings.moreMenuItemsRemote.clear();

        if (Settings.fragmentMenuMap != null) {
            Settings.fragmentMenuMap = null;
        }
    }

    public static ArrayList<Integer> getMoreMenuResIdList() {
        // If no items were added, add the default local items now
        if (Settings.moreMenuResIdList.size() == 0) {

            Settings.moreMenuResIdList.clear();
            // These default ids line up by index with the default titles in `getMoreMenuItems`.
            // The two lists fill independently: custom titles with no ids added still get these
            // three ids.
            Settings.moreMenuResIdList.add(R.drawable.ic_map);
            Settings.moreMenuResIdList.add(R.drawable.ic_support);
            Settings.moreMenuResIdList.add(R.drawable.ic_about);
        }

        return Settings.moreMenuResIdList;
    }

    public static int getResIdIndexOfMenuItem(String item) {
        // Returns a drawable id, not an index. It finds the item's position among the more-menu
        // titles and reads the id at that same position. With the defaults, `about` is at position
        // 2 and yields `ic_about`. An unknown item gives -1 and `get` throws, and a title list
        // longer than the id list can also throw.
        return Settings.getMoreMenuResIdList().get(Settings.getMoreMenuItems().indexOf(item));
    }

    /**
     * Mapping menu names to fragment names
     *
     * @return menu name mapped to fragment handling the menu
     */
    public static HashMap<String, String> getMenuMap() {
        // Built only on the first call after start or resetMenuItems, from the lists as they are at
        // that moment; titles added to either list afterwards are not in the map.
        if (Settings.fragmentMenuMap == null) {
            // Reads the fields directly rather than through `getMoreMenuItems`. If nothing was
            // added and that getter has not run yet, no default more-menu titles go into the map.
            Settings.fragmentMenuMap = new HashMap<>();
            Settings.fragmentMenuMap.clear();
            for (String item : Settings.bottomNavMenuItems) {
                // A bottom-nav title maps to itself, so that fragment handles its own menu entry.
                Settings.fragmentMenuMap.put(item, item);
            }
            for (String item : Settings.moreMenuItems) {
                // Every more-menu title maps to the `More` fragment. A title also in the bottom
                // nav is overwritten here, because this loop runs second.
                Settings.fragmentMenuMap.put(item, more);
            }
            // Put this here with the other Menu stuff
            Settings.fragmentMenuMap.put(maps, more);
            Settings.fragmentMenuMap.put(mapAndDirections, more);
            Settings.fragmentMenuMap.put(about, more);
            Settings.fragmentMenuMap.put(sponsors, welcome);
        }

        return Settings.fragmentMenuMap;
    }

    public static void setActions(boolean actions) {
        Settings.actions = actions;
    }

    public static boolean hasActions() {
        // True when either feature is on. With the defaults, feedback true and attendance false,
        // it returns true.
        return hasFeedback() || hasAttendance();
    }

    public static void setAttendanceFeature(boolean attendanceFeature) {
        Settings.attendanceFeature = attendanceFeature;
    }

    /**
     * The parameter is a boxed `Boolean`, so passing null throws `NullPointerException` when it is
     * unboxed into the primitive field.
     */
    public static void setActionButtonsInSessionDetailHeader(Boolean actionButtonsInSessionDetailHeader) {
        Settings.actionButtonsPlacedInHeader = actionButtonsInSessionDetailHeader;
    }

    public static boolean areActionButtonsPlacedInHeader() {
        return Settings.actionButtonsPlacedInHeader;
    }

    public static boolean hasAttendance() {
        return Settings.attendanceFeature;
    }

    public static void setFeedbackFeature(boolean feedbackFeature) {
        Settings.feedbackFeature = feedbackFeature;
    }

    public static boolean isUseNetworkLibrary() {
        return Settings.useNetworkLibrary;
    }

    public static void setUseNetworkLibrary(boolean useNetworkLibrary) {
        Settings.useNetworkLibrary = useNetworkLibrary;
    }

    public static boolean hasFeedback() {
        return Settings.feedbackFeature;
    }

    public static void setVersion(String version) {
        Settings.version = version;
    }

    public static String getVersionLine() {
        // Prefixes the stored text, so the default gives `Version 2.2`.
        return "Version " + Settings.version;
    }

    public static void setYear(String year) {
        Settings.year = year;
    }

    public static String getCopyrightLine() {
        return "\u00A9 " + Settings.year + ", Example University";
    }

    /**
     * Two separate flags with separate setters. Both can be true at once, and this class does not
     * decide which wins.
     */
    public static boolean localAboutImageOverridesRemote = true;
    public static boolean remoteImageOverridesLocal = false;

    public static void setLocalAboutImageOverridesRemote(boolean localAboutImageOverridesRemote) {
        Settings.localAboutImageOverridesRemote = localAboutImageOverridesRemote;
    }

    public static boolean getLocalAboutImageOverridesRemote() {
        return Settings.localAboutImageOverridesRemote;
    }

    public static void setRemoteImageOverridesLocal(boolean remoteImageOverridesLocal) {
        Settings.remoteImageOverridesLocal = remoteImageOverridesLocal;
    }

    public static boolean getRemoteImageOverridesLocal() {
        return Settings.remoteImageOverridesLocal;
    }

    public static String getWebTagDefaultLabel() {
        return Settings.webTagDefaultLabel;
    }

    public static void setWebTagDefaultLabel(String defaultLabel) {
        Settings.webTagDefaultLabel = defaultLabel;
    }

    public static String getPdfEmbedUrl() {
        // Returns the fixed prefix unchanged; callers append the document address themselves.
        return PDF_EMBED_URL;
    }
}
