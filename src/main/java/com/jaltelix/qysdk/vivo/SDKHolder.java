/*
 * Sets up the vivo union SDK and the ad manager, and handles exit, login and role reporting. The
 * login callback stores the user name and uid. reportRoleInfo then builds the role report from
 * those stored fields rather than from its own serverId and roleName arguments. Reports sent
 * before a login therefore carry the empty initial values.
 */
package com.jaltelix.qysdk.vivo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.jaltelix.qysdk.ad.IADSDKHolder;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class SDKHolder implements IADSDKHolder {

    private static SDKHolder m_instance;
    /**
     * Lazily created shared instance; the constructor is public too, but the login callback always
     * reports through this instance.
     */
    public static SDKHolder getInstance() {
        if (m_instance == null) {
            m_instance = new SDKHolder();
        }
        return m_instance;
    }
    /**
     * Empty until onVivoAccountLogin fills them; reportRoleInfo reads both.
     */
    private String mUserName = "";
    private String mOpenId = "";
    public SDKHolder() {

    }


    @Override
    public void init(final Context context) {
        // The union SDK is initialised first, then the ad manager; the application context is cast
        // to Application for the ad manager.
        VivoUnionSDK.initSdk(context, "YOUR_VIVO_APP_ID", false);
        VivoAdManager.getInstance().init((Application) context.getApplicationContext(), "YOUR_VIVO_MEDIA_ID");
    }

    @Override
    public void exit(final Context context) {
        // The context is cast to Activity, so callers must pass an Activity here.
        VivoUnionSDK.exit((Activity) context, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                // no implement
            }

            @Override
            public void onExitConfirm() {
                try {
                    ((Activity) context).finish();
                    // After the Activity finishes, the whole process is ended with status 0.
                    System.exit(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void login(Activity context) {
        // The account callback is registered before login so that the login result reaches it.
        VivoUnionSDK.registerAccountCallback(context, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String username, String uid, String authToken) {
                mUserName = username;
                mOpenId = uid;
                // The uid is passed as serverId, but reportRoleInfo ignores that argument and uses
                // mOpenId.
                SDKHolder.getInstance().reportRoleInfo(mOpenId, "", username, "", "");
            }

            @Override
            public void onVivoAccountLogout(int i) {

            }

            @Override
            public void onVivoAccountLoginCancel() {

            }
        });
        VivoUnionSDK.login(context);
    }

    @Override
    public void reportRoleInfo(String serverId, String roleId, String roleName, String roleLevel, String zoneName) {
        // Only roleId, roleLevel and zoneName come from the arguments; the open id and name come
        // from the last login.
        VivoUnionSDK.reportRoleInfo(new VivoRoleInfo(mOpenId, roleId, mUserName, roleLevel, zoneName));
    }

    @Override
    public void jumpToGameCenter() {
    }
}
