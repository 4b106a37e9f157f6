/*
 * Contract for a reward video manager; showAdWithCallback also passes a listener that receives the
 * ad's events.
 */
package com.jaltelix.qysdk.ad;

import android.app.Activity;

/**
 * 激励视频管理器接口
 */
public interface IRewardVideoManager {

    void init(Activity activity, String codeId);

    void loadAd(String codeId);

    void showAd();

    void showAdWithCallback(IRewardVideoCallback rvAdListener);
}
