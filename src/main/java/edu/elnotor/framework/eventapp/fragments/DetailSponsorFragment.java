/*
 * Shows one sponsor either as plain description text or, when the sponsor has a web URL, as a
 * zoomable WebView page inside a swipe-to-refresh layout. In the text case onCreateView returns
 * early, so webView stays null and the null checks in the lifecycle and navigation methods skip
 * their work. In the web case the first creation loads the URL, shows a progress dialog while
 * loading, and routes the back key through the page history before leaving the fragment.
 * onSaveInstanceState stores the sponsor and the WebView history, and onViewStateRestored puts
 * that history back after recreation.
 */
package edu.elnotor.framework.eventapp.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.logging.Local;
import edu.elnotor.framework.eventapp.models.MenuItem;
import edu.elnotor.framework.eventapp.models.jsonmodels.Sponsor;
import edu.elnotor.framework.eventapp.ui.FragResume;
import edu.elnotor.framework.eventapp.utils.FragManager;
import edu.elnotor.framework.eventapp.utils.Settings;

import java.util.List;

/**
 * Shows a sponsor's description, or its web page when the sponsor has a web URL.
 */
public class DetailSponsorFragment extends Fragment implements BasicFragment {
    private final String TAG = getClass().getSimpleName();
    private static boolean DEBUG = Settings.debug;

    /**
     * Defaults to an empty Sponsor; newInstance or the saved state replaces it before onCreateView
     * uses it.
     */
    private Sponsor sponsor = new Sponsor();
    private boolean  isLoadFinished;
    private WebView webView;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Analytics must be set up before logEvent, which uses the instance created there under the
     * same condition.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle ) {
        setupFirebaseAnalytics();
        logEvent();

        // Here the bundle is the saved instance state, so the sponsor is read back from the key
        // that onSaveInstanceState wrote.
        if ( bundle != null )
            sponsor = (Sponsor) bundle.getSerializable(
                    getActivity().getResources().getString( R.string.PARCELABLE_SPONSOR) );
        View sponsorDescView;

        // Inflate the respective sponsor view
        if ( sponsor.getWebUrl().length() == 0 ) {
            sponsorDescView = inflater.inflate( R.layout.sponsor_description, container, false);
            ( (TextView)sponsorDescView.findViewById( R.id.description_textview ))
                    .setText( sponsor.getDescription() );
            return sponsorDescView;
        }
        else
            sponsorDescView = inflater.inflate( R.layout.sponsors_webview_dialog, container, false);

        final SwipeRefreshLayout swipeRefreshLayout = sponsorDescView.findViewById( R.id.swipeToRefreshLayout );

        webView = sponsorDescView.findViewById( R.id.webview );
        webView.setWebViewClient( new WebViewClient() );
        webView.getSettings().setBuiltInZoomControls( true );
        webView.getSettings().setDisplayZoomControls( false );

        // Only a fresh creation loads the URL and installs the progress and back-key handling;
        // after recreation this block is skipped and the page comes from restoreState in
        // onViewStateRestored.
        if ( bundle == null ) {

            // Load the sponsor page if nothing is loaded yet
            if ( webView.getUrl() == null || webView.getUrl().length() == 0 )
                 webView.loadUrl( sponsor.getWebUrl() );

            final ProgressDialog dialog = new ProgressDialog( getActivity() );
            dialog.setCancelable( true );
            dialog.setTitle( "Loading");
            dialog.setMessage( "Please wait" );
            dialog.setCancelable( false );

            webView.setWebChromeClient(new WebChromeClient() {
                public void onProgressChanged( WebView view, int progress ) {

                    try {
                        // Below 90 percent the dialog is shown, from 90 up it is dismissed and any
                        // refresh spinner stops; for example progress 40 shows it and 92 hides it.
                        if ( progress < 90 && !dialog.isShowing() )
                            dialog.show();
                        if ( progress >= 90 && dialog.isShowing() ) {
                            dialog.dismiss();
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    } catch ( Exception e ) {
                        // show or dismiss can throw once the window is gone, so the failure is
                        // logged instead of crashing the page load.
                        if ( DEBUG ) Local.log( TAG, "Dialog not attached to window manager exception" );
                    }
                }
            });

            webView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int keyCode, KeyEvent event) {
                    // Reacting only to key release handles each press once; other keys return
                    // false and keep their normal handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        if ( webView.canGoBack() )
                            webView.goBack();
                        else
                            FragManager.goToPreviousFragment( getContext() );
                        return true;
                    }
                    return false;
                }
            } );
        }

        // A pull reloads the page and clears the spinner after 3000 ms, or sooner when progress
        // reaches 90 percent.
        swipeRefreshLayout.setOnRefreshListener( () -> {
            new Handler().postDelayed( () -> {
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);
            }, 3000);
            webView.reload();
        });

        return sponsorDescView;
    }

    @Override
    public void onResume() {
        super.onResume();

        FragResume.execute( getView(), getActivity(), TAG, TAG );
    }

    /*
     * Stop loading page when user navigates to another fragment
     */
    @Override
    public void onPause() {
        super.onPause();
        if ( webView != null )
            webView.stopLoading();
    }

    @Override
    public void onViewStateRestored( Bundle savedInstanceState ) {
        super.onViewStateRestored( savedInstanceState );
        if ( webView != null && savedInstanceState != null )
            webView.restoreState( savedInstanceState );
    }

    @Override
    public void onSaveInstanceState( Bundle outState ) {
        super.onSaveInstanceState( outState );
        // Saved under the same key that onCreateView reads, so the sponsor survives recreation
        // even though newInstance keeps it only in a field.
        outState.putSerializable( getString( R.string.PARCELABLE_SPONSOR ), sponsor );
        if ( webView != null )
            webView.saveState( outState );
    }

    @Override
    public void refreshData() {
    }

    @Override
    public Fragment newInstance() {
        return null;
    }

    @Override
    public Fragment newInstance( List<MenuItem> items ) {
        return null;
    }

    /**
     * Sets the sponsor as a field rather than as fragment arguments; it survives recreation only
     * through onSaveInstanceState.
     */
    public static DetailSponsorFragment newInstance( Sponsor sponsor) {
        DetailSponsorFragment fragment   = new DetailSponsorFragment();
        fragment.sponsor = sponsor;
        return fragment;
    }

    public boolean canGoBack() {
        if ( webView != null )
            return webView.canGoBack();
        return false;
    }

    public boolean canGoForward() {
        if ( webView != null )
            return webView.canGoForward();
        return false;
    }

    public boolean loadFinished() {
        return this.isLoadFinished;
    }

    public void goBack() {
        if ( webView != null )
            webView.goBack();
    }

    public void goForward () {
        if ( webView != null )
            webView.goForward();
    }

    public void stopLoading() {
        if ( webView != null )
            webView.stopLoading();
    }

    private void setupFirebaseAnalytics()
    {
        if ( Settings.firebaseLogging && getActivity() != null )
            mFirebaseAnalytics = FirebaseAnalytics.getInstance( getActivity() );
    }

    private void logEvent()
    {
        if ( Settings.firebaseLogging && getActivity() != null )
            mFirebaseAnalytics.setCurrentScreen( getActivity(), TAG, TAG );
    }
}
