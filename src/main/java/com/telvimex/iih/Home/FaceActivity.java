/*
 * Hosts the home screen. On a first launch it puts a HomeFragment into the fl_container layout.
 * Only one onSaveInstanceState overload is overridden, and it skips the base call on two API
 * levels.
 */
package com.telvimex.iih.Home;

import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.BaseActivity;
import app.util.AppNavigator;

import com.telvimex.iih.R;

public class FaceActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When savedInstanceState is non-null, the fragment manager has already restored the
        // earlier fragment, and replacing it here would throw that restored state away.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = new HomeFragment();
            // An empty arguments bundle is attached, so the fragment receives a non-null bundle
            // with no entries.
            Bundle arguments = new Bundle();
            fragment.setArguments(arguments);
            AppNavigator.replaceFragment(fragmentManager, R.id.fl_container, fragment);
        }
    }


    /**
     * Only the two-argument overload is overridden. On every other API level it defers to the base
     * class.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // State is not saved on API 28 and 29
        if (Build.VERSION.SDK_INT != 28 && Build.VERSION.SDK_INT != 29) {
            super.onSaveInstanceState(outState, outPersistentState);
        }
    }
}
