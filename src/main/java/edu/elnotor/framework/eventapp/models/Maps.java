/*
 * Holds a list of Map entries plus an id and a raw JSON string, exposed through DataObject. The id
 * defaults to "1" unless the two-argument constructor or setId supplies one. getMaps returns the
 * list itself, which starts empty and is filled by callers, and toString prints the id with the
 * list.
 */
package edu.elnotor.framework.eventapp.models;

import edu.elnotor.framework.eventapp.models.jsonmodels.Map;

import java.util.ArrayList;

/**
 * Describe Venue Map Details
 */
public class Maps implements DataObject
{
    public String ID = "1";
    public String json;
    public ArrayList<Map> maps = new ArrayList<>();

    public Maps()
    {
    }

    public Maps(String json)
    {
        this.json = json;
    }

    public Maps(String ID, String json)
    {
        this.ID = ID;
        this.json = json;
    }

    @Override
    public String getId()
    {
        return ID;
    }

    @Override
    public String getJson()
    {
        return json;
    }

    public ArrayList<Map> getMaps()
    {
        return maps;
    }

    public void setId(String ID)
    {
        this.ID = ID;
    }

    public void setJson(String json)
    {
        this.json = json;
    }

    @Override
    public String toString()
    {
        return "Maps{" +
                "ID='" + ID + '\'' +
                ", maps=" + maps +
                '}';
    }
}
