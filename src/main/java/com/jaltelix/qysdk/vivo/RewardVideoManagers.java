/*
 * Wraps the vivo unified reward video ad behind IRewardVideoManager, and the same singleton also
 * receives the SDK's ad and media callbacks. init stores the Activity and starts the first load.
 * loadAd builds a new ad object for the remembered position id. onVideoCached marks the ad loaded
 * and then either plays it at once, if showAd had deferred, or tells the game script through
 * ConchJNI.RunJS. Close and completion clear the loaded flag, so the next show starts a reload.
 */
package com.jaltelix.qysdk.vivo;

import android.app.Activity;
import android.util.Log;

import com.jaltelix.qysdk.ad.IRewardVideoCallback;
import com.jaltelix.qysdk.ad.IRewardVideoManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import layaair.game.browser.ConchJNI;

/**
 * A single object serves as the manager, the ad listener and the media listener, so every SDK
 * event updates the fields shared below.
 */
public class RewardVideoManagers implements
        IRewardVideoManager,
        UnifiedVivoRewardVideoAdListener,
        MediaListener {
    private static final String TAG = "RewardVideoManager";

    private Activity m_activity;

    private String lastCodeId;

    private UnifiedVivoRewardVideoAd mRewardVideoAd;

    private IRewardVideoCallback rewardVideoAdListener = null;


    private static RewardVideoManagers m_instance;

    /**
     * Creates the instance lazily on the first call, so every caller shares one load state and one
     * callback.
     */
    public static RewardVideoManagers getInstance() {
        if (m_instance == null) {
            m_instance = new RewardVideoManagers();
        }
        return m_instance;
    }

    @Override
    public void init(Activity activity, String rewardCodeId) {
        // The Activity must be stored before loadAd, because loadAd passes m_activity into the ad
        // constructor.
        m_activity = activity;
        loadAd(rewardCodeId);
    }


    @Override
    public void loadAd(String codeId) {
        // Remembered so that showAd can reload the same position when nothing is cached.
        lastCodeId = codeId;
        Log.e(TAG, "加载RewardVideo广告：" + codeId);
        AdParams.Builder builder = new AdParams.Builder(codeId);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        // Each call replaces mRewardVideoAd with a fresh ad bound to this listener, and drops the
        // earlier object.
        mRewardVideoAd = new UnifiedVivoRewardVideoAd(m_activity, builder.build(), this);
        mRewardVideoAd.setMediaListener(this);
        mRewardVideoAd.loadAd();
    }



    /**
     * Set by showAd when no ad is cached; onVideoCached reads it to play right away instead of
     * reporting a load.
     */
    private boolean showWhenLoaded = false;
    @Override
    public void showAd() {
        Log.e(TAG, "播放视频广告." + _loaded);
        // Clearing the callback means events from this show go only to the script and not to an
        // earlier showAdWithCallback caller.
        rewardVideoAdListener = null;
        showWhenLoaded = false;
        if (_loaded) {
            mRewardVideoAd.showAd(m_activity);
        }
        else {
            // Deferred path: the reload ends in onVideoCached, which sets _loaded to true and
            // calls showAd again; that call resets the flag and this time plays the ad.
            showWhenLoaded = true;
            loadAd(lastCodeId);
        }
    }
    /**
     * 播放激励视频广告
     *
     * @param callback 结果回调
     */
    @Override
    public void showAdWithCallback(IRewardVideoCallback callback) {
        rewardVideoAdListener = callback;
        Log.e(TAG, "播放视频广告. isReady:" + _loaded + " listener:" + (rewardVideoAdListener != null));

        if(_loaded){
            mRewardVideoAd.showAd(m_activity);
        }else {
            // When nothing is cached, the caller is told the page closed at once and no reload is
            // started.
            rewardVideoAdListener.onLandingPageClose();
        }
    }

    /**
     * 激励视频广告被关闭
     */
    @Override
    public void onAdClose() {
        // The script always gets isEnded:false here; a reward reaches the same handler separately,
        // as isEnded:true from onRewardVerify.
        this._loaded = false;
        Log.e(TAG, "视频广告被关闭");
        if(rewardVideoAdListener != null) {
            rewardVideoAdListener.onVideoPlayClose(0L);
        }
        ConchJNI.RunJS("zs.platform.proxy.onVideoCloseHandler({isEnded:false});");
    }

    /**
     * 广告展示
     */
    @Override
    public void onAdShow() {

    }
    /**
     * 激励视频广告被点击
     */
    @Override
    public void onAdClick() {
        if(rewardVideoAdListener != null) {
            rewardVideoAdListener.onAdClick(0L);
        }
        Log.e(TAG, "视频广告被点击");
    }

    /**
     * 播放达到激励条件
     */
    @Override
    public void onRewardVerify() {
        Log.e(TAG, "给用户发放奖励.");
        ConchJNI.RunJS("zs.platform.proxy.onVideoCloseHandler({isEnded:true});");
    }

    /**
     * True from onVideoCached until close or completion; showAd and showAdWithCallback check it to
     * decide whether to play.
     */
    private boolean _loaded = false;
    /**
     * 激励视频开始播放
     */
    @Override
    public void onVideoStart() {
        if(rewardVideoAdListener != null) {
            rewardVideoAdListener.onVideoPlayStart();
        }
        Log.e(TAG, "视频开始播放.");
    }

    @Override
    public void onVideoPlay() {
        ConchJNI.RunJS("zs.platform.proxy.onVideoLoadedHandler();");
    }

    @Override
    public void onVideoPause() {

    }

    /**
     * 激励视频广告播放出错
     *
     * @param adError 出错原因
     */
    @Override
    public void onVideoError(VivoAdError adError) {
        // Playback errors reach only the script; the Java callback is not told.
        ConchJNI.RunJS("zs.platform.proxy.onVideoErrorHandler();");
    }

    /**
     * 激励视频广告播放完成
     */
    @Override
    public void onVideoCompletion() {
        this._loaded = false;
        if(rewardVideoAdListener != null) {
            rewardVideoAdListener.onLandingPageClose();
        }
        Log.e(TAG, "视频广告播放完成.");
    }

    /**
     * 激励视频广告被缓存
     */
    @Override
    public void onVideoCached() {
        Log.e(TAG, "请求视频广告成功.");
        this._loaded = true;
        if (showWhenLoaded){
            this.showAd();
        }
        else {
            ConchJNI.RunJS("zs.platform.proxy.onVideoLoadedHandler();");
        }
    }

    /**
     * 激励视频广告被加载
     */
    @Override
    public void onAdReady() {

    }

    /**
     * 激励视频加载错误
     *
     * @param adError 加载错误后的错误码及其错误信息
     */
    @Override
    public void onAdFailed(VivoAdError adError) {

        // On a failed load _loaded stays false, and a pending showWhenLoaded stays set until a
        // later cache.
        Log.e(TAG, "视频加载错误，错误信息=" + adError.toString());
        if(rewardVideoAdListener != null) {
            rewardVideoAdListener.onVideoPlayError(adError.toString());
        }
        ConchJNI.RunJS("zs.platform.proxy.onVideoErrorHandler();");
    }
}
