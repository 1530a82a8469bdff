/*
 * Keeps one static FirebaseAnalytics instance and forwards screen views, single-parameter events,
 * list sizes, headings and device user properties to it. initFirebaseAnalytics must run first;
 * only logEvent checks for a missing instance, and the other methods dereference it directly.
 */
package edu.elnotor.framework.eventapp.analytics;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Analytics implements AnalyticsApi {

    private static FirebaseAnalytics firebaseAnalytics;
    private static final String DEVICE_MANUF = "Device MANUFACTURER";
    private static final String DEVICE_MODEL = "Device Model";
    private static final String DEVICE_OS = "Device OS";
    private static final String DEVICE_SDK = "Device SDK";
    private static final String EVENT_HEADING = "heading_title";
    private static final String EVENT_LIST_VIEW = "list_view";

    public static void initFirebaseAnalytics(Activity activity){
        //Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    /**
     * Records name as the current screen name and className as the screen class; before
     * initialisation the call does nothing.
     */
    public static void logEvent(Activity activity, String name, String className){
        if (firebaseAnalytics != null)
            firebaseAnalytics.setCurrentScreen(activity, name, className);
    }

    public static void logParam(String name, String key, int value){
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        firebaseAnalytics.logEvent(name, bundle);
    }

    public static void logParam(String name, String key, String value){
            Bundle bundle = new Bundle();
            bundle.putString(key, value);
            firebaseAnalytics.logEvent(name, bundle);
    }

    /**
     * The caller's name becomes the bundle key under the fixed list_view event, so
     * logListSize("sessions", 12) logs list_view with sessions=12.
     */
    public static void logListSize(String name, int listSize){
        Bundle bundle = new Bundle();
        bundle.putInt(name, listSize);
        firebaseAnalytics.logEvent(EVENT_LIST_VIEW, bundle);
    }

    /**
     * An instance method, unlike its neighbours; the screen name is the key and the heading the
     * value inside one heading_title event.
     */
    public void logHeading(String screenName, String headingTitle){
        Bundle bundle = new Bundle();
        bundle.putString(screenName, headingTitle);
        firebaseAnalytics.logEvent(EVENT_HEADING, bundle);
    }

    /**
     * Sets four user properties from android.os.Build, which Firebase then attaches to later
     * events.
     */
    public void logDevice(Activity activity, String firstName, String lastName){
        //Showing devices details
        firebaseAnalytics.setUserProperty(DEVICE_MANUF,Build.MANUFACTURER);
        firebaseAnalytics.setUserProperty(DEVICE_MODEL, Build.MODEL);
        firebaseAnalytics.setUserProperty(DEVICE_OS, Build.VERSION.RELEASE);
        firebaseAnalytics.setUserProperty(DEVICE_SDK, Build.VERSION.SDK);
    }

    private boolean isRooted() {
        return false;
    }

}
