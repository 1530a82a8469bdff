/*
 * Shows one More entry's web page in a WebView, routing links that end in .pdf through an
 * embedded-PDF prefix. The entry comes from the factory or a saved Bundle; failing both, it is the
 * first stored More record that has a web module URL. onCreateView picks the entry, wires the
 * WebView callbacks and posts the load to run 500 ms later. A database handler is opened only for
 * that fallback lookup and is closed on destroy and on detach. Saved state carries both the entry
 * and the WebView state.
 */
package edu.elnotor.framework.eventapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.models.MenuItem;
import edu.elnotor.framework.eventapp.models.jsonmodels.More;
import edu.elnotor.framework.eventapp.ui.FragResume;
import edu.elnotor.framework.eventapp.utils.Settings;

import java.util.ArrayList;
import java.util.List;

public class WebURLFragmentMore extends Fragment implements BasicFragment {

    private static final boolean DEBUG = Settings.debug;
    private AppCompatActivity activity;
    public WebView webView;
    private More moreItem;
    private DatabaseHandler db;
    private SwipeRefreshLayout swipeLayout;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Prefix that checkAndModifyUrlForPdf puts before the percent-encoded PDF link.
     */
    private final String EMBEDDED_PDF_BASE_URL = Settings.getPdfEmbedUrl();
    private final String PDF_EXTENSION = ".pdf";
    private final String TAG = this.getClass().getSimpleName();

    public WebURLFragmentMore() {

    }

    /**
     * newInstanceStatically and newInstance(More) build the same fragment. The no-argument
     * newInstance from BasicFragment gives one with no entry, which then falls back to the
     * database in onCreateView.
     */
    public static WebURLFragmentMore newInstanceStatically(More moreItem) {
        WebURLFragmentMore fragment = new WebURLFragmentMore();
        fragment.moreItem = moreItem;
        return fragment;
    }

    public Fragment newInstance(More moreItem){
        WebURLFragmentMore fragment = new WebURLFragmentMore();
        fragment.moreItem = moreItem;
        return fragment;
    }

    @Override
    public Fragment newInstance() {
        return new WebURLFragmentMore();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (AppCompatActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        setupFirebaseAnalytics();
        logEvent();
        View view = inflater.inflate(
                R.layout.sponsors_webview_dialog, container, false);
        swipeLayout = view.findViewById(R.id.swipeToRefreshLayout);
        // The pull gesture is disabled, so the refresh listener below never fires from a swipe.
        // The page callbacks still show and hide the spinner.
        swipeLayout.setEnabled(false);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                webView.reload();
            }
        });
        setRetainInstance(true);
        webView = view.findViewById(R.id.webview);
        // The entry saved under TAG_MOREMENU by onSaveInstanceState is read back only when no
        // entry was set on this instance.
        if (moreItem == null && savedInstanceState != null) {
            moreItem = (More) savedInstanceState.get(getActivity().getResources().getString(R.string.TAG_MOREMENU));
        }
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        }
        // Fallback: the first stored More whose web module URL is non-empty. If there is none, the
        // connection message is shown and nothing is loaded.
        if (moreItem == null) {
            initDatabase(getContext());
            ArrayList<More> moreItems = db.readMores();
            if (moreItems != null) {
                for (int i = 0; i < moreItems.size(); i++) {
                    if (moreItems.get(i).getWebModuleUrl().length() > 0) {
                        moreItem = moreItems.get(i);
                        break;
                    }
                }
            }

            if (moreItem == null) {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.CHECK_INTERNET_CONNECTION), Toast.LENGTH_SHORT).show();
            }
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                swipeLayout.setRefreshing(false);
                // A page whose certificate fails is not loaded.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                swipeLayout.setRefreshing(true);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                swipeLayout.setRefreshing(false);
                super.onPageFinished(view, url);
            }
        });

        if (moreItem != null) {
            // The load is posted 500 ms after view creation, and it runs even when WebView state
            // was restored above.
            String checkedUrl = checkAndModifyUrlForPdf(moreItem.getWebModuleUrl());

            System.out.println(TAG + " – PDF URL: " + checkedUrl);

            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(checkedUrl);

                    // refresh webView if empty
                    if ("".equals(webView.getTitle())) {
                        webView.reload();
                    }
                }
            }, 500);
        }

        // Hides the spinner once progress reaches 90, which can be before onPageFinished fires.
        webView.setWebChromeClient(new WebChromeClient() {

            public void onProgressChanged(WebView view, final int progress) {
                if (progress >= 90) {
                    try {
                        swipeLayout.setRefreshing(false);
                    } catch (Exception e) {
                        if (DEBUG) Log.d(TAG, "Dialog not attached to window manager exception");
                    }
                }
            }
        });

        return view;
    }

    private String checkAndModifyUrlForPdf(String moreUrl) {
        int moreUrlSize = moreUrl.length();
        String moreUrlExtension = moreUrl.substring(moreUrlSize - 4, moreUrlSize);

        if (moreUrlExtension.equalsIgnoreCase(PDF_EXTENSION)) {
            return EMBEDDED_PDF_BASE_URL + Uri.encode(moreUrl);
        } else {
            return moreUrl;
        }
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        FragResume.execute(getView(), getActivity(), TAG, TAG);
    }

    /**
     * closeDatabase checks for null, because db is set only when the fallback lookup ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        closeDatabase();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
        closeDatabase();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the entry so that a recreated fragment can find it in onCreateView without a
        // factory argument. putSerializable requires More to be Serializable.
        outState.putSerializable(getString(R.string.TAG_MOREMENU), moreItem);
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            if (webView != null) {
                webView.restoreState(savedInstanceState);
            }
        }
    }

    /**
     * Opens a handler on the fragment's current context and keeps it in db for closeDatabase.
     */
    private void initDatabase(Context context) {
        db = new DatabaseHandler(getContext());
    }

    /**
     * Close the database connection.
     */
    private void closeDatabase() {
        if (db != null) {
            db.close();
        }
    }

    @Override
    public Fragment newInstance(List<MenuItem> menuItems) {
        return null;
    }

    private void setupFirebaseAnalytics() {
        if (Settings.firebaseLogging && getActivity() != null)
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
    }

    /**
     * Uses the instance from setupFirebaseAnalytics, which onCreateView calls first under the same
     * condition.
     */
    private void logEvent() {
        if (Settings.firebaseLogging && getActivity() != null)
            mFirebaseAnalytics.setCurrentScreen(getActivity(), TAG, TAG);
    }
}
