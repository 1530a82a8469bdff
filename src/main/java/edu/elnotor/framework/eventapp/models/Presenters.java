/*
 * Holds a list of Presenter entries plus an id and a raw JSON string under DataObject. The id
 * defaults to "1". The list starts empty, getPresenters returns it directly, and setPresenters can
 * swap it out whole.
 */
package edu.elnotor.framework.eventapp.models;

import edu.elnotor.framework.eventapp.models.jsonmodels.Presenter;

import java.util.ArrayList;

/**
 * Describe Speaker Details
 */
public class Presenters implements DataObject
{
    public String ID = "1";
    public String json;
    public ArrayList<Presenter> presenters = new ArrayList<>();

    public Presenters()
    {
    }

    public Presenters(String json)
    {
        this.json = json;
    }

    public Presenters(String ID, String json)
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

    public ArrayList<Presenter> getPresenters()
    {
        return presenters;
    }

    public void setId(String ID)
    {
        this.ID = ID;
    }

    public void setJson(String json)
    {
        this.json = json;
    }

    /**
     * This replaces the reference without copying, so the caller's list and this object then share
     * the same contents.
     */
    public void setPresenters(ArrayList<Presenter> presenters)
    {
        this.presenters = presenters;
    }

    @Override
    public String toString() {
        return "Presenters{" +
                "presenters=" + presenters +
                '}';
    }
}
