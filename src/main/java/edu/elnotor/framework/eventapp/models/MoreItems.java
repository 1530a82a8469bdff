package edu.elnotor.framework.eventapp.models;

/**
 * Raw JSON of the more feed, as stored in the MoreItemsData table.
 */
public class MoreItems implements DataObject
{
    /**
     * Defaults to "1" unless given to a constructor or setId, so update...Data finds the row
     * stored earlier.
     */
    public String ID = "1";
    public String json;

    public MoreItems()
    {
    }

    public MoreItems(String json)
    {
        this.json = json;
    }

    public MoreItems(String ID, String json)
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
