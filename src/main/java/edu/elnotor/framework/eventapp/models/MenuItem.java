/*
 * Describes one menu entry that carries either a Fragment or an external web URL, with its icon
 * given as a Drawable or as an icon URL, plus the id and JSON string required by DataObject. Which
 * fields are set depends on the constructor used, and any field a constructor does not set stays
 * null. The selection flag starts false and changes only through setSelected.
 */
package edu.elnotor.framework.eventapp.models;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

/**
 * Describes Menu Item (Icon, Icon URL, Text etc..)
 */
public class MenuItem implements DataObject{
    Drawable icon;
    String text;
    Fragment fragment;
    String fragmentTag;
    boolean isSelected = false;
    public String id,json;
    String iconUrl,externalWebURL;

    public MenuItem() {
    }

    public MenuItem(String id, String json) {
        this.id = id;
        this.json=json;
    }

    public MenuItem(String json) {
        this.json=json;
    }

    public MenuItem(String iconUrl, String itemText, String webURL) {
        this.iconUrl = iconUrl;
        this.text = itemText;
        this.externalWebURL = webURL;
    }

    public MenuItem(String iconUrl, String itemText, Fragment fragment) {
        this.iconUrl = iconUrl;
        this.text = itemText;
        this.fragment = fragment;
        // The item text doubles as the fragment tag, so two items with the same text share a tag.
        this.fragmentTag = itemText;
    }

    public MenuItem(Drawable icon, String text, Fragment fragment) {
        this.icon = icon;
        this.text = text;
        this.fragment = fragment;
        this.fragmentTag = text;
    }


    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getJson() {
        return json;
    }

    public Drawable getIcon(){
        return icon;
    }

    public String getText(){
        return text;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getFragmentTag() {
        return fragmentTag;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getExternalWebURL() {
        return externalWebURL;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setExternalWebURL(String externalWebURL) {
        this.externalWebURL = externalWebURL;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * This takes a boxed Boolean, so passing null throws a NullPointerException when it is unboxed
     * into the primitive field.
     */
    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
