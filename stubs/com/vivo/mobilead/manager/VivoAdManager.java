package com.vivo.mobilead.manager;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the vivo ad SDK's entry point (an ad service, not rebuilt): init only logs the media.
 */
public class VivoAdManager {
    private static final String TAG = "VivoAdManager";
    private static VivoAdManager m_instance;

    public static VivoAdManager getInstance() {
        if (m_instance == null) {
            m_instance = new VivoAdManager();
        }
        return m_instance;
    }

    public void init(Application application, String mediaId) {
        Log.i(TAG, "init " + application.getPackageName() + " media " + mediaId);
    }
}
