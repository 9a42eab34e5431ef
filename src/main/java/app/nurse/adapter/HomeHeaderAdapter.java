/*
 * Renders the home header: location line, clickable icons, a horizontal grid of entries, a stats
 * panel for hospital code "60004", and a tip bubble driven by status. State lives in public fields
 * such as address, hospitalCode, the three counts, status and gridItems, which callers fill before
 * the header is bound. setStatus and the list notification rebind the header through
 * notifyDataSetChanged. The status-2 tip is tied to a party id: setStatus stores the id under
 * "POP_SHOW", and the constructor sets hasShownTip by comparing that stored value with the current
 * user's id. User info is parsed lazily from a JSON string in preferences and cached.
 */
package app.nurse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.R;
import com.telvimex.iih.model.other.HomeGridModel;
import com.telvimex.iih.response.UserInfoResponse;
import com.telvimex.iih.utils.GsonUtil;

import app.binding.HeaderStubBinding;
import app.binding.HomeHeaderBinding;
import app.view.OnItemClickListener;
import ui.adapter.SimpleBindingAdapter;
import app.api.AppUtils;
import app.net.ServerAddress;
import app.util.PrefsHelper;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格header
 */
public class HomeHeaderAdapter extends SimpleBindingAdapter {
    /**
     * Binding for the inflated stub; it stays null until bindHeader inflates the stub for hospital
     * code "60004".
     */
    public HeaderStubBinding headerBinding;
    public OnItemClickListener gridClickListener;
    public HomeGridAdapter gridAdapter;
    /**
     * The grid adapter is given this same list object, so later changes to its contents reach the
     * grid. Assigning a new list to this field after the first bind does not.
     */
    public List<HomeGridModel> gridItems = new ArrayList<>();
    /**
     * 0 hides the bubble, 1 shows the equipment prompt, and 2 shows the time-setting prompt unless
     * hasShownTip is true. Other values leave the bubble's visibility as it was.
     */
    public int status;
    /**
     * True when the party id stored under "POP_SHOW" equals the current user's. It is assigned
     * only in the constructor.
     */
    public boolean hasShownTip;
    public UserInfoResponse userInfo;

    public String address;
    public String hospitalCode;
    public int pendingCount;
    public int processingCount;
    public int doneCount;

    public HomeHeaderAdapter(Context context) {
        super(context);
        UserInfoResponse info = getUserInfo();
        hasShownTip = info.getPartyId().equals(PrefsHelper.getInstance(context).preferences.getString("POP_SHOW", ""));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ViewDataBinding binding, Object item) {
        bindHeader((HomeHeaderBinding) binding);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_header;
    }

    public void setOnGridClickListener(OnItemClickListener gridClickListener) {
        this.gridClickListener = gridClickListener;
    }

    public void bindHeader(HomeHeaderBinding vb) {
        // The grid adapter, its horizontal layout manager and the shared list are set up on the
        // first bind only; later binds reuse them.
        if (gridAdapter == null) {
            gridAdapter = new HomeGridAdapter(context);
            vb.gridRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            vb.gridRecyclerView.setNestedScrollingEnabled(false);
            gridAdapter.items = gridItems;
            vb.gridRecyclerView.setAdapter(gridAdapter);
        }

        // Applied on every bind so that a listener set after the first bind still reaches the
        // grid.
        if (gridClickListener != null) gridAdapter.setOnItemClickListener(gridClickListener);

        // A null or empty address shows the placeholder prompt instead.
        vb.locationText.setText(TextUtils.isEmpty(address) ? "请选择接单地址" : address);

        // Each view is registered with a numeric code so handlers can tell them apart: avatar and
        // welcome text share 2, and the stub tabs below use 11 to 13.
        setItemClick(vb.scanIcon, 0);
        setItemClick(vb.clockIcon, 1);
        setItemClick(vb.avatar, 2);
        setItemClick(vb.welcomeText, 2);
        setItemClick(vb.locationContainer, 3);

        if ("60004".equals(hospitalCode)) {
            // inflate the stub only once
            if (vb.nurseStub.getViewStub() != null && vb.nurseStub.getRoot() == null) {
                headerBinding = (HeaderStubBinding) DataBindingUtil.bind(vb.nurseStub.getViewStub().inflate());
            }
            if (headerBinding != null) {
                setItemClick(headerBinding.tabOne, 11);
                setItemClick(headerBinding.tabTwo, 12);
                setItemClick(headerBinding.tabThree, 13);
            }
            // With a photo path, the image loads through Glide with the gray icon as placeholder
            // and on error. Without user info or a photo, the nurse icon is shown.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserPhoto())) {
                AppUtils.getGlideRequests(context)
                        .load(ServerAddress.resolve(AppUtils.getFullImageUrl(userInfo.getUserPhoto())))
                        .placeholder(R.drawable.icon_user_gray)
                        .error(R.drawable.icon_user_gray)
                        .into(vb.avatar);
            } else {
                vb.avatar.setImageResource(R.drawable.icon_nurse);
            }
            // The counts are shown as plain decimal text.
            headerBinding.pendingCountText.setText(String.valueOf(pendingCount));
            headerBinding.processingCountText.setText(String.valueOf(processingCount));
            headerBinding.doneCountText.setText(String.valueOf(doneCount));
        }

        switch (status) {
            case 1:
                vb.popLayout.setVisibility(View.VISIBLE);
                vb.popContent.setText("领相关安全设备\n后才可以接单哦");
                break;
            // While hasShownTip is false, status 2 shows the prompt and leaves the switch here.
            case 2:
                if (!hasShownTip) {
                    vb.popContent.setText("快去设置日常\n接单时间吧～");
                    vb.popLayout.setVisibility(View.VISIBLE);
                    break;
                }
                // tip already shown: hide it as for status 0
            case 0:
                vb.popLayout.setVisibility(View.GONE);
                break;
            // Unknown statuses leave the bubble untouched.
            default:
                break;

        }
    }

    /**
     * Parses the stored JSON only on the first call. Later calls return the cached object even if
     * the preference changes.
     */
    public UserInfoResponse getUserInfo() {
        if (userInfo == null) {
            String str = PrefsHelper.getInstance(context).preferences.getString("userRawString", "");
            userInfo = GsonUtil.fromJson(str, UserInfoResponse.class);
        }
        return userInfo;
    }

    /**
     * Saving the party id does not change hasShownTip, so this instance keeps showing the status-2
     * bubble on rebinds. Only an adapter created later finds the match and hides it.
     */
    public void setStatus(int status) {
        this.status = status;
        if (this.status == 2 && !hasShownTip) {
            PrefsHelper prefsHelper = PrefsHelper.getInstance(context);
            String partyId = getUserInfo().getPartyId();
            prefsHelper.preferences.edit().putString("POP_SHOW", partyId).apply();
        }
        notifyDataSetChanged();
    }
}
