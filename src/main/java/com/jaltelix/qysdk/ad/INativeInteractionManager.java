/*
 * Contract for a native interstitial manager drawn over a container; showAd's closeType controls
 * the close button.
 */
package com.jaltelix.qysdk.ad;

import android.app.Activity;
import android.widget.FrameLayout;

public interface INativeInteractionManager {
    void init(Activity activity, FrameLayout c, String codeId);
    void loadAd(String codeId);

    /**
     * 展示广告
     * @param closeType 0为不显示关闭按钮，1为显示
     */
    void showAd(int closeType);
}
