/*
 * Hosts OrderFragment under a title bar and relays refresh events on the EventBus. When a
 * first-page PageInfo with pageSize 15 to 18 arrives, it posts follow-up PageInfo events for other
 * subscribers. The subscription is made in onResume and dropped in onDestroy.
 */
package com.telvimex.iih.ui.module.nurse.home.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;

import butterknife.BindView;

import com.telvimex.iih.Home.OrderFragment;
import com.telvimex.iih.R;
import com.telvimex.iih.ui.widget.FitTitleBar;

import app.base.BaseActivity;
import app.event.PageInfo;
import app.util.AppNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    public FitTitleBar titleBar;

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // This two-bundle overload skips super only on API 28 and 29, so nothing is written into
        // the bundles on those two versions.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P && Build.VERSION.SDK_INT != Build.VERSION_CODES.Q) {
            super.onSaveInstanceState(outState, outPersistentState);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_title_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppNavigator.replaceFragment(getSupportFragmentManager(),
                R.id.fragment_inflate, new OrderFragment());
        titleBar.setTitle("我的订单");
        titleBar.getImageLeft().setOnClickListener((v) -> onBackPressed());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PageInfo event) {
        // Trace: PageInfo(1, 17) posts (1, 21) and then (1, 25), while PageInfo(1, 15) posts (1,
        // 19) and then (1, 25). Any pageNo other than 1, or a pageSize outside 15 to 18, posts
        // nothing.
        switch (event.pageSize){
            case 15:
            case 16:
            case 17:
            case 18:
                if (event.pageNo == 1){
                    if (event.pageSize == 17)
                        EventBus.getDefault().post(new PageInfo(1, 21));
                    else
                        EventBus.getDefault().post(new PageInfo(1, 19));
                    EventBus.getDefault().post(new PageInfo(1, 25));
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, and EventBus throws when a subscriber
        // is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens only here, so events posted while the activity is paused still
        // reach it.
        EventBus.getDefault().unregister(this);
    }
}
