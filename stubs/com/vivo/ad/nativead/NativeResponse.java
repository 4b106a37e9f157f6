package com.vivo.ad.nativead;

import android.view.View;

import com.vivo.mobilead.unified.base.view.VivoNativeAdContainer;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the vivo ad SDK's native ad data: texts name the position id, and the image and
 * icon are framework drawables (drawable:// URIs), so nothing is fetched.
 */
public class NativeResponse {
    private final String mPositionId;
    private final NativeAdListener mListener;

    public NativeResponse(String positionId, NativeAdListener listener) {
        mPositionId = positionId;
        mListener = listener;
    }

    public String getTitle() {
        return "原生广告 · " + mPositionId;
    }

    public String getDesc() {
        return "广告位 " + mPositionId + " 的原生插屏广告";
    }

    public List<String> getImgUrl() {
        return Collections.singletonList("drawable://" + android.R.drawable.ic_menu_gallery);
    }

    public String getIconUrl() {
        return "drawable://" + android.R.drawable.star_big_on;
    }

    public int getAPPStatus() {
        return 0;
    }

    /** Reports the show; taps on the container or the button then report clicks. */
    public void registerView(VivoNativeAdContainer container, View adMarkView, View button) {
        View.OnClickListener click = v -> mListener.onClick(this);
        container.setOnClickListener(click);
        button.setOnClickListener(click);
        mListener.onAdShow(this);
    }
}
