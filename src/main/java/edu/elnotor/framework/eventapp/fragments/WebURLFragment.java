/*
 * Shows a web page inside a swipe-to-refresh layout. Which page depends on the static factory that
 * built the fragment: a more-menu item, a resource file shown through a PDF embed prefix, a More
 * entry, or a plain URL. onCreateView inflates the layout, picks and loads that page, and wires
 * the WebView callbacks. When a saved Bundle is present, it restores the WebView state instead of
 * choosing a source. The page callbacks drive the refresh spinner and the isLoadFinished flag,
 * which loadFinished exposes alongside canGoBack, goBack and stopLoading.
 */
package edu.elnotor.framework.eventapp.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.activities.MainAppActivity;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.logging.Local;
import edu.elnotor.framework.eventapp.models.jsonmodels.More;
import edu.elnotor.framework.eventapp.models.jsonmodels.MoreMenu;
import edu.elnotor.framework.eventapp.models.jsonmodels.MoreMenuItem;
import edu.elnotor.framework.eventapp.models.jsonmodels.Resource;
import edu.elnotor.framework.eventapp.ui.FragResume;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment with webview.
 */
public class WebURLFragment extends Fragment {

    private static boolean DEBUG = Settings.debug;
    /**
     * Each factory sets just one of these flags. onCreateView tests them in the order isMenu,
     * isResource, isMore, isUrl and loads from the first one that is true. If none is true, no
     * page is loaded.
     */
    boolean isMenu = false;
    boolean isResource = false;
    boolean isMore = false;
    boolean isUrl = false;
    /**
     * Reset by onPageStarted and set by onPageFinished. It is false from construction until the
     * first page finishes, and false again while any later page loads.
     */
    boolean isLoadFinished = false;
    public WebView webView;
    private MainAppActivity activity;
    private MoreMenuItem menuItem;
    private Resource resource;
    private More more;
    private SwipeRefreshLayout swipeLayout;
    private String url = "";
    private final String TAG = this.getClass().getSimpleName();
    /**
     * Back navigation goes through this handler's message queue. The key listener sends message 1
     * and returns true, and goBack happens later when the message is handled. The no-argument
     * Handler constructor binds the handler to the looper of the thread that creates the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                webView.goBack();
            }
        }
    };

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * The factories store their arguments directly on the instance rather than in an arguments
     * Bundle, so the values last only as long as that instance. setRetainInstance(true) in
     * onCreateView keeps the instance across configuration changes.
     */
    public static WebURLFragment newInstance(MoreMenuItem menuItem, boolean isMenu) {
        WebURLFragment fragment = new WebURLFragment();
        fragment.isMenu = isMenu;
        fragment.menuItem = menuItem;
        return fragment;
    }

    public static WebURLFragment newInstance(Resource resource, boolean isResources) {
        WebURLFragment fragment = new WebURLFragment();
        fragment.isResource = isResources;
        fragment.resource = resource;
        return fragment;
    }

    public static WebURLFragment newInstance(More more, boolean isMore) {

        WebURLFragment fragment = new WebURLFragment();
        fragment.more = more;
        fragment.isMore = isMore;
        return fragment;
    }

