/*
 * Groups Feedback entries for one session behind the DataObject interface, alongside an id and a
 * raw JSON string. The id and the session id both start as "1" and change only through the
 * two-argument constructor or the setters. The list starts empty and getFeedbacks hands it out
 * directly, so callers fill it in place.
 */
package edu.elnotor.framework.eventapp.models;

import edu.elnotor.framework.eventapp.models.jsonmodels.Feedback;

import java.util.ArrayList;

/**
 * Describe User Feedback Details
 */
public class Feedbacks implements DataObject {
    private String id = "1", json, sessionId = "1";
    private int count;
    public ArrayList<Feedback> feedback = new ArrayList<Feedback>();

    public Feedbacks() {
    }

    public Feedbacks(String id, String json) {
        this.id = id;
        this.json = json;
    }

    public Feedbacks(String json) {

        this.json = json;
    }

    public int getCount() {
        // The count comes from the live list size, not from a stored value.
        return getFeedbacks().size();
    }

    public String getId() {
        return id;
    }

    public String getJson() {
        return json;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public ArrayList<Feedback> getFeedbacks() {
        return feedback;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        return "Feedbacks{" +
                "Feedback=" + feedback +
                '}';
    }
}
