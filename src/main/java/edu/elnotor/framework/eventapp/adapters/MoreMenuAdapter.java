/*
 * Backs a list view of menu rows, each showing an item's title and, when the item has a non-empty
 * image URL, an image that Picasso loads from Settings.imageBaseUrl plus that path. Tapping a row
 * hides the keyboard, reports an event and adds a fragment to the activity's frame, pushing it on
 * the back stack under the item's title. Items with no web module URL open a text-area fragment,
 * and the rest open a web fragment. getCount and getView read menuItemList, which setMenuItemList
 * replaces.
 */
package edu.elnotor.framework.eventapp.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.activities.MainAppActivity;
import edu.elnotor.framework.eventapp.fragments.TextAreaFragment;
import edu.elnotor.framework.eventapp.fragments.WebURLFragment;
import edu.elnotor.framework.eventapp.logging.Local;
import edu.elnotor.framework.eventapp.models.jsonmodels.MoreMenuItem;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.Utils;

import java.util.List;

/**
 * Wrapper for list view menu items
 */

public class MoreMenuAdapter extends ArrayAdapter<MoreMenuItem> {

    private final String TAG = this.getClass().getSimpleName();
    private Context context;
    private List<MoreMenuItem> menuItemList;
    private SharedPreferences sharedPrefs;


    /**
     * The same list goes to the ArrayAdapter superclass and to menuItemList, so both start out
     * pointing at one list.
     */
    public MoreMenuAdapter(Context context, List<MoreMenuItem> menuItemList) {
        super(context, R.layout.moremenu_lv, menuItemList);
        this.context = context;
        this.menuItemList = menuItemList;
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
    }

    /**
     * The count comes from menuItemList rather than from the superclass, so after setMenuItemList
     * it follows the new list.
     */
    public int getCount() {
        return menuItemList.size();
    }

    /**
     * Inflates a menu row and opens the item's text area or web module when clicked
     */
    public View getView(int position, View convertView, ViewGroup parent) {

        final MoreMenuItem item = menuItemList.get(position);
        // A fresh row is inflated on every call and convertView is never reused, so each row's
        // listener and image belong only to that row.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.moremenu_lv, parent, false);
        TextView menuTitle = view.findViewById(R.id.more_menu_item_title);
        ImageView image = view.findViewById(R.id.item_image);

        // With an empty image URL no load is started, and the ImageView keeps whatever the layout
        // gives it.
        if (item.getImageUrl().length() > 0) {
            Picasso.get().load(Settings.imageBaseUrl + item.getImageUrl()).into(image);
        }

        menuTitle.setText(item.getTitle());
        // The context is cast to MainAppActivity only when a row is tapped, so a context of any
        // other type fails at tap time, not while the row is built.
        view.setOnClickListener(view1 -> {
            Utils.hideKeyboard(view1); // Hide keyboard when menu item is clicked
            Utils.reportEvent(context, "Open MoreMenu Item", item.getTitle());

            // The fragment tag is the title followed by the TAG_MOREMENU string, while the
            // back-stack entry is named by the title alone.
            if (item.getWebModuleUrl().length() == 0) {
                Local.log(TAG, item.getTextArea());
                ((MainAppActivity) context).getSupportFragmentManager().beginTransaction().add(R.id.frame, TextAreaFragment.newInstance(item, true), item.getTitle() + context.getResources().getString(R.string.TAG_MOREMENU)).addToBackStack(item.getTitle()).commit();
            } else if (item.getWebModuleUrl().length() > 0) {
                Local.log(TAG, item.getWebModuleUrl());
                ((MainAppActivity) context).getSupportFragmentManager().beginTransaction().add(R.id.frame, WebURLFragment.newInstance(item, true), item.getTitle() + context.getResources().getString(R.string.TAG_MOREMENU)).addToBackStack(item.getTitle()).commit();
            }
        });
        return view;
    }

    /**
     * Sets the menuItemList
     */
    public void setMenuItemList(List<MoreMenuItem> menuItemList) {
        this.menuItemList = menuItemList;
    }
}
