/*
 * Holds the schema text for the tables that keep each feed as raw JSON. Every nested class carries
 * a single CREATE_TABLE constant and nothing else. Nothing here runs the statements, so a table
 * exists only once some caller executes its string. Because each statement checks IF NOT EXISTS,
 * running it again on a database that already has the table leaves the table, its columns and its
 * rows as they are. A table name appears twice, as the nested class and inside the string, so a
 * rename has to change both.
 */
package edu.elnotor.framework.eventapp.database;

/**
 * CREATE TABLE statements for the raw-JSON tables. Each table is named as its nested class and
 * holds an id and the JSON text as received. They have IF NOT EXISTS, like the other
 * statements in DatabaseHelper.onCreate.
 */
public final class Contract {

    public static final class BuildingsData {
        /**
         * Both columns are TEXT and neither is a key or unique, so the schema itself lets two rows
         * share an id; every statement below has this same two-column shape.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS BuildingsData(id TEXT,json TEXT)";
    }

    public static final class ConfigurationData {
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS ConfigurationData(id TEXT,json TEXT)";
    }

    public static final class EventsData {
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS EventsData(id TEXT,json TEXT)";
    }

    public static final class ExhibitorsData {
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS ExhibitorsData(id TEXT,json TEXT)";
    }

    public static final class FeedbacksData {
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS FeedbacksData(id TEXT,json TEXT)";
    }

    public static final class MapsData {
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS MapsData(id TEXT,json TEXT)";
    }

    public static final class MenuItemData {
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS MenuItemData(id TEXT,json TEXT)";
    }

    public static final class MoreItemsData {
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS MoreItemsData(id TEXT,json TEXT)";
    }

    public static final class NavDrawerItemData {
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS NavDrawerItemData(id TEXT,json TEXT)";
    }

    public static final class NetworkImageViewZoomData {
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS NetworkImageViewZoomData(id TEXT,json TEXT)";
    }

    public static final class NewsItemsData {
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS NewsItemsData(id TEXT,json TEXT)";
    }

    public static final class PresenterComparableData {
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS PresenterComparableData(id TEXT,json TEXT)";
    }

    public static final class PresentersData {
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS PresentersData(id TEXT,json TEXT)";
    }

    public static final class ResourcesData {
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS ResourcesData(id TEXT,json TEXT)";
    }

    public static final class RoomsData {
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS RoomsData(id TEXT,json TEXT)";
    }

    public static final class ScheduleData {
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS ScheduleData(id TEXT,json TEXT)";
    }

    public static final class SessionFeedbacksData {
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS SessionFeedbacksData(id TEXT,json TEXT)";
    }

    /**
     * Sponsor levels and sponsors are stored in separate tables, each row holding its own JSON
     * text.
     */
    public static final class SponsorLevelsData {
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS SponsorLevelsData(id TEXT,json TEXT)";
    }

    public static final class SponsorsData {
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS SponsorsData(id TEXT,json TEXT)";
    }

    public static final class SupportItemsData {
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS SupportItemsData(id TEXT,json TEXT)";
    }

    /**
     * Unlike the other names here, this one has no Data suffix, and the statement uses it exactly
     * as written.
     */
    public static final class TouchImageView {
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS TouchImageView(id TEXT,json TEXT)";
    }
}
