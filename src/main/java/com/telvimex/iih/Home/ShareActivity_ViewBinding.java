/*
 * Binds ShareActivity's QR image, avatar and name views from its layout and makes the share button
 * open the share board that onCreate prepared. unbind detaches the button listener and nulls the
 * fields, and a second call throws.
 */
package com.telvimex.iih.Home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.iih.R;
import com.telvimex.uikit.widget.CircleImageView;

public class ShareActivity_ViewBinding implements Unbinder {
  public ShareActivity target;

  /**
   * Held so unbind can remove its click listener.
   */
  public View shareButton;

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_share_qrcode, "field 'imgQrCode'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onShareClick'");
    shareButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Opens the board built in ShareActivity.onCreate; debouncing keeps a double tap from
        // opening it twice.
        target.shareAction.open();
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgQrCode = null;
    target.ivAvatar = null;
    target.tvUserName = null;

    shareButton.setOnClickListener(null);
    shareButton = null;
  }
}
