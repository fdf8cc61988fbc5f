package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.veldetix.game.ADManager;

/**
 * The game's activity. The engine's activity base is not part of this project, so a plain
 * FrameLayout stands where the game's view goes, and the banner is laid over it.
 */
public class AppActivity extends Activity {
    private FrameLayout mFrameLayout;
    private AdView mBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
        // Runs after setContentView, so mFrameLayout is already set when ADManager is given the
        // activity.
        ADManager.getInstance().init(this);
    }

    public void showBanner(AdView adView) {
        // addView throws for a view that already has a parent, so a banner already in this layout
        // is not added again.
        if (adView.getParent() == mFrameLayout) {
            return;
        }
        mBanner = adView;
        mFrameLayout.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void closeBanner() {
        // mBanner is kept after removal, so a later showBanner with the same view adds it back.
        mFrameLayout.removeView(mBanner);
    }
}
