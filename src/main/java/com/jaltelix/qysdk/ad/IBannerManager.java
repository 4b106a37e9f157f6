/*
 * Contract for a banner ad manager that is placed in a container, loaded, shown and hidden by code
 * id.
 */
package com.jaltelix.qysdk.ad;

import android.app.Activity;
import android.widget.FrameLayout;

public interface IBannerManager {
    void init(Activity activity, FrameLayout c, String codeId);
    void loadAd(String codeId);
    void showAdAndRefresh(String codeId);
    void hideAdAndLoadNext(String codeId);
}
