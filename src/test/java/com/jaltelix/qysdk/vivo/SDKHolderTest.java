/*
 * Checks SDKHolder's sign-in and exit dialogs on a plain Activity. It reads the reportRoleInfo log
 * lines under the VivoUnionSDK tag. signIn inits the holder, opens the login dialog and types the
 * name into the dialog's EditText. Each test then presses the positive or negative button.
 */
package com.jaltelix.qysdk.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SDKHolderTest {

    private static List<String> roleReports() {
        return ShadowLog.getLogsForTag("VivoUnionSDK").stream()
                .map(item -> item.msg).filter(msg -> msg.startsWith("reportRoleInfo")).collect(Collectors.toList());
    }

    private static AlertDialog signIn(String name) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // SDKHolder is not reset between tests; each call re-inits the same holder with the new
        // activity.
        SDKHolder.getInstance().init(activity);
        SDKHolder.getInstance().login(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        return dialog;
    }

    @Test
    public void signInReportsRoleWithThatUsersOpenIdAndName() {
        signIn("小明").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> reports = roleReports();
        assertEquals(1, reports.size());
        // There is exactly one report: a 32-digit lowercase hex open id, the typed name in the
        // third field, and the other fields empty.
        assertTrue(reports.get(0), reports.get(0).matches("reportRoleInfo [0-9a-f]{32}, , 小明, , "));
    }

    @Test
    public void cancelledSignInReportsNothing() {
        signIn("小明").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(roleReports().isEmpty());
    }

    @Test
    public void cancelledExitLeavesActivityRunning() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDKHolder.getInstance().exit(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(activity.isFinishing());
    }
}
