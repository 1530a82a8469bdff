/*
 * Asks Google Play services to install or update the device's security provider. Errors are not
 * passed to the caller.
 */
package edu.elnotor.framework.eventapp.utils;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

public class TlsInstaller {
    public static boolean debug = Settings.debug;

    public static void installTls12(Context context) {
        try {
            ProviderInstaller.installIfNeeded(context);
        } catch (GooglePlayServicesRepairableException e) {
        } catch (GooglePlayServicesNotAvailableException e) {
            // A non-recoverable error is only logged, and only when debug is on.
            if (debug) {
                // Indicates a non-recoverable error; the ProviderInstaller is not able
                // to install an up-to-date Provider.
                Log.d("TlsInstaller", e.getMessage());
            }
        }
    }
}
