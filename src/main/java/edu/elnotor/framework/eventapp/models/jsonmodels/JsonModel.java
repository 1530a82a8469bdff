package edu.elnotor.framework.eventapp.models.jsonmodels;

/**
 * Common to all JSON models: each reports its record id as text.
 */
public interface JsonModel {
    String getId();
}
