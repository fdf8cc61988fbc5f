// Stand-in for the Google Mobile Ads SDK: no ads are fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private AdSize mAdSize;
    private AdListener mAdListener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 193, 7));
    }

    public void setAdSize(AdSize adSize) {
        mAdSize = adSize;
    }

    /**
     * The id is ignored here. The real AdView needs an ad unit id set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        AdLoadCallback.answer(getContext(), this, new AdLoadCallback<AdView>() {
            @Override
            public void onAdLoaded(AdView ad) {
                mAdListener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mAdListener.onAdFailedToLoad(loadAdError);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(mAdSize.mWidth * density), Math.round(mAdSize.mHeight * density));
    }

    @Override
    public boolean performClick() {
        super.performClick();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mAdListener.onAdOpened();
                mAdListener.onAdClicked();
                mAdListener.onAdClosed();
            }
        });
        return true;
    }
}
