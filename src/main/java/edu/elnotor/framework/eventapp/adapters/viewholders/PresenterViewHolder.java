/*
 * Binds one presenter row: a heading letter, the full name, the title, the company and a photo
 * loaded with Picasso. showImages starts true, and setShowPresenterImages can turn it off before
 * setValues. setValues records whether a usable image URL exists in imageExists, then loads the
 * remote image or a fallback drawable. Turning images off hides the image view instead. A tap logs
 * an event and adds a DetailPresenterFragment over the main frame.
 */
package edu.elnotor.framework.eventapp.adapters.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import edu.elnotor.framework.eventapp.R;
import edu.elnotor.framework.eventapp.activities.MainAppActivity;
import edu.elnotor.framework.eventapp.fragments.DetailPresenterFragment;
import edu.elnotor.framework.eventapp.models.jsonmodels.Presenter;
import edu.elnotor.framework.eventapp.utils.Settings;
import edu.elnotor.framework.eventapp.utils.Utils;

public class PresenterViewHolder extends RecyclerView.ViewHolder {

    private static final boolean SHOW_IMAGES_DEFAULT = true;

    private LinearLayoutCompat headingLayout;
    private TextView headingLetter;
    private ImageView imageView;
    private TextView name;
    private TextView occupation;
    private TextView company;
    /**
     * Null until setValues runs with images shown. hasImage is only read in setValues right after
     * this is set.
     */
    private Boolean imageExists;
    private Boolean showImages;
    private View line;

    public PresenterViewHolder(View itemView) {
        super(itemView);
        initValues();
        initComponents(itemView);
    }

    private void initValues() {
        showImages = SHOW_IMAGES_DEFAULT;
    }

    private void initComponents(View itemView) {
        headingLayout = itemView.findViewById(R.id.group_heading);
        headingLetter = itemView.findViewById(R.id.tv_alphabet_presenters);
        imageView = itemView.findViewById(R.id.iv_pic_presenter);
        name = itemView.findViewById(R.id.tv_name_presenter);
        occupation = itemView.findViewById(R.id.tv_details_presenter);
        company = itemView.findViewById(R.id.tv_details2_presenter);
        line = itemView.findViewById(R.id.v_presenter_child);
    }

    public void setHeadingToGone() {
        headingLayout.setVisibility(View.GONE);
    }

    /**
     * The char is turned into a one-letter string for the heading.
     */
    public void setHeading(char letter) {
        headingLayout.setVisibility(View.VISIBLE);
        headingLetter.setText(String.valueOf(letter));
    }

    public void setValues(Presenter p) {
        setName(p.getFirstName(), p.getMiddleName(), p.getLastName());
        setOccupation(p.getTitle());
        setCompany(p.getCompany());
        // With images on, an empty URL shows ic_no_pic. A URL like "x.jpg" loads the base URL plus
        // "x.jpg", with ic_presenters shown while loading and ic_no_pic shown on error. With
        // images off, the view is set to GONE.
        if (showPresenterImages()) {
            setHasImage(validateImageUrl(p.getImageUrl()));
            if(hasImage()){
                setImage(Settings.imageBaseUrl + p.getImageUrl());
            } else {
                setImage(R.drawable.ic_no_pic);
            }
        }else{
            removePresenterImageView();
        }
    }

    public void setName(String firstName, String middleName, String lastName) {
        // middleName must not be null. For example, "Ann", "", "Lee" gives "Ann Lee", and "Ann",
        // "B", "Lee" gives "Ann B Lee".
        if (middleName.isEmpty()) {
            this.name.setText(String.format("%s %s", firstName, lastName));
        } else {
            this.name.setText(String.format("%s %s %s", firstName, middleName, lastName));
        }
    }

    public void setOccupation(String occupation) {
        this.occupation.setText(occupation);
    }

    public void setCompany(String company) {
        this.company.setText(company);
    }

    public boolean validateImageUrl(String imageUrl) {
        // Only checks that the string is non-empty; a null URL throws a NullPointerException.
        return imageUrl.length() > 0;
    }

    public void setImage(String imageUrl) {
        Picasso.get().load(imageUrl)
                .placeholder(R.drawable.ic_presenters)
                .error(R.drawable.ic_no_pic)
                .fit()
                .into(imageView);
    }

    /**
     * A local drawable needs no placeholder or error image.
     */
    public void setImage(int id) {
        Picasso.get().load(id)
                .fit()
                .into(imageView);
    }

    private void removePresenterImageView() {
        imageView.setVisibility(View.GONE);
    }

    public void setHasImage(boolean hasImage) {
        this.imageExists = hasImage;
    }

    public Boolean hasImage() {
        return imageExists;
    }

    /**
     * The event is labelled with the presenter's job title. add keeps the list beneath the detail,
     * and KEY_PRESENTER_DETAIL serves as both the tag and the back-stack name.
     */
    public void setItemListener(final View view, final Presenter p) {
        view.setOnClickListener(view1 -> {
            Utils.hideKeyboard(view1);
            Utils.reportEvent(MainAppActivity.context, "Open presenter", p.getTitle());
            ((MainAppActivity) MainAppActivity.context).getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame, DetailPresenterFragment.newInstance(p), MainAppActivity.context.getResources().getString(R.string.KEY_PRESENTER_DETAIL))
                    .addToBackStack(MainAppActivity.context.getResources().getString(R.string.KEY_PRESENTER_DETAIL))
                    .commit();
        });
    }

    /**
     * The caller decides whether the row's separator line shows.
     */
    public void setLineVisibility(boolean value) {
        if (value) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }
    }

    /**
     * This must be called before setValues, or that bind uses the earlier value.
     */
    public void setShowPresenterImages(boolean showPresenterImages) {
        this.showImages = showPresenterImages;
    }

    private boolean showPresenterImages() {
        return this.showImages;
    }
}
