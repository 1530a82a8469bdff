/*
 * Wraps one event record under the DataObject interface, carrying an id, a raw JSON string and a
 * parsed Event, any of which may be absent. Every constructor except the two-argument one sets the
 * id to "1". The JSON text and the Event object are stored independently, and nothing here parses
 * one into the other, so hasEvent and isEmpty can disagree.
 */
package edu.elnotor.framework.eventapp.models;

import edu.elnotor.framework.eventapp.models.jsonmodels.Event;

/**
 * Descirbe Event Details
 */
public class Events implements DataObject
{
    public String id;
    public String json;
    public Event event;

    public Events()
    {
        this.id="1";
    }

    public Events(Event event)
    {
        this.id="1";
        this.event = event;
    }

    public Events(String json)
    {
        this.id="1";
        this.json = json;
    }

    public Events(String id, String json)
    {
        this.id = id;
        this.json = json;
    }

    @Override
    public String getId()
    {
        return id;
    }

    @Override
    public String getJson()
    {
        return json;
    }

    public Event getEvent()
    {
        return event;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setJson(String json)
    {
        this.json = json;
    }

    public void setEvent(Event event)
    {
        this.event = event;
    }

    public boolean hasEvent()
    {
        return event != null;
    }

    /**
     * To check if json string is empty
     *
     * @return true if the json string is null or empty
     */
    public boolean isEmpty()
    {
        // Null is checked first so that the isEmpty call below cannot throw.
        if(json == null)
            return true;

        if(json.isEmpty())
            return true;

        return false;
    }

    @Override
    public String toString() {
        return "Event{" +
                "Event=" + event +
                '}';
    }
}
