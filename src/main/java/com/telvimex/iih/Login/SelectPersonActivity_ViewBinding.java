/*
 * Binds the person-selection screen's pager, radio group and five radio buttons onto fields of the
 * activity, and sends confirm-button clicks to onConfirmClick. The constructor looks up every view
 * in the given source and writes it into the target. The confirm button is also kept on this
 * binding so unbind can detach its listener. unbind undoes both steps and works once per binding.
 */
package com.telvimex.iih.Login;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.iih.R;

public class SelectPersonActivity_ViewBinding implements Unbinder {
  public SelectPersonActivity target;

  /**
   * Held only so unbind can remove the click listener; the activity itself gets no field for this
   * button.
   */
  public View buttonConfirmView;

  @UiThread
  public SelectPersonActivity_ViewBinding(final SelectPersonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change fails here rather than later.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.radioHospital = Utils.findRequiredViewAsType(source, R.id.radio_hospital, "field 'radioHospital'", RadioButton.class);
    target.radioDoctor = Utils.findRequiredViewAsType(source, R.id.radio_doctor, "field 'radioDoctor'", RadioButton.class);
    target.radioNurse = Utils.findRequiredViewAsType(source, R.id.radio_nurse, "field 'radioNurse'", RadioButton.class);
    target.radioClinic = Utils.findRequiredViewAsType(source, R.id.radio_clinic, "field 'radioClinic'", RadioButton.class);
    target.radioSafetyOfficer = Utils.findRequiredViewAsType(source, R.id.radio_safety_officer, "field 'radioSafetyOfficer'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onConfirmClick'");
    buttonConfirmView = view;
    // The debouncing listener drops extra clicks that arrive before the current one has been
    // handled, so a double tap calls onConfirmClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any second unbind throw at the check above
    // instead of touching the activity again.
    this.target = null;

    target.viewPager = null;
    target.radioGroup = null;
    target.radioHospital = null;
    target.radioDoctor = null;
    target.radioNurse = null;
    target.radioClinic = null;
    target.radioSafetyOfficer = null;

    buttonConfirmView.setOnClickListener(null);
    buttonConfirmView = null;
  }
}
