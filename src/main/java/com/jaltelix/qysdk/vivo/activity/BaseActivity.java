/*
 * Template base for the ad activities. onCreate sets the layout only when getLayoutRes returns a
 * non-zero id, then calls initView and then initAdParams. Subclasses fill in these hooks, and can
 * use the startActivity and showTip helpers.
 */
package com.jaltelix.qysdk.vivo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

public abstract class BaseActivity extends Activity  implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A return of 0 means no layout resource, so setContentView is skipped.
        if (getLayoutRes() != 0) {
            setContentView(getLayoutRes());
        }

        // initView runs before initAdParams, so any work a subclass does in initView happens
        // before its parameter setup.
        initView();
        initAdParams();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 跳转 Activity
     *
     * @param className 目标 Activity 类
     */
    protected void startActivity(Class<? extends Activity> className) {
        // Starts the target class with an explicit Intent from this Activity.
        startActivity(new Intent(BaseActivity.this, className));
    }

    /**
     * 显示提示信息
     *
     * @param msg 待显示的消息
     */
    protected void showTip(String msg) {
        Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 拉取广告
     */
    protected void loadAd() {
    }

    /**
     * 初始化布局文件
     *
     * @return layout id
     */
    protected abstract int getLayoutRes();

    protected void showAd() {

    }

    /**
     * 广告复杂参数初始化
     */
    protected abstract void initAdParams();

    protected void initView() {

    }

}
