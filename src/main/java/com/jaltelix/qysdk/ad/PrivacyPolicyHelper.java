/*
 * Gates login behind a privacy-policy consent dialog whose answer is stored in the "data"
 * SharedPreferences under "privacyPolicy". If consent is stored and the caller does not force the
 * dialog, login starts at once. Otherwise a dialog layout is added to the given container.
 * Agreeing removes it, logs in and stores the flag. Refusing exits through the SDK holder and then
 * kills the process. A link in the dialog opens the policy page in WebActivity.
 */
package com.jaltelix.qysdk.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.androidquery.AQuery;
import com.quyou.tsbsx.vivo.R;

public class PrivacyPolicyHelper {

    public  void show(final Context context, final FrameLayout frameLayout, Boolean mustShow) {
        SharedPreferences sp = context.getSharedPreferences("data", Context.MODE_PRIVATE);
        // Forcing with mustShow true (as the banner's privacy link does) shows the dialog even
        // after consent was given.
        if (sp.getBoolean("privacyPolicy", false) && !mustShow) {
            // The context must be an Activity, since login takes one.
            AdHelper.getSDKHolder().login((Activity) context);
        } else {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View view = inflater.inflate(R.layout.ysxy_layout, null, false);
            frameLayout.addView(view);
            final AQuery aq = new AQuery(view);
            aq.id(R.id.dialog_yes).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    frameLayout.removeView(view);
                    AdHelper.getSDKHolder().login((Activity) context);
                    // The flag is written only on agreement, so refusing or leaving the app leaves
                    // the dialog due again on the next call.
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("privacyPolicy", true);
                    editor.apply();
                }
            });
            aq.id(R.id.dialog_no).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    frameLayout.removeView(view);
                    AdHelper.getSDKHolder().exit(context);
                    // Ends the process right after the SDK exit call, so nothing after this runs.
                    System.exit(0);
                }
            });
            aq.id(R.id.text5).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigationToPP(context, frameLayout);
                }
            });
        }
    }

    private void navigationToPP(final Context context, final FrameLayout frameLayout) {
        // WebActivity reads the page address from the "url" extra.
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url","https://res.example//app/common/privacy.html?company=ExampleStudio");
        context.startActivity(intent);
    }


}
