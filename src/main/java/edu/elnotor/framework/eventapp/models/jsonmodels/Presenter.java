/*
 * Holds one presenter from the presenters feed. ModelParser.parsePresenters fills it, requiring
 * id, firstName and lastName, joining the feed's session id array into sessions, and setting
 * keynote to the feed value or Constants.NOT_KEYNOTE. PresenterComparable.getComparator orders by
 * a tab's key first and falls back on compareTo when two presenters tie.
 */
package edu.elnotor.framework.eventapp.models.jsonmodels;

/**
 * Text fields start as "" rather than null, because the screens call length() and charAt(0) on
 * them. keynote stays null until set. sessions holds the presenter's session ids joined with ",".
 * Natural ordering is by last name, then first name, ignoring case.
 */
public class Presenter implements JsonModel, Comparable<Presenter> {

    /**
     * The constructor and setters overwrite these defaults with whatever they are given, null
     * included, so the non-null start only holds for fields never assigned.
     */
    private String id = "";
    private String firstName = "";
    private String middleName = "";
    private String lastName = "";
    private String company = "";
    private String title = "";
    private String imageUrl = "";
    private String bio = "";
    private String webUrl = "";
    private String email = "";
    private String phone = "";
    private String added = "";
    private String sessions = "";
    private String keynote;

    public Presenter() {}

    public Presenter(String id, String firstName, String middleName, String lastName, String company, String title, String imageUrl, String bio, String webUrl, String email, String phone, String added, String sessions) {
        this.id = id;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.company = company;
        this.title = title;
        this.imageUrl = imageUrl;
        this.bio = bio;
        this.webUrl = webUrl;
        this.email = email;
        this.phone = phone;
        this.added = added;
        this.sessions = sessions;
    }

    @Override
    public String getId() {
        return id;
    }
    public String getFirstName() {
        return firstName;
    }
    public String getMiddleName() {
        return middleName;
    }
    public String getLastName() {
        return lastName;
    }
    public String getCompany() {
        return company;
    }
    public String getTitle() {
        return title;
    }
    public String getImageUrl() {
        return imageUrl;
    }
    public String getBio() {
        return bio;
    }
    public String getWebUrl() {
        return webUrl;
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
    /**
     * Returns the joined text as stored: for example, sessions 12 and 15 give "12,15", and a
     * presenter with no sessions gives "".
     */
    public String getSessionsStr() {
        return sessions;
    }
    public String getKeynote() {
        return keynote;
    }

    /**
     * Only the exact string "YES" marks a keynote presenter.
     */
    public boolean isKeynote() {
        // The literal comes first, so a null keynote gives false instead of throwing; the match is
        // case-sensitive, so "yes" or "YES " also give false.
        return "YES".equals(keynote);
    }

    public void setId(String id) {
        this.id = id;
    }
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
    public void setCompany(String company) {
        this.company = company;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public void setBio(String bio) {
        this.bio = bio;
    }
    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setAdded(String added) {
        this.added = added;
    }
    public void setSessions(String sessions) {
        this.sessions = sessions;
    }
    public void setKeynote(String keynote) {
        this.keynote = keynote;
    }

    /**
     * Example: last names "smith" and "Smith" tie ignoring case, so first names decide and "Ann"
     * sorts before "bob". Two presenters with equal names compare as 0 whatever their ids, so a
     * TreeSet using this order keeps just one of them. A null last or first name, possible only
     * through the constructor or setters, throws NullPointerException.
     */
    @Override
    public int compareTo(Presenter presenter) {
        int value = getLastName().compareToIgnoreCase(presenter.getLastName());
        return value != 0 ? value : getFirstName().compareToIgnoreCase(presenter.getFirstName());
    }
}
