package edu.elnotor.framework.eventapp.http;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.logging.Local;
import edu.elnotor.framework.eventapp.models.Buildings;
import edu.elnotor.framework.eventapp.models.Configuration;
import edu.elnotor.framework.eventapp.models.DataObject;
import edu.elnotor.framework.eventapp.models.Events;
import edu.elnotor.framework.eventapp.models.Exhibitors;
import edu.elnotor.framework.eventapp.models.Feedbacks;
import edu.elnotor.framework.eventapp.models.Maps;
import edu.elnotor.framework.eventapp.models.MoreItems;
import edu.elnotor.framework.eventapp.models.MoreMenuItems;
import edu.elnotor.framework.eventapp.models.NetworkImageViewZoom;
import edu.elnotor.framework.eventapp.models.NewsItems;
import edu.elnotor.framework.eventapp.models.Presenters;
import edu.elnotor.framework.eventapp.models.Resources;
import edu.elnotor.framework.eventapp.models.Rooms;
import edu.elnotor.framework.eventapp.models.Schedule;
import edu.elnotor.framework.eventapp.models.SessionFeedbacks;
import edu.elnotor.framework.eventapp.models.SponsorLevels;
import edu.elnotor.framework.eventapp.models.Sponsors;
import edu.elnotor.framework.eventapp.models.SupportItems;
import edu.elnotor.framework.eventapp.models.jsonmodels.Building;
import edu.elnotor.framework.eventapp.models.jsonmodels.Config;
import edu.elnotor.framework.eventapp.models.jsonmodels.Event;
import edu.elnotor.framework.eventapp.models.jsonmodels.Exhibitor;
import edu.elnotor.framework.eventapp.models.jsonmodels.Feedback;
import edu.elnotor.framework.eventapp.models.jsonmodels.More;
import edu.elnotor.framework.eventapp.models.jsonmodels.MoreMenu;
import edu.elnotor.framework.eventapp.models.jsonmodels.News;
import edu.elnotor.framework.eventapp.models.jsonmodels.Presenter;
import edu.elnotor.framework.eventapp.models.jsonmodels.Resource;
import edu.elnotor.framework.eventapp.models.jsonmodels.Room;
import edu.elnotor.framework.eventapp.models.jsonmodels.Session;
import edu.elnotor.framework.eventapp.models.jsonmodels.Sponsor;
import edu.elnotor.framework.eventapp.models.jsonmodels.SponsorLevel;
import edu.elnotor.framework.eventapp.models.jsonmodels.Support;
import edu.elnotor.framework.eventapp.parsers.ModelParser;
import edu.elnotor.framework.eventapp.utils.Constants;
import edu.elnotor.framework.eventapp.utils.ProgressDialog;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.Utils;
import edu.elnotor.framework.eventapp.utils.VersionControl;
import edu.elnotor.framework.networklib.NetworkClient;
import edu.elnotor.framework.networklib.NetworkClientListener;
import edu.elnotor.framework.networklib.NetworkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DataFetcher extends AsyncTask<String, Void, Boolean> implements HttpService, NetworkClientListener {

    /**
     * These name the handlers' return values: true when a row was inserted or updated, false when
     * nothing was written.
     */
    private static final boolean DATA_CHANGED = true;
    private static final boolean DATA_SAME = false;
    /**
     * These are copied once, when the class is initialised. Later changes to Settings.debug or
     * Settings.verbose do not reach these fields.
     */
    private static boolean DEBUG = Settings.debug;
    private static boolean VERBOSE = Settings.verbose;
    /**
     * Each prefix is joined directly with the data name. For example, "Local data does not exist
     * for: buildings".
     */
    private static String DATA_DOES_NOT_EXIST = "Local data does not exist for: ";
    private static String DATA_IS_DIFF_THAN_REMOTE = "Local data does not match remote for: ";
    /**
     * This is the simple name of the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();
    private String baseUrl = null;
    private String configUrl = null;
    private String authToken = null;
    public AsyncResponse delegate = null;
    private DatabaseHandler databaseHandler;
    private Context context;
    private ProgressDialog progressDialog;
    /** Requests of the data batch that have not answered yet, and whether it succeeded. */
    private int batchPending;
    private boolean batchSucceeded;
    /** The config version the batch downloads; null once any of its requests has failed. */
    private String batchVersion;

    /**
     * No fields are set: context, URLs and token stay null, and a delegate can only come from
     * setDelegate.
     */
    public DataFetcher() {

    }

    /**
     * The token is kept without the "authtoken=" key. doInBackground adds the key for the
     * synchronous path, and makeRequest sends the token as a form field.
     */
    public DataFetcher(Context context, String baseUrl, String configUrl, String authToken) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.configUrl = configUrl;
        this.authToken = authToken;
    }

    public DataFetcher(Context context, String baseUrl, String configUrl, String token, AsyncResponse delegate) {
        this.context  = context;
        this.baseUrl = baseUrl;
        this.configUrl = configUrl;
        this.authToken = token;
        this.delegate = delegate;
    }

    /**
     * This method is called in the context of a thread not the UI thread
     * @param params The params to be used in fetching the data
     * @return The result of the call to getAll(...)
     */
    @Override
    protected Boolean doInBackground(String... params) {
        // The form key is attached before the token is passed on. For example, authToken "abc"
        // becomes "authtoken=abc", and getJson hands this string to HttpConn.getData as is.
        boolean result = getAll(context, baseUrl, configUrl, "authtoken=" + authToken);
        if (DEBUG) {
            Local.log(TAG, "doInBackground(...) -- result (of getAll(...)): " + result);
        }
        return result;
    }

    /**
     * This method is called in the context of the UI thread
     * Dismiss any progress bar that was started and notify the caller that the task completed
     * @param result The result of the call to doInBackground(...)
     */
    @Override
    protected void onPostExecute(Boolean result) {
        // This runs on the UI thread, so the dialog is dismissed here before the delegate is told
        // the result.
        Utils.dismissProgressDialog(context);
        // delegate must be set by this point. execute() starts the task only when a delegate
        // exists.
        this.delegate.processFinish(result);
    }

    /**
     * Set the caller that will handle the asynchronous get
     * @param delegate The caller
     */
    @Override
    public void setDelegate(AsyncResponse delegate) {
        this.delegate = delegate;
    }

    /**
     * This method asynchronously fetches data from remote. The data it obtains it will compare with the
     * databases to determine if the data has changed. This has been deprecated. {@link #executeAsync(String)}
     */
    @Override
    @Deprecated
    public void execute() {
        // Without a delegate this call does nothing, since onPostExecute would have no one to
        // report to.
        if (delegate != null)
            super.execute();

    }

    /**
     * Fetch the data asynchronously
     */
    public void executeAsync(String requestTag){
        // configUrl is used as the endpoint here. A response counts as configuration only when its
        // tag is "CONFIG", so requestTag must be "CONFIG" for the data batch to follow. The same
        // tag is what cancel(String) takes.
        makeRequest(baseUrl, configUrl, authToken, requestTag, null);
    }

    /**
     * Cancels the request issues for that particular tag
     * @param tag associated with a particular request
     */
    public void cancel(String tag){
        // tag is the requestTag given to makeRequest, for example "CONFIG" or "SUPPORT".
        NetworkManager.INSTANCE.cancelPendingRequest(tag);
    }

    /**
     * Cancels all network requests
     */
    public void cancelAll(){
        NetworkManager.INSTANCE.cancelAllRequests();
    }

    /**
     * Display a simple progress dialog indicating long-lived work.
     * @param context The current activity
     */
    public void showProgressDialog(Context context) {
        // The dialog is created once, with the first context passed in. Later calls reuse it and
        // only show it again, whatever context they pass.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.show();
    }

    @Override
    public void onErrorReceived(String reqTag, String error, Map<NetworkClient.ReqProperties, ?> reqProps) {
        // Only a CONFIG failure is reported to the delegate here. Failures of other tags are
        // logged under their tag, and the rest of the batch carries on.
        switch (reqTag) {
            case "CONFIG":
                if (delegate != null) {
                    delegate.processFinish(false);
                }
                break;
            default:
                Log.e(reqTag, "Error " + error);
                break;
        }

        // A failed request of the batch counts as answered, and keeps the batch's version from
        // being stored. When the request carrying BODY_PARAM fails, the batch is reported as
        // false once every request has answered.
        if (reqProps.containsKey(NetworkClient.ReqProperties.BODY_PARAM)) {
            batchSucceeded = false;
        }
        batchVersion = null;
        endBatchIfAnswered(reqTag);
    }

    /**
     * Process the response to a network request. Handles responses based on the tag each one is
     * assigned. A config response is stored and, if its data version differs from the stored one,
     * all other data is requested.
     * @param reqTag The tag for this network request. Use a valid string that has meaning to identify this request.
     * @param response The body of this network request
     * @param reqProps The list of properties set for this network request. Some properties may not be available
     *            depending on the type of network request that was made
     */
    @Override
    public void onResponseReceived(String reqTag, String response, Map<NetworkClient.ReqProperties, ? extends Object> reqProps) {
        // Tags match those set by executeAsync and getAll(String, Config, String). Every case
        // except CONFIG writes through the databaseHandler that the CONFIG case opened.
        switch (reqTag) {
            case "BUILDINGS":
                handleBuildingsData(databaseHandler, new Buildings(response));
                break;
            case "CONFIG":
                // The CONFIG response opens the handler that every other tag's case writes
                // through. The data batch is requested only further down, after this assignment,
                // so the config has to be answered before any of those responses are handled.
                databaseHandler = new DatabaseHandler(context);
                handleConfigData(databaseHandler, new Configuration(response));
                Config config = databaseHandler.readConfig();
                // On a first run no version is stored, so the default null comes back.
                // equals(null) is false, so a fresh install always downloads the full batch.
                // Example: stored null with config "3" downloads; stored "3" with config "3"
                // closes and reports true.
                String currentDataVersion = Utils.getSharedPref(context).getString(Constants.DATA_VERSION, null);
                // A config without a version is treated as a failed CONFIG request: the handler
                // is closed, onErrorReceived reports false to the delegate, and the return skips
                // the completion check at the end of this method.
                if (config.getVersion() == null) {
                    databaseHandler.close();
                    databaseHandler = null;
                    onErrorReceived(reqTag, response, reqProps);
                    return;
                } else {
                    if (!config.getVersion().equals(currentDataVersion)) {
                        // The new version is stored only when the whole batch has succeeded, so
                        // an interrupted download is made again at the next CONFIG response.
                        batchVersion = config.getVersion();
                        VersionControl.updateVersionAsNeeded(context, Settings.version);
                        // This only queues requests and returns at once. Each response comes back
                        // later through onResponseReceived under its own tag.
                        getAll(baseUrl, config, authToken);
                    } else {
                        // The version is unchanged, so no further requests are made and no
                        // BODY_PARAM response will follow. This branch therefore has to close the
                        // handler and report to the delegate itself.
                        databaseHandler.close();
                        databaseHandler = null;
                        Utils.dismissProgressDialog(context);
                        delegate.processFinish(true);
                    }
                }
                break;
            case "EVENTS":
                handleEventsData(databaseHandler, new Events(response));
                break;
            case "EXHIBITORS":
                handleExhibitorsData(databaseHandler, new Exhibitors(response));
                break;
            case "FEEDBACK":
                handleFeedbacksData(databaseHandler, new Feedbacks(response));
                break;
            case "MAPS":
                handleMapsData(databaseHandler, new Maps(response));
                break;
            case "MORE_ITEMS":
                handleMoreItemsData(databaseHandler, new MoreItems(response));
                break;
            case "MORE_MENU":
                handleMoreMenusData(databaseHandler, new MoreMenuItems(response));
                break;
            case "NEWS":
                handleNewsItemsData(databaseHandler, new NewsItems(response));
                break;
            case "PRESENTER":
                handlePresentersData(databaseHandler, new Presenters(response));
                break;
            case "RESOURCE":
                handleResourcesData(databaseHandler, new Resources(response));
                break;
            case "ROOMS":
                handleRoomsData(databaseHandler, new Rooms(response));
                break;
            case "SCHEDULE": //< We get the sessions here.
                handleScheduleData(databaseHandler, new Schedule(response));
                break;
            case "SESSION_FEEDBACK":
                handleSessionFeedbacksData(databaseHandler, new SessionFeedbacks(response));
                break;
            case "SPONSOR":
                handleSponsorsData(databaseHandler, new Sponsors(response));
                break;
            case "SPONSOR_LEVEL":
                handleSponsorLevelsData(databaseHandler, new SponsorLevels(response));
                break;
            case "SUPPORT":
                handleSupportItemsData(databaseHandler, new SupportItems(response));
                break;
            default:
                // Unmatched tags are only logged; the completion check below still runs for them.
                Log.e("Unknown Data", response);
                break;
        }

        endBatchIfAnswered(reqTag);
    }

    /**
     * Volley answers the batch in any order, so the batch ends when the last of its requests has
     * answered: that closes the handler every tag's case has been writing through and reports to
     * the delegate.
     */
    private void endBatchIfAnswered(String tag) {
        if (!"CONFIG".equals(tag) && --batchPending == 0) {
            // All done so close connection and call back to let the caller know we are done
            if (batchVersion != null) {
                Utils.getEditor(context).putString(Constants.DATA_VERSION, batchVersion).commit();
            }
            databaseHandler.close();
            databaseHandler = null;
            Utils.dismissProgressDialog(context);
            delegate.processFinish(batchSucceeded);
        }
    }

    /**
     * Gets all of the data for this app
     * @param baseUrl The URL to the website to get the data from
     * @param config The Config object from which the URLs are extracted
     * @param authToken The authToken to use for validation of this request
     */
    public boolean getAll(String baseUrl, Config config, String authToken) {
        batchSucceeded = true;
        // Progress messages change as each request is queued, not as each response arrives, so
        // they do not show which data has actually been received.
        Utils.setProgressMessage(context, "Downloading buildings data...");
        makeRequest(baseUrl, config.getBuildingUrl(), authToken, "BUILDINGS", null);

        Utils.setProgressMessage(context, "Downloading event information...");
        makeRequest(baseUrl, config.getEventUrl(), authToken, "EVENTS", null);

        makeRequest(baseUrl, config.getExhibitorUrl(), authToken, "EXHIBITORS", null);
        // FEEDBACK and SESSION_FEEDBACK both request getSessionFeedbackUrl(). The two responses
        // differ only by tag; one is stored through Feedbacks and the other through
        // SessionFeedbacks.
        makeRequest(baseUrl, config.getSessionFeedbackUrl(), authToken, "FEEDBACK", null);

        Utils.setProgressMessage(context, "Downloading map data...");
        makeRequest(baseUrl, config.getMapUrl(), authToken, "MAPS", null);

        Utils.setProgressMessage(context, "Downloading menu items...");
        makeRequest(baseUrl, config.getMoreUrl(), authToken, "MORE_ITEMS", null);

        Utils.setProgressMessage(context, "Downloading additional menu items...");
        makeRequest(baseUrl, config.getMenuUrl(), authToken, "MORE_MENU", null);

        Utils.setProgressMessage(context, "Downloading news...");
        makeRequest(baseUrl, config.getNewsUrl(), authToken, "NEWS", null);

        Utils.setProgressMessage(context, "Downloading presenter data...");
        makeRequest(baseUrl, config.getPresenterUrl(), authToken, "PRESENTER", null);

        Utils.setProgressMessage(context, "Downloading resource data...");
        makeRequest(baseUrl, config.getResourceUrl(), authToken, "RESOURCE", null);

        Utils.setProgressMessage(context, "Downloading room information...");
        makeRequest(baseUrl, config.getRoomUrl(), authToken, "ROOMS", null);

        Utils.setProgressMessage(context, "Downloading sessions data...");
        makeRequest(baseUrl, config.getSessionUrl(), authToken, "SCHEDULE", null);

        Utils.setProgressMessage(context, "Downloading sponsors data...");
        makeRequest(baseUrl, config.getSponsorUrl(), authToken, "SPONSOR", null);
        makeRequest(baseUrl, config.getSponsorLevelUrl(), authToken, "SPONSOR_LEVEL", null);
        makeRequest(baseUrl, config.getSessionFeedbackUrl(), authToken, "SESSION_FEEDBACK", null);

        Utils.setProgressMessage(context, "Downloading support information...");
        // The body parameter marks the last request of the batch
        Map<String,String> params = new HashMap<String, String>();
        params.put("Config", "Completed");
        // SUPPORT is queued last and is the only request in the batch that carries bodyParams.
        makeRequest(baseUrl, config.getSupportUrl(), authToken, "SUPPORT", params);

        // The result is always true. It means the requests were queued, not that any of them
        // succeeded; completion is reported later through the delegate.
        return true;
    }

    /**
     * The main method that is called to start the get request. All other get calls will cascade from
     * this call. As each response is handled it will attempt to retrieve the data and store all the
     * data depending on where it is stored (which database table).
     * @param context The context
     * @param baseUrl The base URL
     * @param endpoint The URI which is used to construct the full URL to make a get request
     * @param authToken The authentication token needed to identify this request
     * @return True if successfully processed the entire workflow. False otherwise
     */
    @Deprecated
    public boolean getAll(Context context, String baseUrl, String endpoint, String authToken) {

        // Handle the DataObject, which is where we will retrieve the other endpoints to make get requests from
        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        // This path runs synchronously on the calling thread; doInBackground calls it off the UI
        // thread. The local handler shadows the field, so it is separate from the handler the
        // network callbacks use.
        Configuration configuration = getConfigData(baseUrl, endpoint, authToken);
        // handleConfigData ignores a null configuration. That is why the config can be stored
        // before the null check that follows.
        handleConfigData(databaseHandler, configuration);

        // If configuration is null or has no version (as in the CONFIG case), then there is no
        // point to continue the data retrieval process
        Config config = configuration != null ? databaseHandler.readConfig() : null;
        if (config != null && config.getVersion() != null) {
            String currentDataVersion = Utils.getSharedPref(context).getString(Constants.DATA_VERSION, null);

            // This is the same version rule as the CONFIG case: a null stored version never
            // matches, so the first run downloads everything. Each get*Data call returns only
            // after its response, so the steps run strictly in the order shown.
            if (!config.getVersion().equals(currentDataVersion)) {
                Utils.getEditor(context).putString(Constants.DATA_VERSION, config.getVersion()).commit();
                VersionControl.updateVersionAsNeeded(context, Settings.version);

                Utils.setProgressMessage(context, "Downloading buildings data...");
                handleBuildingsData(databaseHandler, getBuildingsData(baseUrl, config.getBuildingUrl(), authToken));

                Utils.setProgressMessage(context, "Downloading event information...");
                handleEventsData(databaseHandler, getEventsData(baseUrl, config.getEventUrl(), authToken));

                handleExhibitorsData(databaseHandler, getExhibitorsData(baseUrl, config.getExhibitorUrl(), authToken));
                handleFeedbacksData(databaseHandler, getFeedbacksData(baseUrl, config.getSessionFeedbackUrl(), authToken));

                Utils.setProgressMessage(context, "Downloading map data...");
                handleMapsData(databaseHandler, getMapsData(baseUrl, config.getMapUrl(), authToken));

                Utils.setProgressMessage(context, "Downloading menu items...");
                handleMoreItemsData(databaseHandler, getMoreData(baseUrl, config.getMoreUrl(), authToken));

                Utils.setProgressMessage(context, "Downloading additional menu items...");
                handleMoreMenusData(databaseHandler, getMoreMenuData(baseUrl, config.getMenuUrl(), authToken));

                Utils.setProgressMessage(context, "Downloading news...");
                handleNewsItemsData(databaseHandler, getNewsData(baseUrl, config.getNewsUrl(), authToken));

                Utils.setProgressMessage(context, "Downloading presenter data...");
                handlePresentersData(databaseHandler, getPresentersData(baseUrl, config.getPresenterUrl(), authToken));

                Utils.setProgressMessage(context, "Downloading resource data...");
                handleResourcesData(databaseHandler, getResourcesData(baseUrl, config.getResourceUrl(), authToken));

                Utils.setProgressMessage(context, "Downloading room information...");
                handleRoomsData(databaseHandler, getRoomsData(baseUrl, config.getRoomUrl(), authToken));

                Utils.setProgressMessage(context, "Downloading sessions data...");
                handleScheduleData(databaseHandler, getSessionsData(baseUrl, config.getSessionUrl(), authToken));

                Utils.setProgressMessage(context, "Downloading sponsors data...");
                handleSponsorsData(databaseHandler, getSponsorsData(baseUrl, config.getSponsorUrl(), authToken));
                handleSponsorLevelsData(databaseHandler, getSponsorLevelsData(baseUrl, config.getSponsorLevelUrl(), authToken));
                handleSessionFeedbacksData(databaseHandler, getSessionFeedbackData(baseUrl, config.getSessionFeedbackUrl(), authToken));

                Utils.setProgressMessage(context, "Downloading support information...");
                handleSupportItemsData(databaseHandler, getSupportData(baseUrl, config.getSupportUrl(), authToken));
            }
            // The handler is closed on both paths. True is returned whether or not new data was
            // downloaded.
            databaseHandler.close();
        }
        else {
            databaseHandler.close();
            if (DEBUG) {
                Local.log(TAG, "getAll(...) -- configuration == null or without version");
            }
            // Only a missing config response, or one without a version, gives false. Results of the
            // individual data requests do not affect the return value.
            return false;
        }
        return true;
    }

    /**
     * Helper method to provide a more meaningful name for setting the message dialog that is being
     * displayed to the end user.
     * @param context The context
     * @param msg The message to display to the end user
     */
    private void setProgressMessage(Context context, String msg) {
        // progressDialog is set only by showProgressDialog(Context), so that must run before this
        // helper. getAll uses Utils.setProgressMessage instead.
        progressDialog.setProgressMessage(msg);
    }

    /**
     * Handle getting the Buildings data from the local database "Buildings"
     * @param databaseHandler The reference to the database handler to interact with the database
     * @param buildingsData The buildings data that will be saved into the local database if the data is needed
     * @return True if the local buildings data was inserted or updated, false otherwise
     */
    private boolean handleBuildingsData(DatabaseHandler databaseHandler, DataObject buildingsData) {

        // Each handler keeps two copies of its data: the raw JSON row and the parsed rows. If
        // nothing is stored yet, both are inserted; if the stored JSON differs as a string, both
        // are updated. Equal strings mean no write and DATA_SAME, and a null argument is a no-op.
        // Within this class the result is not used.
        if (buildingsData != null) {
            if (databaseHandler.readBuildingsData().getJson() == null) {
                if (VERBOSE) {
                    printDataDoesNotExist("buildings");
                }
                databaseHandler.insertBuildingsData(buildingsData);
                databaseHandler.insertBuildings(getBuildings(buildingsData));
                return DATA_CHANGED;
            } else if (!(databaseHandler.readBuildingsData().getJson().equals(buildingsData.getJson()))) {
                if (VERBOSE) {
                    printDataIsDifferentFromRemote("buildings");
                }
                databaseHandler.updateBuildingsData(buildingsData);
                databaseHandler.updateBuildings(getBuildings(buildingsData));
                return DATA_CHANGED;
            }
        }
        return DATA_SAME;
    }

    /**
     * Stores the configuration object in the configuration table in the local database "Configuration".
     * @param databaseHandler The reference to the database handler to interact with the database
     * @param configurationData The configuration data that will be saved into the local database if the data is needed
     * @return True if the local configuration data was inserted or updated, false otherwise
     */
    private boolean handleConfigData(DatabaseHandler databaseHandler, DataObject configurationData) {

        // readConfig() in onResponseReceived and getAll reads what this method stores, so the row
        // written here is the one the version check compares. Unlike the other handlers, changes
        // here are never logged.
        if (configurationData != null) {
            if (databaseHandler.readConfigurationData().getJson() == null) {
                databaseHandler.insertConfigurationData(configurationData);
                databaseHandler.insertConfig(getConfig(configurationData));
                return DATA_CHANGED;
            } else if (!(databaseHandler.readConfigurationData().getJson().equals(configurationData.getJson()))) {
                databaseHandler.updateConfigurationData(configurationData);
                databaseHandler.updateConfig(getConfig(configurationData));
                return DATA_CHANGED;
            }
        }
        return DATA_SAME;
    }

    /**
     * Handle getting the Events data from the local database "Events"
     * @param databaseHandler The reference to the database handler to interact with the database
     * @param eventsData The events data that will be saved into the local database if the data is needed
     * @return True if the local events data was inserted or updated, false otherwise
     */
    public boolean handleEventsData(DatabaseHandler databaseHandler, DataObject eventsData) {
        // This logs on every call regardless of DEBUG, unlike the other handlers.
        Local.log(TAG, "handleEventsData(...) -- obj: " + eventsData);

        if (eventsData != null) {
            if (databaseHandler.readEventsData().getJson() == null) {
                if (VERBOSE) {
                    printDataDoesNotExist("events");
                }
                databaseHandler.insertEventsData(eventsData);
                databaseHandler.insertEvents(getEvents(eventsData));
                return DATA_CHANGED;
            } else if (!(databaseHandler.readEventsData().getJson().equals(eventsData.getJson()))) {
                if (VERBOSE) {
                    printDataIsDifferentFromRemote("events");
                }
                databaseHandler.updateEventsData(eventsData);
                databaseHandler.updateEvents(getEvents(eventsData));
                return DATA_CHANGED;
            }
        }
        return DATA_SAME;
    }

    /**
     * Handle getting the Exhibitors data from the local database "Exhibitors"
     * @param databaseHandler The reference to the database handler to interact with the database
     * @param exhibitorsData The exhibitors data that will be saved into the local database if the data is needed
     * @return True if the local exhibitors data was inserted or updated, false otherwise
     */
    private boolean handleExhibitorsData(DatabaseHandler databaseHandler, DataObject exhibitorsData) {

        if (exhibitorsData != null) {
            if (databaseHandler.readExhibitorsData().getJson() == null) {
                if (VERBOSE) {
                    printDataDoesNotExist("exhibitors");
                }
                databaseHandler.insertExhibitorsData(exhibitorsData);
                databaseHandler.insertExhibitors(getExhibitors(exhibitorsData));
                return DATA_CHANGED;
            } else if (!(databaseHandler.readExhibitorsData().getJson().equals(exhibitorsData.getJson())) || databaseHandler.readExhibitors().size() == 0) {
                databaseHandler.updateExhibitorsData(exhibitorsData);
                databaseHandler.updateExhibitors(getExhibitors(exhibitorsData));
                return DATA_CHANGED;
            }
        }
        return DATA_SAME;
    }

    /**
     * Handle getting the Feedbacks data from the local database "Feedbacks"
     * @param databaseHandler The reference to the database handler to interact with the database
     * @param feedbacksData The feedbacks data that will be saved into the local database if the data is needed
     * @return True if the local feedback data was inserted or updated, false otherwise
     */
    private boolean handleFeedbacksData(DatabaseHandler databaseHandler, DataObject feedbacksData) {

        if (feedbacksData != null) {
            if (databaseHandler.readFeedbacksData().getJson() == null) {
                databaseHandler.insertFeedbacksData(feedbacksData);
                databaseHandler.insertFeedbacks(getFeedbacks(feedbacksData));
                return DATA_CHANGED;
            } else if (!(databaseHandler.readFeedbacksData().getJson().equals(feedbacksData.getJson()))) {
                databaseHandler.updateFeedbacksData(feedbacksData);
                databaseHandler.updateFeedbacks(getFeedbacks(feedbacksData));
                return DATA_CHANGED;
            }
        }
        return DATA_SAME;
    }

    /**
     * Handle getting the Maps data from the local database "Maps"
     * @param databaseHandler The reference to the database handler to interact with the database
     * @param mapsData The maps data that will be saved into the local database if the data is needed
     * @return True if the local maps data was inserted or updated, false otherwise
     */
    private boolean handleMapsData(DatabaseHandler databaseHandler, DataObject mapsData) {

        if (mapsData != null) {
            if (databaseHandler.readMapsData().getJson() == null) {
                databaseHandler.insertMapsData(mapsData);
                databaseHandler.insertMaps(getMaps(mapsData));
                return DATA_CHANGED;
            } else if (!(databaseHandler.readMapsData().getJson().equals(mapsData.getJson()))) {
                databaseHandler.updateMapsData(mapsData);
                databaseHandler.updateMaps(getMaps(mapsData));
                return DATA_CHANGED;
            }
        }
        return DATA_SAME;
    }

    /**
     * Handle getting the More Items data from the local database "MoreItems"
     * @param databaseHandler The reference to the database handler to interact with the database
     * @param moreItemsData The more Items data that will be saved into the local database if the data is needed
     * @return True if the local more items data was inserted or updated, false otherwise
     */
    private boolean handleMoreItemsData(DatabaseHandler databaseHandler, DataObject moreItemsData) {

        if (moreItemsData != null) {
            if (databaseHandler.readMoreItemsData().getJson() == null) {
                databaseHandler.insertMoreItemsData(moreItemsData);
                databaseHandler.insertMoreItems(getMoreItems(moreItemsData));
                return DATA_CHANGED;
            } else if (!(databaseHandler.readMoreItemsData().getJson().equals(moreItemsData.getJson()))) {
                databaseHandler.updateMoreItemsData(moreItemsData);
                databaseHandler.updateMoreItems(getMoreItems(moreItemsData));
                return DATA_CHANGED;
            }
        }
        return DATA_SAME;
    }

    /**
     * Handle getting the More Menus data from the local database "MoreMenus"
     * @param databaseHandler The reference to the database handler to interact with the database
     * @param moreMenusData The more menu items data that will be saved into the local database if the data is needed
     * @return True if the local more menu items data was inserted or updated, false otherwise
     */
    private boolean handleMoreMenusData(DatabaseHandler databaseHandler, DataObject moreMenusData) {

        if (moreMenusData != null) {
            if (databaseHandler.readMoreMenuItemsData().getJson() == null) {
                databaseHandler.insertMenusData(moreMenusData);
                databaseHandler.insertMenus(getMoreMenus(moreMenusData));
                return DATA_CHANGED;
            } else if (!(databaseHandler.readMoreMenuItemsData().getJson().equals(moreMenusData.getJson()))) {
                databaseHandler.updateMenusData(moreMenusData);
                databaseHandler.updateMenus(getMoreMenus(moreMenusData));
                return DATA_CHANGED;
            }
        }
        return DATA_SAME;
    }

    /**
     * Handle getting the Nav Drawer data from the local database "Packaged Item"
     * @param databaseHandler The reference to the database handler to interact with the database
     * @param navDrawerItemData The nav drawer data to compare with the NavDrawerItemData table
     * @return True if the local nav drawer items data was inserted or updated, false otherwise
     */
    private boolean handleNavDrawerItemData(DatabaseHandler databaseHandler, DataObject navDrawerItemData) {

        if (navDrawerItemData != null) {
            // Only the raw JSON row is stored here; no parsed items are written.
            if (databaseHandler.readNavDrawerItemData().getJson() == null) {
                databaseHandler.insertNavDrawerItemData(navDrawerItemData);
                return DATA_CHANGED;
            } else if (!(databaseHandler.readNavDrawerItemData().getJson().equals(navDrawerItemData.getJson()))) {
                databaseHandler.updateNavDrawerItemData(navDrawerItemData);
                return DATA_CHANGED;
            }
        }
        return DATA_SAME;
    }


    /**
     * Stores the network image view zoom data in the local database if it is missing or differs.
     * @param databaseHandler The reference to the database handler to interact with the database
     * @param networkImageViewZoomData The zoom data to store
     * @param context The context used to read the stored zoom data
     * @return True if the local zoom data was inserted or updated, false otherwise
     */
    private boolean handleNetworkImageViewZoomData(DatabaseHandler databaseHandler, NetworkImageViewZoom networkImageViewZoomData, Context context) {

        // Both the zoom data and a context are required, because the stored zoom data is read
        // through the context. Only the raw JSON row is stored; there is no parsed list.
        if (networkImageViewZoomData != null && context != null) {
            if (databaseHandler.readNetImgViewZoomData(context).getJson() == null) {
                databaseHandler.insertNetworkImageViewZoomData(networkImageViewZoomData);
                return DATA_CHANGED;
            } else if (!(databaseHandler.readNetImgViewZoomData(context).getJson().equals(networkImageViewZoomData.getJson()))) {
                databaseHandler.updateNetworkImageViewZoomData(networkImageViewZoomData);
                return DATA_CHANGED;
            }
        }
        return DATA_SAME;
    }

    /**
     * Handle getting the News Items data from the local database "NewsItems"
     * @param databaseHandler The reference to the database handler to interact with the database
     * @param newsItemsData The news items data that will be saved into the local database if the data is needed
     * @return True if the local news items data was inserted or updated, false otherwise
     */
    private boolean handleNewsItemsData(DatabaseHandler databaseHandler, DataObject newsItemsData) {

        if (newsItemsData != null) {
            if (databaseHandler.readNewsItemsData().getJson() == null) {
                databaseHandler.insertNewsItemsData(newsItemsData);
                databaseHandler.insertNewsItems(getNewsItems(newsItemsData));
                return DATA_CHANGED;
            } else if (!(databaseHandler.readNewsItemsData().getJson().equals(newsItemsData.getJson()))) {
                databaseHandler.updateNewsItemsData(newsItemsData);
                databaseHandler.updateNewsItems(getNewsItems(newsItemsData));
                return DATA_CHANGED;
            }
        }
        return DATA_SAME;
    }

    /**
     * Handle getting the Presenters data from the local database "Presenters"
     * @param databaseHandler The reference to the database handler to interact with the database
     * @param presentersData The presenters data that will be saved into the local database if the data is needed
     * @return True if the local presenters data was inserted or updated, false otherwise
     */
    private boolean handlePresentersData(DatabaseHandler databaseHandler, DataObject presentersData) {

        if (presentersData != null) {
            if (databaseHandler.readPresentersData().getJson() == null) {
                if (VERBOSE) {
                    printDataDoesNotExist("presenters");
                }
                databaseHandler.insertPresentersData(presentersData);
                databaseHandler.insertPresenters(getPresenters(presentersData));
                return DATA_CHANGED;
            } else if (!(databaseHandler.readPresentersData().getJson().equals(presentersData.getJson()))) {
                if (VERBOSE) {
                    printDataIsDifferentFromRemote("presenters");
                }
                databaseHandler.updatePresentersData(presentersData);
                databaseHandler.updatePresenters(getPresenters(presentersData));
                return DATA_CHANGED;
            }
        }
        return DATA_SAME;
    }

    /**
     * Handle getting the Resources data from the local database "Resources"
     * @param databaseHandler The reference to the database handler to interact with the database
     * @param resourcesData The resources data that will be saved into the local database if the data is needed
     * @return True if the local resources data was inserted or updated, false otherwise
     */
    private boolean handleResourcesData(DatabaseHandler databaseHandler, DataObject resourcesData) {

        if (resourcesData != null) {
            if (databaseHandler.readResourcesData().getJson() == null) {
                databaseHandler.insertResourcesData(resourcesData);
                databaseHandler.insertResources(getResources(resourcesData));
                return DATA_CHANGED;
            } else if (!(databaseHandler.readResourcesData().getJson().equals(resourcesData.getJson()))) {
                databaseHandler.updateResourcesData(resourcesData);
                databaseHandler.updateResources(getResources(resourcesData));
                return DATA_CHANGED;
            }
        }
        return DATA_SAME;
    }

    /**
     * Handle getting the Rooms data from the local database "Rooms"
     * @param databaseHandler The reference to the database handler to interact with the database
     * @param roomsData The rooms data that will be saved into the local database if the data is needed
     * @return True if the local rooms data was inserted or updated, false otherwise
     */
    private boolean handleRoomsData(DatabaseHandler databaseHandler, DataObject roomsData) {

        if (roomsData != null) {
            if (databaseHandler.readRoomsData().getJson() == null) {
                databaseHandler.insertRoomsData(roomsData);
                databaseHandler.insertRooms(getRooms(roomsData));
                return DATA_CHANGED;
            } else if (!(databaseHandler.readRoomsData().getJson().equals(roomsData.getJson()))) {
                databaseHandler.updateRoomsData(roomsData);
                databaseHandler.updateRooms(getRooms(roomsData));
                return DATA_CHANGED;
            }
        }
        return DATA_SAME;
    }

    /**
     * Handle getting the Sessions data from the local database "Sessions"
     * @param databaseHandler The reference to the database handler to interact with the database
     * @param scheduleData The schedule data that will be saved into the local database if the data is needed
     * @return True if the local schedule data was inserted or updated, false otherwise
     */
    public boolean handleScheduleData(DatabaseHandler databaseHandler, DataObject scheduleData) {

        if (scheduleData != null) {
            if (databaseHandler.readScheduleData().getJson() == null) {
                databaseHandler.insertScheduleData(scheduleData);
                databaseHandler.insertSessions(getSessions(scheduleData));
                return DATA_CHANGED;
            } else if (!(databaseHandler.readScheduleData().getJson().equals(scheduleData.getJson()))) {
                databaseHandler.updateScheduleData(scheduleData);
                // Changed schedule JSON goes through replaceSessions, where the other handlers
                // call an update method. A first insert still uses insertSessions.
                databaseHandler.replaceSessions(getSessions(scheduleData));
                return DATA_CHANGED;
            }
        }
        return DATA_SAME;
    }

    /**
     * Handle getting the Session Feedback data from the local database "Session Feedback"
     * @param databaseHandler The reference to the database handler to interact with the database
     * @param sessionFeedbacksData The session feedback data that will be saved into the local database if the data is needed
     * @return True if the local session feedback data was inserted or updated, false otherwise
     */
    private boolean handleSessionFeedbacksData(DatabaseHandler databaseHandler, DataObject sessionFeedbacksData) {
        if (sessionFeedbacksData != null) {

            // A NullPointerException anywhere in either branch is caught and printed. The method
            // then returns DATA_SAME.
            try {

                if (databaseHandler.readSessionFeedbacksData().getJson() == null) {
                    databaseHandler.insertSessionFeedbacksData(sessionFeedbacksData);
                    databaseHandler.insertSessionFeedbacks(getSessionFeedbacks(sessionFeedbacksData));
                    return DATA_CHANGED;
                } else if (!(databaseHandler.readSessionFeedbacksData().getJson().equals(sessionFeedbacksData.getJson()))) {
                    databaseHandler.updateSessionFeedbacksData(sessionFeedbacksData);
                    databaseHandler.updateSessionFeedbacks(getSessionFeedbacks(sessionFeedbacksData));
                    return DATA_CHANGED;
                }
            }
            catch (NullPointerException e){
                System.out.print("Null Pointer");
            }
        }
        return DATA_SAME;

    }

    /**
     * Handle getting the Sponsor Levels data from the local database "Sponsor Levels"
     * @param databaseHandler The reference to the database handler to interact with the database
     * @param sponsorLevelsData The sponsor levels data that will be saved into the local database if the data is needed
     * @return True if the local sponsor levels data was inserted or updated, false otherwise
     */
    private boolean handleSponsorLevelsData(DatabaseHandler databaseHandler, DataObject sponsorLevelsData) {

        if (sponsorLevelsData != null) {
            if (databaseHandler.readSponsorLevelsData().getJson() == null) {
                databaseHandler.insertSponsorLevelsData(sponsorLevelsData);
                databaseHandler.insertSponsorLevels(getSponsorLevels(sponsorLevelsData));
                return DATA_CHANGED;
            } else if (!(databaseHandler.readSponsorLevelsData().getJson().equals(sponsorLevelsData.getJson()))) {
                databaseHandler.updateSponsorLevelsData(sponsorLevelsData);
                databaseHandler.updateSponsorLevels(getSponsorLevels(sponsorLevelsData));
                return DATA_CHANGED;
            }
        }
        return DATA_SAME;
    }

    /**
     * Handle getting the Sponsors data from the local database "Sponsors"
     * @param databaseHandler The reference to the database handler to interact with the database
     * @param sponsorsData The sponsors data that will be saved into the local database if the data is needed
     * @return True if the local sponsors data was inserted or updated, false otherwise
     */
    private boolean handleSponsorsData(DatabaseHandler databaseHandler, DataObject sponsorsData) {

        if (sponsorsData != null) {
            if (databaseHandler.readSponsorsData().getJson() == null) {
                databaseHandler.insertSponsorsData(sponsorsData);
                databaseHandler.insertSponsors(getSponsors(sponsorsData));
                return DATA_CHANGED;
            } else if (!(databaseHandler.readSponsorsData().getJson().equals(sponsorsData.getJson()))) {
                databaseHandler.updateSponsorsData(sponsorsData);
                databaseHandler.updateSponsors(getSponsors(sponsorsData));
                return DATA_CHANGED;
            }
        } else {
            if (DEBUG) {
                // This is logged under the "ModelParser" tag rather than TAG, and only when DEBUG
                // is set.
                Log.d("ModelParser", "handleSponsorsData(...) - else, obj == null");
            }
        }
        return DATA_SAME;
    }

    /**
     * Handle getting the Support Items data from the local database "SupportItems"
     * @param databaseHandler The reference to the database handler to interact with the database
     * @param supportItemsData The support items data that will be saved into the local database if the data is needed
     * @return True if the local support items data was inserted or updated, false otherwise
     */
    private boolean handleSupportItemsData(DatabaseHandler databaseHandler, DataObject supportItemsData) {

        if (supportItemsData != null) {
            if (databaseHandler.readSupportItemsData().getJson() == null) {
                databaseHandler.insertSupportItemsData(supportItemsData);
                databaseHandler.insertSupportItems(getSupportItems(supportItemsData));
                return DATA_CHANGED;
            } else if (!(databaseHandler.readSupportItemsData().getJson().equals(supportItemsData.getJson()))) {
                databaseHandler.updateSupportItemsData(supportItemsData);
                databaseHandler.updateSupportItems(getSupportItems(supportItemsData));
                return DATA_CHANGED;
            }
        }
        return DATA_SAME;
    }

    /**
     * Retrieves a JSON response to a get request by passing it through a call to HttpConn
     * @param baseUrl   The URL of the website that the app will be communicating with
     * @param endpoint The URI, which is used to construct the full URL to make a get request
     * @param authToken The authentication token needed to identify this request
     * @return The JSON in string format that was returned from the get request. If not successful then
     * it will return null
     */
    @Deprecated
    private String getJson(String baseUrl, String endpoint, String authToken) {
        // This call is synchronous and returns only after HttpConn.getData does, with a new
        // HttpConn for each call.
        HttpConn connection = new HttpConn();
        return connection.getData(baseUrl, endpoint, authToken);
    }

    /**
     * Builds a form-encoded POST and hands it to NetworkClient with this object as the listener.
     * The URL is plain concatenation with no separator added. For baseUrl "api/" and endpoint
     * "rooms" the result is "api/rooms", so the slash must come from one of the two.
     */
    private void makeRequest(String baseUrl, String endpoint, String authToken, String requestTag, Map<String, String> bodyParams) {
        Map<NetworkClient.ReqProperties, Object> params = new HashMap<>();
        params.put(NetworkClient.ReqProperties.URL, baseUrl + endpoint);
        // HTTP method
        params.put(NetworkClient.ReqProperties.METHOD, "POST");
        // Set an id to reference this request
        params.put(NetworkClient.ReqProperties.REQ_TAG, requestTag);
        // Header parameters
        Map<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("Content-Type", "application/x-www-form-urlencoded");
        params.put(NetworkClient.ReqProperties.REQUEST_HEADERS, requestHeaders);
        // Post parameters
        Map<String, String> postParams = new HashMap<>();
        // The token goes out as the form field "authtoken" on every request, whatever the
        // endpoint.
        postParams.put(Constants.HTTP_PARAM_AUTHTOKEN, authToken);
        params.put(NetworkClient.ReqProperties.POST_PARAM, postParams);
        // Type of request
        params.put(NetworkClient.ReqProperties.TYPE, "FORM");
        // Body parameters, if any
        if (bodyParams != null) {
            params.put(NetworkClient.ReqProperties.BODY_PARAM, bodyParams);
        }
        if (!"CONFIG".equals(requestTag)) {
            batchPending++;
        }
        NetworkClient.Companion.makeRequest(params, this);
    }

    /**
     * Parses the provided data to an ArrayList of Building objects.
     * @param data The successful HTTP response in DataObject object form
     * @return An arraylist of Building objects. This will never be null.
     */
    public ArrayList<Building> getBuildings(DataObject data) {
        // Parses data.getJson(), so data must be non-null. The handlers call this only after their
        // own null check.
        ModelParser parser = new ModelParser();
        return parser.parseBuildings(data.getJson());
    }

    /**
     * Parses the provided data to a Config object.
     * @param data The successful HTTP response in DataObject object form
     * @return A config object. This will never be null.
     */
    public Config getConfig(DataObject data) {
        ModelParser parser = new ModelParser();
        return parser.parseConfig(data.getJson());
    }

    /**
     * Parses the provided data to an ArrayList of Event objects.
     * @param data The successful HTTP response in DataObject object form
     * @return An arraylist of Event objects. This will never be null.
     */
    public ArrayList<Event> getEvents(DataObject data) {
        ModelParser parser = new ModelParser();
        return parser.parseEvents(data.getJson());
    }

    /**
     * Parses the provided data to an ArrayList of Exhibitor objects.
     * @param data The successful HTTP response in DataObject object form
     * @return An arraylist of Exhibitor objects. This will never be null.
     */
    public ArrayList<Exhibitor> getExhibitors(DataObject data) {
        ModelParser parser = new ModelParser();
        return parser.parseExhibitors(data.getJson());
    }

    /**
     * Parses the provided data to an ArrayList of Feedback objects.
     * @param data The successful HTTP response in DataObject object form
     * @return An arraylist of Feedback objects. This will never be null.
     */
    public ArrayList<Feedback> getFeedbacks(DataObject data) {
        ModelParser parser = new ModelParser();
        return parser.parseFeedbacks(data.getJson());
    }

    /**
     * Parses the provided data to an ArrayList of Map objects.
     * @param data The successful HTTP response in DataObject object form
     * @return An arraylist of Map objects. This will never be null.
     */
    public ArrayList<edu.elnotor.framework.eventapp.models.jsonmodels.Map> getMaps(DataObject data) {
        ModelParser parser = new ModelParser();
        return parser.parseMaps(data.getJson());
    }

    /**
     * Parses the provided data to an ArrayList of MoreItem objects.
     * @param data The successful HTTP response in DataObject object form
     * @return An arraylist of MoreItem objects. This will never be null.
     */
    public ArrayList<More> getMoreItems(DataObject data) {
        ModelParser parser = new ModelParser();
        return parser.parseMoreItems(data.getJson());
    }

    /**
     * Parses the provided data to an ArrayList of MoreMenu objects.
     * @param data The successful HTTP response in DataObject object form
     * @return An arraylist of MoreMenu objects. This will never be null.
     */
    public ArrayList<MoreMenu> getMoreMenus(DataObject data) {
        ModelParser parser = new ModelParser();
        return parser.parseMoreMenuItems(data.getJson());
    }

    /**
     * Parses the provided data to an ArrayList of NewsItem objects.
     * @param data The successful HTTP response in DataObject object form
     * @return An arraylist of NewsItem objects. This will never be null.
     */
    public ArrayList<News> getNewsItems(DataObject data) {
        ModelParser parser = new ModelParser();
        return parser.parseNews(data.getJson());
    }

    /**
     * Parses the provided data to an ArrayList of Presenter objects.
     * @param data The successful HTTP response in DataObject object form
     * @return An arraylist of Presenter objects. This will never be null.
     */
    public ArrayList<Presenter> getPresenters(DataObject data) {
        ModelParser parser = new ModelParser();
        return parser.parsePresenters(data.getJson());
    }

    /**
     * Parses the provided data to an ArrayList of Resource objects.
     * @param data The successful HTTP response in DataObject object form
     * @return An arraylist of Resource objects. This will never be null.
     */
    public ArrayList<Resource> getResources(DataObject data) {
        ModelParser parser = new ModelParser();
        return parser.parseResources(data.getJson());
    }

    /**
     * Parses the provided data to an ArrayList of Room objects.
     * @param data The successful HTTP response in DataObject object form
     * @return An arraylist of Room objects. This will never be null.
     */
    public ArrayList<Room> getRooms(DataObject data) {
        ModelParser parser = new ModelParser();
        return parser.parseRooms(data.getJson());
    }

    /**
     * Parses the provided data to an ArrayList of Session objects.
     * @param data The successful HTTP response in DataObject object form
     * @return An arraylist of Session objects. This will never be null.
     */
    public ArrayList<Session> getSessions(DataObject data) {
        ModelParser parser = new ModelParser();
        return parser.parseSessions(data.getJson());
    }

    /**
     * Parses the provided data to an ArrayList of SessionFeedback objects.
     * @param data The successful HTTP response in DataObject object form
     * @return An arraylist of SessionFeedback objects. This will never be null.
     */
    public ArrayList<Feedback> getSessionFeedbacks(DataObject data) {
        ModelParser parser = new ModelParser();
        return parser.parseSessionFeedback(data.getJson());
    }

    /**
     * Parses the provided data to an ArrayList of Sponsor objects.
     * @param data The successful HTTP response in DataObject object form
     * @return An arraylist of Sponsor objects. This will never be null.
     */
    public ArrayList<Sponsor> getSponsors(DataObject data) {
        ModelParser parser = new ModelParser();
        return parser.parseSponsors(data.getJson());
    }

    /**
     * Parses the provided data to an ArrayList of SponsorLevel objects.
     * @param data The successful HTTP response in DataObject object form
     * @return An arraylist of Sponsor Level objects. This will never be null.
     */
    public ArrayList<SponsorLevel> getSponsorLevels(DataObject data) {
        ModelParser parser = new ModelParser();
        return parser.parseSponsorLevel(data.getJson());
    }

    /**
     * Parses the provided data to an ArrayList of SupportItem objects.
     * @param data The successful HTTP response in DataObject object form
     * @return An arraylist of Support Item objects. This will never be null.
     */
    public ArrayList<Support> getSupportItems(DataObject data) {
        ModelParser parser = new ModelParser();
        return parser.parseSupport(data.getJson());
    }

    /**
     * Retrieves data needed to populate an instance of the Buildings model.
     * @param baseUrl The URL of the website that the app will be communicating with
     * @param endpoint The URI, which is used to construct the full URL to make a get request
     * @param authToken The authentication token needed to identify this request
     * @return An instance of the Buildings model that has all the data passed in an acceptable format and has data returned from the HTTP request.
     */
    public Buildings getBuildingsData(String baseUrl, String endpoint, String authToken) {
        /** Process the response assuming it is in the right format */
        return new Buildings(getJson(baseUrl, endpoint, authToken));
    }

    /**
     * Retrieves data needed to populate an instance of the Configuration model.
     * @param baseUrl The URL of the website that the app will be communicating with
     * @param endpoint The URI, which is used to construct the full URL to make a get request
     * @param authToken The authentication token needed to identify this request
     * @return An instance of the Configuration model built from the HTTP response, or null if there was no response.
     */
    @Deprecated
    public Configuration getConfigData(String baseUrl, String endpoint, String authToken) {
        String jsonData = getJson(baseUrl, endpoint, authToken);
        // The result is null when getJson returns null, and getAll(Context, ...) relies on that to
        // stop early. The other get*Data methods pass the JSON, null included, straight into their
        // model.
        Configuration configuration = null;

        if (jsonData != null){
            configuration = new Configuration(jsonData);
        }
        return configuration;
    }

    /**
     * Retrieves data needed to populate an instance of the Events model.
     * @param baseUrl The URL of the website that the app will be communicating with
     * @param endpoint The URI, which is used to construct the full URL to make a get request
     * @param authToken The authentication token needed to identify this request
     * @return An instance of the Events model that has all the data passed in an acceptable format and has data returned from the HTTP request.
     */
    @Deprecated
    public Events getEventsData(String baseUrl, String endpoint, String authToken) {
        return new Events(getJson(baseUrl, endpoint, authToken));
    }

    /**
     * Retrieves data needed to populate an instance of the Exhibitors model.
     * @param baseUrl The URL of the website that the app will be communicating with
     * @param endpoint The URI, which is used to construct the full URL to make a get request
     * @param authToken The authentication token needed to identify this request
     * @return An instance of the Exhibitors model that has all the data passed in an acceptable format and has data returned from the HTTP request.
     */
    @Deprecated
    public Exhibitors getExhibitorsData(String baseUrl, String endpoint, String authToken) {
        return new Exhibitors(getJson(baseUrl, endpoint, authToken));
    }

    /**
     * Retrieves data needed to populate an instance of the Feedbacks model.
     * @param baseUrl The URL of the website that the app will be communicating with
     * @param endpoint The URI, which is used to construct the full URL to make a get request
     * @param authToken The authentication token needed to identify this request
     * @return An instance of the Feedbacks model that has all the data passed in an acceptable format and has data returned from the HTTP request.
     */
    @Deprecated
    public Feedbacks getFeedbacksData(String baseUrl, String endpoint, String authToken) {
        return new Feedbacks(getJson(baseUrl, endpoint, authToken));
    }

    /**
     * Retrieves data needed to populate an instance of the Maps model.
     * @param baseUrl The URL of the website that the app will be communicating with
     * @param endpoint The URI, which is used to construct the full URL to make a get request
     * @param authToken The authentication token needed to identify this request
     * @return An instance of the Maps model that has all the data passed in an acceptable format and has data returned from the HTTP request.
     */
    @Deprecated
    public Maps getMapsData(String baseUrl, String endpoint, String authToken) {
        return new Maps(getJson(baseUrl, endpoint, authToken));
    }

    /**
     * Retrieves data needed to populate an instance of the MoreItems model.
     * @param baseUrl The URL of the website that the app will be communicating with
     * @param endpoint    The URI, which is used to construct the full URL to make a get request
     * @param authToken The authentication token needed to identify this request
     * @return An instance of the MoreItems model that has all the data passed in an acceptable format and has data returned from the HTTP request.
     */
    @Deprecated
    public MoreItems getMoreData(String baseUrl, String endpoint, String authToken) {
        return new MoreItems(getJson(baseUrl, endpoint, authToken));
    }

    /**
     * Retrieves data needed to populate an instance of the MoreMenuItems model.
     * @param baseUrl The URL of the website that the app will be communicating with
     * @param endpoint    The URI, which is used to construct the full URL to make a get request
     * @param authToken The authentication token needed to identify this request
     * @return An instance of the MoreMenuItems model that has all the data passed in an acceptable format and has data returned from the HTTP request.
     */
    @Deprecated
    public MoreMenuItems getMoreMenuData(String baseUrl, String endpoint, String authToken) {
        return new MoreMenuItems(getJson(baseUrl, endpoint, authToken));
    }

    /**
     * Retrieves data needed to populate an instance of the News Items model.
     * @param baseUrl The URL of the website that the app will be communicating with
     * @param endpoint The URI, which is used to construct the full URL to make a get request
     * @param authToken The authentication token needed to identify this request
     * @return An instance of the NewsItems model that has all the data passed in an acceptable format and has data returned from the HTTP request.
     */
    @Deprecated
    public NewsItems getNewsData(String baseUrl, String endpoint, String authToken) {
        return new NewsItems(getJson(baseUrl, endpoint, authToken));
    }

    /**
     * Retrieves data needed to populate an instance of the Presenters model.
     * @param baseUrl The URL of the website that the app will be communicating with
     * @param endpoint The URI, which is used to construct the full URL to make a get request
     * @param authToken The authentication token needed to identify this request
     * @return An instance of the Presenters model that has all the data passed in an acceptable format and has data returned from the HTTP request.
     */
    @Deprecated
    public Presenters getPresentersData(String baseUrl, String endpoint, String authToken) {
        return new Presenters(getJson(baseUrl, endpoint, authToken));
    }

    /**
     * Retrieves data needed to populate an instance of the Resources model.
     * @param baseUrl The URL of the website that the app will be communicating with
     * @param endpoint The URI, which is used to construct the full URL to make a get request
     * @param authToken The authentication token needed to identify this request
     * @return An instance of the Resources model that has all the data passed in an acceptable format and has data returned from the HTTP request.
     */
    @Deprecated
    public Resources getResourcesData(String baseUrl, String endpoint, String authToken) {
        return new Resources(getJson(baseUrl, endpoint, authToken));
    }

    /**
     * Retrieves data needed to populate an instance of the Rooms model.
     * @param baseUrl The URL of the website that the app will be communicating with
     * @param endpoint The URI, which is used to construct the full URL to make a get request
     * @param authToken The authentication token needed to identify this request
     * @return An instance of the Rooms model that has all the data passed in an acceptable format and has data returned from the HTTP request.
     */
    @Deprecated
    public Rooms getRoomsData(String baseUrl, String endpoint, String authToken) {
        return new Rooms(getJson(baseUrl, endpoint, authToken));
    }

    /**
     * Retrieves data needed to populate an instance of the Sessions model.
     * @param baseUrl The URL of the website that the app will be communicating with
     * @param endpoint The URI, which is used to construct the full URL to make a get request
     * @param authToken The authentication token needed to identify this request
     * @return An instance of the Schedule model that has all the data passed in an acceptable format and has data returned from the HTTP request.
     */
    @Deprecated
    public Schedule getSessionsData(String baseUrl, String endpoint, String authToken) {
        return new Schedule(getJson(baseUrl, endpoint, authToken));
    }

    /**
     * Retrieves data needed to populate an instance of the Feedbacks model for session feedback.
     * @param baseUrl The URL of the website that the app will be communicating with
     * @param endpoint The URI, which is used to construct the full URL to make a get request
     * @param authToken The authentication token needed to identify this request
     * @return An instance of the Feedbacks model that has all the data passed in an acceptable format and has data returned from the HTTP request.
     */
    @Deprecated
    public Feedbacks getSessionFeedbackData(String baseUrl, String endpoint, String authToken) {
        return new Feedbacks("1", getJson(baseUrl, endpoint, authToken));
    }

    /**
     * Retrieves data needed to populate an instance of the Sponsors model.
     * @param baseUrl The URL of the website that the app will be communicating with
     * @param endpoint The URI, which is used to construct the full URL to make a get request
     * @param authToken The authentication token needed to identify this request
     * @return An instance of the Sponsors model that has all the data passed in an acceptable format and has data returned from the HTTP request.
     */
    @Deprecated
    public Sponsors getSponsorsData(String baseUrl, String endpoint, String authToken) {
        return new Sponsors(getJson(baseUrl, endpoint, authToken));
    }

    /**
     * Retrieves data needed to populate an instance of the Sponsor Levels model.
     * @param baseUrl The URL of the website that the app will be communicating with
     * @param endpoint The URI, which is used to construct the full URL to make a get request
     * @param authToken The authentication token needed to identify this request
     * @return An instance of the Sponsor Levels model that has all the data passed in an acceptable format and has data returned from the HTTP request.
     */
    @Deprecated
    public SponsorLevels getSponsorLevelsData(String baseUrl, String endpoint, String authToken) {
        return new SponsorLevels(getJson(baseUrl, endpoint, authToken));
    }

    /**
     * Retrieves data needed to populate an instance of the Support Items model.
     * @param baseUrl The URL of the website that the app will be communicating with
     * @param endpoint The URI, which is used to construct the full URL to make a get request
     * @param authToken The authentication token needed to identify this request
     * @return An instance of the Support Items model that has all the data passed in an acceptable format and has data returned from the HTTP request.
     */
    @Deprecated
    public SupportItems getSupportData(String baseUrl, String endpoint, String authToken) {
        return new SupportItems(getJson(baseUrl, endpoint, authToken));
    }

    /**
     * Logs that the named data does not exist locally.
     * @param name of data that does not exist locally
     */
    private void printDataDoesNotExist(String name) {
        printDataMessage(DATA_DOES_NOT_EXIST, name);
    }

    /**
     * Logs that the named data differs locally from remote.
     * @param name of data that is different locally from remotely
     */
    private void printDataIsDifferentFromRemote(String name) {
        printDataMessage(DATA_IS_DIFF_THAN_REMOTE, name);
    }

    /**
     * Simply provides a uniform way of printing debug messages. Modify as needed.
     * @param message The message prefix to display
     * @param name The name of the data that we are using in this message
     */
    private void printDataMessage(String message, String name) {
        // Messages are written through Local.log under TAG, whatever the DEBUG setting. The
        // handlers call the two wrappers above only when VERBOSE is set.
        Local.log(TAG, message + name);
    }

    @Override
    public void setType(Post post) {
    }

    @Override
    public void setData(Map<String, String> data) {
    }

}
