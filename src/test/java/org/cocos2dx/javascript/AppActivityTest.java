/*
 * Holds the helpers the ADManager tests share and checks start-up step by step. The helpers reset
 * the ADManager singleton by reflection, find the FrameLayout that AppActivity sets as content,
 * drain the main looper, count log lines by tag and substring, and switch the shadow network. The
 * test checks that a banner asked for before initialization is not added, that initialization then
 * loads the banner, and that initialization preloads a rewarded ad.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.veldetix.game.ADManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * SdkManager builds this string for code 0 and an empty msg; the tests read it as a granted
     * reward.
     */
    public static final String REWARD = "onRewardVideoAdCallback(0,\"\")";

    // ADManager is a singleton: each test starts with a new one, so the tests' order does not matter.
    public static void newADManager() throws Exception {
        Field instance = ADManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // For a static field the receiver argument is ignored, so the second null clears the
        // shared reference.
        instance.set(null, null);
    }

    public static ViewGroup gameLayout(AppActivity activity) {
        // The content frame's first child is the FrameLayout that onCreate passed to
        // setContentView.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static void idle() {
        // This runs every queued runnable, including ones that run callbacks post while the looper
        // drains.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static long logged(String tag, String... parts) {
        // A line counts only if its message contains every part. With no parts, allMatch is true
        // and every line under the tag counts.
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> Arrays.stream(parts).allMatch(item.msg::contains)).count();
    }

    public static void setOnline(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null active network info stands for offline; otherwise a connected mobile network is
        // reported.
        shadowOf(connectivity).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void startLoadsTheBannerAndPreloadsARewardedAdThenShowsAndClosesTheBanner() throws Exception {
        newADManager();
        // create() lets no posted callback run, so initialization has not completed yet.
        ActivityController<AppActivity> launch = Robolectric.buildActivity(AppActivity.class).create();
        AppActivity activity = launch.get();
        ADManager.getInstance().showBannerAd();
        // The banner request made before initialization leaves the layout empty.
        assertEquals(0, gameLayout(activity).getChildCount());

        // The remaining lifecycle steps and idle() let the posted initialization complete and the
        // banner load answer.
        launch.start().postCreate(null).resume().visible();
        idle();
        assertEquals(1, logged("SdkManager", "ad_impression", "'Banner'"));
        ADManager.getInstance().showBannerAd();
        ADManager.getInstance().showBannerAd();
        // showBanner returns early when the AdView's parent is already the layout, so the repeated
        // requests add nothing.
        assertEquals(1, gameLayout(activity).getChildCount());

        ADManager.getInstance().closeBanner();
        assertEquals(0, gameLayout(activity).getChildCount());

        // The preloaded ad plays with no network.
        setOnline(false);
        ADManager.getInstance().showRewardVideo();
        idle();
        // The reward can only come from the ad preloaded at start-up, since a load made offline
        // would fail.
        assertEquals(1, logged("Cocos2dxJavascriptJavaBridge", REWARD));
    }
}
