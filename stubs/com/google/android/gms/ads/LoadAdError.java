// Stand-in for the Google Mobile Ads SDK: no ads are fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    // A load fails when the device has no connected network, and only then.
    static LoadAdError whenOffline(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivity.getActiveNetwork() == null ? new LoadAdError(2, "Network Error") : null;
    }
}
