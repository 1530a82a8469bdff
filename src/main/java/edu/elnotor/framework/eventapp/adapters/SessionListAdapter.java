/*
 * Builds a presenter's detail screen as one list. Row 0 shows the name with an optional photo, row
 * 1 shows the bio plus any email, phone and web rows, row 2 is a sessions header, and every row
 * from 3 on shows one session from sessionList. The constructor sets up a DatabaseHandler, a
 * helper obtained from it and a readable SQLite database, and the session rows read their time and
 * room through these. bindSessionRow is public and static and uses only its arguments, not adapter
 * state.
 */
package edu.elnotor.framework.eventapp.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.squareup.picasso.Picasso;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.activities.MainAppActivity;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.database.DatabaseHelper;
import edu.elnotor.framework.eventapp.fragments.DetailSessionFragment;
import edu.elnotor.framework.eventapp.logging.Local;
import edu.elnotor.framework.eventapp.models.TimeAndDate;
import edu.elnotor.framework.eventapp.models.jsonmodels.Presenter;
import edu.elnotor.framework.eventapp.models.jsonmodels.Room;
import edu.elnotor.framework.eventapp.models.jsonmodels.Session;
import edu.elnotor.framework.eventapp.utils.Constants;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.ToolbarManager;
import edu.elnotor.framework.eventapp.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SessionListAdapter extends ArrayAdapter<Session> {

    /**
     * DEBUG is read from Settings.debug when the adapter is created, and it gates all of this
     * class's logging.
     */
    private final boolean DEBUG = Settings.debug; // Set debug
    private DatabaseHandler db;

    /**
     * The constructor replaces this initial empty list with the caller's list, while presenters
     * stays the one list that initPresenters reuses.
     */
    private List<Session> sessionList = new ArrayList<>();
    private List<Presenter> presenters = new ArrayList<>();
    private Presenter presenter;
    private Context context;
    private DatabaseHelper dbHelper;
    private SQLiteDatabase sqliteDb;
    private SharedPreferences sharedPrefs;
    private SharedPreferences.Editor editor;
    /**
     * This is a tri-state Boolean: null means that no decision has been made yet about showing a
     * photo.
     */
    private Boolean image;

    private LayoutInflater inflater;

    /**
     * resource only reaches the superclass, because getView inflates its own layout for each kind
     * of row.
     */
    public SessionListAdapter(Context context, int resource, Presenter p, List<Session> s) {
        super(context, resource, s);
        if (DEBUG) Local.log(getClass().getSimpleName(), "SessionListAdapter(Context context, int Resource, Presenter presenters, List<Session> sessionList");
        this.context = context;
        presenter = p;
        sessionList = s;
        init(context);
    }

    /**
     * The order matters: the editor needs sharedPrefs, the helper needs db, and sqliteDb needs the
     * helper, and the last two steps skip themselves when the step before left null.
     */
    private void init(Context context) {
        initInflater(context);
        initSharedPreferences(context);
        initEditor();
        initDatabase();
        initDatabaseHelper(context);
        initSqliteDatabase();
    }

    private void initInflater(Context context) { inflater = LayoutInflater.from(context); }

    private void initSharedPreferences(Context context) { sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context); }

    private void initEditor() { editor = sharedPrefs.edit(); }

    private void initDatabase() { db = new DatabaseHandler(context); }

    private void closeDatabase() { if (db != null) db.close(); }

    /**
     * Clears the shared presenters list and refills it with every presenter in p whose id matches
     * one of the session's ids, ignoring case and after trimming the session id. A presenter that
     * matches two ids is added twice. The sorted result is the field itself, so the next call
     * overwrites it.
     */
    private List<Presenter> initPresenters(Session s, List<Presenter> p) {
        if (DEBUG) Local.log(this.getClass().getSimpleName(), "initPresenters()");
        presenters.clear();
        for (Presenter presenter : p) {
            for (String presenterId : s.getPresenters()) {
                if (presenterId.trim().equalsIgnoreCase(presenter.getId())) {
                    presenters.add(presenter);
                }
            }
        }
        Collections.sort(presenters);
        return presenters;
    }

    /**
     * For example, with 2 sessions the count is 5, covering the three header rows at positions 0
     * to 2 and the sessions at positions 3 and 4.
     */
    @Override
    public int getCount() {
        if (DEBUG) Local.log(getClass().getSimpleName(), "getCount()");
        // The count follows sessionList, the list the session rows index, also after setSessions.
        return sessionList.size() + 3; // 3 extra positions
    }

    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        if (DEBUG) Local.log(this.getClass().getSimpleName(), "getView(int position, View convertView, @NonNull ViewGroup parent)");
        // Inflate a different layout depending on the position of the list view
        View view;
        if (position == 0) {
            view = position0(convertView, parent);
        } else if (position == 1) {
            view = position1(convertView, parent);
        } else if (position == 2) {
            view = position2(convertView, parent);
        } else {
            view = position3(position, convertView, parent);
        }
        closeDatabase();
        return view;
    }

    /**
     * Position 0 is the name header for the presenter
     */
    private View position0(View convertView, @NonNull ViewGroup parent) {
        if (DEBUG) Local.log(this.getClass().getSimpleName(), "position0(View convertView, @NonNull ViewGroup parent)");
        View view;
        // The photo decision is made only on the first build of row 0 and is then cached in image,
        // so a later setPresenter keeps the earlier choice.
        if (image == null) {
            setHasImage(presenter.getImageUrl().length() > 0);
        }
        if (hasImage()) {
            view = inflater.inflate(R.layout.presenter_detail_name_image, parent, false);
            ImageView image = view.findViewById(R.id.presenter_imageview);

            image.requestLayout();
            // The lateral size from Settings is in dp and is converted to pixels for a square
            // view. For example, 100 dp at density 2.0 gives 200 px for both width and height.
            final int WIDTH_HEIGHT = convertDpToPixels(Settings.getPresenterDetailImageLateralSize());
            image.getLayoutParams().width = WIDTH_HEIGHT;
            image.getLayoutParams().height = WIDTH_HEIGHT;

            // The placeholder shows while the image loads, the error drawable replaces it if
            // loading fails, and fit() scales the image to the view's measured bounds.
            Picasso.get().load(Settings.imageBaseUrl + presenter.getImageUrl())
                    .placeholder(R.drawable.ic_presenters)
                    .error(R.drawable.ic_no_pic)
                    .fit()
                    .into(image);
        } else {
            view = inflater.inflate(R.layout.presenter_detail_name_no_image, parent, false);
        }
        TextView name = view.findViewById(R.id.tv_name_presenter);
        TextView detail = view.findViewById(R.id.tv_detail_presenter);
        // An empty middle name gives "First Last", and otherwise the name reads "First Middle
        // Last".
        if (presenter.getMiddleName().isEmpty()) {
            name.setText(String.format("%s %s", presenter.getFirstName(), presenter.getLastName()));
        } else {
            name.setText(String.format("%s %s %s", presenter.getFirstName(), presenter.getMiddleName(), presenter.getLastName()));
        }
        // Title and company are shown on two lines within a single TextView.
        detail.setText(String.format("%s\n%s", presenter.getTitle(), presenter.getCompany()));

        return view;
    }

    /**
     * This check and the two below treat only an empty string as missing, and they decide which
     * contact rows position1 shows.
     */
    private boolean hasPhone() {
        return presenter.getPhone().length() > 0;
    }

    private boolean hasEmail() {
        return presenter.getEmail().length() > 0;
    }

    private boolean hasWebUrl() {
        return presenter.getWebUrl().length() > 0;
    }

    private int convertPixelsToDp(int px) {
        try {
            // The result is truncated toward zero, so 5 px at density 2.0 gives 2 dp, and any
            // exception yields 0.
            return (int) (px / Resources.getSystem().getDisplayMetrics().density);
        } catch (Exception e) {
            if (DEBUG) Log.d("SessionListAdapter", "convertPixelsToDp(int pixels) - An exception has occurred: " + e.getMessage());
            return 0;
        }
    }

    private int convertDpToPixels(int dp) {
        try {
            // For example, 100 dp at density 2.625 gives 262.5, which is cast down to 262. An
            // exception yields 0, which would make the photo 0 by 0.
            return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
        } catch (Exception e) {
            if (DEBUG) Log.d("SessionListAdapter", "convertDpToPixels(int dp) - An exception has occurred: " + e.getMessage());
            return 0;
        }
    }
    
    /**
     * Position 1 is the Bio header
     */
    private View position1(View convertView, @NonNull ViewGroup parent) {
        if (DEBUG) Local.log(this.getClass().getSimpleName(), "position1(View convertView, @NonNull ViewGroup parent)");
        View view = inflater.inflate(R.layout.presenter_detail_bio, parent, false);

        TextView biography = view.findViewById(R.id.tv_content_presenter);
        biography.setText(presenter.getBio());

        LinearLayoutCompat phoneRow = view.findViewById(R.id.phone_layout);
        LinearLayoutCompat emailRow = view.findViewById(R.id.email_layout);
        LinearLayoutCompat webRow = view.findViewById(R.id.web_url_layout);

        // Each missing contact field is set GONE rather than INVISIBLE, so its row takes no space.
        if (hasEmail()) {
            TextView tvEmail = view.findViewById(R.id.tv_email);
            tvEmail.setText(presenter.getEmail());
            emailRow.setVisibility(View.VISIBLE);
        } else {
            emailRow.setVisibility(View.GONE);
        }

        if (hasPhone()) {
            TextView tvPhone = view.findViewById(R.id.tv_phone);
            tvPhone.setText(presenter.getPhone());
            phoneRow.setVisibility(View.VISIBLE);
        } else {
            phoneRow.setVisibility(View.GONE);
        }

        if (hasWebUrl()) {
            TextView tvWebUrl = view.findViewById(R.id.tv_web_url);
            tvWebUrl.setText(presenter.getWebUrl());
            webRow.setVisibility(View.VISIBLE);
        } else {
            webRow.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Position 2 is the Sessions header
     */
    private View position2(View convertView, @NonNull ViewGroup parent) {
        if (DEBUG) Local.log(this.getClass().getSimpleName(), "position2(View convertView, @NonNull ViewGroup parent)");
        // The header has no data to bind, so it is just inflated fresh each time.
        return inflater.inflate(R.layout.presenter_detail_schedule_header, parent, false);
    }

    /**
     * Checks if DatabaseHelper instance is null then instantiates it.
     */
    private void initDatabaseHelper(Context context) {
        // The helper is made only when a DatabaseHandler exists and no helper has been made yet.
        if (dbHelper == null && db != null) dbHelper = db.instantiateDbHelper(context);
    }

    /**
     * Checks if SQLiteDatabase instance is null then instantiates it.
     */
    private void initSqliteDatabase() {
        // The readable database is opened only once a helper exists and no database has been
        // opened yet.
        if (sqliteDb == null && dbHelper != null) sqliteDb = dbHelper.getReadableDatabase();
    }

    /**
     * Each row populated with a session
     */
    private View position3(final int position, View convertView, @NonNull ViewGroup parent) {
        if (DEBUG) Local.log(this.getClass().getSimpleName(), "position3(int position, View convertView, @NonNull ViewGroup parent)");
        View view = inflater.inflate(R.layout.session_row, parent, false);

        // Session rows start after the three headers, so position 4 maps to sessionList index 1.
        final Session session = sessionList.get(position - 3);

        // The time comes from the session through db, and the room is chosen from all the rooms
        // read from sqliteDb.
        bindSessionRow(context, view, session, session.getTimeAndDate(db), session.getRoom(db.readRooms(sqliteDb)));
        return view;
    }

    /**
     * Fills a session_row view (star, title, "Mon, 3/5/18 9:00 AM-10:00 AM; Room; Building") and
     * opens the session's detail on a tap. The context must be a MainAppActivity.
     */
    public static void bindSessionRow(final Context context, View view, final Session session,
                                      TimeAndDate timeAndDate, Room room) {
        TextView sessionTitle = view.findViewById(R.id.tvScheduleTitle);
        TextView sessionTime = view.findViewById(R.id.tvScheduleTime);
        final ImageView favStar = view.findViewById(R.id.ivStarScheduleList);

        Utils.setupFavStar(context, session.getId(), session.getTitle(), session.getDescription(), session.getStartTime(), session.getSessionDate(), favStar);

        sessionTitle.setText(session.getTitle());

        // The weekday is cut to its first three characters, for example "Monday" becomes "Mon", so
        // a weekday name must have at least three characters.
        String result = timeAndDate.getWeekDay().substring(0, 3)
                + ", " + timeAndDate.getDateInSlashFormat()
                + " " + timeAndDate.getStartTime()
                + "-" + timeAndDate.getEndTime();

        // Room and building are each appended after "; " only when they differ from
        // Constants.BLANK, so a missing one leaves no empty segment.
        if (!room.getName().equals(Constants.BLANK)) {
            result = result + "; " + room.getName();
        }
        if (!room.getBuilding().equals(Constants.BLANK)) {
            result = result + "; " + room.getBuilding();
        }

        sessionTime.setText(result);

        // On a tap the listener hides the keyboard, reports the event and adds the session detail
        // fragment under Settings.sessionDetails. It then updates the sign-in button for that
        // screen and marks the schedule tab as selected, which requires the context to be a
        // MainAppActivity.
        view.setOnClickListener(v -> {
            Utils.hideKeyboard(v); // Hide keyboard when session is clicked
            Utils.reportEvent(context, "Open Session", session.getTitle());
            ((MainAppActivity) context).getSupportFragmentManager().beginTransaction().add(R.id.frame, DetailSessionFragment.newInstance(session), Settings.sessionDetails).addToBackStack(Settings.sessionDetails).commit();

            ToolbarManager.manageSignInButton(context, Settings.sessionDetails);
            ((MainAppActivity) context).selectBottomNavItem(Settings.schedule);
        });
    }

    /**
     * Sets the presenter
     */
    public void setPresenter(Presenter presente) { presenter = presente; }

    /**
     * Updates the list of sessions
     */
    public void setSessions(List<Session> list) { sessionList = list; }

    /**
     * Determine if any presenters need the presenter picture
     */
    private void checkForImages() {
        // The loop stops at the first presenter with a non-empty image URL and sets image to true.
        for (int i = 0; i < presenters.size(); i++) {
            if (presenters.get(i).getImageUrl().length() > 0) {
                setHasImage(true);
                break;
            }
        }
        // false is stored only when no value was set before, so an earlier true or false stays in
        // place.
        if (hasImage() == null) {
            setHasImage(false);
        }
    }

    /**
     * returns image
     */
    private Boolean hasImage() { return image; }

    /**
     * sets image
     */
    private void setHasImage(boolean val) { image = val; }

}
