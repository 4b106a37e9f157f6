/*
 * Receives a reward video's click, play start and close, landing page close and error.
 */
package com.jaltelix.qysdk.ad;

/**
 * 激励视频结果回调
 */
public interface IRewardVideoCallback {
    void onAdClick(long time);

    void onVideoPlayStart();

    // 广告页关闭或没有可播放的广告
    void onLandingPageClose();

    void onVideoPlayClose(long time);

    void onVideoPlayError(String error);
}
