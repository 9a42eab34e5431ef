/*
 * Hosts a single WebFragment, built from the intent's "url" and "params" extras, inside the shared
 * container layout.
 */
package com.telvimex.iih.web;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.telvimex.iih.R;

import app.base.ui.BindingActivity;
import app.binding.FrameLayoutBinding;
import app.base.presenter.BasePresenter;
import app.util.AppNavigator;

/**
 * 通用web页面容器
 */
public class WebActivity extends BindingActivity<BasePresenter, FrameLayoutBinding> {
    @Override
    public int setLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public void initView() {
        String url = getIntent().getStringExtra("url");
        String params = getIntent().getStringExtra("params");
        AppNavigator.replaceFragment(getSupportFragmentManager(), R.id.fl_container, WebFragment.newInstance(url, params));
    }

    // 不保存任何状态
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * 返回堆栈栈顶Activity时，做双击退出处理
     */
    @Override
    public boolean enableDoubleBack() {
        // True only when AppNavigator's stack holds at most one activity, so the double-back exit
        // applies only to the last screen.
        return !(AppNavigator.activityStack.size() > 1);
    }
}
