/*
 * Declares the analytics operations as static methods with empty bodies. Interface static methods
 * are not inherited, so calls made through AnalyticsApi do nothing, and Analytics defines its own
 * separate versions.
 */
package edu.elnotor.framework.eventapp.analytics;

import android.app.Activity;

interface AnalyticsApi {

    static void initFirebaseAnalytics(Activity activity){ }

    static void initFirebaseCrashlytics(Activity activity, boolean debug){ }

    static void logEvent(Activity activity, String screenName, String screenClass){ }

    static void logParam(String screenName, String param, int remark){ }

    static void logParam(String screenName, String param, String remark){ }

    /**
     * Static here but an instance method in Analytics, so this declaration never reaches it.
     */
    static void logHeading(String screenName, String headingTitle){ }

    static void logDevice(Activity activity, String firstName, String lastName) {

    }

    static void logListSize(String screenName, int listSize){ }

}
