/*
 * Binds OrderFragment's ViewPager and CommonTabLayout by id; a missing or wrongly typed view
 * throws at bind time. unbind() clears both fields and the target, and a second call throws
 * IllegalStateException.
 */
package com.telvimex.iih.Home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.iih.R;
import com.flyco.tablayout.CommonTabLayout;

public class OrderFragment_ViewBinding implements Unbinder {
    public OrderFragment target;

    /**
     * Both views are required because initWidget dereferences them without null checks.
     */
    public OrderFragment_ViewBinding(OrderFragment orderFragment, View view) {
        this.target = orderFragment;
        orderFragment.viewPager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        orderFragment.tabLayout = Utils.findRequiredViewAsType(view, R.id.tablayout, "field 'tabLayout'", CommonTabLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        OrderFragment orderFragment = this.target;
        if (orderFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        orderFragment.viewPager = null;
        orderFragment.tabLayout = null;
    }
}
