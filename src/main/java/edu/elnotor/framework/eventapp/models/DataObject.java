package edu.elnotor.framework.eventapp.models;

/**
 * Base Model Object contains some golden data fields
 */

public interface DataObject
{
    /**
     * Every model exposes an identifier and its raw JSON text.
     */
    String getId();
    String getJson();
}
