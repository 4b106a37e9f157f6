/*
 * Contract for an interstitial ad manager: bind an activity, load by code id, then show.
 */
package com.jaltelix.qysdk.ad;

import android.app.Activity;

public interface IInteractionManager {
    void init(Activity activity, String codeId);
    void loadAd(String codeId);
    void showAd();
}
