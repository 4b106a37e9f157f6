package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for the vivo ad SDK's reward video ad (an ad service, not rebuilt): a loaded ad shows
 * once, as a plain dialog standing for the video; it plays PLAY_MILLIS on the main looper's clock,
 * then rewards; its close button closes at any time, so an early close gives no reward.
 */
public class UnifiedVivoRewardVideoAd {
    public static final long PLAY_MILLIS = 5000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final AdParams mParams;
    private final UnifiedVivoRewardVideoAdListener mListener;
    private MediaListener mMediaListener;
    private boolean mLoaded;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        mParams = params;
        mListener = listener;
    }

    public void setMediaListener(MediaListener listener) {
        mMediaListener = listener;
    }

    public void loadAd() {
        mHandler.post(() -> {
            if (mParams.getPositionId().isEmpty()) {
                mListener.onAdFailed(new VivoAdError(VivoAdError.NO_POSITION_ID, "empty position id"));
                return;
            }
            mLoaded = true;
            mListener.onAdReady();
            mMediaListener.onVideoCached();
        });
    }

    public void showAd(Activity activity) {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        final Runnable played = () -> {
            mMediaListener.onVideoCompletion();
            mListener.onRewardVerify();
        };
        new AlertDialog.Builder(activity)
                .setMessage("激励视频 · " + mParams.getPositionId() + "\n播放 " + PLAY_MILLIS / 1000 + " 秒后获得奖励")
                .setCancelable(false)
                .setNegativeButton("关闭", (dialog, which) -> {
                    mHandler.removeCallbacks(played);
                    mListener.onAdClose();
                })
                .show();
        mListener.onAdShow();
        mMediaListener.onVideoStart();
        mMediaListener.onVideoPlay();
        mHandler.postDelayed(played, PLAY_MILLIS);
    }
}
