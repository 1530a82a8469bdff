/*
 * Holds one menu's id, name, type and added text, together with its list of MoreMenuItem entries,
 * and builds a readable dump of them. Each construction resets a static list of the four scalar
 * field names. getColumns returns that list without needing an instance, but only after at least
 * one MoreMenu has been made. All scalar fields start as "" and the item list starts empty, so
 * toString on a new menu prints no items.
 */
package edu.elnotor.framework.eventapp.models.jsonmodels;

import java.util.ArrayList;
import java.util.List;

/**
 * Data model for <moreMenu> JSON elements
 * MoreMenu is an object which contains a menu ID and the data
 * for a list of application menu items (MoreMenuItem). Each menu item
 * contains the data for one of the menu items.
 */
public class MoreMenu implements JsonModel {

    private String id = "";
    private String name = "";
    private String menuType = "";
    private String added = "";
    private ArrayList<MoreMenuItem> menuItems = new ArrayList<>();
    
    /**
     * Static, so all instances share it; it is null until the first constructor call, and each
     * later construction replaces it with a new four-name list.
     */
    private static ArrayList<String> columns;

    public MoreMenu() {
    	initColumnsList(); 
    }

    public MoreMenu(String id, String name, String menuType, String added) {
    	this();
        this.id = id;
        this.name = name;
        this.menuType = menuType;
        this.added = added;
    }
    
    private void initColumnsList() {
    	columns = new ArrayList<>();
    	columns.add("id");
        columns.add("name");
        columns.add("menuType");
        columns.add("added");
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMenuType() {
        return menuType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    /**
     * Returns the live list, so items added through it belong to this menu.
     */
    public List<MoreMenuItem> getMenuItems() {
        return menuItems;
    }

    /**
     * Must not be null, because moreMenuItemsString and toString iterate over it.
     */
    public void setMenuItems(ArrayList<MoreMenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    public static ArrayList<String> getColumns() {
        return columns;
    }
    
    /**
     * A method to get string of moreMenus.
     * @return String
     */
    public String moreMenuItemsString() {
    	StringBuilder moreMenuItems = new StringBuilder();
    	for (MoreMenuItem menuItem : this.menuItems) {
    		// Every item ends with a newline, so two items whose toString values are A and B print
    		// as "A\nB\n", with a trailing line break.
    		moreMenuItems.append(menuItem.toString() + "\n");
    	}
    	return moreMenuItems.toString();
    }

    @Override
    public String toString() {
        return "MoreMenus{" +
                "id='" + this.id + '\'' +
                ", name='" + this.name + '\'' +
                ", menuType='" + this.menuType + '\'' +
                ", moreMenuItems=" + this.moreMenuItemsString() + "'" +
                ", added='" + this.added + '\'' +
                '}';
    }
}
