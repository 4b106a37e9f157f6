package com.jaltelix.qysdk.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.jaltelix.qysdk.vivo.SDKHolder;

/**
 * Gives the channel's SDK holder and shows the privacy consent overlay.
 */
public class AdHelper {

    /**
     * Always the vivo package's SDKHolder, fixed by the import; another channel needs a different
     * import.
     */
    public static IADSDKHolder getSDKHolder() {
        return SDKHolder.getInstance();
    }

    // mustShow true shows the overlay even after consent was given.
    public static void showPrivacyPolicy(Activity activity, FrameLayout frameLayout, boolean mustShow) {
        new PrivacyPolicyHelper().show(activity, frameLayout, mustShow);
    }
}
