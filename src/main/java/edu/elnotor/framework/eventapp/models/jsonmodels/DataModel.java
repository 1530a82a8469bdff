/*
 * Implements DataObject with an id field and a json field; the no-argument constructor sets id to
 * "1", and nothing else here writes either field.
 */
package edu.elnotor.framework.eventapp.models.jsonmodels;

import edu.elnotor.framework.eventapp.models.DataObject;

@SuppressWarnings("unused")
public class DataModel implements DataObject {

    private String id;
    private String json;

    public DataModel() {
        this.id = "1";
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getJson() {
        return null;
    }
}
