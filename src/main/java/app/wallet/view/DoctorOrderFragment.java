/*
 * A paged list built on BaseListFragment. The base class gets the list and refresh views from
 * findRecyclerView and findRefreshLayout, collects adapters from setupAdapters, and calls loadData
 * with its pageIndex. Each page is requested through UserInfoPresenter with fromType "toTreat" and
 * statusType "1", and the reply returns through showOrderList into handlePageResult. A refusal, or
 * a take whose reply status is "000", calls onRefresh to reload the list.
 */
package app.wallet.view;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;
import com.telvimex.iih.response.OrderTransferResponse;
import com.telvimex.iih.response.UserInfoResponse;

import app.binding.RecyclerPageBinding;
import app.doctor.order.adapter.VideoOrderAdapter;
import app.doctor.order.presenter.UserInfoPresenter;
import app.util.AppNavigator;
import app.view.OrderTransferView;
import ui.fragment.BaseListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The doctor's orders waiting to be taken, as OrderActivity shows them: a row is taken or refused
 * on its buttons and opens its detail page on a tap.
 */
public class DoctorOrderFragment extends BaseListFragment<UserInfoPresenter, RecyclerPageBinding> implements OrderTransferView {
    public VideoOrderAdapter videoOrderAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.common_title_list;
    }

    @Override
    public void initView() {
        // The presenter is created here. loadData and the row buttons both use it, so it must
        // exist before either runs.
        presenter = new UserInfoPresenter(this);
        mBinding.titleBar.setTitle("待接诊");
        mBinding.titleBar.getImageLeft().setOnClickListener(v -> goBack());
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
    public void setupAdapters(List<DelegateAdapter.Adapter> adapters) {
        videoOrderAdapter = new VideoOrderAdapter(activity);
        // The adapter starts with an empty list before any page arrives.
        videoOrderAdapter.setData(new ArrayList<>());
        adapters.add(videoOrderAdapter);
        videoOrderAdapter.setOrderItemClick(new VideoOrderAdapter.OrderActionListener() {
            @Override
            public void onItemClick(int position) {
                HashMap<String, String> map = new HashMap<>();
                // position indexes the adapter's current rows. The detail page receives a JSON
                // object holding only reqOrdId, such as {"reqOrdId":"…"}.
                map.put("reqOrdId", videoOrderAdapter.getData().get(position).getReqOrdId());
                AppNavigator.openWebPage(activity, JSON.toJSONString(map), "videoOrderDetail");
            }

            @Override
            public void onReportClick(int position) {
                // Orders waiting to be taken have no report button.
            }

            @Override
            public void onDetailClick(int position) {
                // The detail button does exactly what a row tap does.
                onItemClick(position);
            }

            @Override
            public void onAcceptClick(int position) {
                // The left button ("拒绝接诊") refuses the order.
                presenter.getDoctorRefund(videoOrderAdapter.getData().get(position).getReqOrdId());
            }

            @Override
            public void onRejectClick(int position) {
                // The right button ("确认接诊") takes it, for the user's first company.
                UserInfoResponse userInfo = presenter.userInfo;
                // The company is always the one at index 0 of the user's company list, so an empty
                // list throws here. statusId is taken from the tapped row, and the other fields
                // come from the stored user.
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
    public void lazyLoad() {
        // The first load goes through the refresh layout's auto-refresh, not through a direct
        // loadData call.
        mBinding.refreshLayout.autoRefresh();
    }

    @Override
    public void loadData() {
        // pageIndex is the base class's page counter; the role comes from the application.
        presenter.getVideoOrderList(pageIndex, HospitalApplication.userRoleType, "1", "toTreat");
    }

    @Override
    public void showOrderList(long total, List list) {
        // total is not used here. handlePageResult gets only the page index, the rows and the
        // adapter.
        handlePageResult(pageIndex, list, videoOrderAdapter);
    }

    @Override
    public void showOrderTransfer(OrderTransferResponse response) {
        // Only status "000" reloads the list. Any other status leaves the rows as they are, and
        // the presenter has already shown the reply's desc text.
        if ("000".equals(response.getStatus())) {
            onRefresh();
        }
    }

    @Override
    public void onTransferDone() {
        // A refusal always reloads the list, with no status check.
        onRefresh();
    }
}
