/*
 * Binds AddEventActivity's button and text fields and attaches the submit handler to the button.
 * On a click it checks the title and then the content for emptiness, and shows a centered toast
 * for the first one that is missing. Otherwise it confirms with a toast, posts a PageInfo event on
 * the default EventBus and finishes the activity. unbind clears the fields and detaches the
 * listener, so the button view no longer references the activity.
 */
package com.telvimex.iih.Home;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.iih.R;

import app.event.PageInfo;
import common.widget.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public class AddEventActivity_ViewBinding implements Unbinder {
  public AddEventActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  public View buttonView;

  public AddEventActivity_ViewBinding(final AddEventActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_add_event, "field 'button' and method 'addEvent'");
    target.button = Utils.castView(view, R.id.button_add_event, "field 'button'", Button.class);
    buttonView = view;
    // The debouncing listener drops clicks that follow too closely, so a double tap does not post
    // the event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The text fields are bound later in this constructor, but they are read only here at
        // click time, after binding is complete.
        String eventTitle=target.etEventTitle.getText().toString();
        String eventContent =target.etEventContent.getText().toString();
        // Only an exactly empty string is rejected; input made only of whitespace passes.
        if (eventTitle.equals("")){
          ToastHelper toastHelper=ToastHelper.makeText(target,"请输入您要反馈的标题",Toast.LENGTH_SHORT,0);
          // 17 is the value of Gravity.CENTER, the same gravity the success toast sets by name.
          toastHelper.setGravity(17,0,0);
          toastHelper.show();
          return;
        } else if (eventContent.equals("")){
          ToastHelper toastHelper=ToastHelper.makeText(target,"请输入您要反馈的内容",Toast.LENGTH_SHORT,0);
          toastHelper.setGravity(17,0,0);
          toastHelper.show();
          return;
        }
        ToastHelper toastHelper =ToastHelper.makeText(target,"反馈成功",Toast.LENGTH_SHORT,0);
        toastHelper.setGravity(Gravity.CENTER,0,0);
        toastHelper.show();
        EventBus.getDefault().post(new PageInfo(1,26));
        target.finish();
      }
    });
    target.etEventTitle = Utils.findRequiredViewAsType(source, R.id.et_event_title, "field 'etEventTitle'", EditText.class);
    target.etEventContent = Utils.findRequiredViewAsType(source, R.id.et_event_content, "field 'etEventContent'", EditText.class);
  }

  @Override
  public void unbind() {
    AddEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.etEventTitle = null;
    target.etEventContent = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
