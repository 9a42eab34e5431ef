/*
 * ButterKnife binder for AboutActivity: it fills the screen's five view fields from the inflated
 * layout and nulls them again on unbind. Each lookup is required, so a layout missing any of these
 * ids fails at bind time instead of leaving a null field.
 */
package com.telvimex.iih.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.iih.R;

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity target;

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        this.target = target;

        target.viewUpdate = Utils.findRequiredViewAsType(source, R.id.viewUpdate, "field 'viewUpdate'", LinearLayout.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        // l1 is looked up as a plain View, so no type cast is checked.
        target.l1 = Utils.findRequiredView(source, R.id.l1, "field 'l1'");
        target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tvAppName, "field 'tvAppName'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // unbind works only once; a second call throws because target has already been set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewUpdate = null;
        target.ivQrCode = null;
        target.tvVersion = null;
        target.l1 = null;
        target.tvAppName = null;
    }
}
