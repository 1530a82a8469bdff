/*
 * Represents one event record: its title, place, images, registration and login links, and start
 * and end dates stored as the raw text they were given. Dates are reformatted only when read:
 * getStartDate, getEndDate and getEventDate pass the stored text through getFormattedDate. That
 * method parses the text with the Constants.YYYY_MM_DD pattern and prints it as abbreviated month,
 * two-digit day and four-digit year. The hasSponsorsTitle flag is derived from sponsorsTitle by
 * both full constructors and by setSponsorsTitle, but it can also be set on its own.
 */
package edu.elnotor.framework.eventapp.models.jsonmodels;

import edu.elnotor.framework.eventapp.utils.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Event implements JsonModel {

    private String description;
    private String startDate;
    private String details;
    private String welcomeImage;

    private String subTitle;
    /**
     * Public, unlike the other fields; getId, getID and setId all read or write this same field.
     */
    public String id;

    private String location;
    private String endDate;
    private String title;
    private String registrationUrl;
    private String login;
    private String loginUrl;
    private String introUrl;
    private String added;
    private String sponsorsTitle;
    /**
     * Both full constructors and setSponsorsTitle set this to true only when sponsorsTitle is
     * non-null with a length above zero. setHasSponsorsTitle can later change it without touching
     * sponsorsTitle.
     */
    private boolean hasSponsorsTitle;

    /**
     * No-arg constructor for pojo models
     */
    public Event() {
    }

    /**
     * The two full constructors differ only in registrationURL, which this one leaves null. login,
     * loginUrl and introUrl stay null in both.
     */
    public Event(String id, String title, String subtitle, String startDate, String endDate, String welcomeImage, String location, String description, String details, String sponsors_title, String added) {
        this.id = id;
        this.title = title;
        this.subTitle = subtitle;
        this.startDate = startDate;
        this.endDate = endDate;
        this.welcomeImage = welcomeImage;
        this.location = location;
        this.description = description;
        this.details = details;
        this.sponsorsTitle = sponsors_title;
        this.added = added;

        // Example: "" gives false, "Gold" gives true, and null gives false without length() ever
        // being called.
        if (sponsors_title != null) {
        	this.hasSponsorsTitle = sponsors_title.length() > 0 ? true : false;
        } else 
	        this.hasSponsorsTitle = false;
    }

    public Event(String id, String title, String subtitle, String startDate, String endDate, String welcomeImage, String location, String description, String details, String sponsors_title, String registrationURL, String added) {
        this.id = id;
        this.title = title;
        this.subTitle = subtitle;
        this.startDate = startDate;
        this.endDate = endDate;
        this.welcomeImage = welcomeImage;
        this.location = location;
        this.description = description;
        this.details = details;
        this.sponsorsTitle = sponsors_title;
        this.registrationUrl = registrationURL;
        this.added = added;

        if (sponsors_title != null) {
        	this.hasSponsorsTitle = sponsors_title.length() > 0 ? true : false;
        } else 
	        this.hasSponsorsTitle = false;
    }

    public String getAdded() {
        return added;
    }

    public String getDescription() {
        return description;
    }

    public String getStartDate() {
        // A null or empty start date skips formatting and is returned as stored, so null stays
        // null and "" stays "".
        if (startDate != null && !startDate.isEmpty()) {
                return getFormattedDate(startDate);
        }

        return startDate;
    }

    public String getDetails() {
        return details;
    }

    public String getWelcomeImage() {
        return welcomeImage;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getLocation() {
        return location;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getEndDate() {
        // Unlike getStartDate there is no empty check here. getFormattedDate still returns null
        // for null, and returns any text it cannot parse unchanged.
        return getFormattedDate(endDate);
    }

    public String getTitle() {
        return title;
    }

    public String getID() {
        return id;
    }

    public String getSponsorsTitle() {
        return sponsorsTitle;
    }

    public String getRegistrationUrl() {
        return registrationUrl;
    }

    public String getLogin() {
        return login;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public String getIntroUrl() {
        return introUrl;
    }

    public boolean hasSponsorsTitle() {
        return hasSponsorsTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setWelcomeImage(String welcomeImage) {
        this.welcomeImage = welcomeImage;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setEndDate(String endDate) { this.endDate = endDate; }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRegistrationUrl(String registrationUrl) {
        this.registrationUrl = registrationUrl;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public void setIntroUrl(String introUrl) {
        this.introUrl = introUrl;
    }

    public void setSponsorsTitle(String sponsorsTitle) {
        this.sponsorsTitle = sponsorsTitle;
        if (sponsorsTitle != null) {		        
            // Recomputes the flag from the new title with the same rule as the constructors.
            setHasSponsorsTitle(sponsorsTitle.length() > 0 ? true : false);	        
        } else 
	        setHasSponsorsTitle(false);
    }

    /**
     * A direct override; a later setSponsorsTitle call recomputes the flag and discards this
     * value.
     */
    public void setHasSponsorsTitle(boolean hasSponsorsTitle) {
        this.hasSponsorsTitle = hasSponsorsTitle;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    /**
     * Shows one date when the formatted start and end match ignoring case, otherwise "start -
     * end". Any exception, such as from a null start date, returns an empty text.
     */
    public String getEventDate() {
        try {
            // Both sides are already formatted, so two raw texts that parse to the same day
            // compare equal and are shown once.
            if (this.getStartDate().equalsIgnoreCase(this.getEndDate())) {
                return this.getStartDate();
            } else {
                return this.getStartDate() + " - " + this.getEndDate();
            }
        } catch (Exception ex) {
            return "";
        }
    }

    private String getFormattedDate(String dateText){
        // A new SimpleDateFormat is made on every call; SimpleDateFormat is not thread-safe, so
        // one shared instance would need locking.
        SimpleDateFormat sdf = new SimpleDateFormat(Constants.YYYY_MM_DD);
        Date date = null;
        if(dateText != null) {
            try {
                // parse reads from the start of the text and may stop before the end, so
                // characters after a matching date are ignored rather than causing a failure.
                date = sdf.parse(dateText);
            } catch (ParseException ex) {
                // unparseable dates are returned unchanged
            }
        }
        // The output pattern uses the default locale, so the month abbreviation follows the device
        // language. A null date means parsing failed or the text was null, and the input is then
        // returned as is.
        sdf = new SimpleDateFormat("MMM dd, yyyy");
        return date != null ? sdf.format(date) : dateText;
    }

    @Override
    public String toString() {
        // Prints the raw stored startDate and endDate, not the formatted values the getters
        // return.
        return "Event{" +
                "Description='" + description + '\'' +
                ", startDate='" + startDate + '\'' +
                ", details='" + details + '\'' +
                ", welcomeImage='" + welcomeImage + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", id='" + id + '\'' +
                ", location='" + location + '\'' +
                ", endDate='" + endDate + '\'' +
                ", title='" + title + '\'' +
                ", registrationUrl='" + registrationUrl + '\'' +
                ", login='" + login + '\'' +
                ", loginUrl='" + loginUrl + '\'' +
                ", introUrl='" + introUrl + '\'' +
                ", added='" + added + '\'' +
                '}';
    }
}
