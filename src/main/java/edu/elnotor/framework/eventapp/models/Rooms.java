/*
 * Holds a list of Room entries plus an id and a raw JSON string under DataObject. The id defaults
 * to "1" unless the two-argument constructor or setId changes it. getRooms returns the list
 * itself, which starts empty so callers fill it in place, and toString prints the id and the whole
 * list.
 */
package edu.elnotor.framework.eventapp.models;

import edu.elnotor.framework.eventapp.models.jsonmodels.Room;

import java.util.ArrayList;

/**
 * Describe Venue Room Details
 */
public class Rooms implements DataObject
{
    public String ID = "1";
    public String json;
    public ArrayList<Room> rooms = new ArrayList<Room>();

    public Rooms()
    {
    }

    public Rooms(String json)
    {
        this.json = json;
    }

    public Rooms(String ID, String json)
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

    public ArrayList<Room> getRooms()
    {
        return rooms;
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
        return "Rooms{" +
                "ID='" + ID + '\'' +
                ", rooms=" + rooms +
                '}';
    }
}
