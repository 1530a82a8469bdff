package edu.elnotor.framework.eventapp.models.jsonmodels;

import edu.elnotor.framework.eventapp.models.TimeAndDate;
import edu.elnotor.framework.eventapp.utils.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One news item. date is "yyyy-MM-dd" and time a 24-hour "kk:mm"; a row read back from the News
 * table holds the long form of getNewsTime in time instead. Natural ordering is newest first.
 */
public class News implements JsonModel, Comparable<News> {

    private String id;
    private String title;
    private String imageUrl;
    private String message;
    private String date;
    private String time;
    private String notification;
    private String added;

    public News() {}

    public News(String id, String title, String imageUrl, String message, String date, String time, String notification, String added) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.message = message;
        this.date = date;
        this.time = time;
        this.notification = notification;
        this.added = added;
    }

    @Override
    public String getId() {
        return id;
    }
    public String getTitle() {
        return title;
    }
    public String getImageUrl() {
        return imageUrl;
    }
    public String getMessage() {
        return message;
    }
    public String getDate() {
        return date;
    }
    public String getTime() {
        return time;
    }
    public String getNotification() {
        return notification;
    }
    public String getAdded() {
        return added;
    }

    /**
     * The time as "h:mm a, EEEE, MMMM dd, yyyy", e.g. "11:00 AM, Friday, March 23, 2018", or ""
     * when date or time cannot be read.
     */
    public String getNewsTime() {
        if (parse(Constants.HMMA_EEEE_MMMMDDYYYY, time) != null) {
            return time;
        }
        if (parse(Constants.KK_MM, time) == null) {
            return "";
        }
        return new TimeAndDate(date, time, time).getNewsTime();
    }

    /**
     * "yyyy-MM-dd HH:mm", so that sorting the text sorts by time; just the date when no time can
     * be read.
     */
    public String getDateTime() {
        Date moment = parse(Constants.HMMA_EEEE_MMMMDDYYYY, getNewsTime());
        return moment == null ? date : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(moment);
    }

    public void setId(String id) {
        this.id = id;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public void setDate(String date) {
        this.date = date;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public void setAdded(String added) {
        this.added = added;
    }

    /**
     * Newest first, as readNews returns the rows.
     */
    @Override
    public int compareTo(News news) {
        return String.valueOf(news.getDateTime()).compareTo(String.valueOf(getDateTime()));
    }

    private static Date parse(String pattern, String text) {
        try {
            return text == null ? null : new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
