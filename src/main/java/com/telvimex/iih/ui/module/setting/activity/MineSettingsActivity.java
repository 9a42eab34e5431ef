/*
 * Settings menu whose four buttons open the about page, open a web protocol page, clear the cache
 * or log out; cache clearing and logout go through the CacheClearPresenter created in initView.
 */
package com.telvimex.iih.ui.module.setting.activity;

import com.telvimex.iih.Home.AboutActivity;
import com.telvimex.iih.R;

import app.binding.FourButtonTitleBinding;
import app.base.ui.BindingActivity;
import app.ui.clean.CacheClearPresenter;
import app.util.AppNavigator;

public class MineSettingsActivity extends BindingActivity<CacheClearPresenter, FourButtonTitleBinding> {

    @Override
    public void initView() {

        presenter = new CacheClearPresenter(this);
        // The back arrow behaves like the system back key.
        mBinding.titleBar.getImageLeft().setOnClickListener(v -> onBackPressed());
        mBinding.thirdButton.setOnClickListener(v -> {
            // Opens a web page, passing a JSON flag object and a page key to AppNavigator.
            AppNavigator.openWebPage(mContext,"{\"isAppCome\":\"Y\"}","sidebarProtocol");
        });
        mBinding.firstButton.setOnClickListener(v -> {
            AppNavigator.startActivity(mContext,AboutActivity.class);
        });
        mBinding.fourthButton.setOnClickListener(v -> {
            presenter.logout();
        });
        mBinding.secondButton.setOnClickListener(v -> {
            presenter.clearCache();
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_mine_settings;
    }
}
