package edu.elnotor.framework.eventapp.models.jsonmodels;

/**
 * The support page. description is HTML. phone and email are not stored; SupportFragment fills
 * them from the description. Text fields start as "" rather than null.
 */
public class Support implements JsonModel {

    private String id = "";
    private String description = "";
    private String added = "";
    private String phone = "";
    private String email = "";

    public Support() {}

    public Support(String id, String description, String added) {
        this.id = id;
        this.description = description;
        this.added = added;
    }

    @Override
    public String getId() {
        return id;
    }
    public String getDescription() {
        return description;
    }
    /**
     * The description, which is HTML.
     */
    public String getHtml() {
        return description;
    }
    public String getAdded() {
        return added;
    }
    public String getPhone() {
        return phone;
    }
    public String getEmail() {
        return email;
    }

    public void setId(String id) {
        this.id = id;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    public void setAdded(String added) {
        this.added = added;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setEmail(String email) {
        this.email = email;
    }
}
