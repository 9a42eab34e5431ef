/*
 * Builds the doctor home screen's single header row: it wires clicks for the scan, clock, avatar
 * and welcome views, inflates a stats section from a view stub, loads the avatar and fills in the
 * pending and completed counts. Each bind reads userInfo and the two count fields, so callers
 * assign them before the header is bound again. The stats binding is stored in a field so later
 * binds reuse the view that was already inflated.
 */
package app.doctor.order.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.R;
import com.telvimex.iih.response.UserInfoResponse;

import app.api.AppUtils;
import app.net.ServerAddress;
import app.binding.HeaderStatsBinding;
import app.binding.HomeHeaderBaseBinding;
import ui.adapter.SimpleBindingAdapter;

import java.util.ArrayList;

public class DoctorHomeHeaderAdapter extends SimpleBindingAdapter {
    public HeaderStatsBinding headerBinding;
    /**
     * Read only inside bindHeader; a null value or an empty photo path shows the default gray
     * avatar.
     */
    public UserInfoResponse userInfo;
    public int pendingCount;
    public int completedCount;
    public DoctorHomeHeaderAdapter(Context context) {
        super(context);
        new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_doctor_home_header;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ViewDataBinding binding, Object item) {
       // The cast holds because item_doctor_home_header, returned by getLayoutId, generates
       // HomeHeaderBaseBinding.
       HomeHeaderBaseBinding headerBinding= (HomeHeaderBaseBinding)binding;
       bindHeader(headerBinding);
    }

    public void bindHeader(HomeHeaderBaseBinding binding) {
       // The avatar and welcome text share id 2, so they report the same action. The stats entries
       // use 11 to 14, which keeps them apart from the header ids 0 to 2.
       setItemClick(binding.scanIcon, 0);
       setItemClick(binding.clockIcon, 1);
       setItemClick(binding.avatar, 2);
       setItemClick(binding.welcomeText, 2);

        // Inflate the stub only once
        androidx.databinding.ViewStubProxy stubProxy = binding.stubProxy;
        // A ViewStub can be inflated only once. The first bind inflates it and binds the new view,
        // and later binds fetch the binding already attached to the stub's root.
        if(stubProxy.getViewStub() != null && stubProxy.getRoot() == null){
            headerBinding= (HeaderStatsBinding) androidx.databinding.DataBindingUtil.bind(binding.stubProxy.getViewStub().inflate());
        } else if(stubProxy.getRoot() != null){
            headerBinding= (HeaderStatsBinding) androidx.databinding.DataBindingUtil.getBinding(stubProxy.getRoot());
        }
        if(null!=headerBinding){
            setItemClick(headerBinding.firstEntryView, 11);
            setItemClick(headerBinding.secondEntryView, 12);
            setItemClick(headerBinding.thirdEntryView, 13);
            setItemClick(headerBinding.fourthEntryView, 14);
        }

        // The stored photo path is expanded to a full URL and resolved against the server address.
        // Placeholder and error both use the gray icon, so a failed load looks the same as no
        // photo.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserPhoto())) {
            AppUtils.getGlideRequests(context).load(ServerAddress.resolve(AppUtils.getFullImageUrl(userInfo.getUserPhoto())))
                    .placeholder(R.drawable.icon_user_gray)
                    .error(R.drawable.icon_user_gray)
                    .into(binding.avatar);
        } else {
            // Set explicitly so a header bound earlier with a photo does not keep that image once
            // userInfo has none.
            binding.avatar.setImageResource(R.drawable.icon_user_gray);
        }
        headerBinding.pendingCountText.setText(String.valueOf(pendingCount));
        headerBinding.completedCountText.setText(String.valueOf(completedCount));
    }
}
