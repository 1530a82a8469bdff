/*
 * Holds one room from the rooms feed. ModelParser.parseRooms requires only id, and a session's
 * room text is matched against a room's name.
 */
package edu.elnotor.framework.eventapp.models.jsonmodels;

/**
 * A room of the venue. "Blank" marks an unset building or floor.
 */
public class Room implements JsonModel {

    /**
     * Fields start null, so a Room from the no-argument constructor has a null building and floor
     * rather than the Blank mark.
     */
    private String id;
    private String name;
    private String building;
    private String floor;

    public Room() {}

    public Room(String id, String name, String building, String floor) {
        this.id = id;
        this.name = name;
        this.building = building;
        this.floor = floor;
    }

    @Override
    public String getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public String getBuilding() {
        return building;
    }
    public String getFloor() {
        return floor;
    }

    public void setId(String id) {
        this.id = id;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setBuilding(String building) {
        this.building = building;
    }
    public void setFloor(String floor) {
        this.floor = floor;
    }
}
