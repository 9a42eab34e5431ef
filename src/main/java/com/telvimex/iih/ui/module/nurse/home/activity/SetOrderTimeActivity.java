/*
 * Lets the nurse edit daily order-taking time ranges. loadData fetches GET_ORDER_TIME, and
 * adapter3 displays presenter.orderTimes. Taps open time pickers, and showCancelResult writes the
 * chosen range back into that same list and redraws it. The confirm button hands the edited list
 * to presenter.submitOrderTimes.
 */
package com.telvimex.iih.ui.module.nurse.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

import com.telvimex.iih.R;
import com.telvimex.iih.data.Constants;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.api.AppUtils;
import app.base.ui.RefreshListActivity;
import app.binding.IncludeContainerBaseBinding;
import app.nurse.adapter.OrderTimeAdapter;
import app.net.RequestParams;
import app.order.presenter.OrderTimeCallback;
import app.order.presenter.OrderTimePresenter;
import app.view.OrderActionView;

import java.util.List;

public class SetOrderTimeActivity extends RefreshListActivity<OrderTimePresenter, IncludeContainerBaseBinding> implements OrderActionView {
    public OrderTimeAdapter adapter3;
    
    @Override
    public int setLayoutId() {
        return R.layout.activity_set_order_time;
    }

    @Override
    public void initView() {
        presenter = new OrderTimePresenter(this);
        mBinding.buttonBinding.titleBar.setTitle("设置日常接单时间");
        // Pure scroll mode leaves only the overscroll bounce, with no pull-to-refresh or
        // load-more.
        mBinding.buttonBinding.refreshLayout.setEnablePureScrollMode(true);
        mBinding.titleListBinding.confirmButton.setText("确定保存");
        mBinding.titleListBinding.confirmButton.setOnClickListener((v) -> presenter.submitOrderTimes());
    }
    
    @Override
    public void setupViews() {
        loadData();
    }

    @Override
    public void loadData() {
        // The loading view shown here is hidden again in showRefreshed.
        showLoading();
        AppUtils.executeHttpRequest(presenter.netManager,
                new OrderTimeCallback(presenter, Constants.API.GET_ORDER_TIME, presenter.mView).setBaseRequest(false),
                new RequestParams());
    }

    @Override
    public RecyclerView findRecyclerView() {
        return mBinding.buttonBinding.recyclerView;
    }

    @Override
    public SmartRefreshLayout findRefreshLayout() {
        return mBinding.buttonBinding.refreshLayout;
    }

    @Override
    public void setData(List<DelegateAdapter.Adapter> list) {
        list.add(adapter3 = new OrderTimeAdapter(mContext));
        // The adapter gets the presenter's list by reference, so edits made in showCancelResult
        // appear after notifyDataSetChanged.
        adapter3.items = presenter.orderTimes;
        adapter3.setListener(this::onTakeOrderTagClick);
    }

    public void onTakeOrderTagClick(View v, int position) {
        // Only rows whose takeOrders value is "Y" open a picker. Taps on other rows are ignored.
        if (!"Y".equals(presenter.orderTimes.get(position).getTakeOrders()))
            return;

        // The view's tag must be an Integer. Tags 0 and 1 open the morning picker and tags 2 and 3
        // open the afternoon picker, and any other tag does nothing.
        switch ((Integer) v.getTag()) {
            case 0:
            presenter.showTimePicker(false, "选择上午起止时间", (Integer) v.getTag(), position);
            break;
            case 1:
            presenter.showTimePicker(false, "选择上午起止时间", (Integer) v.getTag(), position);
            break;
            case 2:
            presenter.showTimePicker(true, "选择下午起止时间", (Integer) v.getTag(), position);
            break;
            case 3:
            presenter.showTimePicker(true, "选择下午起止时间", (Integer) v.getTag(), position);
            break;
        }
    }

    @Override
    public void showCancelResult(int position, final String b, final String e, final int type) {
        // type is the tapped view's tag, so 0 or 1 edits morning and 2 or 3 edits afternoon. For
        // example, type 3 with b "14:00" and e "18:00" sets afternoon[0] to "14:00" and
        // afternoon[1] to "18:00". Each list needs at least two entries.
        if (type < 2) {
            presenter.orderTimes.get(position).getMorning().set(0, b);
            presenter.orderTimes.get(position).getMorning().set(1, e);
        } else {
            presenter.orderTimes.get(position).getAfternoon().set(0, b);
            presenter.orderTimes.get(position).getAfternoon().set(1, e);
        }

        adapter3.notifyDataSetChanged();
    }

    @Override
    public void showRefreshed() {
        adapter3.notifyDataSetChanged();
        hideLoading();
    }

    @Override
    public void onReload() {
        // Reloading refetches the times from the server.
        super.onReload();
        loadData();
    }
}
