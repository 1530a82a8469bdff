/*
 * Describes one navigation drawer row by its title and Drawable icon, and also serves as a
 * DataObject with an id and a JSON string. Every constructor fills id and title with an empty
 * string when they are not supplied, so both start non-null unless null is passed in. The icon and
 * the JSON stay null until they are set.
 */
package edu.elnotor.framework.eventapp.models;

import android.graphics.drawable.Drawable;

/**
 * Describe Navigation Menu Item
 */
public class NavDrawerItem implements DataObject{
    String id;
    public String json;
    String title;
    Drawable icon;

    public NavDrawerItem() {

        title = "";
        id = "";
    }

    public NavDrawerItem(String title, Drawable icon) {
        this.id = "";
        this.title = title;
        this.icon = icon;
    }

    public NavDrawerItem(String id, String json) {
        this.title = "";
        this.id = id;
        this.json = json;
    }

    public NavDrawerItem(String json) {
        this.id = "";
        this.title = "";
        this.json = json;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getJson() {
        return json;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() { return icon; }

    public void setId(String id) {
        this.id = id;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
