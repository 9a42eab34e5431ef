/*
 * Binds the home screen's views into HomeFragment's fields and attaches debounced click handlers
 * to five views: start work, order status, my team, team QR code and wallet. The start-work
 * handler chooses between face liveness verification and a role check, based on the user's auth
 * flag. The other handlers open pages or send a fixed status code. The constructor must run before
 * the fragment reads any bound field. unbind clears every field and listener, and may be called
 * once only.
 */
package com.telvimex.iih.Home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.telvimex.iih.Face.FaceLivenessExpActivity;
import com.telvimex.iih.R;
import com.telvimex.iih.ui.module.main.activity.WalletActivity;
import com.telvimex.iih.web.WebActivity;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, which makes a second call throw.
     */
    public HomeFragment target;

    /**
     * These view fields exist only so unbind can remove the click listeners. Three of the
     * clickable views have no matching field on the fragment.
     */
    public View viewButtonStartWork;

    public View viewTvStatus;

    public View viewBtnMyTeam;

    public View viewBtnTeamQrCode;

    public View viewBtnMyWallet;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // This one view serves both as a fragment field and as a click target, so it is looked up
        // once and then cast.
        view = Utils.findRequiredView(source, R.id.button_start_work, "field \'buttonStartWork\' and method \'startWork\'");
        // castView throws when the view found under this id is not a Button.
        target.buttonStartWork = Utils.castView(view, R.id.button_start_work, "field \'buttonStartWork\'", Button.class);
        viewButtonStartWork = view;
        // Debounced, so a double tap does not start verification or checkRoleState twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // "1" requires face liveness verification first; empty or "0" starts work directly
                HomeFragment fragment = target;
                // userInfo must be non-null by the time of the tap, or this line throws. Worked
                // cases: a flag of null or "" or "0" goes to checkRoleState, "1" opens
                // verification, and any other value such as "2" does nothing.
                if (!TextUtils.isEmpty(fragment.userInfo.getNeedAuth()) && !"0".equals(fragment.userInfo.getNeedAuth())) {
                    if ("1".equals(fragment.userInfo.getNeedAuth())) {
                        Intent intent = new Intent(fragment.getActivity(), FaceLivenessExpActivity.class);
                        intent.putExtra("type", 1);
                        // The fragment's result handling has to match request code 20001 to act
                        // once verification returns.
                        fragment.startActivityForResult(intent, 20001);
                    }
                } else {
                    fragment.checkRoleState();
                }
            }
        });
        target.llFaceBG = Utils.findRequiredViewAsType(source, R.id.ll_face_bg, "field \'llFaceBG\'", LinearLayout.class);
        target.orderRecyclerview = Utils.findRequiredViewAsType(source, R.id.order_recyclerview, "field \'orderRecyclerview\'", RecyclerView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field \'swiperefreshlayout\'", SwipeRefreshLayout.class);
        target.tvSelectText = Utils.findRequiredViewAsType(source, R.id.tvSelectText, "field 'tvSelectText'", TextView.class);
        target.viewSelectPartment = Utils.findRequiredView(source, R.id.viewSelectPartment, "field \'viewSelectPartment\'");
        target.ivRoleImage = Utils.findRequiredViewAsType(source, R.id.ivRoleImage, "field \'ivRoleImage\'", ImageView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field \'llNoData\'", LinearLayout.class);
        target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field \'ll_list\'", LinearLayout.class);
        target.rlNurseTakeOrderBg = Utils.findRequiredViewAsType(source, R.id.rl_nurse_take_order_bg, "field \'rlNurseTakeOrderBg\'", RelativeLayout.class);
        // The status text is both a bound field of type SuperTextView and a click target.
        view = Utils.findRequiredView(source, R.id.tv_status, "field \'tvStatus\' and method \'stopReceiveOrder\'");
        target.tvStatus = Utils.castView(view, R.id.tv_status, "field \'tvStatus\'", SuperTextView.class);
        viewTvStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Sends the fixed code "10" on every tap, whatever status is currently shown.
                target.updateOrderStatus("10");
            }
        });
        // Plain field bindings, with no click handling attached.
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field \'tvLocation\'", TextView.class);
        target.viewChangeMode = Utils.findRequiredView(source, R.id.viewChangeMode, "field \'viewChangeMode\'");
        target.tvChange = Utils.findRequiredViewAsType(source, R.id.tvChange, "field \'tvChange\'", TextView.class);
        target.btnChangeMode = Utils.findRequiredViewAsType(source, R.id.img_change_mode, "field \'btnChangeMode\'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_my_team, "method \'onMyTeamClick\'");
        viewBtnMyTeam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only Fragment methods are needed here, so the narrower type is enough.
                Fragment fragment = target;
                Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
                // WebActivity receives the page name under "url", plus a JSON string of parameters
                // under "params".
                intent.putExtra("url", "MyTeamList");
                intent.putExtra("params", "{\"isAppCome\":\"Y\"}");
                fragment.startActivity(intent);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_team_qr_code, "method \'onTeamQrCodeClick\'");
        viewBtnTeamQrCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Fragment fragment = target;
                // MyTeamQrCodeActivity sits in this same package, which is why it needs no import.
                fragment.startActivity(new Intent(fragment.getActivity(), MyTeamQrCodeActivity.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_my_wallet, "method \'onMyWalletClick\'");
        viewBtnMyWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                Fragment fragment = target;
                fragment.startActivity(new Intent(fragment.getActivity(), WalletActivity.class));
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned on the fragment is cleared, so the fragment no
        // longer references the old view tree.
        target.buttonStartWork = null;
        target.llFaceBG = null;
        target.orderRecyclerview = null;
        target.tvUsername = null;
        target.swiperefreshlayout = null;
        target.tvSelectText = null;
        target.viewSelectPartment = null;
        target.ivRoleImage = null;
        target.llNoData = null;
        target.ll_list = null;
        target.rlNurseTakeOrderBg = null;
        target.tvStatus = null;
        target.tvLocation = null;
        target.viewChangeMode = null;
        target.tvChange = null;
        target.btnChangeMode = null;

        // Each of the five listeners captures target, so each is detached before its view
        // reference is dropped.
        viewButtonStartWork.setOnClickListener(null);
        viewButtonStartWork = null;
        viewTvStatus.setOnClickListener(null);
        viewTvStatus = null;
        viewBtnMyTeam.setOnClickListener(null);
        viewBtnMyTeam = null;
        viewBtnTeamQrCode.setOnClickListener(null);
        viewBtnTeamQrCode = null;
        viewBtnMyWallet.setOnClickListener(null);
        viewBtnMyWallet = null;
    }
}
