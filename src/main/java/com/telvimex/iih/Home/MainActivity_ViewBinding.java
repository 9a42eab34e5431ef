/*
 * Connects MainActivity's views by id and wires the drawer entries to their actions. The
 * constructor looks up each required view, stores it on the activity or in this object, and
 * attaches a debouncing click listener that opens the matching screen. Every clicked view is kept
 * in a field so unbind() can detach its listener later. unbind() may run only once; it nulls the
 * activity's view fields and the listeners, dropping the references the anonymous listeners hold
 * on the activity.
 */
package com.telvimex.iih.Home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.Login.LoginActivity;
import com.telvimex.iih.Mine.MinePasswordActivity;
import com.telvimex.iih.R;
import com.telvimex.iih.ui.module.share.activity.ShareListActivity;
import com.telvimex.iih.view.NoScrollViewPager;
import com.telvimex.iih.web.WebActivity;
import com.telvimex.uikit.widget.CircleImageView;
import com.google.android.material.tabs.TabLayout;

import app.util.PrefsHelper;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind() sets it to null, which is how a second unbind() call is
     * detected.
     */
    public MainActivity target;
    /**
     * Each view field below holds a view whose click listener was set in the constructor, so
     * unbind() can remove it; tvTeamQrcode and circleHead are also stored on the activity, the
     * rest only here.
     */
    public View viewTeamQrcode;
    public View viewCircleHead;
    public View viewQuit;
    public View viewMinePassword;
    public View viewShare;
    public View viewMineLocation;
    public View viewProtocol;
    public View viewAbout;

    public MainActivity_ViewBinding(final MainActivity mainActivity, View view) {
        this.target = mainActivity;
        // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the
        // id is absent from the layout or the view has another type, so a layout change fails at
        // bind time rather than on first use.
        mainActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
        mainActivity.tabLayout = Utils.findRequiredViewAsType(view, R.id.top_tab, "field 'tabLayout'", TabLayout.class);
        mainActivity.drawerLayout = Utils.findRequiredViewAsType(view, R.id.drawer, "field 'drawerLayout'", DrawerLayout.class);
        mainActivity.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_username, "field 'tvUserName'", TextView.class);
        // This view is both an activity field and a click source, so it is found once, then cast
        // and stored in both places.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_team_qrcode, "field 'tvTeamQrcode' and method 'onTeamQrcodeClick'");
        mainActivity.tvTeamQrcode = Utils.castView(findRequiredView, R.id.tv_team_qrcode, "field 'tvTeamQrcode'", TextView.class);
        this.viewTeamQrcode = findRequiredView;
        // DebouncingOnClickListener drops clicks that arrive before the first one has been
        // processed, so a double tap does not start the target screen twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                mainActivity.startActivity(new Intent(mainActivity, MyTeamQrCodeActivity.class));
            }
        });
        mainActivity.tvUserRoleType = Utils.findRequiredViewAsType(view, R.id.tv_user_roletype, "field 'tvUserRoleType'", TextView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.circle_head, "field 'circleHead' and method 'onCircleHeadClick'");
        mainActivity.circleHead = Utils.castView(findRequiredView2, R.id.circle_head, "field 'circleHead'", CircleImageView.class);
        this.viewCircleHead = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                // confirmDialog must already be set on the activity when the avatar is tapped; it is
                // dereferenced without a check.
                mainActivity.confirmDialog.show(mainActivity.getSupportFragmentManager(), "");
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_quit, "method 'onQuitLoginClick'");
        this.viewQuit = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                // Logging out sets IS_APP_EXIT to true and overwrites userRawString with an empty
                // string; MyTeamQrCodeActivity and OrderFragment parse that key as the signed-in
                // user's JSON.
                PrefsHelper.getInstance(HospitalApplication.appContext).putBoolean("IS_APP_EXIT", true);
                PrefsHelper.getInstance(HospitalApplication.appContext).preferences.edit().putString("userRawString", "").apply();
                // LoginActivity is started first, then finish() removes the main screen from the
                // back stack so Back from the login screen does not return to it.
                mainActivity.startActivity(new Intent(mainActivity, LoginActivity.class));
                mainActivity.finish();
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_mine_password, "method 'onMinePasswordClick'");
        this.viewMinePassword = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                Intent intent = new Intent(mainActivity, MinePasswordActivity.class);
                intent.putExtra("type", "setPassword");
                mainActivity.startActivity(intent);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_share, "method 'onShareClick'");
        this.viewShare = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                Intent intent = new Intent(mainActivity, ShareListActivity.class);
                // ShareListActivity is sent the same "type" extra value, "setPassword", as the
                // password screen.
                intent.putExtra("type", "setPassword");
                mainActivity.startActivity(intent);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_mine_location, "method 'onMineLocationClick'");
        this.viewMineLocation = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                // WebActivity takes a page key under "url" and a JSON string under "params"; the
                // location and protocol entries both send {"isAppCome":"Y"} and differ only in the
                // page key.
                Intent intent = new Intent(mainActivity, WebActivity.class);
                intent.putExtra("url", "siteAdministration");
                intent.putExtra("params", "{\"isAppCome\":\"Y\"}");
                mainActivity.startActivity(intent);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.tv_protocol, "method 'onProtocolClick'");
        this.viewProtocol = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                Intent intent = new Intent(mainActivity, WebActivity.class);
                intent.putExtra("url", "sidebarProtocol");
                intent.putExtra("params", "{\"isAppCome\":\"Y\"}");
                mainActivity.startActivity(intent);
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.tv_about, "method 'onAboutClick'");
        this.viewAbout = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                mainActivity.startActivity(new Intent(mainActivity, AboutActivity.class));
                // Unlike the other entries, About also closes the drawer, so the drawer is shut
                // when the user comes back.
                mainActivity.drawerLayout.closeDrawers();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        MainActivity mainActivity = this.target;
        // A null target means unbind() already ran; a second call throws here instead of
        // dereferencing the nulled view fields.
        if (mainActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind() call fail fast.
        this.target = null;
        mainActivity.viewPager = null;
        mainActivity.tabLayout = null;
        mainActivity.drawerLayout = null;
        mainActivity.tvUserName = null;
        mainActivity.tvTeamQrcode = null;
        mainActivity.tvUserRoleType = null;
        mainActivity.circleHead = null;
        // Removing each listener drops the anonymous listener's captured reference to the
        // activity, so the stored views no longer keep it reachable after unbinding.
        this.viewTeamQrcode.setOnClickListener(null);
        this.viewTeamQrcode = null;
        this.viewCircleHead.setOnClickListener(null);
        this.viewCircleHead = null;
        this.viewQuit.setOnClickListener(null);
        this.viewQuit = null;
        this.viewMinePassword.setOnClickListener(null);
        this.viewMinePassword = null;
        this.viewShare.setOnClickListener(null);
        this.viewShare = null;
        this.viewMineLocation.setOnClickListener(null);
        this.viewMineLocation = null;
        this.viewProtocol.setOnClickListener(null);
        this.viewProtocol = null;
        this.viewAbout.setOnClickListener(null);
        this.viewAbout = null;
    }
}
