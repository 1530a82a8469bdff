/*
 * Holds one menu entry of a given type: its title, image URL, web module URL, text body, menu id,
 * order and added text, all as Strings. The no-argument constructor leaves every field null so
 * setters can fill it, while the nine-argument one sets all fields at once. getId returns the id
 * field to meet the JsonModel contract.
 */
package edu.elnotor.framework.eventapp.models.jsonmodels;

/**
 * Data model for <more> JSON elements
 * More is an object which contains a menu ID and the data for one of the menu items.
 */
public class More implements JsonModel {

    private String id;
    private String title;
    /**
     * Free text; nothing in this class limits it to known values or ties it to which of imageUrl,
     * webModuleUrl or textArea is filled.
     */
    private String moreType;
    private String imageUrl;
    private String webModuleUrl;
    private String textArea;
    private String menuId;
    /**
     * Kept as text, so comparing two orders as Strings puts "10" before "2".
     */
    private String order;
    private String added;

    /**
     * Leaves all nine fields null; toString then prints each of them as the text null.
     */
    public More() { }

    /**
     * All nine arguments are Strings in field order, so a swapped pair compiles and lands in the
     * wrong field.
     */
    public More (String id, String title, String moreType, String imageUrl, String webModuleUrl, String textArea, String menuId, String order, String added) {
        this.id = id;
        this.title = title;
        this.moreType = moreType;
        this.imageUrl = imageUrl;
        this.webModuleUrl = webModuleUrl;
        this.textArea = textArea;
        this.menuId = menuId;
        this.order = order;
        this.added = added;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoreType() {
        return moreType;
    }

    public void setMoreType(String moreType) {
        this.moreType = moreType;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getWebModuleUrl() {
        return webModuleUrl;
    }

    public void setWebModuleUrl(String webModuleUrl) {
        this.webModuleUrl = webModuleUrl;
    }

    public String getTextArea() {
        return textArea;
    }

    public void setTextArea(String textArea) {
        this.textArea = textArea;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    @Override
    public String toString() {
        // Reads the fields directly, so it shows exactly what was stored, including null for unset
        // fields.
        return "More{" +
                "ID='" + this.id + '\'' +
                ", title='" + this.title + '\'' +
                ", moreType='" + this.moreType + '\'' +
                ", imageUrl='" + this.imageUrl + '\'' +
                ", webModuleUrl='" + this.webModuleUrl + '\'' +
                ", textArea='" + this.textArea + '\'' +
                ", menuId='" + this.menuId + '\'' +
                ", order='" + this.order + '\'' +
                ", added='" + this.added + '\'' +
                '}';
    }
}
