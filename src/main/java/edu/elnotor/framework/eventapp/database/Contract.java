package edu.elnotor.framework.eventapp.database;

/**
 * CREATE TABLE statements for the raw-JSON tables. Each table is named as its nested class and
 * holds an id and the JSON text as received. They have no IF NOT EXISTS, like the other
 * statements in DatabaseHelper.onCreate.
 */
public final class Contract {

    public static final class BuildingsData {
        public static final String CREATE_TABLE = "CREATE TABLE BuildingsData(id TEXT,json TEXT)";
    }

    public static final class ConfigurationData {
        public static final String CREATE_TABLE = "CREATE TABLE ConfigurationData(id TEXT,json TEXT)";
    }

    public static final class EventsData {
        public static final String CREATE_TABLE = "CREATE TABLE EventsData(id TEXT,json TEXT)";
    }

    public static final class ExhibitorsData {
        public static final String CREATE_TABLE = "CREATE TABLE ExhibitorsData(id TEXT,json TEXT)";
    }

    public static final class FeedbacksData {
        public static final String CREATE_TABLE = "CREATE TABLE FeedbacksData(id TEXT,json TEXT)";
    }

    public static final class MapsData {
        public static final String CREATE_TABLE = "CREATE TABLE MapsData(id TEXT,json TEXT)";
    }

    public static final class MenuItemData {
        public static final String CREATE_TABLE = "CREATE TABLE MenuItemData(id TEXT,json TEXT)";
    }

    public static final class MoreItemsData {
        public static final String CREATE_TABLE = "CREATE TABLE MoreItemsData(id TEXT,json TEXT)";
    }

    public static final class NavDrawerItemData {
        public static final String CREATE_TABLE = "CREATE TABLE NavDrawerItemData(id TEXT,json TEXT)";
    }

    public static final class NetworkImageViewZoomData {
        public static final String CREATE_TABLE = "CREATE TABLE NetworkImageViewZoomData(id TEXT,json TEXT)";
    }

    public static final class NewsItemsData {
        public static final String CREATE_TABLE = "CREATE TABLE NewsItemsData(id TEXT,json TEXT)";
    }

    public static final class PresenterComparableData {
        public static final String CREATE_TABLE = "CREATE TABLE PresenterComparableData(id TEXT,json TEXT)";
    }

    public static final class PresentersData {
        public static final String CREATE_TABLE = "CREATE TABLE PresentersData(id TEXT,json TEXT)";
    }

    public static final class ResourcesData {
        public static final String CREATE_TABLE = "CREATE TABLE ResourcesData(id TEXT,json TEXT)";
    }

    public static final class RoomsData {
        public static final String CREATE_TABLE = "CREATE TABLE RoomsData(id TEXT,json TEXT)";
    }

    public static final class ScheduleData {
        public static final String CREATE_TABLE = "CREATE TABLE ScheduleData(id TEXT,json TEXT)";
    }

    public static final class SessionFeedbacksData {
        public static final String CREATE_TABLE = "CREATE TABLE SessionFeedbacksData(id TEXT,json TEXT)";
    }

    public static final class SponsorLevelsData {
        public static final String CREATE_TABLE = "CREATE TABLE SponsorLevelsData(id TEXT,json TEXT)";
    }

    public static final class SponsorsData {
        public static final String CREATE_TABLE = "CREATE TABLE SponsorsData(id TEXT,json TEXT)";
    }

    public static final class SupportItemsData {
        public static final String CREATE_TABLE = "CREATE TABLE SupportItemsData(id TEXT,json TEXT)";
    }

    public static final class TouchImageView {
        public static final String CREATE_TABLE = "CREATE TABLE TouchImageView(id TEXT,json TEXT)";
    }
}
