/*
 * Manages interstitial ads as a lazily created singleton and reports their lifecycle to the game's
 * JavaScript layer through ConchJNI.RunJS. init stores the activity and starts the first load.
 * Every loadAd builds a fresh interstitial with this object as listener. A ready ad sends
 * onInteractionLoaded, a failure sends onInteractionError and a close sends onInteractionClosed,
 * while show and click are only logged. The game is expected to call showAd after the loaded
 * event.
 */
package com.jaltelix.qysdk.vivo;

import android.app.Activity;
import android.util.Log;

import com.jaltelix.qysdk.ad.IInteractionManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import layaair.game.browser.ConchJNI;

public class InteractionManager implements IInteractionManager, UnifiedVivoInterstitialAdListener {

    private static InteractionManager m_instance;
    private Activity m_activity;

    private static final String TAG = "InteractionManager";
    private UnifiedVivoInterstitialAd mInterstitialAd;

    /**
     * Returns the InteractionManager singleton.
     */
    public static InteractionManager getInstance(){

        if(m_instance == null){
            m_instance = new InteractionManager();
        }

        return m_instance;
    }

    public InteractionManager(){

    }

    @Override
    public void onAdReady(boolean isVideo) {
        //广告加载素材完成
        Log.e(TAG, "onAdReady");
        ConchJNI.RunJS("zs.platform.proxy.onInteractionLoaded();");
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        //广告失败
        Log.e(TAG, "onAdFailed:" + vivoAdError.getMsg());
        ConchJNI.RunJS("zs.platform.proxy.onInteractionError();");
    }

    @Override
    public void onAdClose() {
        // 广告关闭
        Log.e(TAG, "onAdClose");
        ConchJNI.RunJS("zs.platform.proxy.onInteractionClosed();");
    }

    @Override
    public void onAdShow() {
        //广告展示成功
        Log.e(TAG, "onAdShow");
    }

    @Override
    public void onAdClick() {
        //本条广告被点击
        Log.e(TAG, "onAdClick");
    }

    @Override
    public void init(final Activity activity, String codeId) {
        m_activity = activity;
        loadAd(codeId);
    }

    @Override
    public void loadAd(String codeId) {
        Log.e(TAG, "loadAD");
        AdParams adParams = new AdParams.Builder(codeId).build();
        // Replaces any earlier instance, so showAd always targets the most recently loaded ad.
        mInterstitialAd = new UnifiedVivoInterstitialAd(m_activity, adParams, this);
        mInterstitialAd.loadAd();
    }

    @Override
    public void showAd() {
        Log.e(TAG, "showAd");
        // Null until the first loadAd, so showing before that is skipped.
        if (mInterstitialAd != null) {
            mInterstitialAd.showAd();
        }
    }
}
