package com.vivo.mobilead.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.Collections;

/**
 * Stand-in for the vivo ad SDK's native ad (an ad service, not rebuilt): a load answers one ad for
 * a non-empty position id, and no ad for an empty one.
 */
public class VivoNativeAd {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final NativeAdParams mParams;
    private final NativeAdListener mListener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        mParams = params;
        mListener = listener;
    }

    public void loadAd() {
        mHandler.post(() -> {
            if (mParams.getPositionId().isEmpty()) {
                mListener.onNoAD(new AdError(VivoAdError.NO_POSITION_ID, "empty position id"));
                return;
            }
            mListener.onADLoaded(Collections.singletonList(new NativeResponse(mParams.getPositionId(), mListener)));
        });
    }
}
