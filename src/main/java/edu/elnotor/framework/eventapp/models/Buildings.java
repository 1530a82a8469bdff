package edu.elnotor.framework.eventapp.models;

/**
 * Raw JSON of the buildings feed, as stored in the BuildingsData table.
 */
public class Buildings implements DataObject
{
    /**
     * Defaults to "1" unless given to a constructor or setId, so update...Data finds the row
     * stored earlier.
     */
    public String ID = "1";
    public String json;

    public Buildings()
    {
    }

    public Buildings(String json)
    {
        this.json = json;
    }

    public Buildings(String ID, String json)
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

    public void setId(String ID)
    {
        this.ID = ID;
    }

    public void setJson(String json)
    {
        this.json = json;
    }
}
