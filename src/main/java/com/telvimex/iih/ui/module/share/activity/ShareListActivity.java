/*
 * Shows the current user's header and a list of users they have shared with, loaded from the
 * SHARE_LIST endpoint using the user's mobile phone. setData builds the adapter over
 * presenter.topList, and loadData sends the request through ShareListObserver. The presenter then
 * calls showOrderList with the rows and the PayUrlView methods with text for three counter labels.
 * Only pull-to-refresh is enabled, and setupViews starts a refresh at once.
 */
package com.telvimex.iih.ui.module.share.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

import com.telvimex.iih.Home.ShareActivity;
import com.telvimex.iih.R;
import com.telvimex.iih.data.Constants;
import com.telvimex.iih.response.UserInfoResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.binding.MemberListBaseBinding;
import app.net.RequestParams;
import app.base.ui.RefreshListActivity;
import app.share.adapter.ShareUserAdapter;
import app.share.presenter.ShareListObserver;
import app.share.presenter.ShareListPresenter;
import app.util.AppNavigator;
import app.util.PrefsHelper;
import app.view.PayUrlView;
import app.api.AppUtils;

import java.util.List;

public class ShareListActivity extends RefreshListActivity<ShareListPresenter, MemberListBaseBinding> implements PayUrlView {

    public ShareUserAdapter shareAdapter;

    @Override
    public void initView() {

        presenter = new ShareListPresenter(this);
        mBinding.nextButton.setOnClickListener(v -> {
            AppNavigator.startActivity(mContext,ShareActivity.class);
        });
        // The stored profile must be present, because its getters are called on it directly.
        UserInfoResponse userInfo = PrefsHelper.getUserInfo(mContext);
        AppUtils.loadImage(mContext, userInfo.getUserPhoto(), mBinding.avatarImage);
        mBinding.userNameText.setText(userInfo.getFirstName());
        SmartRefreshLayout refreshLayout = mBinding.refreshLayout;
        refreshLayout.setEnableLoadMore(false);
        // Same target as nextButton, but the bundle marks this entry with isUserShare set to 1.
        mBinding.shareToNurseButton.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("isUserShare",1);
            AppNavigator.startActivityWithBundle(mContext,ShareActivity.class,bundle);
        });
        mBinding.toolBarBinding.titleText.setText("分享页面");
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_share_list;
    }

    @Override
    public void showOrderList(long total, List items) {

        // setData must have run first, since shareAdapter is created there; the rows are replaced
        // wholesale, and the empty-state text shows when the result has no rows.
        mBinding.noDataText.setVisibility(AppUtils.isNullOrEmpty(items) ? View.VISIBLE : View.GONE);
        shareAdapter.items.clear();
        shareAdapter.items.addAll(items);
        shareAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPayToken(String token) {

        // The PayUrlView callbacks serve as plain text setters: the token, the url and the error
        // message each fill one counter label.
        mBinding.memberCountText.setText(token);
    }

    @Override
    public void showPayUrl(String url) {

        mBinding.newMemberCountText.setText(url);
    }

    @Override
    public void showPayError(String errorMessage) {

        mBinding.orderCountText.setText(errorMessage);
    }

    @Override
    public void setupViews() {

        mBinding.refreshLayout.autoRefresh();
    }

    @Override
    public RecyclerView findRecyclerView() {
        // The list is wired straight to mBinding.recyclerView in setData, not through this hook.
        return null;
    }

    @Override
    public SmartRefreshLayout findRefreshLayout() {
        return mBinding.refreshLayout;
    }

    @Override
    public void setData(List<DelegateAdapter.Adapter> result) {

        shareAdapter = new ShareUserAdapter(mContext);
        // The adapter shares the presenter's topList reference, not a copy.
        shareAdapter.items = presenter.topList;
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(shareAdapter);
    }

    @Override
    public void loadData() {
        ShareListPresenter presenter = this.presenter;
        RequestParams params = new RequestParams();
        // The phone number is sent under the partyIdFrom key.
        String mobilePhone = presenter.userInfo.getMobilePhone();
        params.params.put("partyIdFrom", mobilePhone);
        AppUtils.executeHttpRequest(presenter.netManager,
                new ShareListObserver(presenter, Constants.API.SHARE_LIST, presenter.mView), params);
    }
}
