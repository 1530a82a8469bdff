/*
 * Holds a list of Resource entries plus an id and a raw JSON string under DataObject. The id
 * defaults to "1". The list starts empty, getResources returns it directly, and setResources can
 * replace it whole.
 */
package edu.elnotor.framework.eventapp.models;

import edu.elnotor.framework.eventapp.models.jsonmodels.Resource;

import java.util.ArrayList;

/**
 * Describe Resources Module Details
 */
public class Resources implements DataObject
{
    public String ID = "1";
    public String json;
    public ArrayList<Resource> resources = new ArrayList<>();

    public Resources()
    {
    }

    public Resources(String json)
    {
        this.json = json;
    }

    public Resources(String ID, String json)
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

    public ArrayList<Resource> getResources()
    {
        return resources;
    }

    public void setId(String ID)
    {
        this.ID = ID;
    }

    public void setJson(String json)
    {
        this.json = json;
    }

    public void setResources(ArrayList<Resource> resources)
    {
        this.resources = resources;
    }

    @Override
    public String toString() {
        // When the list has entries, only the first is printed, so a list of 20 resources yields
        // one element's text. An empty list falls to the branch below and prints as []. A null
        // list set through setResources makes this line throw.
        if(resources.size()>0){
            return "Resource{" +
                    "resources=" + resources.get(0).toString() +
                    '}';
        }else {
            return "Resource{" +
                    "resources=" + resources +
                    '}';
        }

    }

}
