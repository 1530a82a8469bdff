/*
 * Holds a version string and a set of endpoint URLs, one String per feature. An instance is either
 * built empty and filled through setters, or built with the thirteen-argument constructor, which
 * sets the version and only the first twelve URLs. isEmpty is the completeness check, and it looks
 * only at the version, the building URL and the event URL. getId returns the fixed text "1", so no
 * two Config objects can be told apart by id.
 */
package edu.elnotor.framework.eventapp.models.jsonmodels;

public class Config implements JsonModel {

    /**
     * Checked by isEmpty together with buildingUrl and eventUrl; if this is null or "", the whole
     * config counts as empty.
     */
    private String version;
    private String buildingUrl;
    private String eventUrl;
    private String mapUrl;
    private String presenterUrl;
    private String roomUrl;
    private String sessionUrl;
    private String sponsorUrl;
    private String newsUrl;
    private String sponsorLevelUrl;
    private String supportUrl;
    private String exhibitorUrl;
    private String moreUrl;
    /**
     * The thirteen-argument constructor does not set this field. It and the seven URL fields after
     * it stay null until their setters run.
     */
    private String loginUrl;
    private String menuUrl;
    private String resourceUrl;
    private String sessionFeedbackUrl;
    private String sessionResponseUrl;
    private String sessionAttendUrl;
    private String sessionUnAttendUrl;
    private String sessionGetAttendUrl;

    /**
     * Leaves every field null, so isEmpty returns true until version, buildingUrl and eventUrl all
     * hold non-empty text.
     */
    public Config(){}

    /**
     * All thirteen arguments are Strings, so a swapped pair compiles and lands in the wrong field.
     * loginUrl, menuUrl, resourceUrl and the five session feedback, response and attendance URLs
     * are left null.
     */
    public Config(String version, String buildingUrl, String eventUrl, String mapUrl, String presenterUrl, String roomUrl, String sessionUrl, String sponsorUrl, String newsUrl, String sponsorLevelUrl, String supportUrl, String exhibitorUrl, String moreUrl) {
        this.version = version;
        this.buildingUrl = buildingUrl;
        this.eventUrl = eventUrl;
        this.mapUrl = mapUrl;
        this.presenterUrl = presenterUrl;
        this.roomUrl = roomUrl;
        this.sessionUrl = sessionUrl;
        this.sponsorUrl = sponsorUrl;
        this.newsUrl = newsUrl;
        this.sponsorLevelUrl = sponsorLevelUrl;
        this.supportUrl = supportUrl;
        this.exhibitorUrl = exhibitorUrl;
        this.moreUrl = moreUrl;
    }

    public String getVersion() {
        return version;
    }
    public void setVersion(String version) {
        this.version = version;
    }

    public String getBuildingUrl() {
        return buildingUrl;
    }
    public void setBuildingUrl(String buildingUrl) {
        this.buildingUrl = buildingUrl;
    }

    public String getEventUrl() {
        return eventUrl;
    }
    public void setEventUrl(String eventUrl) {
        this.eventUrl = eventUrl;
    }

    public String getMapUrl() {
        return mapUrl;
    }
    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public String getPresenterUrl() {
        return presenterUrl;
    }
    public void setPresenterUrl(String presenterUrl) {
        this.presenterUrl = presenterUrl;
    }

    public String getRoomUrl() {
        return roomUrl;
    }
    public void setRoomUrl(String roomUrl) {
        this.roomUrl = roomUrl;
    }

    public String getSessionUrl() {
        return sessionUrl;
    }
    public void setSessionUrl(String sessionUrl) {
        this.sessionUrl = sessionUrl;
    }

    public String getSponsorUrl() {
        return sponsorUrl;
    }
    public void setSponsorUrl(String sponsorUrl) {
        this.sponsorUrl = sponsorUrl;
    }

    public String getNewsUrl() {
        return newsUrl;
    }
    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public String getSponsorLevelUrl() {
        return sponsorLevelUrl;
    }
    public void setSponsorLevelUrl(String sponsorLevelUrl) {
        this.sponsorLevelUrl = sponsorLevelUrl;
    }

    public String getSupportUrl() {
        return supportUrl;
    }
    public void setSupportUrl(String supportUrl) {
        this.supportUrl = supportUrl;
    }

    public String getExhibitorUrl() {
        return exhibitorUrl;
    }
    public void setExhibitorUrl(String exhibitorUrl) {
        this.exhibitorUrl = exhibitorUrl;
    }

    public String getLoginUrl() {
        return loginUrl;
    }
    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public String getMoreUrl() {
        return moreUrl;
    }
    public void setMoreUrl(String moreUrl) {
        this.moreUrl = moreUrl;
    }


    public String getMenuUrl() {
        return menuUrl;
    }
    public void setMenuUrl(String menuUrl) {
        this.menuUrl = menuUrl;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }
    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public String getSessionFeedbackUrl() {
        return sessionFeedbackUrl;
    }
    public void setSessionFeedbackUrl(String sessionFeedbackUrl) {
        this.sessionFeedbackUrl = sessionFeedbackUrl;
    }

    public String getSessionResponseUrl() {
        return sessionResponseUrl;
    }
    public void setSessionResponseUrl(String sessionResponseUrl) {
        this.sessionResponseUrl = sessionResponseUrl;
    }

    // Upper-case "URL" aliases of the setters above
    public void setSessionFeedbackURL(String sessionFeedbackURL) {
        // Writes the same field as setSessionFeedbackUrl, so whichever of the two runs last
        // decides the stored value. The value is still read through getSessionFeedbackUrl.
        this.sessionFeedbackUrl = sessionFeedbackURL;
    }

    public void setSessionResponseURL(String sessionResponseURL) {
        this.sessionResponseUrl = sessionResponseURL;
    }

    public String getSessionAttendUrl() {
        return sessionAttendUrl;
    }
    public void setSessionAttendUrl(String sessionAttendUrl) {
        this.sessionAttendUrl = sessionAttendUrl;
    }

    public String getSessionUnAttendUrl() {
        return sessionUnAttendUrl;
    }
    public void setSessionUnAttendUrl(String sessionUnAttendUrl) {
        this.sessionUnAttendUrl = sessionUnAttendUrl;
    }

    public String getSessionGetAttendUrl() {
        return sessionGetAttendUrl;
    }
    public void setSessionGetAttendUrl(String sessionGetAttendUrl) {
        this.sessionGetAttendUrl = sessionGetAttendUrl;
    }

    /**
     * The null tests must come before the isEmpty() tests, because calling isEmpty() on a null
     * String would throw. URL fields other than these three are never checked.
     */
    public boolean isEmpty() {
        if (this.version == null || this.buildingUrl == null || this.eventUrl == null) {
            return true;
        }

        // Short-circuit || means this line runs only when all three are non-null. Example: version
        // "2", buildingUrl "" and eventUrl "x" pass the first check and return true here.
        if (this.version.isEmpty() || this.buildingUrl.isEmpty() || this.eventUrl.isEmpty()) {
            return true;
        }

        return false;
    }

    @Override
    public String getId() {
        // A constant, so every Config reports the same id whatever its contents.
        return "1";
    }
}
