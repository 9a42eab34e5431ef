/*
 * Shows a paged, pull-to-refresh list of video orders and routes each row action either to a web
 * page or to a presenter request. loadData asks UserInfoPresenter for the page at pageIndex, the
 * answer arrives in showOrderList, and that page is merged into the adapter built in setData. A
 * successful transfer, onTransferDone, or a matching PageInfo event resets pageIndex to 1 and
 * reloads. EventBus registration happens in onResume and is undone in onDestroy.
 */
package com.telvimex.iih.ui.module.doctor.home.activity;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

import com.alibaba.fastjson.JSON;
import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;
import com.telvimex.iih.response.OrderTransferResponse;
import com.telvimex.iih.response.UserInfoResponse;
import com.telvimex.iih.utils.GsonUtil;
import com.telvimex.iih.web.WebActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.binding.RecyclerPageBinding;
import app.event.PageInfo;
import app.base.ui.RefreshListActivity;
import app.doctor.order.adapter.VideoOrderAdapter;
import app.doctor.order.presenter.UserInfoPresenter;
import app.util.AppNavigator;
import app.util.PrefsHelper;
import app.view.OrderTransferView;
import app.api.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DoctorOrderListActivity extends RefreshListActivity<UserInfoPresenter, RecyclerPageBinding>
        implements OrderTransferView {
    /**
     * Read from the fromType intent extra and sent as the last filter of every list request.
     */
    public String orderType;
    //用户信息
    public UserInfoResponse userInfo;
    /**
     * Created in setData and used by every row callback and by showOrderList, so it must exist
     * before the first page arrives.
     */
    public VideoOrderAdapter videoOrderAdapter;
    private List<Object> selectedMedicine = new ArrayList<>();

    @Override
    public void initView() {
        presenter = new UserInfoPresenter(this);
        orderType = getIntent().getStringExtra("fromType");
        // The stored user JSON is read with an empty default; onRejectClick later uses its name,
        // group, photo, department and the first company's party id.
        userInfo = GsonUtil.fromJson(PrefsHelper.
                getInstance(mContext).preferences.getString("userRawString", ""), UserInfoResponse.class);
        String title = getIntent().getStringExtra("title");
        // Falls back to 我的订单 when the title extra is missing or empty.
        mBinding.titleBar.setTitle(TextUtils.isEmpty(title) ? "我的订单" : title);
        mBinding.titleBar.getImageLeft().setOnClickListener(v -> onBackPressed());

    }

    @Override
    public void setupViews() {
        mBinding.refreshLayout.autoRefresh();
    }

    @Override
    public int setLayoutId() {
        return R.layout.common_title_list;
    }

    @Override
    public RecyclerView findRecyclerView() {
        return mBinding.recyclerView;
    }

    @Override
    public SmartRefreshLayout findRefreshLayout() {
        return mBinding.refreshLayout;
    }

    @Override
    public void setData(List<DelegateAdapter.Adapter> types) {
        // The adapter starts with an empty list and is registered in types; rows are filled in
        // later through updateList.
        videoOrderAdapter = new VideoOrderAdapter(getActivity());
        videoOrderAdapter.setData(new ArrayList<>());
        types.add(videoOrderAdapter);
        videoOrderAdapter.setOrderItemClick(new VideoOrderAdapter.OrderActionListener() {
            @Override
            public void onItemClick(int position) {
                // Accompany types 10088 and 10087 open the videoOrderDetail web page with a JSON
                // object holding only reqOrdId. Every other type opens WebActivity on orderDetail,
                // with the row passed through AppUtils.toFilteredJson using the listed key names.
                if (videoOrderAdapter.getData().get(position).getAccompanyType().equals("10088") ||
                        videoOrderAdapter.getData().get(position).getAccompanyType().equals("10087")) {
                    HashMap config = new HashMap();
                    config.put("reqOrdId", videoOrderAdapter.getData().get(position).getReqOrdId());
                    AppNavigator.openWebPage(mContext, JSON.toJSONString(config), "videoOrderDetail");
                } else {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", "orderDetail");
                    String[] filterItems = new String[]{"reqOrdId", "partyIdTo", "partyIdProcess", "url"};
                    intent.putExtra("params", AppUtils.toFilteredJson(videoOrderAdapter.getData().get(position), filterItems));
                    startActivity(intent);
                }
            }

            @Override
            public void onReportClick(int position) {
                Intent intent = new Intent(DoctorOrderListActivity.this.getActivity(), WebActivity.class);
                intent.putExtra("url", "uploadCheckResult");
                // The report upload page uses a longer key list than the detail page, adding the
                // status, accompany type and report id fields.
                String[] filterItems = new String[]{"reqOrdId", "partyIdTo", "partyIdProcess", "url", "statusType", "statusId", "accompanyType", "reportId"};
                intent.putExtra("params", AppUtils.toFilteredJson(videoOrderAdapter.getData().get(position), filterItems));
                startActivity(intent);
            }

            @Override
            public void onDetailClick(int position) {
                // Detail taps follow the same two routes as onItemClick.
                if (videoOrderAdapter.getData().get(position).getAccompanyType().equals("10088") ||
                        videoOrderAdapter.getData().get(position).getAccompanyType().equals("10087")) {
                    HashMap config = new HashMap();
                    config.put("reqOrdId", videoOrderAdapter.getData().get(position).getReqOrdId());
                    AppNavigator.openWebPage(mContext, JSON.toJSONString(config), "videoOrderDetail");
                } else {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", "orderDetail");
                    String[] filterItems = new String[]{"reqOrdId", "partyIdTo", "partyIdProcess", "url"};
                    intent.putExtra("params", AppUtils.toFilteredJson(videoOrderAdapter.getData().get(position), filterItems));
                    startActivity(intent);
                }
            }

            @Override
            public void onAcceptClick(int position) {
                // Accepting sends the row's order id to getDoctorRefund.
                presenter.getDoctorRefund(videoOrderAdapter.getData().get(position).getReqOrdId());
            }

            @Override
            public void onRejectClick(int position) {
                // Rejecting passes getTakeOrderInfo the role type, the row's order id and status
                // id, and fields of the stored user; it reads index 0 of the company list.
                presenter.getTakeOrderInfo(HospitalApplication.userRoleType,
                        videoOrderAdapter.getData().get(position).getReqOrdId(),
                        userInfo.getFirstName(),
                        videoOrderAdapter.getData().get(position).getStatusId(),
                        userInfo.getCompanyList().get(0).getPartyId(),
                        userInfo.getGroupName(),
                        userInfo.getUserPhoto(),
                        userInfo.getDepartmentId());
            }
        });
    }

    @Override
    public void loadData() {
        // Requests the page at pageIndex for the current role type, with the fixed argument "1"
        // and the orderType filter.
        presenter.getVideoOrderList(pageIndex,
                HospitalApplication.userRoleType,
                "1",
                orderType);
    }

    @Override
    public void showOrderList(long total, List list) {
        // The total count is ignored; the rows go to updateList together with the current
        // pageIndex and the adapter.
        updateList(pageIndex, list, videoOrderAdapter);
    }

    @Override
    public void showOrderTransfer(OrderTransferResponse response) {
        // Only status 000 resets to page 1 and reloads; any other status leaves the list
        // unchanged.
        if (response.getStatus().equals("000")) {
            pageIndex = 1;
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PageInfo pageInfo) {
        // pageSize values 15 to 18 with pageNo 1 reload from page 1 and then post PageInfo(1, 25).
        // Neither of that event's values lies in 15 to 18, so this subscriber does not react to
        // its own event.
        switch (pageInfo.pageSize) {
            case 15:
            case 16:
            case 17:
            case 18:
                if (pageInfo.pageNo == 1) {
                    pageIndex = 1;
                    loadData();
                    EventBus.getDefault().post(new PageInfo(1, 25));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, and EventBus rejects a second
        // registration of the same subscriber, so this registers only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onTransferDone() {
        // A finished transfer reloads the list from the first page.
        pageIndex = 1;
        loadData();
    }
}
