/*
 * Contract for the platform SDK wrapper: initialization, login, role reporting, game-center
 * navigation and exit, reached here through AdHelper.getSDKHolder().
 */
package com.jaltelix.qysdk.ad;

import android.app.Activity;
import android.content.Context;

public interface IADSDKHolder {
    
    // 进行SDK初始化操作
    void init(Context activity);
    // 登录请求
    void login(Activity activity);
    // 上报角色信息
    void reportRoleInfo(String level, String exp, String vip, String guild, String power);
    // 跳转游戏中心
    void jumpToGameCenter();

    // 退出游戏
    void exit(Context activity);
}
