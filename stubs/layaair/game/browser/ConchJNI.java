package layaair.game.browser;

import android.util.Log;

/**
 * Stand-in for the LayaAir engine's bridge (not the engine): RunJS stands for the engine running
 * the script in the game, and logs it under this tag, where the app's signals can be read.
 */
public class ConchJNI {
    private static final String TAG = "ConchJNI";

    public static void RunJS(String script) {
        Log.i(TAG, script);
    }
}
