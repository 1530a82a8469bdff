package edu.elnotor.framework.eventapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.models.MenuItem;
import edu.elnotor.framework.eventapp.utils.FragManager;

import java.util.List;

/**
 * Fills the "more" menu list with one row per menu item, each showing an icon and text. The list
 * is kept here rather than handed to the base adapter, so getCount and every row read it directly.
 * Tapping a row either opens an external web address through the system or passes the item's
 * fragment and tag to FragManager.
 */
public class MoreAdapter extends ArrayAdapter<MenuItem> {

    private List<MenuItem> menuItems;
    private LayoutInflater inflater;

    public MoreAdapter(List<MenuItem> menuItems, Context c) {
        // The base adapter receives no data list, which is why getCount is overridden below.
        super(c, R.layout.more_item);
        this.menuItems = menuItems;
        init(c);
    }

    private void init(Context context) {
        setupInflater(context);
    }

    private void setupInflater(Context context) {
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return menuItems.size();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // A fresh row is inflated on every call; convertView is not reused.
        final View view = inflater.inflate(R.layout.more_item, null);
        setImageView(position, view);
        setTextView(position, view);
        setOnClickListener(position, view, parent.getContext());
        return view;
    }

    private void setImageView(int position, View view) {
        ImageView imageView = view.findViewById(R.id.ivMore);
        // A local drawable takes priority over a URL; with neither, the view keeps whatever image
        // the layout gives it.
        if (menuItems.get(position).getIcon() != null){
            imageView.setImageDrawable(menuItems.get(position).getIcon());
        } else if(menuItems.get(position).getIconUrl() != null){
            // fit() scales the downloaded image to the ImageView's measured size.
            Picasso.get().load(menuItems.get(position).getIconUrl()).fit().into(imageView);
        }
    }

    private void setTextView(int position, View view) {
        TextView textView = view.findViewById(R.id.tvMore);
        textView.setText(menuItems.get(position).getText());
    }

    private void setOnClickListener(final int position, final View view, final Context context) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up at click time, so after setMenuItems a tap uses the new
                // list's item at that position.
                MenuItem item = menuItems.get(position);
                // Only an item with no fragment and a URL other than the empty string goes to the
                // browser; every other item goes through FragManager.
                if (item.getFragment() == null && !"".equals(item.getExternalWebURL())) {
                    startExternalWebActivity(context, item.getExternalWebURL());
                } else {
                    FragManager.setFragmentStatically(context, item.getFragment(), item.getFragmentTag());
                }
            }
        });
    }

    private void startExternalWebActivity(Context context, String url) {
        // ACTION_VIEW lets the system choose an app, such as a browser, to open the address.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(i);
    }

    public void setMenuItems(List<MenuItem> menuItems) { this.menuItems = menuItems; }
}
