/*
 * Displays one News item: the title and time as plain text, the message parsed as HTML, and an
 * image loaded by Picasso. The item set by newInstance is written to the saved state under KEY.
 * onCreateView reads it back before any view is filled.
 */
package edu.elnotor.framework.eventapp.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.models.jsonmodels.News;
import edu.elnotor.framework.eventapp.ui.FragResume;
import edu.elnotor.framework.eventapp.utils.Settings;

/**
 * Shows one news item: title, time, the message (HTML) and its image when it has one. Instances
 * are built with newInstance(News).
 */
public class DetailNewsFragment extends Fragment {
    private final String TAG = getClass().getSimpleName();

    private News news;
    private static final String KEY = "news";

    /**
     * The news item is kept in a field, not in the fragment arguments; onSaveInstanceState keeps it
     * in the saved state.
     */
    public static DetailNewsFragment newInstance(News news) {
        DetailNewsFragment fragment = new DetailNewsFragment();
        // A recreated fragment does not pass through here, so its item comes only from the saved
        // state.
        fragment.news = news;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the reads below so that a recreated fragment has its item.
        if (savedInstanceState != null)
            news = (News) savedInstanceState.getSerializable(KEY);
        View view = inflater.inflate(R.layout.detail_news_fragment, container, false);
        ((TextView) view.findViewById(R.id.tvNewsTitle)).setText(news.getTitle());
        ((TextView) view.findViewById(R.id.tvNewsTime)).setText(news.getNewsTime());
        ((TextView) view.findViewById(R.id.tvNewsMessage)).setText(Html.fromHtml(news.getMessage()));
        ImageView image = view.findViewById(R.id.ivNews);
        // A non-empty path is appended to Settings.imageBaseUrl and loaded into the view; a null
        // or empty one hides the image so no blank space is left.
        if (news.getImageUrl() != null && news.getImageUrl().length() > 0)
            Picasso.get().load(Settings.imageBaseUrl + news.getImageUrl()).into(image);
        else
            image.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        FragResume.execute(getView(), getActivity(), TAG, TAG);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the read at the top of onCreateView under the same KEY.
        outState.putSerializable(KEY, news);
    }
}
