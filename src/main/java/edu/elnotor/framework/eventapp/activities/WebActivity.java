/*
 * Shows one session's web page in a WebView. onCreate inflates the layout, clears the title,
 * labels and wires the back row, then reads the session id from the launching intent's extras and
 * looks up that session's web address in the local database. onStart later loads that address with
 * JavaScript enabled, and the back row simply finishes the activity.
 */
package edu.elnotor.framework.eventapp.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.utils.Constants;

public class WebActivity extends AppCompatActivity {
    private View view;
    private boolean hasLoadedUrl = false;
    private int sessionId = -1;
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated layout becomes the content view; the WebView is looked up in this tree.
        view = getLayoutInflater().inflate(R.layout.activity_web, null, false);
        setContentView(view);
        // Extras are null when the intent carried none; then no session is read and the address
        // keeps its initial value.
        init(getIntent().getExtras());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The page is loaded on the first start only; a later start shows it as it was.
        if (!hasLoadedUrl) loadUrl();
    }

    private void init(Bundle bundle) {
        setHeaderTitle();
        setBackButtonText();
        setupBackButtonListener();
        // Without extras the database is never queried, so a missing session id cannot reach
        // readSession.
        if (bundle != null) {
            getSessionId(bundle);
            grabUrl();
        }
    }

    private void getSessionId(Bundle bundle) {
        sessionId = bundle.getInt(Constants.SESSION_ID_STR);
    }

    private void grabUrl() {
        DatabaseHandler databaseHandler = new DatabaseHandler(this);
        // The database is opened just for this one lookup and closed right after, so no handle
        // stays open while the page is shown.
        setUrl(databaseHandler.readSession(sessionId).getWebUrl());
        databaseHandler.close();
    }
    private void setHeaderTitle() {
        TextView textView = (TextView) findViewById(R.id.tv_title);
        // The null check lets a layout without this header view load without crashing; the same
        // holds for the other header lookups.
        if (textView != null) textView.setText("");
    }

    private void setBackButtonText() {
        TextView textView = (TextView) findViewById(R.id.tv_header);
        if (textView != null) textView.setText("Back");
    }

    private void setupBackButtonListener() {
        View view = findViewById(R.id.rl_back);
        if (view != null) view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
    }

    private void loadUrl() {
        WebView webView = this.view.findViewById(R.id.web_activity_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getUrl());
        // The flag is set only after the load call, so returning to this activity from another
        // screen does not reload the page.
        hasLoadedUrl = true;
    }

    private void closeActivity() {
        finish();
    }

    private void setUrl(String url) {
        this.url = url;
    }

    private String getUrl() {
        return url;
    }
}
