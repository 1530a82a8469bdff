/*
 * Holds a list of News entries plus an id and a raw JSON string under DataObject. The id defaults
 * to "1" unless the two-argument constructor or setId changes it. getNews returns the list itself,
 * which starts empty, so callers add to it in place, and toString prints the id and the list.
 */
package edu.elnotor.framework.eventapp.models;

import edu.elnotor.framework.eventapp.models.jsonmodels.News;

import java.util.ArrayList;

/**
 * Describe News Module Details
 */
public class NewsItems implements DataObject
{
    public String ID = "1";
    public String json;
    public ArrayList<News> news = new ArrayList<>();

    public NewsItems()
    {
    }

    public NewsItems(String json)
    {
        this.json = json;
    }

    public NewsItems(String ID, String json)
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

    public ArrayList<News> getNews()
    {
        return news;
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
        return "NewsItems{" +
                "ID='" + ID + '\'' +
                ", News=" + news +
                '}';
    }
}
