package edu.elnotor.framework.eventapp.models;

/**
 * Raw JSON of the config feed, as stored in the ConfigurationData table. The parsed form is
 * jsonmodels.Config.
 */
public class Configuration implements DataObject
{
    /**
     * Defaults to "1" unless given to a constructor or setId, so update...Data finds the row
     * stored earlier.
     */
    public String ID = "1";
    public String json;

    public Configuration()
    {
    }

    public Configuration(String json)
    {
        this.json = json;
    }

    public Configuration(String ID, String json)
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
