package edu.elnotor.framework.eventapp.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a phone number, e-mail address or location to another app. Each throws
 * ActivityNotFoundException if no app can handle it.
 */
public class AppCaller {

    /**
     * Opens the dialer with the number filled in; the user still places the call.
     */
    public static void dialer(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void email(Context context, String address) {
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
    }

    /**
     * Opens a map app with a pin at the coordinates, e.g. geo:32.98,-96.75?q=32.98,-96.75.
     */
    public static void openGoogleMapsWithCoordinates(Context context, Double latitude, Double longitude) {
        String point = latitude + Constants.COMMA + longitude;
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point)));
    }
}
