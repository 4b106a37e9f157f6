package demo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.jaltelix.qysdk.ad.AdHelper;
import com.jaltelix.qysdk.vivo.BannerManager;
import com.jaltelix.qysdk.vivo.InteractionManager;
import com.jaltelix.qysdk.vivo.NativeInteractionManager;
import com.jaltelix.qysdk.vivo.RewardVideoManagers;

/**
 * 游戏主界面：引擎的游戏视图放在这个 FrameLayout 里，SDK 和各广告管理器在这里启动。
 */
public class MainActivity extends Activity {
    /**
     * Holds the game view, the banner layout and the privacy overlay. PrivacyTest reads its
     * children by index, so the order in which they are added matters.
     */
    private FrameLayout m_frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_frameLayout = new FrameLayout(this);
        // Banner init looks its container up through the activity, so the layout is set first.
        setContentView(m_frameLayout);

        // The SDK holder is set up before any ad manager starts.
        AdHelper.getSDKHolder().init(this);
        BannerManager.getInstance().init(this, m_frameLayout, "YOUR_BANNER_POSITION_ID");
        InteractionManager.getInstance().init(this, "YOUR_INTERSTITIAL_POSITION_ID");
        NativeInteractionManager.getInstance().init(this, m_frameLayout, "YOUR_NATIVE_POSITION_ID");
        RewardVideoManagers.getInstance().init(this, "YOUR_REWARD_VIDEO_POSITION_ID");
        // Added last, so the overlay lies above the banner layout.
        AdHelper.showPrivacyPolicy(this, m_frameLayout, false);
    }
}
