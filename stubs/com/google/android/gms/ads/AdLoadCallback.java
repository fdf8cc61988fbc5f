// Stand-in for the Google Mobile Ads SDK: no ads are fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    // Answers a load of ad later on the main thread, as the SDK does.
    public static <AdT> void answer(Context context, final AdT ad, final AdLoadCallback<AdT> callback) {
        final LoadAdError error = LoadAdError.whenOffline(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onAdLoaded(ad);
                } else {
                    callback.onAdFailedToLoad(error);
                }
            }
        });
    }
}
