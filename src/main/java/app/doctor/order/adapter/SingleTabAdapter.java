/*
 * Shows one row holding a CommonTabLayout whose tabs come from setTabTitles. bindTabs applies the
 * stored tabs and installs one shared TabSelectCallback. That callback writes the selected index
 * into currentTab and passes it to tabChangeListener. The first bound tab layout is kept, so later
 * title changes can be applied without waiting for a rebind.
 */
package app.doctor.order.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iih.R;
import com.flyco.tablayout.CommonTabLayout;

import app.api.AppUtils;
import app.binding.TabLayoutBaseBinding;
import app.order.tab.TabEntity;
import app.view.OnTabChangeListener;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import ui.adapter.SimpleBindingAdapter;

import java.util.ArrayList;

public class SingleTabAdapter extends SimpleBindingAdapter {
    /**
     * Stays null until setTabTitles runs; bindTabs leaves the layout's tab data unchanged while
     * the list is null or empty.
     */
    public ArrayList<CustomTabEntity> tabItems=null;

    public OnTabSelectListener tabSelectCallback;
    /**
     * Written by TabSelectCallback on each selection; it starts at 0.
     */
    public int currentTab;
    public CommonTabLayout tabLayout;
    public OnTabChangeListener tabChangeListener;

    public SingleTabAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_single_tabview;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ViewDataBinding binding, Object item) {
        bindTabs((TabLayoutBaseBinding)binding);
    }


    public void bindTabs(TabLayoutBaseBinding binding){
        // Only non-empty lists are passed on, because CommonTabLayout rejects null or empty tab
        // data.
        if(null!=tabItems&&!tabItems.isEmpty()) {
            binding.tabLayout.setTabData(tabItems);
        }
        // Created only once and tied to the binding from the first bind, so later selections
        // report that binding's tab layout.
        if(null==tabSelectCallback){
            tabSelectCallback=new TabSelectCallback(this,binding);
        }
        // The first bound layout is kept, so setTabTitles can push new tabs into it directly.
        if(null==tabLayout){
            tabLayout= binding.tabLayout;
        }
        binding.tabLayout.setOnTabSelectListener(tabSelectCallback);
    }

    public void setTabTitles(String[] titles) {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // Each title becomes a tab with the indicator and transparent drawables; for example,
        // {"A","B"} yields two tabs. A null array throws an exception here.
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], R.drawable.tab_indicator, R.drawable.bg_transparent));
        }
        this.tabItems = tabEntities;
        if (tabLayout != null) {
            if(!tabEntities.isEmpty()) {
                tabLayout.setTabData(tabEntities);
            }
            if(!AppUtils.isNullOrEmpty(tabEntities)){
                // Replacing the titles always moves the selection back to the first tab.
                tabLayout.setCurrentTab(0);
            }
        }
        // Triggers a rebind so bindTabs applies the new tabs to the bound view as well.
        notifyDataSetChanged();
    }

    /**
     * The rebind reinstalls the callback. The callback reads tabChangeListener at each selection
     * anyway.
     */
    public void setOnTabChangeListener(OnTabChangeListener tabChangeListener) {
        this.tabChangeListener = tabChangeListener;
        notifyDataSetChanged();
    }


}
