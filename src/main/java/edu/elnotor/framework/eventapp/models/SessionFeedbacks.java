package edu.elnotor.framework.eventapp.models;

/**
 * Raw JSON of the session feedback feed, as stored in the SessionFeedbacksData table.
 */
public class SessionFeedbacks implements DataObject
{
    /**
     * Defaults to "1" unless given to a constructor or setId, so update...Data finds the row
     * stored earlier.
     */
    public String ID = "1";
    public String json;

    public SessionFeedbacks()
    {
    }

    public SessionFeedbacks(String json)
    {
        this.json = json;
    }

    public SessionFeedbacks(String ID, String json)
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
