/*
 * Opens a WebTitleFragment in the fl_container view and passes it the intent's url, params and
 * title extras unchanged; any missing extra is passed as null.
 */
package com.telvimex.iih.web;

import android.os.Bundle;

import com.telvimex.iih.R;

import app.base.BaseActivity;
import app.util.AppNavigator;

/**
 *
 * description: h5模块WebTitleActivity
 */

public class WebTitleActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        String params = getIntent().getStringExtra("params");
        String title = getIntent().getStringExtra("title");
        AppNavigator.replaceFragment(getSupportFragmentManager(), R.id.fl_container,
                WebTitleFragment.newInstance(url,params,title));
    }
}
