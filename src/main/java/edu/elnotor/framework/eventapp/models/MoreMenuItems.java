/*
 * Holds the list of MoreMenu entries plus an id and a raw JSON string under DataObject. Both
 * constructors run through the no-argument one, so the id always starts as "1" and the list always
 * starts as a fresh empty ArrayList until setMoreMenus replaces it.
 */
package edu.elnotor.framework.eventapp.models;

import edu.elnotor.framework.eventapp.models.jsonmodels.MoreMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe More Menu Screen Details
 */
public class MoreMenuItems implements DataObject {
    public String id, json;
    private List<MoreMenu> moreMenus;

    public MoreMenuItems() {

        this.id = "1";

        init();
    }

    public MoreMenuItems(String json) {
        // Chaining to the no-argument constructor first keeps the list non-null for instances
        // built from JSON.
        this();
        this.json = json;
    }

    private void init() {
        initMoreMenuList();
    }

    private void initMoreMenuList() {
        moreMenus = new ArrayList<>();
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public List<MoreMenu> getMoreMenus() {
        return moreMenus;
    }

    public void setMoreMenus(List<MoreMenu> moreMenus) {
        this.moreMenus = moreMenus;
    }

    @Override
    public String toString() {
        return "MoreItems{" +
                "id='" + id + '\'' +
                "json='" + json +
                '\'' +
                ", moreMenus=" + moreMenus +
                '}';
    }
}
