package edu.elnotor.framework.eventapp.models;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 *  Zoomable image view that loads its image from a URL through an ImageLoader
 */
public class NetworkImageViewZoom extends TouchImageView {
    public String json;
    /**
     * The URL of the network image to load
     */
    private String mUrl;

    /**
     * Resource ID of the image to be used as a placeholder until the network image is loaded.
     */
    private int mDefaultImageId;

    /**
     * Resource ID of the image to be used if the network response fails.
     */
    private int mErrorImageId;

    /**
     * Local copy of the ImageLoader.
     */
    private ImageLoader mImageLoader;

    /**
     * Current ImageContainer. (either in-flight or finished)
     */
    private ImageLoader.ImageContainer mImageContainer;

    public NetworkImageViewZoom(Context context) {
        this(context, null);
    }

    public NetworkImageViewZoom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NetworkImageViewZoom(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NetworkImageViewZoom(String json,Context context) {
        this(context);
        this.json = json;
    }
    public NetworkImageViewZoom(Context context,String id,String json) {
        this(context);
        // id must be an integer string, or Integer.valueOf throws NumberFormatException. The value
        // becomes the view id.
        setId(Integer.valueOf(id));
        this.json = json;
    }

    /**
     * Sets URL of the image that should be loaded into this view. Note that calling this will
     * immediately either set the cached image (if available) or the default image specified by
     * {@link NetworkImageViewZoom#setDefaultImageResId(int)} on the view.
     * <p>
     * NOTE: If applicable, {@link NetworkImageViewZoom#setDefaultImageResId(int)} and
     * {@link NetworkImageViewZoom#setErrorImageResId(int)} should be called prior to calling
     * this function.
     *
     * @param url The URL that should be loaded into this ImageView.
     * @param imageLoader ImageLoader that will be used to make the request.
     */
    public void setImageUrl(String url, ImageLoader imageLoader) {
        // Call setDefaultImageResId and setErrorImageResId before this, because loading may start
        // at once.
        mUrl = url;
        mImageLoader = imageLoader;
        // The URL has potentially changed. See if we need to load it.
        loadImageIfNecessary(false);
    }

    /**
     * Sets the default image resource ID to be used for this view until the attempt to load it
     * completes.
     */
    public void setDefaultImageResId(int defaultImage) {
        mDefaultImageId = defaultImage;
    }

    /**
     * Sets the error image resource ID to be used for this view in the event that the image
     * requested fails to load.
     */
    public void setErrorImageResId(int errorImage) {
        mErrorImageId = errorImage;
    }

    /**
     * Loads the image for the view if it isn't already loaded.
     * @param isInLayoutPass True if this was invoked from a layout pass, false otherwise.
     */
    private void loadImageIfNecessary(final boolean isInLayoutPass) {
        // Both are 0 before the first layout.
        int width = getWidth();
        int height = getHeight();

        boolean wrapWidth = false, wrapHeight = false, matchWidth = false, matchHeight = false;
        if (getLayoutParams() != null) {
            wrapWidth = getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT;
            wrapHeight = getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT;
            matchWidth = getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT;
            matchHeight = getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT;
        }

        // if the view's bounds aren't known yet, and this is neither a wrap-content/wrap-content
        // nor a match-parent/match-parent view, hold off on loading the image.
        boolean isFullyWrapContent = wrapWidth && wrapHeight;
        boolean isFullyMatchParent = matchWidth && matchHeight;
        // Loading waits here. onLayout calls back with isInLayoutPass true once bounds exist.
        if (width == 0 && height == 0 && !isFullyWrapContent && !isFullyMatchParent) {
            return;
        }

        // if the URL to be loaded in this view is empty, cancel any old requests and clear the
        // currently loaded image.
        if (TextUtils.isEmpty(mUrl)) {
            // An empty or null URL drops any pending request, then shows the placeholder or clears
            // the image.
            if (mImageContainer != null) {
                mImageContainer.cancelRequest();
                mImageContainer = null;
            }
            setDefaultImageOrNull();
            return;
        }

        // if there was an old request in this view, check if it needs to be canceled.
        if (mImageContainer != null && mImageContainer.getRequestUrl() != null) {
            // Same URL as the request already bound, so a repeated layout pass does not start a
            // new request.
            if (mImageContainer.getRequestUrl().equals(mUrl)) {
                // if the request is from the same URL, return.
                return;
            } else {
                // if there is a pre-existing request, cancel it if it's fetching a different URL.
                mImageContainer.cancelRequest();
                // Shows the placeholder while the new URL loads.
                setDefaultImageOrNull();
            }
        }

        // The pre-existing content of this view didn't match the current URL. Load the new image
        // from the network.
        ImageLoader.ImageContainer newContainer = mImageLoader.get(mUrl,
                new ImageLoader.ImageListener() {
                    // Reached only with a non-empty mUrl. mUrl is set together with mImageLoader,
                    // so the loader passed to setImageUrl is used.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // With no error image set, whatever is showing stays.
                        if (mErrorImageId != 0) {
                            setImageResource(mErrorImageId);
                        }
                    }

                    @Override
                    public void onResponse(final ImageLoader.ImageContainer response, boolean isImmediate) {
                        // If this was an immediate response that was delivered inside of a layout
                        // pass do not set the image immediately as it will trigger a requestLayout
                        // inside of a layout. Instead, defer setting the image by posting back to
                        // the main thread.
                        if (isImmediate && isInLayoutPass) {
                            // Reposts as a non-immediate response, so the normal branch below runs
                            // after the layout pass ends.
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    onResponse(response, false);
                                }
                            });
                            return;
                        }

                        // Volley delivers a null bitmap immediately on a cache miss. The default
                        // image shows until the real response arrives.
                        if (response.getBitmap() != null) {
                            setImageBitmap(response.getBitmap());
                        } else if (mDefaultImageId != 0) {
                            setImageResource(mDefaultImageId);
                        }
                    }
                });

        // update the ImageContainer to be the new bitmap container.
        mImageContainer = newContainer;
    }

    /**
     * A resource id of 0 means no placeholder was set.
     */
    private void setDefaultImageOrNull() {
        if(mDefaultImageId != 0) {
            setImageResource(mDefaultImageId);
        }
        else {
            setImageBitmap(null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Retries a load that was held back until the view had bounds.
        loadImageIfNecessary(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the container lets a later attach start a fresh request instead of returning
        // early on the same URL.
        if (mImageContainer != null) {
            // If the view was bound to an image request, cancel it and clear
            // out the image from the view.
            mImageContainer.cancelRequest();
            setImageBitmap(null);
            // also clear out the container so we can reload the image if necessary.
            mImageContainer = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws when the drawable state changes.
        invalidate();
    }

    @Override
    public String getJson() {
        return json;
    }

    @Override
    public void setJson(String json) {
        this.json = json;
    }
}
