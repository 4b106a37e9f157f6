package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Stand-in for the vivo ad SDK's interstitial ad (an ad service, not rebuilt): a loaded ad shows
 * once, as a plain dialog naming its position id, with a close button.
 */
public class UnifiedVivoInterstitialAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private final AdParams mParams;
    private final UnifiedVivoInterstitialAdListener mListener;
    private boolean mLoaded;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        mActivity = activity;
        mParams = params;
        mListener = listener;
    }

    public void loadAd() {
        // Loading here makes no network request and only reports on the main looper, while the
        // vivo SDK fetches an ad from its service.
        mHandler.post(() -> {
            if (mParams.getPositionId().isEmpty()) {
                mListener.onAdFailed(new VivoAdError(VivoAdError.NO_POSITION_ID, "empty position id"));
                return;
            }
            mLoaded = true;
            mListener.onAdReady(false);
        });
    }

    public void showAd() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        TextView ad = new TextView(mActivity);
        ad.setText("插屏广告 · " + mParams.getPositionId());
        ad.setTextSize(20);
        ad.setPadding(48, 96, 48, 96);
        ad.setOnClickListener(v -> mListener.onAdClick());
        new AlertDialog.Builder(mActivity)
                .setView(ad)
                .setCancelable(false)
                .setNegativeButton("关闭", (dialog, which) -> mListener.onAdClose())
                .show();
        mListener.onAdShow();
    }
}
