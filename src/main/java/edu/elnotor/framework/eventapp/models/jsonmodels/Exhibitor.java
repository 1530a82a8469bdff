/*
 * Holds one exhibitor's company, room, description, contact, email, phone and added text in public
 * fields, which the getters and setters also reach. compareTo orders exhibitors by company name,
 * so lists of them can be sorted. Two exhibitors with the same company compare as equal, so a
 * sorted set keeps only one of them.
 */
package edu.elnotor.framework.eventapp.models.jsonmodels;

public class Exhibitor implements JsonModel, Comparable<Exhibitor>{

    public String id;
    public String company;
    public String description;
    /**
     * Named contract but filled from the contact argument, and read and written by getContact and
     * setContact; toString labels it contract.
     */
    public String contract;
    public String email;
    public String phone;
    public String room;
    public String added;

    /**
     * No-arg constructor for pojo models
     */
    public Exhibitor() {

    }

    /**
     * The argument order (id, company, room, description, contact, ...) differs from the field
     * order, with room third. All arguments are Strings, so a swap still compiles.
     */
    public Exhibitor(String id, String company, String room, String description, String contact, String email, String phone,String added) {
        this.id = id;
        this.company = company;
        this.description = description;
        this.contract = contact;
        this.email = email;
        this.phone = phone;
        this.room = room;
        this.added = added;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getCompany() {
        return company;
    }

    public String getContact() {
        return contract;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getAdded() {
        return added;
    }
    public String getRoom() {
        return room;
    }

    public void setId(String id) {this.id = id;}

    public void setCompany(String company) {this.company = company;}

    public void setDescription(String description) {
        this.description = description;
    }

    public void setContact(String contact){this.contract = contact;}

    public void setEmail(String email) {this.email = email;}

    public void setPhone(String phone) {this.phone = phone;}

    public void setRoom(String room) {
        this.room = room;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    @Override
    public String toString() {
        return "Exhibitor{" +
                "id='" + id + '\'' +
                ", company='" + company + '\'' +
                ", description='" + description + '\'' +
                ", contract='" + contract + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", rooms='" + room + '\'' +
                ", added='" + added + '\'' +
                '}';
    }

    @Override
    public int compareTo(Exhibitor exhibitor) {
        // Uses case-sensitive String order: "Zeta" sorts before "alpha" because upper-case letters
        // have lower code points. A null company on either side throws NullPointerException.
        return this.getCompany().compareTo(exhibitor.getCompany());
    }
}
