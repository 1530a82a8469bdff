package edu.elnotor.framework.eventapp.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.database.DatabaseHandler;
import edu.elnotor.framework.eventapp.logging.Local;
import edu.elnotor.framework.eventapp.models.MenuItem;
import edu.elnotor.framework.eventapp.models.jsonmodels.Support;
import edu.elnotor.framework.eventapp.ui.FragResume;
import edu.elnotor.framework.eventapp.utils.AppCaller;
import edu.elnotor.framework.eventapp.utils.Settings;

import java.util.List;

/*
 This fragment shows Support information for the events.
 **/
public class SupportFragment extends Fragment  implements BasicFragment {

    /**
     * Resolves to the runtime class name and serves as both screen name and class for analytics
     * and FragResume.
     */
    private final String TAG = getClass().getSimpleName();
    private static final boolean DEBUG = Settings.debug;
    private FirebaseAnalytics mFirebaseAnalytics;

    private Support support;
    private TextView textView;
    private WebView webView;

    /**
     * The empty public constructor required by Android.
     */
    public SupportFragment() { }

    /**
     * Takes no data; the Support record is loaded later, in onAttach.
     */
    public static SupportFragment newInstanceStatically() {
        return new SupportFragment();
    }

    @Override
    public SupportFragment newInstance() {
        return new SupportFragment();
    }

    /**
     * Always returns null; this fragment is only built without menu items.
     */
    @Override
    public Fragment newInstance(List<MenuItem> menuItems) {
        return null;
    }

    /**
     * Loading here runs before onCreateView, so init always finds support set, either from the
     * database or as a default.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        getSupportData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupFirebaseAnalytics();
        logEvent();

        // Only the web view path runs here, so textView stays null and refreshData reloads the
        // web view.
        View view = inflater.inflate(R.layout.support_fragment_webview, container, false);
        init(view);

        return view;
    }

    private void init(View rootView) {
        setupWebView(rootView);
        setWebViewContent(support);
    }

    private void setupWebView(View rootView){
        webView = rootView.findViewById(R.id.support_webview);
    }

    private void setWebViewContent(Support support){
        webView.loadDataWithBaseURL("", support.getHtml(), "text/html", "UTF-8", "");
    }

    /**
     * Sets up the Support TextView, its content and link handling.
     */
    private void initTextView(View rootView) {
        setupSupportTextView(rootView);
        setTextViewContent();
        setTextViewMovementMethod();
    }

    /**
     * Fetch Support data from the SQLite DB
     */
    private void getSupportData() {
        DatabaseHandler db = new DatabaseHandler(getContext());

        // Only the first stored record is used. A null or empty result yields a blank Support, so
        // support is never null after this.
        if (db.readSupport() != null && db.readSupport().size() > 0) {
            support = db.readSupport().get(0);
        } else {
            support = new Support();
        }

        db.close();
    }

    /**
     * Setup the Support TextView object.
     */
    private void setupSupportTextView( View rootView) {
        textView = rootView.findViewById(R.id.tvSupport);
    }

    /**
     * Populate the Support TextView with content.
     * Checks if there is Phone number and Email to parse out independently.
     * Otherwise ignores the parsing.
     */
    private void setTextViewContent() {
        if (support != null) {
            // On true, support now holds the parsed phone and email and a one-line description.
            if(extractSupportData(support)) {
                // extraction used
                textView.setText(getSpan(support));
            } else {
                // Ignore extraction and just show text in HTML format
                textView.setText(Html.fromHtml(support.getDescription()));
            }
        }
    }

