// Stand-in for the Google Mobile Ads SDK: no ads are fetched.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private FullScreenContentCallback mCallback;
    private boolean mShown;

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        AdLoadCallback.answer(context, new RewardedAd(), loadCallback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        mCallback = callback;
    }

    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
        final boolean shownBefore = mShown;
        mShown = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (shownBefore) {
                    mCallback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
                } else {
                    // The reward and the dismissal come at once, and onAdShowedFullScreenContent
                    // is never called. The real SDK reports that callback first, then waits for
                    // the user to watch.
                    listener.onUserEarnedReward(new RewardItem());
                    mCallback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
