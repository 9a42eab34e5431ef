/*
 * Binds the event list screen's recycler, pull-to-refresh layout and empty-state container into
 * the fragment's fields, and clears them again on unbind. The constructor must run before the
 * fragment touches those fields. unbind may be called once only.
 */
package com.telvimex.iih.Home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.iih.R;

//事件
public class EventFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which turns a repeated unbind into an IllegalStateException.
     */
    public EventFragment target;

    public EventFragment_ViewBinding(EventFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view type differs, so none of the three
        // fields is left null after construction.
        target.eventRecycler = Utils.findRequiredViewAsType(source, R.id.event_recycler, "field 'eventRecycler'", RecyclerView.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EventFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the fragment's references to the destroyed view tree.
        target.eventRecycler = null;
        target.swiperefreshlayout = null;
        target.llNoData = null;
    }
}
