package com.telvimex.iih.Login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.telvimex.iih.R;
import com.telvimex.iih.data.api.App.IAppApiIpml;
import com.telvimex.iih.response.UserInfoResponse;

import java.util.Collections;

import app.base.BaseActivity;
import app.login.WelcomeRoleCallback;
import app.login.WelcomeStartTask;
import app.login.banner.BannerPagerAdapter;
import app.util.PrefsHelper;

/**
 * The launcher. Without a saved session ("userRawString" in the "Config" preferences) it opens
 * the login screen after the welcome page has shown for a second. With one it asks the server
 * about the saved user (WelcomeRoleCallback), which opens the main screen or shows the server's
 * message.
 */
public class WelcomeActivity extends BaseActivity {
    /** The screen opened when the welcome page closes. */
    public Intent nextIntent;
    public ViewPager bannerPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bannerPager = findViewById(R.id.vp_banner);
        bannerPager.setAdapter(new BannerPagerAdapter(this, Collections.singletonList(R.drawable.welcome_page)));

        String userRaw = PrefsHelper.getUserRawString(this);
        UserInfoResponse user = TextUtils.isEmpty(userRaw) ? null : PrefsHelper.getUserInfo(this);
        if (user == null) {
            nextIntent = new Intent(this, LoginActivity.class);
            new Handler().postDelayed(new WelcomeStartTask(this), 1000L);
            return;
        }
        new IAppApiIpml().updateDeviceToken(user.getUserLoginId(), "WelcomeActivity", new WelcomeRoleCallback(this));
    }
}
