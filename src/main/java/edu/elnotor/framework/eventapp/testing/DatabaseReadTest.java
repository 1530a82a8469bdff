/*
 * Reads each kind of stored event data through DatabaseHandler and hands the result back
 * unchanged, without checks, so a caller can inspect what the database holds. Every public
 * no-argument method passes the stored context to a private overload of the same name. That
 * overload builds a new DatabaseHandler and returns one read from it, so no handler or result is
 * shared between calls. Most data kinds come in two reads: a list of JSON model rows, and an
 * aggregate model from a matching handler read ending in Data.
 */
package edu.elnotor.framework.eventapp.testing;

import android.content.Context;

import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.models.Buildings;
import edu.elnotor.framework.eventapp.models.Configuration;
import edu.elnotor.framework.eventapp.models.Events;
import edu.elnotor.framework.eventapp.models.Exhibitors;
import edu.elnotor.framework.eventapp.models.Feedbacks;
import edu.elnotor.framework.eventapp.models.Maps;
import edu.elnotor.framework.eventapp.models.MenuItem;
import edu.elnotor.framework.eventapp.models.MoreItems;
import edu.elnotor.framework.eventapp.models.NavDrawerItem;
import edu.elnotor.framework.eventapp.models.NetworkImageViewZoom;
import edu.elnotor.framework.eventapp.models.NewsItems;
import edu.elnotor.framework.eventapp.models.PresenterComparable;
import edu.elnotor.framework.eventapp.models.Presenters;
import edu.elnotor.framework.eventapp.models.Resources;
import edu.elnotor.framework.eventapp.models.Rooms;
import edu.elnotor.framework.eventapp.models.Schedule;
import edu.elnotor.framework.eventapp.models.SessionFeedbacks;
import edu.elnotor.framework.eventapp.models.SponsorLevels;
import edu.elnotor.framework.eventapp.models.Sponsors;
import edu.elnotor.framework.eventapp.models.SupportItems;
import edu.elnotor.framework.eventapp.models.TimeAndDate;
import edu.elnotor.framework.eventapp.models.TouchImageView;
import edu.elnotor.framework.eventapp.models.jsonmodels.Building;
import edu.elnotor.framework.eventapp.models.jsonmodels.Config;
import edu.elnotor.framework.eventapp.models.jsonmodels.Event;
import edu.elnotor.framework.eventapp.models.jsonmodels.Exhibitor;
import edu.elnotor.framework.eventapp.models.jsonmodels.Feedback;
import edu.elnotor.framework.eventapp.models.jsonmodels.Map;
import edu.elnotor.framework.eventapp.models.jsonmodels.More;
import edu.elnotor.framework.eventapp.models.jsonmodels.MoreMenu;
import edu.elnotor.framework.eventapp.models.jsonmodels.MoreMenuItem;
import edu.elnotor.framework.eventapp.models.jsonmodels.News;
import edu.elnotor.framework.eventapp.models.jsonmodels.Presenter;
import edu.elnotor.framework.eventapp.models.jsonmodels.Resource;
import edu.elnotor.framework.eventapp.models.jsonmodels.Room;
import edu.elnotor.framework.eventapp.models.jsonmodels.Session;
import edu.elnotor.framework.eventapp.models.jsonmodels.Sponsor;
import edu.elnotor.framework.eventapp.models.jsonmodels.SponsorLevel;
import edu.elnotor.framework.eventapp.models.jsonmodels.Support;

import java.util.ArrayList;

public class DatabaseReadTest {
    private Context context;

    /**
     * The context is kept for every later read; init does nothing, so construction creates no
     * DatabaseHandler.
     */
    public DatabaseReadTest(Context context){
        this.context = context;
        init();
    }

    private void init(){

    }

    /**
     * List form: Building rows exactly as readBuildings returns them, in the handler's order.
     */
    public ArrayList<Building> readBuildingTest(){
        return readBuildingTest(context);
    }

