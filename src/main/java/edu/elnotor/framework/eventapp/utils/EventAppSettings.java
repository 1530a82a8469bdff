/*
 * Declares a single no-argument method, setup, for implementers to define.
 */
package edu.elnotor.framework.eventapp.utils;

public interface EventAppSettings {

    void setup();

}
