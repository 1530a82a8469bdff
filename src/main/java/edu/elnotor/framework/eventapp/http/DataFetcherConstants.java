package edu.elnotor.framework.eventapp.http;

/** Constant variables associated with the data fetcher. */
public class DataFetcherConstants {
    /** Bundle tag for updating Buildings fragment. */
    public static final String BUILDINGS_TAG = "BUILDINGS";

    /** Bundle tag for updating Configuration. */
    public static final String CONFIG_TAG = "CONFIG";

    /** Bundle tag for updating Events fragment. */
    public static final String EVENTS_TAG = "EVENTS";

    /** Bundle tag for updating Exhibitors fragment. */
    public static final String EXHIBITORS_TAG = "EXHIBITORS";

    /** Bundle tag for feedback. */
    public static final String FEEDBACK_TAG = "FEEDBACK";

    /** Bundle tag for updating Maps. */
    public static final String MAPS_TAG = "MAPS";

    /** Bundle tag for updating More Items fragment. */
    public static final String MORE_ITEMS_TAG = "MORE_ITEMS";

    /** Bundle tag for updating More Menu fragment. */
    public static final String MORE_MENU_TAG = "MORE_MENU";

    /** Bundle tag for updating News fragment. */
    public static final String NEWS_TAG = "NEWS";

    /** Bundle tag for fetching resources. */
    public static final String RESOURCE_TAG = "RESOURCE";

    /** Bundle tag for updating Rooms fragment. */
    public static final String ROOMS_TAG = "ROOMS";

    /** Bundle tag for updating Schedule fragment. */
    public static final String SCHEDULE_TAG = "SCHEDULE";

    /** Bundle tag for session feedback. */
    public static final String SESSION_FEEDBACK_TAG = "SESSION_FEEDBACK";

    /** Bundle tag for updating Sponsors fragment. */
    public static final String SPONSOR_TAG = "SPONSOR";

    /** Bundle tag for presenters. */
    public static final String PRESENTER_TAG = "PRESENTER";

    /** Bundle tag for updating SponsorLevel fragment. */
    public static final String SPONSOR_LEVEL_TAG = "SPONSOR_LEVEL";

    /** Bundle tag for updating Support fragment. */
    public static final String SUPPORT_TAG = "SUPPORT";

}
