/*
 * Wraps a single Support object and its raw JSON as a DataObject; the id defaults to "1" unless
 * one is given. No constructor sets support, so getSupport returns null until the public field is
 * assigned. toString leaves out the json.
 */
package edu.elnotor.framework.eventapp.models;

import edu.elnotor.framework.eventapp.models.jsonmodels.Support;

public class SupportItems implements DataObject {
    public String ID;
    public Support support;
    public String json;

    public SupportItems() {
        ID = "1";
    }

    public SupportItems(String json){
        ID = "1";
        this.json = json;
    }

    public SupportItems(String id, String json) {
        this.ID = id;
        this.json = json;
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getJson() {
        return json;
    }

    public Support getSupport(){
        return support;
    }

    public void setId(String id) {
        this.ID = id;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return "SupportItems{" +
                "ID='" + ID + '\'' +
                ", Support=" + support +
                '}';
    }
}
