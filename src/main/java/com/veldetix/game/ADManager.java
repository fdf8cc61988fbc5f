/*
 * Wraps the Google Mobile Ads SDK for the game activity, covering a banner view, rewarded videos
 * and interstitials, and reports impressions and clicks to SdkManager as EventParam pairs. init
 * must run first because it stores the activity that later loads and shows use; it then builds the
 * banner once SDK initialization completes and preloads a rewarded ad. Rewarded-ad state lives in
 * mRewardedAd and isShow. showRewardVideo either shows the cached ad or starts a load with preload
 * false, so the ad is shown when it arrives. Both dismissal and show failure clear the ad and
 * preload another. Results go to SdkManager.onRewardVideoAdCallback: code 0 for an earned reward,
 * and code 1 with "code:message" when showing fails or a player-requested load fails.
 */
package com.veldetix.game;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import org.cocos2dx.javascript.AppActivity;

public class ADManager {
    private AppActivity mActivity;
    private static String TAG = "ADManager";
    /**
     * The loaded rewarded ad waiting to be shown. It is null until a load succeeds, and is set
     * back to null after the ad is dismissed or fails to show.
     */
    private RewardedAd mRewardedAd;
    private LoadAdError mLoadAdError;
    /**
     * Created lazily by getInstance on first call.
     */
    private static ADManager instance;
    /**
     * Banner view, created only inside the SDK initialization callback, so it stays null until
     * initialization finishes.
     */
    private AdView mView;
    /**
     * True while a rewarded ad is being shown, so repeated showRewardVideo calls are ignored. It
     * is reset on dismissal, on show failure and on load failure.
     */
    private boolean isShow = false;

    public static ADManager getInstance() {
        if (instance == null) {
            instance = new ADManager();
        }
        return instance;
    }

    /**
     * Stores the activity used by every later load, show and banner call, so this must run before
     * them.
     */
    public void init(AppActivity ac) {
        mActivity = ac;
            // The banner is built only after initialization completes, but the rewarded preload at
            // the end of init starts at once without waiting for it.
            MobileAds.initialize(ac, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    mView = new AdView(mActivity);
                    mView.setAdSize(AdSize.BANNER);
                    mView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            Log.e(TAG, "onAdLoaded");
                            // The banner impression is logged when the banner loads, not when
                            // showBannerAd attaches it to the activity.
                            SdkManager.getInstance().LogEvent("ad_impression", new EventParam("ad_platform", "admob"), new EventParam("ad_source", "YOUR_BANNER_AD_UNIT_ID"), new EventParam("ad_format", "Banner"));
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.e(TAG, loadAdError.toString());
                        }

                        @Override
                        public void onAdClicked() {
                            SdkManager.getInstance().LogEvent("AdClick", new EventParam("ad_platform", "admob"), new EventParam("ad_source", "YOUR_BANNER_AD_UNIT_ID"), new EventParam("ad_format", "Banner"));
                        }

                        @Override
                        public void onAdClosed() {
                        }

                        @Override
                        public void onAdOpened() {
                        }
                    });
                    // Loading starts before the view is attached anywhere; showBannerAd hands the
                    // loaded view to the activity later.
                    mView.loadAd(adRequest);
                }
            });
        loadRewardVideo(true);
    }

    // preload == false means the ad was requested by the player and is shown as soon as it loads
    private void loadRewardVideo(final boolean preload) {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(mActivity, "YOUR_REWARDED_AD_UNIT_ID",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        super.onAdLoaded(rewardedAd);
                        mRewardedAd = rewardedAd;
                        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                super.onAdFailedToShowFullScreenContent(adError);
                                Log.e(TAG, adError.toString());
                                // Tells the game the show failed with code 1 and "code:message",
                                // then drops the unusable ad and preloads a replacement.
                                SdkManager.getInstance().onRewardVideoAdCallback(1, adError.getCode() + ":" + adError.getMessage());
                                isShow = false;
                                mRewardedAd = null;
                                loadRewardVideo(true);
                            }

                            @Override
                            public void onAdClicked() {
                                SdkManager.getInstance().LogEvent("AdClick", new EventParam("ad_platform", "admob"), new EventParam("ad_source", "YOUR_REWARDED_AD_UNIT_ID"), new EventParam("ad_format", "Reward"));
                                super.onAdClicked();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent();
                                Log.e(TAG, "onAdDismissedFullScreenContent");
                                isShow = false;
                                // A rewarded ad can be shown only once, so it is dropped and a
                                // replacement is preloaded right away.
                                mRewardedAd = null;
                                loadRewardVideo(true);
                            }
                        });
                        // For a player-requested load, for example when showRewardVideo found no
                        // cached ad, the ad is shown as soon as it arrives. isShow is still false
                        // here, so showRewardVideo passes its guard and takes the show branch.
                        if (!preload) {
                            showRewardVideo();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.e(TAG, loadAdError.toString());
                        // Clears the busy flag so a later showRewardVideo call can try again.
                        isShow = false;
                        // A failed background preload is only logged. A player-requested load also
                        // shows a toast and reports code 1 with "code:message" to the game.
                        if (!preload){
                            Toast.makeText(mActivity, loadAdError.getMessage(), Toast.LENGTH_LONG).show();
                            SdkManager.getInstance().onRewardVideoAdCallback(1, loadAdError.getCode() + ":" + loadAdError.getMessage());
                        }
                    }
                });
    }

    public void showRewardVideo() {
        // Ignores calls while a rewarded ad is already on screen.
        if (isShow) {
            return;
        }
        if (mRewardedAd == null) {
            // With no cached ad, this loads one with preload false so the load callback shows it.
            // The method returns before anything appears.
            loadRewardVideo(false);
        } else {
            // Set before showing, so a second call during display is ignored until dismissal or
            // show failure resets it.
            isShow = true;
            mRewardedAd.show(mActivity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Code 0 with an empty message reports an earned reward; closing the ad
                    // without earning sends nothing from here.
                    SdkManager.getInstance().onRewardVideoAdCallback(0, "");
                }
            });
            // The impression is logged right after show is requested, not from a content-shown
            // callback.
            SdkManager.getInstance().LogEvent("ad_impression", new EventParam("ad_platform", "admob"), new EventParam("ad_source", "YOUR_REWARDED_AD_UNIT_ID"), new EventParam("ad_format", "Reward"));
        }
    }

    public void showBannerAd() {
        // Does nothing until init's initialization callback has created the banner.
        if (mView != null) {
            mActivity.showBanner(mView);
        }
    }

    public void closeBanner() {
        mActivity.closeBanner();
    }


    /**
     * Loads a fresh interstitial on each call, with no caching, and shows it as soon as it loads.
     * A load failure is only logged, so the game is not notified.
     */
    public void showInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(mActivity, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                Log.i(TAG, "onAdLoaded");
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        Log.e(TAG, adError.toString());
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        SdkManager.getInstance().LogEvent("AdClick", new EventParam("ad_platform", "admob"), new EventParam("ad_source", "YOUR_INTERSTITIAL_AD_UNIT_ID"), new EventParam("ad_format", "interstitial"));
                    }
                });
                interstitialAd.show(mActivity);
                // The interstitial impression is logged immediately after show is called.
                SdkManager.getInstance().LogEvent("ad_impression", new EventParam("ad_platform", "admob"), new EventParam("ad_source", "YOUR_INTERSTITIAL_AD_UNIT_ID"), new EventParam("ad_format", "interstitial"));
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e(TAG, loadAdError.toString());
            }
        });
    }

    public void requestPermissionIfNecessary() {

    }
}
