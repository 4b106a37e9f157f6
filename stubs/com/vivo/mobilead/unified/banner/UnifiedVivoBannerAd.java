/*
 * Each load answers in a main-looper post, so destroy() before that post runs holds the answer
 * back. An empty position id gives onAdFailed, and a destroyed ad's bar ignores taps.
 */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the vivo ad SDK's banner ad (an ad service, not rebuilt): a filled ad is a plain
 * bar naming its position id; a destroyed ad answers no more.
 */
public class UnifiedVivoBannerAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private final AdParams mParams;
    private final UnifiedVivoBannerAdListener mListener;
    private boolean mDestroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        mActivity = activity;
        mParams = params;
        mListener = listener;
    }

    public void loadAd() {
        mHandler.post(() -> {
            if (mDestroyed) {
                return;
            }
            if (mParams.getPositionId().isEmpty()) {
                mListener.onAdFailed(new VivoAdError(VivoAdError.NO_POSITION_ID, "empty position id"));
                return;
            }
            TextView bar = new TextView(mActivity);
            bar.setText("Banner 广告 · " + mParams.getPositionId());
            bar.setGravity(Gravity.CENTER);
            bar.setPadding(0, 24, 0, 24);
            bar.setTextColor(Color.WHITE);
            bar.setBackgroundColor(0xFF00897B);
            bar.setOnClickListener(v -> {
                if (!mDestroyed) {
                    mListener.onAdClick();
                }
            });
            mListener.onAdReady(bar);
        });
    }

    public void destroy() {
        mDestroyed = true;
    }
}
