/*
 * Base screen for the app's activities. onCreate runs a subclass hook, inflates the subclass
 * layout, draws content behind a transparent status bar, binds ButterKnife views and adds the
 * activity to AppNavigator.activityStack; onDestroy undoes that last step. It also hides the soft
 * keyboard when a touch lands outside the focused text field. It pins the font scale to 1.0 and
 * routes TitleBar clicks to overridable callbacks. The TitleBar helpers need a view with id
 * titleBar in the layout, stored by initToolbar.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppNavigator;

import butterknife.ButterKnife;

import com.telvimex.iih.R;
import com.telvimex.iih.view.TitleBar;
import com.google.android.material.tabs.TabLayout;

public abstract class BaseActivity extends AppCompatActivity implements TitleBar.TitleBarClickListener {
    public TitleBar mTitlebar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so a subclass can change window settings before the layout
        // is attached.
        beforeInitLayout();
        setContentView(getLayoutId());
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar color.
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Binding must come after setContentView, because ButterKnife looks the annotated views up
        // in the inflated hierarchy.
        ButterKnife.bind(this);
        AppNavigator.activityStack.add(this);
    }

    public void beforeInitLayout() {
    }

    public int getLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first press of a gesture is checked, so a drag or a lift never closes the
        // keyboard; the event is passed on unchanged in every case.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            hideKeyboard(ev, getCurrentFocus(), this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Resetting fontScale to 1.0 keeps sp-sized text at its designed size whatever the user's
        // font setting; the update runs only when the scale differs.
        if (resources != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Hides the soft keyboard when the touch falls outside the given view, and only when that view
     * is an EditText. The bounds are the view's window position plus its size: an EditText at
     * (100, 200) sized 300x50 spans x 100..400 and y 200..250. A press at y=300 hides the
     * keyboard, and one at (150, 220) keeps it. Edges count as inside, and any exception is
     * printed and swallowed.
     */
    public void hideKeyboard(MotionEvent event, View view, Activity activity) {
        try {
            if (view != null && (view instanceof EditText)) {
                int[] location = {0, 0};
                view.getLocationInWindow(location);
                int left = location[0];
                int top = location[1];
                int right = left + view.getWidth();
                int bottom = top + view.getHeight();
                if (event.getX() < left || event.getX() > right || event.getY() < top || event.getY() > bottom) {
                    IBinder windowToken = view.getWindowToken();
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires the layout to contain a titleBar view; the lookup happens once and later calls
     * reuse the stored bar.
     */
    public void initToolbar() {
        if (this.mTitlebar == null) {
            this.mTitlebar = (TitleBar) findViewById(R.id.titleBar);
        }
        this.mTitlebar.setTopTitleClickListener(this);
    }

    /**
     * Configures the bar only while mTitlebar is still null: it sets the title, then shows each
     * side image for a non-zero drawable id or hides it for 0. Later calls only re-register the
     * click listener and leave the title and images as they are. If no titleBar view exists, the
     * method returns without registering anything.
     */
    public void initToolbar(String title, int LeftresouceId, int RightresouceId) {
        TitleBar titleBar = this.mTitlebar;
        if (titleBar == null) {
            titleBar = (TitleBar) findViewById(R.id.titleBar);
            this.mTitlebar = titleBar;
            if (titleBar == null) {
                return;
            }
            titleBar.setTitle(title);
            if (LeftresouceId != 0) {
                this.mTitlebar.setImageLeft(LeftresouceId);
            } else {
                this.mTitlebar.getImageLeft().setVisibility(View.GONE);
            }
            if (RightresouceId != 0) {
                this.mTitlebar.setImageRight(RightresouceId);
            } else {
                this.mTitlebar.getImageRight().setVisibility(View.GONE);
            }
        }
        this.mTitlebar.setTopTitleClickListener(this);
    }

    public void setBackgroundTittleBar(int color) {
        TitleBar titleBar = this.mTitlebar;
        if (titleBar == null) {
            return;
        }
        titleBar.setBackgroundColor(color);
    }

    public void setTitlecolor(int color) {
        TitleBar titleBar = this.mTitlebar;
        if (titleBar == null) {
            return;
        }
        titleBar.setTitleColor(color);
    }

    /**
     * Unlike the two color setters, this and the next two helpers use mTitlebar with no null
     * check, so initToolbar must have run first.
     */
    public void setTablayoutVisibility(int visibility) {
        this.mTitlebar.setTablayoutVisibility(visibility);
    }

    public void setCircleImageViewVisibility(int visibility) {
        this.mTitlebar.setCircleImageViewVisibility(visibility);
    }

    public void setCircleImage(String imgUrl) {
        this.mTitlebar.setCircleImageView(imgUrl);
    }

    @Override
    public void leftImageClick() {
        onBackPressed();
    }

    @Override
    public void rightImageClick() {
    }

    @Override
    public void leftCircleClick() {
    }

    @Override
    public void onMyTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onMyTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onMyTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onBackPressed() {
        // Pops the framework fragment manager's back stack first, so back closes the top fragment
        // transaction before it closes the activity.
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the add in onCreate, so a destroyed activity no longer stays in
        // AppNavigator's stack.
        AppNavigator.removeActivity(this);
    }
}
