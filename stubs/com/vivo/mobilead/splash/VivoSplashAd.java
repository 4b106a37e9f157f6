/*
 * Each load answers in a main-looper post. An empty position id gives onNoAD; otherwise the view
 * is added and onADPresent reported. The dismissal is skipped if the activity is finishing.
 */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the vivo ad SDK's splash ad (an ad service, not rebuilt): a filled ad is a plain
 * full-screen view over the activity, dismissed after DISPLAY_MILLIS; a tap reports a click only.
 */
public class VivoSplashAd {
    public static final long DISPLAY_MILLIS = 3000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private final SplashAdListener mListener;
    private final SplashAdParams mParams;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        mActivity = activity;
        mListener = listener;
        mParams = params;
    }

    public void loadAd() {
        mHandler.post(() -> {
            if (mParams.mPositionId.isEmpty()) {
                mListener.onNoAD(new AdError(VivoAdError.NO_POSITION_ID, "empty position id"));
                return;
            }
            TextView view = new TextView(mActivity);
            view.setText(mParams.mAppTitle + "\n" + mParams.mAppDesc + "\n\n开屏广告 · " + mParams.mPositionId);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(20);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(0xFF3949AB);
            view.setOnClickListener(v -> mListener.onADClicked());
            mActivity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mListener.onADPresent();
            mHandler.postDelayed(() -> {
                if (!mActivity.isFinishing()) {
                    mListener.onADDismissed();
                }
            }, DISPLAY_MILLIS);
        });
    }
}
