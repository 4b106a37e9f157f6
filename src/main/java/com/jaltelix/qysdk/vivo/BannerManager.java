/*
 * Manages one banner ad as a lazily created singleton, relaying the ad SDK's banner callbacks into
 * a container view. init must come first: it stores the activity, adds the banner layout to the
 * frame, finds the container and starts the first load. Each loadAd destroys the current banner
 * and creates a new one with this object as listener. onAdReady then swaps its view into the
 * container. The container becomes visible only if mIsBannerOnShow is set by showAdAndRefresh and
 * not yet cleared by hideAdAndLoadNext. State shared across calls is the activity, container,
 * current ad, show flag and last code id.
 */
package com.jaltelix.qysdk.vivo;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.androidquery.AQuery;
import com.jaltelix.qysdk.ad.AdHelper;
import com.jaltelix.qysdk.ad.IBannerManager;
import com.quyou.tsbsx.vivo.R;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class BannerManager implements IBannerManager, UnifiedVivoBannerAdListener {
    private static BannerManager m_instance;
    private Activity m_activity;

    private static final String TAG = "BannerManager";
    private UnifiedVivoBannerAd m_bannerAd; //Banner广告实例
    private RelativeLayout m_bannerContainer = null; //Banner广告容器
    /**
     * Last non-empty code id given to loadAd; showAdAndRefresh("") reloads with it.
     */
    private String lastCodeId;

    /**
     * Read in onAdReady, so a load that finishes after a hide leaves the container hidden.
     */
    private Boolean mIsBannerOnShow = false;

    public static BannerManager getInstance() {
        if (m_instance == null) {
            m_instance = new BannerManager();
        }

        return m_instance;
    }

    public BannerManager() {

    }

    @Override
    public void init(final Activity activity, final FrameLayout frameLayout, String codeId) {
        m_activity = activity;
        View view = LayoutInflater.from(m_activity).inflate(R.layout.activity_banner,null);
        frameLayout.addView(view);
        // Looked up on the whole activity, after view is attached, so the id must be unique in the
        // window.
        m_bannerContainer = m_activity.findViewById(R.id.banner_container);
        mIsBannerOnShow = false;
        m_activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        AQuery aQuery = new AQuery(view);
        m_activity.findViewById(R.id.ysxy).setClickable(true);

        aQuery.id(R.id.ysxy).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"点击用户隐私协议");
                // Ensures the privacy dialog is built on the UI thread.
                m_activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AdHelper.showPrivacyPolicy(m_activity, frameLayout,true);
                    }
                });
            }
        });

        loadAd(codeId);
    }

    @Override
    public void loadAd(String codeId) {
        Log.e(TAG, "加载Banner广告：" + codeId);
        // Null or empty keeps the previous id: loadAd("A") then loadAd("") leaves lastCodeId "A",
        // while the request below still uses the given codeId.
        lastCodeId = (codeId == null || codeId.equals("") ? lastCodeId : codeId);
        //销毁上一次展示的广告
        if (m_bannerAd != null) {
            // Destroying first keeps only one live banner, which also stops the old one's
            // 15-second rotation.
            m_bannerAd.destroy();
        }

        AdParams.Builder builder = new AdParams.Builder(codeId);
        //设置广告轮播时间，单位为秒
        builder.setRefreshIntervalSeconds(15);
        AdParams adParams = builder.build();
        //最终广告数据将会通过UnifiedVivoBannerAdListener返回
        m_bannerAd = new UnifiedVivoBannerAd(m_activity, adParams, this);
        m_bannerAd.loadAd();
    }

    @Override
    public void showAdAndRefresh(String codeId) {
        Log.e(TAG, "刷新Banner广告：" + codeId);
        mIsBannerOnShow = true;

        // An empty id shows the container now and reloads lastCodeId; any other id keeps the
        // container gone until onAdReady shows it, because the flag is already true.
        if (codeId.equals("")) {
            if (m_bannerContainer != null) {
                m_bannerContainer.setVisibility(View.VISIBLE);
            }

            loadAd(lastCodeId);
        } else {
            if (m_bannerContainer != null) {
                m_bannerContainer.setVisibility(View.GONE);
            }

            loadAd(codeId);
        }
    }

    @Override
    public void hideAdAndLoadNext(String codeId) {
        // Does nothing before init has created the container.
        if (m_bannerContainer != null) {
            m_activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "隐藏Banner广告");
                    mIsBannerOnShow = false;
                    if (m_bannerContainer != null) {
                        m_bannerContainer.setVisibility(View.GONE);
                    }
                    // The hidden ad is destroyed so it stops refreshing; the next loadAd makes a
                    // new one.
                    if (m_bannerAd != null) {
                        m_bannerAd.destroy();
                    }
                    m_bannerAd = null;
                }
            });
        }
    }

    @Override
    public void onAdClose() {
        Log.e(TAG,"广告Banner被关闭");
    }

    @Override
    public void onAdShow() {
        Log.e(TAG, "广告Banner展示成功");
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        //广告加载失败
        Log.d(TAG,"广告加载失败：" + vivoAdError.getCode() + "  " + vivoAdError.getMsg());
    }

    @Override
    public void onAdReady(View view) {
        //广告准备完成
        Log.e(TAG, "广告Banner加载完成");
        // Clears the previous banner view so the container only holds the newest one.
        m_bannerContainer.removeAllViews();
        m_bannerContainer.setGravity(Gravity.CENTER);
        m_bannerContainer.addView(view);

        if (mIsBannerOnShow) {
            m_bannerContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdClick() {
        //本条广告被点击
        Log.e(TAG, "Banner被点击");
    }
}
