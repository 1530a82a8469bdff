/*
 * Shows a login page in a WebView. On creation it blanks the title, labels and wires the back row,
 * and reads the login URL from the first stored event. On every start it loads that URL with
 * JavaScript enabled.
 */
package edu.elnotor.framework.eventapp.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;

public class AlternateSignIn extends AppCompatActivity {

    /*
     * This activity is accessed when any alternate log in method is required.
     */

    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alternate_sign_in);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart rather than onCreate reloads the page each time the activity comes
        // back to the foreground; init has already stored the URL by then.
        loadUrl();
    }

    private void init() {
        setHeaderTitle();
        setBackButtonText();
        setupBackButtonListener();
        grabUrl();
    }

    private void grabUrl(){
        DatabaseHandler handler = new DatabaseHandler(this);
        // Uses the first row returned by readEvents, so at least one event must be stored before
        // this activity opens, otherwise get(0) throws.
        setUrl(handler.readEvents().get(0).getLoginUrl());
        handler.close();
    }

    /**
     * This method leaves the title as blank, as the title is set by back button text.
     */
    private void setHeaderTitle() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        if (title != null) {
            title.setText("");
        }
    }

    private void setBackButtonText() {
        TextView title = (TextView) findViewById(R.id.tv_header);
        if (title != null) {
            title.setText("Back");
        }
    }

    private void setupBackButtonListener() {
        View backLayout = findViewById(R.id.rl_back);
        if (backLayout != null) {
            backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeActivity();
                }
            });
        }
    }

    private void loadUrl() {
        WebView wv = (WebView) findViewById(R.id.alternate_signin_webview);
        // JavaScript is switched on before loading so that scripts on the login page run.
        wv.getSettings().setJavaScriptEnabled(true);
        wv.loadUrl(getUrl());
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
