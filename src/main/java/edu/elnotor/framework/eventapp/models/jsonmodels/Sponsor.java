/*
 * Holds one sponsor from the sponsors feed. ModelParser.parseSponsors requires only id and passes
 * the other texts to the constructor, turning missing ones into "". It then sets order in a
 * separate call.
 */
package edu.elnotor.framework.eventapp.models.jsonmodels;

/**
 * Text fields start as "" rather than null, so a new Sponsor has an empty web URL. level and
 * sponsorLevel are two separate strings; order is kept as text.
 */
public class Sponsor implements JsonModel {

    private String id = "";
    private String name = "";
    private String description = "";
    private String logoUrl = "";
    /**
     * level and sponsorLevel are read from feed keys of the same names; nothing in this class ties
     * either one to a SponsorLevel record.
     */
    private String level = "";
    private String sponsorLevel = "";
    private String webUrl = "";
    /**
     * The constructor does not take order, so it stays "" until setOrder is called; compared as
     * text, "10" sorts before "9".
     */
    private String order = "";
    private String added = "";

    public Sponsor() {}

    /**
     * Every argument replaces its "" default, so a null passed here makes that getter return null.
     */
    public Sponsor(String id, String name, String description, String logoUrl, String level, String sponsorLevel, String webUrl, String added) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.logoUrl = logoUrl;
        this.level = level;
        this.sponsorLevel = sponsorLevel;
        this.webUrl = webUrl;
        this.added = added;
    }

    @Override
    public String getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public String getDescription() {
        return description;
    }
    public String getLogoUrl() {
        return logoUrl;
    }
    public String getLevel() {
        return level;
    }
    public String getSponsorLevel() {
        return sponsorLevel;
    }
    public String getWebUrl() {
        return webUrl;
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
    public void setName(String name) {
        this.name = name;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
    public void setLevel(String level) {
        this.level = level;
    }
    public void setSponsorLevel(String sponsorLevel) {
        this.sponsorLevel = sponsorLevel;
    }
    /**
     * Accepts null, which undoes the empty default for webUrl.
     */
    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
    public void setOrder(String order) {
        this.order = order;
    }
    public void setAdded(String added) {
        this.added = added;
    }
}
