package edu.elnotor.framework.eventapp.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.activities.MainAppActivity;
import edu.elnotor.framework.eventapp.fragments.DetailNewsFragment;
import edu.elnotor.framework.eventapp.models.jsonmodels.News;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.Utils;

import java.util.List;

/**
 * Adapter that provides custom structure to the news list view
 */

public class NewsAdapter extends ArrayAdapter<News> {

    private Context context;
    private List<News> newsList;
    /**
     * These fields are scratch state overwritten by every getView call. Only the listener's own
     * news parameter stays tied to its row.
     */
    private News news;

    private SharedPreferences sharedPrefs;
    private TextView tvNews, tvDesc;
    private ImageView ivNew, ivMore;

    /**
     * constructor
     */
    public NewsAdapter(Context context, List<News> newsList) {
        super(context, R.layout.news_lv, newsList);
        this.context = context;
        this.newsList = newsList;
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
    }

    /**
     * gets the number of news items in newsList
     */
    public int getCount() {
        return newsList.size();
    }

    /**
     * Inflates the news row and populates it with the item at position
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.news_lv, parent, false);

        // The order matters: news must be set before the content, visibility and listener steps
        // read it, and the view fields must be found before anything writes to them.
        updateNewsItem(position);
        setupComponents(view);
        setupContent(news);
        setupVisibility(news);
        setupListener(view, news);
        setupImageDrawable();

        return view;
    }

    /**
     * sets the news object to the item at position
     */
    private void updateNewsItem(int position) {
        news = newsList.get(position);
    }

    /**
     * Finds components in news_lv
     */
    private void setupComponents(View view) {
        tvNews = view.findViewById(R.id.tvTitleNews);
        ivNew = view.findViewById(R.id.ivNewNews);
        ivMore = view.findViewById(R.id.ivMoreNews); // ivMore isn't used anywhere
        tvDesc = view.findViewById(R.id.tvDescriptionNews);
    }

    /**
     * Populates the views with the content of the news item
     */
    private void setupContent(News news) {
        tvNews.setText(news.getTitle());
        tvDesc.setText(news.getTime());
    }

    /**
     * Set visibility of the ivNew (marks that the article hasn't been read)
     *
     * @param news News object being set
     */
    private void setupVisibility(News news) {
        // INVISIBLE rather than GONE keeps the dot's space, so read and unread rows stay aligned.
        if (!isNewsRead(news))
            ivNew.setVisibility(View.VISIBLE);
        else
            ivNew.setVisibility(View.INVISIBLE);
    }

    /**
     * handles onClick to perform sets and log events. Also changes the Fragment
     */
    private void setupListener(View view, final News news) {
        view.setOnClickListener(view1 -> {
            Utils.hideKeyboard(view1); // Hide the keyboard when a news item is clicked
            Utils.reportEvent(context, "Open News", news.getTitle());
            ((MainAppActivity) context).getSupportFragmentManager().beginTransaction().add(R.id.frame, DetailNewsFragment.newInstance(news), context.getResources().getString(R.string.KEY_NEWS_DETAIL)).addToBackStack(context.getResources().getString(R.string.KEY_NEWS_DETAIL)).commit();

            // The dot in this row is not hidden until the row is rebound, e.g. by update().
            markAsRead(news);
        });
    }

    /**
     * Set the drawable of ivNew
     */
    private void setupImageDrawable() {
        ivNew.setImageDrawable(getContext().getResources().getDrawable(R.drawable.circle));
    }

    /**
     * Sets the newsList
     */
    public void setNewsList(List<News> n) {
        // This does not notify the adapter; call update() afterwards to redraw.
        newsList = n;
    }

    /**
     * log there has been an update and call the notify data change
     */
    public void update() {
        if (Settings.verbose) Log.d("NewsAdapter", "update()");
        notifyDataSetChanged();
    }

    /**
     * checks shared preferences if the news item has been read
     */
    private boolean isNewsRead(News news) {
        // The key is the KEY_READ_NEWS string followed by the id, so id 42 gives that prefix +
        // "42". A missing key reads as false, so items never opened count as unread.
        return sharedPrefs.getBoolean(context.getString(R.string.KEY_READ_NEWS) + news.getId(), false);
    }

    /**
     * If it hasn't been read yet, mark it as read
     */
    private void markAsRead(News news) {
        // The write is skipped when the item is already read. commit() writes synchronously on the
        // calling thread.
        if (!isNewsRead(news)) {
            SharedPreferences.Editor edit = sharedPrefs.edit();
            edit.putBoolean(context.getString(R.string.KEY_READ_NEWS) + news.getId(), true);
            edit.commit();
        }
    }
}
