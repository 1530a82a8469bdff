/*
 * Holds a sponsor list together with its raw JSON as a DataObject. The id is "1" unless the
 * two-argument constructor supplies one. The list starts empty and is filled only through the
 * public field or the returned reference. toString omits the json.
 */
package edu.elnotor.framework.eventapp.models;

import edu.elnotor.framework.eventapp.models.jsonmodels.Sponsor;

import java.util.ArrayList;

public class Sponsors implements DataObject {
    public String ID;
    public ArrayList<Sponsor> sponsors;
    public String json;

    public Sponsors() {
        ID = "1";
        sponsors = new ArrayList<Sponsor>();
    }

    public Sponsors(String json){
        ID = "1";
        sponsors = new ArrayList<Sponsor>();
        this.json = json;
    }

    public Sponsors(String id, String json) {
        sponsors = new ArrayList<Sponsor>();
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
    public ArrayList<Sponsor> getSponsors(){
        return sponsors;
    }

    public void setId(String id) {
        this.ID = id;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return "Sponsors{" +
                "ID='" + ID + '\'' +
                ", sponsors=" + sponsors +
                '}';
    }
}
