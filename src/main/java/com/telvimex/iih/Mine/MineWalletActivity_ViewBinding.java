/*
 * Binds the one balance text view onto MineWalletActivity and clears it on unbind. Because no
 * click listeners are set, unbind only nulls that field.
 */
package com.telvimex.iih.Mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.iih.R;

public class MineWalletActivity_ViewBinding implements Unbinder {
  public MineWalletActivity target;

  @UiThread
  public MineWalletActivity_ViewBinding(MineWalletActivity target, View source) {
    this.target = target;

    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.account_balance, "field 'tvAccountBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a second unbind throw at the check above.
    this.target = null;

    target.tvAccountBalance = null;
  }
}
