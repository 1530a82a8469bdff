/*
 * Holds one sponsor level from its feed. ModelParser.parseSponsorLevel requires only id and turns
 * a missing level, order or added into "".
 */
package edu.elnotor.framework.eventapp.models.jsonmodels;

/**
 * A sponsor level. order is kept as text.
 */
public class SponsorLevel implements JsonModel {

    /**
     * Fields start null, unlike Sponsor, so a SponsorLevel from the no-argument constructor
     * returns null from every getter; compared as text, an order of "10" sorts before "2".
     */
    private String id;
    private String level;
    private String order;
    private String added;

    public SponsorLevel() {}

    public SponsorLevel(String id, String level, String order, String added) {
        this.id = id;
        this.level = level;
        this.order = order;
        this.added = added;
    }

    @Override
    public String getId() {
        return id;
    }
    public String getLevel() {
        return level;
    }
    public String getOrder() {
        return order;
    }
    public String getAdded() {
        return added;
    }

    public void setId(String id) {
        this.id = id;
    }
    public void setLevel(String level) {
        this.level = level;
    }
    public void setOrder(String order) {
        this.order = order;
    }
    public void setAdded(String added) {
        this.added = added;
    }
}