    /**
     * With isUrl false, the fragment has no page to load.
     */
    public static WebURLFragment newInstance(String url, boolean isUrl) {

        WebURLFragment fragment = new WebURLFragment();
        fragment.url = url;
        fragment.isUrl = isUrl;
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not a MainAppActivity.
        this.activity = (MainAppActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (Settings.debug) {
            Local.log(TAG, "onCreateView(...)");
        }

        // setupFirebaseAnalytics must run before logEvent, which uses the instance it creates
        // under the same condition.
        setupFirebaseAnalytics();
        logEvent();

        View view = inflater.inflate(R.layout.sponsors_webview_dialog, container, false);
        swipeLayout = view.findViewById(R.id.swipeToRefreshLayout);
        // A pull gesture reloads the current page. The spinner is turned off again by
        // onProgressChanged at 90 percent, by onPageFinished, or by an SSL error.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                swipeLayout.setRefreshing(true);
                webView.reload();
            }
        });
        setRetainInstance(true);
        webView = view.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // With saved state, the WebView restores its own history and page, and none of the source
        // branches below runs.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            DatabaseHandler db = new DatabaseHandler(getContext());
            if (isMenu) {
                if (menuItem == null && savedInstanceState != null) {
                    menuItem = (MoreMenuItem) savedInstanceState.get(getActivity().getResources().getString(R.string.TAG_MOREMENU));
                }
                // Fallback when no item was passed: take the first item of the first stored menu
                // whose web module URL is non-empty. An empty menu list, or no such item, leaves
                // menuItem null and shows the connection message.
                if (menuItem == null) {
                    List<MoreMenu> menus = db.readMoreMenus();
                    List<MoreMenuItem> moreItems = menus.isEmpty() ? null : menus.get(0).getMenuItems();
                    if (moreItems != null) {
                        for (MoreMenuItem item : moreItems) {
                            if (item.getWebModuleUrl().length() > 0) {
                                menuItem = item;
                                break;
                            }
                        }
                    }

                    if (menuItem == null) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.CHECK_INTERNET_CONNECTION), Toast.LENGTH_SHORT).show();
                    }
                }
                if (menuItem != null) {
                    webView.loadUrl(menuItem.getWebModuleUrl());
                }
            } else if (isResource) {
                    if (resource == null && savedInstanceState != null) {
                        resource = (Resource) savedInstanceState.get(getActivity().getResources().getString(R.string.tag_resources));
                    }
                    // The file path is appended to the embed prefix and the image base URL without
                    // encoding. For example, prefix P, base B and path f.pdf give P+B+f.pdf. The
                    // load is posted to run 500 ms later rather than at once.
                    if (resource != null) {
                        // new embedded PDF URL loading
                        String url = Settings.getPdfEmbedUrl() + Settings.imageBaseUrl + resource.getFileUrl();

                        System.out.println(TAG + " – PDF URL: " + url);

                        webView.postDelayed(() -> webView.loadUrl(url), 500);
                    }

                if (DEBUG)
                    Local.log(TAG, "Resource url :" + Settings.imageBaseUrl + resource.getFileUrl());
            } else if (isMore) {
                if (more == null && savedInstanceState != null) {
                    more = (More) savedInstanceState.get(getActivity().getResources().getString(R.string.TAG_MOREITEMS));
                }
                if (savedInstanceState != null) {
                    webView.restoreState(savedInstanceState);
                }
                // Same fallback as the menu branch, but over the flat More list: the first entry
                // with a non-empty web module URL is used.
                if (more == null) {

                    ArrayList<More> moreItems = db.readMores();
                    if (moreItems != null) {
                        for (More item : moreItems) {
                            if (item.getWebModuleUrl().length() > 0) {
                                more = item;
                                break;
                            }
                        }
                    }
                    if (more == null) {
                        Utils.toastNetworkConnectionError(getActivity());
                    }
                }
                if (more != null) {
                    webView.loadUrl(more.getWebModuleUrl());
                }
            } else if (isUrl) {
                webView.loadUrl(url);
            }
        }
        // Hides the spinner once progress reaches 90, which can be before onPageFinished fires.
        // The catch keeps an exception from setRefreshing from escaping this callback.
        webView.setWebChromeClient(new WebChromeClient() {

            public void onProgressChanged(WebView view, final int progress) {
                if (progress >= 90) {
                    try {
                        swipeLayout.setRefreshing(false);
                    } catch (Exception e) {
                        if (DEBUG)
                            Local.log(TAG, "Dialog not attached to window manager exception");
                    }
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            public void onReceivedSslError(WebView view, final SslErrorHandler handler,
                                           SslError error) {
                swipeLayout.setRefreshing(false);
                // A page whose certificate fails is not loaded.
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                isLoadFinished = false;
                swipeLayout.setRefreshing(true);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                swipeLayout.setRefreshing(false);
                super.onPageFinished(view, url);
                // Clears the back/forward list each time a page finishes. This limits what
                // canGoBack and the back key can reach.
                view.clearHistory();
                isLoadFinished = true;
            }
        });
        webView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of the back key can navigate, and only when a back entry
                // exists; the event is then consumed. Every other key event, including the back
                // key press itself, stops the current load and returns false, so the event goes on
                // to normal handling.
                if ((keyCode == KeyEvent.KEYCODE_BACK)
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    if (webView.canGoBack()) {
                        handler.sendEmptyMessage(1);
                        return true;
                    }
                }
                webView.stopLoading();
                return false;
            }
        });
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    protected void onRestoreInstanceState(Bundle outState) {
        webView.restoreState(outState);
    }

    /**
     * Runs after onCreateView, so webView is already set. A null Bundle means a fresh start and is
     * ignored.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            if (webView != null) {
                webView.restoreState(savedInstanceState);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FragResume.execute(getView(), getActivity(), TAG, TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // After detaching, the host's action bar is shown again, which needs the host to be a
        // MainAppActivity. The cached activity reference is then dropped.
        super.onDetach();
        ((MainAppActivity)getActivity()).getSupportActionBar().show();
        activity = null;
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }
    public boolean loadFinished() { return isLoadFinished; }
    public void goBack() {
        webView.goBack();
    }

    /**
     * Halts the current load and blanks the displayed content.
     */
    public void stopLoading() {
        webView.stopLoading();
        webView.clearView();
    }

    private void setupFirebaseAnalytics() {
        if (Settings.firebaseLogging && getActivity() != null)
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
    }

    /**
     * Reports the fragment's simple class name as both the screen name and the class. Relies on
     * setupFirebaseAnalytics having run under the same condition.
     */
    private void logEvent() {
        if (Settings.firebaseLogging && getActivity() != null)
            mFirebaseAnalytics.setCurrentScreen(getActivity(), TAG, TAG);
    }
}
