package edu.elnotor.framework.eventapp.models;

import edu.elnotor.framework.eventapp.models.jsonmodels.Presenter;
import edu.elnotor.framework.eventapp.utils.Constants;

import java.util.Comparator;

/**
 * An id and JSON row of the PresenterComparableData table, and the orderings of the presenter
 * list tabs.
 */
public class PresenterComparable implements DataObject
{
    public String ID = "1";
    public String json;

    public PresenterComparable()
    {
    }

    public PresenterComparable(String ID, String json)
    {
        this.ID = ID;
        this.json = json;
    }

    /**
     * Orders by the field the tab groups on ("FIRST_NAME", "COMPANY", otherwise the last name),
     * ignoring case, then by the natural order of Presenter.
     */
    public static Comparator<Presenter> getComparator(final String tabName)
    {
        return new Comparator<Presenter>()
        {
            @Override
            public int compare(Presenter a, Presenter b)
            {
                int value = key(a, tabName).compareToIgnoreCase(key(b, tabName));
                return value != 0 ? value : a.compareTo(b);
            }
        };
    }

    private static String key(Presenter presenter, String tabName)
    {
        if (Constants.FIRST_NAME.equals(tabName))
            return presenter.getFirstName();
        if (Constants.COMPANY.equals(tabName))
            return presenter.getCompany();
        return presenter.getLastName();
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
