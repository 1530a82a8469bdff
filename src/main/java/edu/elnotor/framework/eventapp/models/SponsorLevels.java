/*
 * Holds a sponsor-level list together with its raw JSON as a DataObject. The first two
 * constructors fix the id to "1". The list starts empty and nothing here fills it, so it changes
 * only through the public field or the reference the getter returns. toString shows the id and the
 * list but not the json.
 */
package edu.elnotor.framework.eventapp.models;

import edu.elnotor.framework.eventapp.models.jsonmodels.SponsorLevel;

import java.util.ArrayList;

public class SponsorLevels implements DataObject {
    public String ID;
    public ArrayList<SponsorLevel> sponsorLevels;
    public String json;

    public SponsorLevels() {
        ID = "1";
        sponsorLevels = new ArrayList<SponsorLevel>();
    }

    public SponsorLevels(String json){
        ID = "1";
        sponsorLevels = new ArrayList<SponsorLevel>();
        this.json = json;
    }

    public SponsorLevels(String id, String json) {
        sponsorLevels = new ArrayList<SponsorLevel>();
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

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<SponsorLevel> getSponsorLevels(){
        return sponsorLevels;
    }

    public void setId(String id) {
        this.ID = id;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return "SponsorLevels{" +
                "ID='" + ID + '\'' +
                ", sponsorLevels=" + sponsorLevels +
                '}';
    }
}
