/*
 * Shows the order lists as two pages, each an OrderListFragment that is told which list to show by
 * a "type" argument. initWidget builds the pages, the tab strip and the adapter, then keeps the
 * CommonTabLayout and the ViewPager in step through two listeners. The fragment is subscribed to
 * EventBus from onResume until onDestroy. On a matching PageInfo event it moves to the second page
 * and posts a follow-up event. The material TabLayout callbacks restyle a tab's label when that
 * tab is selected or unselected.
 */
package com.telvimex.iih.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;
import com.telvimex.iih.response.UserInfoResponse;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import app.api.AppUtils;
import app.base.BaseFragment;
import app.event.PageInfo;
import app.order.adapter.TabPagerAdapter;
import app.order.tab.TabEntity;
import app.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {
    public Gson mGson;
    public List<Fragment> mListFragment;
    public TabPagerAdapter mTabPagerAdapter;
    /**
     * Tab titles; their order must match mListFragment, with index 0 holding the type "2" list and
     * index 1 the type "3" list.
     */
    public String[] mTabTitles = {"进行中", "已完成"};

    @BindView(R.id.tablayout)
    public CommonTabLayout tabLayout;

    @BindView(R.id.viewpager)
    public ViewPager viewPager;

    public OrderFragment() {
        AppUtils.getTodayYmd();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initWidget() {
        this.mGson = new Gson();
        UserInfoResponse userInfoResponse = this.mGson.fromJson(PrefsHelper.getInstance(HospitalApplication.appContext).preferences.getString("userRawString", ""), UserInfoResponse.class);
        // Pages are added in tab order, and each OrderListFragment gets its own "type" argument:
        // "2" for the first page and "3" for the second.
        this.mListFragment = new ArrayList();
        OrderListFragment orderListFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "2");
        orderListFragment.setArguments(bundle);
        this.mListFragment.add(orderListFragment);
        OrderListFragment orderListFragment2 = new OrderListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "3");
        orderListFragment2.setArguments(bundle2);
        this.mListFragment.add(orderListFragment2);
        ArrayList tabEntities = new ArrayList();
        // One TabEntity is created per title, and all of them share the same selected and
        // unselected drawables.
        for (int i = 0; i < this.mTabTitles.length; i++) {
            tabEntities.add(new TabEntity(this.mTabTitles[i], R.drawable.tab_indicator, R.drawable.bg_transparent));
        }
        this.tabLayout.setTabData(tabEntities);
        // The child fragment manager makes the pages nested fragments owned by this fragment, so
        // they follow its lifecycle.
        FragmentManager childFragmentManager = getChildFragmentManager();
        this.mTabPagerAdapter = new TabPagerAdapter(childFragmentManager, this.mListFragment, this.mTabTitles);
        this.viewPager.setAdapter(this.mTabPagerAdapter);
        // Tab taps move the pager and page swipes move the tab, so both always show the same
        // index.
        this.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabSelect(int position) {
                OrderFragment.this.viewPager.setCurrentItem(position);
            }
        });
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                OrderFragment.this.tabLayout.setCurrentTab(position);
            }
        });
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabSelected(TabLayout.Tab tab) {
        // The old custom view is removed before a freshly inflated label is set, so the tab shows
        // a single label in the bold selected style.
        tab.setCustomView(null);
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tab_item_text, null);
        textView.setText(tab.getText());
        textView.setTextAppearance(getContext(), R.style.TabLayoutTextBlodGreenStyle);
        tab.setCustomView(textView);
    }

    @Override // com.google.android.material.tabs.TabLayout.OnTabSelectedListener
    public void onTabUnselected(TabLayout.Tab tab) {
        // Mirrors onTabSelected but applies the plain text style.
        tab.setCustomView(null);
        TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tab_item_text, null);
        textView.setText(tab.getText());
        textView.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
        tab.setCustomView(textView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here, not in onPause, keeps the fragment receiving events while it is
        // in the background.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the screen; the isRegistered check prevents a second
        // register(), which EventBus rejects with an exception.
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN delivers the event on the UI thread, which the ViewPager call needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PageInfo pageInfo) {
        // Only an event whose pageSize is 21 acts here: it switches to the second page (index 1)
        // and posts PageInfo(1, 22).
        if (pageInfo.pageSize == 21) {
            this.viewPager.setCurrentItem(1);
            EventBus.getDefault().post(new PageInfo(1, 22));
        }
    }
}
