/*
 * Holds the views of one weekday row of the order-time settings as final fields, set once by the
 * constructor from views a subclass finds. The four time texts share one type, so parameter order
 * decides which field gets which view: afternoon second and first come before morning second and
 * first. A mix-up compiles without any error.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telvimex.iih.ui.widget.QuickSwitch;
import com.telvimex.rtc.widget.StrokeColorText;

/**
 * Views of one weekday row of the order-time settings: two morning and two afternoon times, the
 * weekday, the row background and the take-order switch.
 */
public abstract class TimeSettingBaseBinding extends ViewDataBinding {

  public final StrokeColorText afternoonSecond;

  public final StrokeColorText afternoonFirst;

  public final StrokeColorText morningSecond;

  public final StrokeColorText morningFirst;

  public final TextView weekDayText;

  public final View backgroundView;

  public final QuickSwitch takeOrderSwitch;

  public TimeSettingBaseBinding(Object bindingComponent, View root, int localFieldCount,
      StrokeColorText afternoonSecond,
      StrokeColorText afternoonFirst,
      StrokeColorText morningSecond,
      StrokeColorText morningFirst,
      TextView weekDayText,
      View backgroundView,
      QuickSwitch takeOrderSwitch) {
    super(bindingComponent, root, localFieldCount);
    this.afternoonSecond = afternoonSecond;
    this.afternoonFirst = afternoonFirst;
    this.morningSecond = morningSecond;
    this.morningFirst = morningFirst;
    this.weekDayText = weekDayText;
    this.backgroundView = backgroundView;
    this.takeOrderSwitch = takeOrderSwitch;
  }
}
