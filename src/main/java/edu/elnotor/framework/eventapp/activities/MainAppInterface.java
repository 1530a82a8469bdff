/*
 * Declares a single setup method, init, for classes that implement this interface.
 */
package edu.elnotor.framework.eventapp.activities;

public interface MainAppInterface {
    void init();
}
