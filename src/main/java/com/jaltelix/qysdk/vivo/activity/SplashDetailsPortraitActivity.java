/*
 * Shows a portrait splash ad and then moves on to MainActivity. The ad is built and loaded in
 * initView while onCreate runs. Every exit path calls goToMainActivity: dismissal, no ad, a click
 * followed by a short delay, or a return from the background. The back key is ignored, so these
 * paths are the only way out.
 */
package com.jaltelix.qysdk.vivo.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

import demo.MainActivity;

/**
 * 竖屏开屏广告
 */

public class SplashDetailsPortraitActivity extends BaseActivity {
    private static final String TAG = SplashDetailsPortraitActivity.class.getSimpleName();

    /**
     * Set in onPause; the next onResume then forces the jump to the main page.
     */
    private boolean isForceMain = false; // 控制onResume时是否需要强制跳转到主页
    // 判断是否点击过开屏
    public boolean clicked = false;
    // 判断是否进入后台
    public boolean paused = false;

    private SplashAdParams adParams;

    // 用于延时处理的handler
    private Handler handler = new Handler();

    @Override
    protected int getLayoutRes() {
        // Returning 0 makes BaseActivity skip setContentView.
        return 0;
    }

    @Override
    protected void initView() {
        initSplashParams();
        // Parameters must be built before the ad is created, so initSplashParams runs first.
        new VivoSplashAd(this, splashAdListener, adParams).loadAd();
    }

    private void initSplashParams() { // 初始化开屏广告参数
        SplashAdParams.Builder builder = new SplashAdParams.Builder("YOUR_SPLASH_POSITION_ID");
        builder.setFetchTimeout(5000);
        builder.setAppTitle("天使变身秀");
        builder.setAppDesc("天使还是什么，你来选择！");
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
        // 竖屏
        builder.setSplashOrientation(1);
        adParams = builder.build();
    }

    @Override
    protected void initAdParams() {

    }

    /**
     * Each listener outcome except onADPresent ends in goToMainActivity.
     */
    private SplashAdListener splashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            Log.d(TAG, "onADDismissed");
            goToMainActivity();
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.d(TAG, "onNoAD: " + adError.toString());
            goToMainActivity();
        }

        @Override
        public void onADPresent() {
            Log.d(TAG, "onADPresent");
            showTip("onADPresent");
        }

        @Override
        public void onADClicked() {
            Log.d(TAG, "onADClicked");
            clicked = true;
            // 点击后延时跳转到主页
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!paused) {
                        goToMainActivity();
                    }
                }
            }, 200);
        }
    };

    private void goToMainActivity() {
        startActivity(new Intent(SplashDetailsPortraitActivity.this, MainActivity.class));
        // Finishing keeps the splash out of the back stack.
        finish();
    }

    //禁止回退键
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // False on the first resume, so the ad is not skipped until the Activity has been paused
        // once.
        if (isForceMain) {
            goToMainActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The click task reads paused, while onResume reads isForceMain.
        paused = true;
        isForceMain = true;
    }
}