    /**
     * Enables linking to be triggered from within the TextView
     */
    private void setTextViewMovementMethod() {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Reloads the Support data and repopulates the TextView.
     */
    private void updateSupportTextView(){
        getSupportData();
        setTextViewContent();
    }

    /**
     * Extracts the phone and email from the event's Support HTML text.
     * If neither phone nor email exists, returns false so the description is shown as HTML.
     */
    private boolean extractSupportData(Support support) {
        // fromHtml turns line-break markup into newlines, so each split piece is one visible line.
        String text = Html.fromHtml(support.getDescription()).toString();
        String[] lines = text.split("\n");

        for (String line : lines) {
            if (line.length() > 0) {
                if (line.contains("Phone:")) {
                    // contains matches anywhere in the line, but substring(6) drops the first six
                    // characters. The label is therefore expected at the start of the line.
                    // "Phone: 555" stores " 555", keeping the space. A later matching line
                    // overwrites an earlier one.
                    support.setPhone(line.substring(6));
                } else if (line.contains("Email:")) {
                    support.setEmail(line.substring(6));
                }
            }
        }

        if (support.getPhone().length() > 0 || support.getEmail().length() > 0) {
            // This changes the passed object. Afterward its description no longer holds the Phone
            // and Email lines, so refreshing reloads from the database instead of re-parsing.
            if (lines.length > 0 && lines[0].length() > 1) {
                // Only need the first line of the description: drops Phone/Email
                support.setDescription(lines[0]);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Format the HTML text and set clickable events on the phone number and email text.
     * Requires there to be a phone number or email in the description to read from.
     */
    private Spannable getSpan(final Support support) {
        final int SIZE_OF_TITLE = 2;

        int start = 0;
        // Covers the description plus its trailing newline. For "Help" (4), end = 4 + 2 - 1 = 5,
        // which is the full length of "Help\n".
        int end = start + support.getDescription().length() + SIZE_OF_TITLE - 1;
        SpannableStringBuilder span = new SpannableStringBuilder(String.format("%s\n", support.getDescription()));
        span.setSpan(null, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        span.setSpan(new RelativeSizeSpan(1.2f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.rgb(51,51,51)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = end;

        // Buffer becomes "Help\n\n\n"; the phone line is inserted at index 7.
        span.insert(start, "\n\n");
        span.setSpan(null, start, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.insert(start + 2, String.format("%s %s\n", "Phone:", support.getPhone()));

        // Span covers the text after the "Phone:" label
        start = start + 2 + "Phone:".length();
        // For phone "555", start = 5 + 2 + 6 = 13, the space after "Phone:". end = 18 then covers
        // " 555\n", so the click target includes the leading space and the newline.
        end = start + support.getPhone().length() + 2;
        // Clicks only fire because setTextViewMovementMethod installs LinkMovementMethod.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                AppCaller.dialer(getContext(), support.getPhone());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Not calling super skips ClickableSpan's link color and underline, so the text
                // keeps its normal color.
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Continuing the example, the newline goes in at 18 and the email line at 19. start = 25
        // is the space after "Email:".
        start = end;

        span.insert(start, "\n");
        span.setSpan(null, start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        span.insert(start + 1, String.format("%s %s\n", "Email:", support.getEmail()));

        // Span covers the text after the "Email:" label
        start = start + 1 + "Email:".length();
        // Same +2 as the phone span: covers the space, the address and the trailing newline.
        end = start + support.getEmail().length() + 2;

        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                AppCaller.email(getContext(), support.getEmail());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        start = end;

        span.insert(start, "\n");
        span.setSpan(null, start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }

    @Override
    public void onResume() {
        super.onResume();
        FragResume.execute(getView(), getActivity(), TAG, TAG);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void refreshData() {
        if(DEBUG) Local.log(TAG, "refreshFragment()");

        // textView is only assigned through initTextView; while it is null, the web view is reloaded.
        if (textView != null) {
            updateSupportTextView();
            if(DEBUG) Local.log(TAG, "TextView content refreshed.");
        } else if (webView != null) {
            getSupportData();
            setWebViewContent(support);
        } else {
            if(DEBUG) Local.log(TAG, "TextView is null.");
        }
    }

    private void setupFirebaseAnalytics(){
        if(Settings.firebaseLogging){
            if(getActivity()!=null){
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            }
        }
    }

    /**
     * Runs after setupFirebaseAnalytics under the same two conditions, so mFirebaseAnalytics is
     * set whenever it is used here.
     */
    private void logEvent(){
        if(Settings.firebaseLogging){
            if(getActivity()!=null){
                mFirebaseAnalytics.setCurrentScreen((getActivity()), TAG, TAG);
            }
        }
    }
}
