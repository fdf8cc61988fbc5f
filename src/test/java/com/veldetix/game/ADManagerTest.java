/*
 * Exercises ADManager against the stubbed ad SDK under Robolectric. Each test resets the
 * singleton, launches AppActivity, calls a show method, then drains the main looper with idle(),
 * because the stubs post every SDK callback there. Results are read back by counting log lines
 * under the SdkManager and bridge tags. Going offline through setOnline is what makes the stubbed
 * loads fail.
 */
package com.veldetix.game;

import static org.cocos2dx.javascript.AppActivityTest.gameLayout;
import static org.cocos2dx.javascript.AppActivityTest.idle;
import static org.cocos2dx.javascript.AppActivityTest.logged;
import static org.cocos2dx.javascript.AppActivityTest.newADManager;
import static org.cocos2dx.javascript.AppActivityTest.REWARD;
import static org.cocos2dx.javascript.AppActivityTest.setOnline;
import static org.junit.Assert.assertEquals;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ADManagerTest {
    /**
     * The bridge stub logs each script it is asked to evaluate under this tag, so counting its
     * lines counts the callbacks sent to the game.
     */
    private static final String BRIDGE = "Cocos2dxJavascriptJavaBridge";
    private AppActivity mActivity;

    @Before
    public void launch() throws Exception {
        // The reset must come before the activity is built, because onCreate hands the new
        // activity to ADManager.getInstance().init.
        newADManager();
        mActivity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void rewardedVideoRewardsTheGameOnceAndPreloadsAFreshAd() {
        // The second call comes before any callback has run, yet only one reward may reach the
        // game.
        ADManager.getInstance().showRewardVideo();
        ADManager.getInstance().showRewardVideo();
        idle();
        assertEquals(1, logged(BRIDGE, REWARD));
        assertEquals(1, logged("SdkManager", "ad_impression", "'Reward'"));

        // The stub fails a second show of the same RewardedAd, so a second reward proves that a
        // fresh ad was loaded.
        ADManager.getInstance().showRewardVideo();
        idle();
        assertEquals(2, logged(BRIDGE, REWARD));
    }

    @Test
    public void rewardedVideoWithNothingCachedAndNoNetworkReportsTheErrorAndCanBeCalledAgain() throws Exception {
        // A second reset and an offline launch leave no preloaded ad behind from an online
        // start-up.
        newADManager();
        setOnline(false);
        mActivity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ADManager.getInstance().showRewardVideo();
        idle();
        assertEquals("Network Error", ShadowToast.getTextOfLatestToast());
        // The load error's code 2 and message reach the game joined as "2:Network Error", under
        // error code 1.
        assertEquals(1, logged(BRIDGE, "onRewardVideoAdCallback(1,\"2:Network Error\")"));

        setOnline(true);
        ADManager.getInstance().showRewardVideo();
        idle();
        assertEquals(1, logged(BRIDGE, REWARD));
    }

    @Test
    public void rewardedVideoRequestedAgainAfterAFailedReloadLoadsAFreshAd() {
        setOnline(false);
        // The ad preloaded online still plays here, but the reload that follows fails offline.
        ADManager.getInstance().showRewardVideo();
        idle();
        setOnline(true);
        ADManager.getInstance().showRewardVideo();
        idle();
        assertEquals(2, logged(BRIDGE, REWARD));
        // The prefix matches any error report to the game, whatever its message.
        assertEquals(0, logged(BRIDGE, "onRewardVideoAdCallback(1,"));
    }

    @Test
    public void interstitialIsShownOnlyWithANetwork() {
        setOnline(false);
        ADManager.getInstance().showInterstitialAd();
        idle();
        assertEquals(0, logged("SdkManager", "ad_impression", "'interstitial'"));

        setOnline(true);
        ADManager.getInstance().showInterstitialAd();
        idle();
        assertEquals(1, logged("SdkManager", "ad_impression", "'interstitial'"));
    }

    @Test
    public void bannerTapLogsTheClickAndKeepsTheBanner() {
        ADManager.getInstance().showBannerAd();
        // Child 0 is the banner AdView, and the stub's click posts its open, click and close
        // callbacks.
        gameLayout(mActivity).getChildAt(0).performClick();
        idle();
        assertEquals(1, logged("SdkManager", "AdClick", "'Banner'"));
        // The close callback from the tap must not remove the banner.
        assertEquals(1, gameLayout(mActivity).getChildCount());
    }
}
