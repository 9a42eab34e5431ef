/*
 * Binds the recycler view and refresh layout of SearchListFragment by id at construction, and sets
 * both fields back to null on unbind. A second unbind throws IllegalStateException because target
 * is already null.
 */
package com.telvimex.iih.Home.location;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.iih.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchListFragment_ViewBinding implements Unbinder {
  public SearchListFragment target;

  public SearchListFragment_ViewBinding(SearchListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
