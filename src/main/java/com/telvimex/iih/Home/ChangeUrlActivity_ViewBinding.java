/*
 * Binds the change-address screen's button and text field, and handles the button's clicks. The
 * constructor finds both views in the given root view and attaches a debounced click listener.
 * unbind() clears those references and the listener. The constructor sets target, and unbind()
 * checks it and then clears it.
 */
package com.telvimex.iih.Home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.iih.R;
import com.telvimex.iih.data.api.ApiConstants;

import app.util.PrefsHelper;

public class ChangeUrlActivity_ViewBinding implements Unbinder {
  public ChangeUrlActivity target;

  public View viewChangeUrl;

  public ChangeUrlActivity_ViewBinding(final ChangeUrlActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.change_url, "field 'button' and method 'changeUrl'");
    target.button = Utils.castView(view, R.id.change_url, "field 'button'", Button.class);
    viewChangeUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // 保存输入的地址，空输入时不做修改
        String url = target.editText.getText().toString();
        // Empty text leaves the current addresses as they are; any other text, including
        // whitespace only, is used exactly as typed.
        if (!url.equals("")) {
          ApiConstants.WEB_URL = ApiConstants.HOSPITAL_WEB_URL = url;
          // Both address constants change in memory at once, while apply() writes the web_url
          // preference in the background.
          PrefsHelper.getInstance(target).preferences.edit().putString("web_url", url).apply();
        }
      }
    });
    // The click listener reads editText only when clicked, so the field is already set by the time
    // any click can reach it.
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_url, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeUrlActivity target = this.target;
    // target is nulled on the first call, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.editText = null;

    viewChangeUrl.setOnClickListener(null);
    viewChangeUrl = null;
  }
}
