/*
 * Holds one building from the buildings feed: five text fields plus optional coordinates and
 * display order. ModelParser.parseBuildings builds it with the five-text constructor. It then
 * calls setLatitude and setLongitude only when the record has both keys, and setOrder only when it
 * has an order key.
 */
package edu.elnotor.framework.eventapp.models.jsonmodels;

/**
 * latitude, longitude and order are boxed so a missing value stays null. Unboxing any of them
 * while null throws NullPointerException.
 */
public class Building implements JsonModel {

    /**
     * Fields are public as well as wrapped by accessors, so other code may write them directly and
     * bypass the setters.
     */
    public String id;
    public String name;
    public String floors;
    public String description;
    public Double latitude;
    public Double longitude;
    public Integer order;
    public String added;

    public Building() {}

    /**
     * Leaves latitude, longitude and order null.
     */
    public Building(String id, String name, String floors, String description, String added) {
        this.id = id;
        this.name = name;
        this.floors = floors;
        this.description = description;
        this.added = added;
    }

    /**
     * Chains to the five-text constructor first, then autoboxes the three primitives, so an object
     * built here has latitude, longitude and order all non-null.
     */
    public Building(String id, String name, String floors, String description, double latitude, double longitude, int order, String added) {
        this(id, name, floors, description, added);
        this.latitude = latitude;
        this.longitude = longitude;
        this.order = order;
    }

    @Override
    public String getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public String getFloors() {
        return floors;
    }
    public String getDescription() {
        return description;
    }
    public Double getLatitude() {
        return latitude;
    }
    public Double getLongitude() {
        return longitude;
    }
    public Integer getOrder() {
        return order;
    }
    public String getAdded() {
        return added;
    }

    public void setId(String id) {
        this.id = id;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setFloors(String floors) {
        this.floors = floors;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    /**
     * Takes a primitive, so this setter and the other two numeric setters can only make a value
     * non-null; putting null back needs a direct write to the public field.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
    public void setOrder(int order) {
        this.order = order;
    }
    public void setAdded(String added) {
        this.added = added;
    }
}
