/*
 * Shows a native ad as a centered popup built from one of five layouts, as a lazily created
 * singleton. init stores the activity and the anchor container and initializes ImageLoader, so it
 * must come before any show. loadAd requests ads through one reused native ad instance. onADLoaded
 * keeps the first response and tells the game through ConchJNI.RunJS that an interstitial is
 * loaded. showAd inflates a random layout, opens it in a PopupWindow and fills it via setAdData.
 * setAdData loads the images, sets the texts and reveals the right close button after two seconds.
 * Closing or clicking reports onInteractionClosed to the game.
 */
package com.jaltelix.qysdk.vivo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.androidquery.AQuery;
import com.jaltelix.qysdk.ad.INativeInteractionManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.quyou.tsbsx.vivo.R;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import layaair.game.browser.ConchJNI;

public class NativeInteractionManager implements INativeInteractionManager, NativeAdListener {
    private static NativeInteractionManager m_instance;
    private Activity m_activity;

    private FrameLayout mframeLayout;

    private static final String TAG = "NativeInteraction";
    /**
     * Replaced on every successful load; showAd returns early while it is null.
     */
    private NativeResponse mNativeAdData; //信息流广告物料信息
    private AQuery mAQuery;
    private VivoNativeAd mNativeAd; //信息流广告实例
    /**
     * Any of these may be picked, so each must contain every view id that showAd and setAdData
     * look up.
     */
    private static int[] layout = {R.layout.native_new_interstitial_layout, R.layout.native_new_interstitial_layout1, R.layout.native_new_interstitial_layout2, R.layout.native_new_interstitial_layout3, R.layout.native_new_interstitial_layout4};

    public static NativeInteractionManager getInstance() {
        if (m_instance == null) {
            m_instance = new NativeInteractionManager();
        }

        return m_instance;
    }

    public NativeInteractionManager() {}

    @Override
    public void init(Activity activity, FrameLayout c, String codeId) {
        m_activity = activity;

        // Used as the anchor the popup is centered over.
        mframeLayout = c;
        //初始化 ImageLoader
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(m_activity));
    }

    @Override
    public void loadAd(String codeId) {
        Log.e(TAG, "加载插屏广告");
        // Built once with the first codeId; later calls reuse it, so a different codeId is
        // ignored.
        if (mNativeAd == null) {
            //构造广告请求参数
            NativeAdParams nativeAdParams = new NativeAdParams.Builder(codeId).build();

            //构造广告实例
            mNativeAd = new VivoNativeAd(m_activity, nativeAdParams, this);
        }

        //加载广告
        mNativeAd.loadAd();
    }

    @Override
    public void showAd(int closeType) {
        Log.e(TAG, "展示插屏广告");
        // Nothing is shown unless a loaded response has at least one image url.
        if (mNativeAdData == null || mNativeAdData.getImgUrl() == null || mNativeAdData.getImgUrl().isEmpty()){
            return;
        }

        LayoutInflater inflater = (LayoutInflater) m_activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Math.random() is in [0,1), so the index is 0 to 4: 0.73 × 5 = 3.65 truncates to 3.
        int index = (int)(Math.random() * layout.length);

        final View view = inflater.inflate(layout[index], null, false);
        mAQuery = new AQuery(view);

        // Focusable, so touches stay inside the popup.
        final PopupWindow pw = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.showAtLocation(mframeLayout, Gravity.CENTER, 0, 0);
        setAdData(mNativeAdData, view, pw);

        Log.e(TAG, closeType + "showAd");
        if (closeType == 0) {
            view.findViewById(R.id.native_close).setVisibility(View.INVISIBLE);
        }
        // Runs after setAdData starts its timer, so the button is hidden first and shown about 2
        // seconds later.
        view.findViewById(R.id.right_close_button).setVisibility(View.INVISIBLE);
    }

    private void setAdData(final NativeResponse adData, final View view, final PopupWindow pw){
        if(adData.getImgUrl() != null && adData.getImgUrl().size() > 0) {
            // Only the first image url is displayed.
            showImage(adData.getImgUrl().get(0), view.findViewById(R.id.native_icon));
        }

        if(adData.getIconUrl() != null){
            showImage(adData.getIconUrl(), view.findViewById(R.id.native_ad));
        }

        mAQuery.id(R.id.apptitle).text(adData.getTitle() != null ? adData.getTitle() : "");
        mAQuery.id(R.id.appdesc).text(adData.getDesc() != null ? adData.getDesc() : "");
        mAQuery.id(R.id.native_but).text(adData.getAPPStatus() == 0 ? "点击安装" : "立即打开");

        // 2秒后显示关闭按钮
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                m_activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.findViewById(R.id.right_close_button).setVisibility(View.VISIBLE);
                    }
                });
                // Cancelling after the single run ends the Timer's background thread.
                timer.cancel();
            }
        };
        timer.schedule(task, 2000);

        mAQuery.id(R.id.right_close_button).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
                // Tells the game the interstitial is closed once the popup is dismissed.
                ConchJNI.RunJS("zs.platform.proxy.onInteractionClosed();");
            }
        });

        // Registers the ad container and the install/open button with the response.
        adData.registerView(view.findViewById(R.id.native_ad_container), null, view.findViewById(R.id.native_but));
    }

    private void showImage(String url, ImageView imageView){
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    @Override
    public void onADLoaded(List<NativeResponse> list) {
        //信息流广告加载成功
        if(list != null && list.size() > 0){
            // Only the first response is kept; a null or empty list sends no event and keeps the
            // earlier data.
            mNativeAdData = list.get(0);
            Log.e(TAG, "插屏广告加载成功");
            ConchJNI.RunJS("zs.platform.proxy.onInteractionLoaded();");
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        //信息流广告加载失败
        Log.e(TAG, "插屏广告加载失败" + adError.toString());
        ConchJNI.RunJS("zs.platform.proxy.onInteractionError();");
    }

    @Override
    public void onAdShow(NativeResponse adData) {
        //信息流广告展示成功
    }

    @Override
    public void onClick(NativeResponse adData) {
        //信息流广告点击事件
        Log.e(TAG, "插屏广告点击");
        // A click on the ad is reported to the game as a close, the same event as the close
        // button.
        ConchJNI.RunJS("zs.platform.proxy.onInteractionClosed();");
    }
}