    /**
     * A new handler per call means two calls read the database twice; nothing is cached here.
     */
    private ArrayList<Building> readBuildingTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readBuildings();
    }

    /**
     * Aggregate form: the Buildings model from readBuildingsData, the counterpart of
     * readBuildingTest.
     */
    public Buildings readBuildingsTest(){
        return readBuildingsTest(context);
    }

    private Buildings readBuildingsTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readBuildingsData();
    }

    /**
     * Config rows from readConfigs; readConfigurationTest returns the Configuration model from
     * readConfigurationData instead.
     */
    public ArrayList<Config> readConfigTest(){
        return readConfigTest(context);
    }

    private ArrayList<Config> readConfigTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readConfigs();
    }

    public Configuration readConfigurationTest(){
        return readConfigurationTest(context);
    }

    private Configuration readConfigurationTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readConfigurationData();
    }

    /**
     * Event rows from readEvents; pair it with readEventsTest to compare the raw list with the
     * Events model.
     */
    public ArrayList<Event> readEventTest(){
        return readEventTest(context);
    }

    private ArrayList<Event> readEventTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readEvents();
    }

    public Events readEventsTest(){
        return readEventsTest(context);
    }

    private Events readEventsTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readEventsData();
    }

    /**
     * Exhibitor rows from readExhibitors; the Exhibitors model comes from readExhibitorsTest.
     */
    public ArrayList<Exhibitor> readExhibitorTest(){
        return readExhibitorTest(context);
    }

    private ArrayList<Exhibitor> readExhibitorTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readExhibitors();
    }

    public Exhibitors readExhibitorsTest(){
        return readExhibitorsTest(context);
    }

    private Exhibitors readExhibitorsTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readExhibitorsData();
    }

    /**
     * Calls the handler's readFeebacks, spelled as it stands there; readFeedbacksTest returns the
     * Feedbacks model from readFeedbacksData.
     */
    public ArrayList<Feedback> readFeedbackTest(){
        return readFeedbackTest(context);
    }

    private ArrayList<Feedback> readFeedbackTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readFeebacks();
    }

    public Feedbacks readFeedbacksTest(){
        return readFeedbacksTest(context);
    }

    private Feedbacks readFeedbacksTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readFeedbacksData();
    }

    /**
     * Map here is the JSON model from the jsonmodels package, not java.util.Map; the rows come
     * from readMaps.
     */
    public ArrayList<Map> readMapTest(){
        return readMapTest(context);
    }

    private ArrayList<Map> readMapTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readMaps();
    }

    /**
     * Maps model from readMapsData, the aggregate partner of readMapTest.
     */
    public Maps readMapsTest(){
        return readMapsTest(context);
    }

    private Maps readMapsTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readMapsData();
    }

    /**
     * Returns one MenuItem built by readMoreMenuItemsData, not the list of MoreMenuItem rows that
     * readMoreMenuItemTest returns.
     */
    public MenuItem readMenuItemTest(){
        return readMenuItemTest(context);
    }

    private MenuItem readMenuItemTest(Context context) {
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readMoreMenuItemsData();
    }

    /**
     * More rows from readMores; readMoreItemsTest returns the MoreItems model.
     */
    public ArrayList<More> readMoreTest(){
        return readMoreTest(context);
    }

    private ArrayList<More> readMoreTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readMores();
    }

    public MoreItems readMoreItemsTest(){
        return readMoreItemsTest(context);
    }

    private MoreItems readMoreItemsTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readMoreItemsData();
    }

    /**
     * MoreMenu rows from readMoreMenus; this class has no aggregate read for MoreMenu.
     */
    public ArrayList<MoreMenu> readMoreMenuTest(){
        return readMoreMenuTest(context);
    }

    private ArrayList<MoreMenu> readMoreMenuTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readMoreMenus();
    }

    public ArrayList<MoreMenuItem> readMoreMenuItemTest(){
        return readMoreMenuItemTest(context);
    }

    private ArrayList<MoreMenuItem> readMoreMenuItemTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readMoreMenuItems();
    }

    /**
     * NavDrawerItem from readNavDrawerItemData; there is no list form of it here.
     */
    public NavDrawerItem readNavDrawerItemTest(){
        return readNavDrawerItemTest(context);
    }

    private NavDrawerItem readNavDrawerItemTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readNavDrawerItemData();
    }

    public NetworkImageViewZoom readNetImgViewZoomTest(){
        return readNetImgViewZoomTest(context);
    }

    private NetworkImageViewZoom readNetImgViewZoomTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        // One of two reads that pass the context to the handler method as well as to its
        // constructor; the other is readTouchImageViewTest.
        return db.readNetImgViewZoomData(context);
    }

    /**
     * News rows from readNews; readNewsItemsTest returns the NewsItems model.
     */
    public ArrayList<News> readNewsTest(){
        return readNewsTest(context);
    }

    private ArrayList<News> readNewsTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readNews();
    }

    public NewsItems readNewsItemsTest(){
        return readNewsItemsTest(context);
    }

    private NewsItems readNewsItemsTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readNewsItemsData();
    }

    /**
     * Presenter rows; the other presenter reads give the Presenters model and a
     * PresenterComparable from readPresenterComparableData.
     */
    public ArrayList<Presenter> readPresenterTest(){
        return readPresenterTest(context);
    }

    private ArrayList<Presenter> readPresenterTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readPresenters();
    }

    public Presenters readPresentersTest(){
        return readPresentersTest(context);
    }

    private Presenters readPresentersTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readPresentersData();
    }

    public PresenterComparable readPresenterComparableTest(){
        return readPresenterComparableTest(context);
    }

    private PresenterComparable readPresenterComparableTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readPresenterComparableData();
    }

    /**
     * Resource rows from readResources; readResourcesTest returns the Resources model.
     */
    public ArrayList<Resource> readResourceTest(){
        return readResourceTest(context);
    }

    private ArrayList<Resource> readResourceTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readResources();
    }

    public Resources readResourcesTest(){
        return readResourcesTest(context);
    }

    private Resources readResourcesTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readResourcesData();
    }

    /**
     * Room rows from readRooms; readRoomsTest returns the Rooms model.
     */
    public ArrayList<Room> readRoomTest(){
        return readRoomTest(context);
    }

    private ArrayList<Room> readRoomTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readRooms();
    }

    public Rooms readRoomsTest(){
        return readRoomsTest(context);
    }

    private Rooms readRoomsTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readRoomsData();
    }

    /**
     * Schedule model only, from readScheduleData; session rows come separately from
     * readSessionTest.
     */
    public Schedule readScheduleTest(){
        return readScheduleTest(context);
    }

    private Schedule readScheduleTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readScheduleData();
    }

    /**
     * Session rows from readSessions.
     */
    public ArrayList<Session> readSessionTest(){
        return readSessionTest(context);
    }

    private ArrayList<Session> readSessionTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readSessions();
    }

    /**
     * SessionFeedbacks model from readSessionFeedbacksData; it has no list form here.
     */
    public SessionFeedbacks readSessionFeedbacksTest(){
        return readSessionFeedbacksTest(context);
    }

    private SessionFeedbacks readSessionFeedbacksTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readSessionFeedbacksData();
    }

    /**
     * Sponsor rows from readSponsors; readSponsorsTest returns the Sponsors model.
     */
    public ArrayList<Sponsor> readSponsorTest(){
        return readSponsorTest(context);
    }

    private ArrayList<Sponsor> readSponsorTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readSponsors();
    }

    public Sponsors readSponsorsTest(){
        return readSponsorsTest(context);
    }

    private Sponsors readSponsorsTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readSponsorsData();
    }

    /**
     * SponsorLevel rows from readSponsorLevels; its private overload is declared further down,
     * after readSponsorLevelsTest.
     */
    public ArrayList<SponsorLevel> readSponsorLevelTest(){
        return readSponsorLevelTest(context);
    }

    public SponsorLevels readSponsorLevelsTest(){
        return readSponsorLevelsTest(context);
    }

    private SponsorLevels readSponsorLevelsTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readSponsorLevelsData();
    }

    private ArrayList<SponsorLevel> readSponsorLevelTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readSponsorLevels();
    }

    /**
     * Support rows from readSupport; readSupportItemsTest returns the SupportItems model.
     */
    public ArrayList<Support> readSupportTest(){
        return readSupportTest(context);
    }

    private ArrayList<Support> readSupportTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readSupport();
    }

    public SupportItems readSupportItemsTest(){
        return readSupportItemsTest(context);
    }

    private SupportItems readSupportItemsTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readSupportItemsData();
    }

    /**
     * TimeAndDate list from readTimeAndDates; this class has no aggregate read for it.
     */
    public ArrayList<TimeAndDate> readTimeAndDateTest(){
        return readTimeAndDateTest(context);
    }

    private ArrayList<TimeAndDate> readTimeAndDateTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readTimeAndDates();
    }

    /**
     * A list of TouchImageView objects from readTouchImageView, which also receives the context.
     */
    public ArrayList<TouchImageView> readTouchImageViewTest(){
        return readTouchImageViewTest(context);
    }

    private ArrayList<TouchImageView> readTouchImageViewTest(Context context){
        DatabaseHandler db = new DatabaseHandler(context);
        return db.readTouchImageView(context);
    }
}
