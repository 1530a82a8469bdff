package edu.elnotor.framework.eventapp.models.jsonmodels;

/**
 * Common to all JSON models: each reports its record id as text. Serializable, so a screen can keep
 * its model in its saved state.
 */
public interface JsonModel extends java.io.Serializable {
    String getId();
}
