/*
 * Holds the list of Session entries that make up a schedule, plus an id and a raw JSON string
 * under DataObject. The id defaults to "1". getSessions returns the list itself, which starts
 * empty and is filled in place by callers.
 */
package edu.elnotor.framework.eventapp.models;

import edu.elnotor.framework.eventapp.models.jsonmodels.Session;

import java.util.ArrayList;

/**
 * Describe Event Schedule
 */
public class Schedule implements DataObject
{
    public String ID = "1";
    public String json;
    public ArrayList<Session> sessions = new ArrayList<>();

    public Schedule()
    {
    }

    public Schedule(String json)
    {
        this.json = json;
    }

    public Schedule(String ID, String json)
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

    public ArrayList<Session> getSessions()
    {
        return sessions;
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
    public String toString() {
        // Only the first session is printed when any exist, so three sessions produce one
        // session's text. An empty list prints as [].
        if (sessions.size() > 0) {
            return "Schedule{" +
                    "Session=" + sessions.get(0).toString() +
                    '}';
        }
        return "Schedule{" +
                "Session=" + sessions +
                '}';
    }
}
