/*
 * Holds one entry of a "more" menu as plain strings, set through the constructors or the setters
 * and read back through matching getters. It implements JsonModel, and getId returns the id field.
 * No value is checked or converted, so nulls are stored and returned as given.
 */
package edu.elnotor.framework.eventapp.models.jsonmodels;

public class MoreMenuItem implements JsonModel
{
    private String id;
    private String title;
    private String imageUrl;
    private String function;
    private String webModuleUrl;
    private String textArea;
    private String menu;
    private String subMenuName;
    private String order;
    /**
     * Starts as null and stays null with the nine-argument constructor; only the ten-argument
     * constructor or setAdded fills it.
     */
    private String added = null;

    /**
     * Leaves every field null, so values must come from the setters.
     */
    public MoreMenuItem(){}

    /**
     * Sets every field except added, which keeps its null default.
     */
    public MoreMenuItem(String id, String title, String imageUrl, String function, String webModuleUrl, String textArea, String menu, String subMenuName, String order)
    {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.function = function;
        this.webModuleUrl = webModuleUrl;
        this.textArea = textArea;
        this.menu = menu;
        this.subMenuName = subMenuName;
        this.order = order;
    }

    public MoreMenuItem(String id, String title, String imageUrl, String function, String webModuleUrl, String textArea, String menu, String subMenuName, String order, String added)
    {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.function = function;
        this.webModuleUrl = webModuleUrl;
        this.textArea = textArea;
        this.menu = menu;
        this.subMenuName = subMenuName;
        this.order = order;
        this.added = added;
    }

    /**
     * Meets the JsonModel contract with the raw id string, which may be null.
     */
    @Override
    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
    }

    public String getFunction()
    {
        return function;
    }

    public void setFunction(String function)
    {
        this.function = function;
    }

    public String getWebModuleUrl()
    {
        return webModuleUrl;
    }

    public void setWebModuleUrl(String webModuleUrl)
    {
        this.webModuleUrl = webModuleUrl;
    }

    public String getTextArea()
    {
        return textArea;
    }

    public void setTextArea(String textArea)
    {
        this.textArea = textArea;
    }

    public String getMenu()
    {
        return menu;
    }

    public void setMenu(String menu)
    {
        this.menu = menu;
    }

    public String getSubMenuName()
    {
        return subMenuName;
    }

    public void setSubMenuName(String subMenuName)
    {
        this.subMenuName = subMenuName;
    }

    public String getOrder()
    {
        return order;
    }

    public void setOrder(String order)
    {
        this.order = order;
    }

    public String getAdded()
    {
        return added;
    }

    public void setAdded(String added)
    {
        this.added = added;
    }

    /**
     * Builds a debugging line with each value in single quotes; StringBuilder writes a null field
     * as the text null, so an unset id shows as id='null'.
     */
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("MoreMenuItem{");
        sb.append("id='").append(id).append('\'');
        sb.append(", title='").append(title).append('\'');
        sb.append(", imageUrl='").append(imageUrl).append('\'');
        sb.append(", function='").append(function).append('\'');
        sb.append(", webModuleUrl='").append(webModuleUrl).append('\'');
        sb.append(", textArea='").append(textArea).append('\'');
        sb.append(", menu='").append(menu).append('\'');
        sb.append(", subMenuName='").append(subMenuName).append('\'');
        sb.append(", order='").append(order).append('\'');
        sb.append(", added='").append(added).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
