/*
 * Resolves a time-setting layout. mapBindings fills eight slots, the root at 0 and seven id-mapped
 * views at 1 to 7, and the constructor passes slots 7, 6, 5, 3, 1, 4 and 2 to the base class in
 * the order its constructor expects. The root stays in this class as rootLayout. Construction
 * marks the binding dirty and requests a rebind, and executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.telvimex.iih.R;
import com.telvimex.iih.ui.widget.QuickSwitch;
import com.telvimex.rtc.widget.StrokeColorText;

public class TimeSettingBinding extends TimeSettingBaseBinding {
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.tvWeekDay, 1);
    viewIdMap.put(R.id.viewSwitch, 2);
    viewIdMap.put(R.id.tvMorningTimeStart, 3);
    viewIdMap.put(R.id.viewGangGang, 4);
    viewIdMap.put(R.id.tvMorningTimeEnd, 5);
    viewIdMap.put(R.id.tvAfternoonTimeStart, 6);
    viewIdMap.put(R.id.tvAfternoonTimeEnd, 7);
  }
  @NonNull
  public final LinearLayoutCompat rootLayout;

  public long dirtyFlags = -1L;

  public TimeSettingBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
  }
  private TimeSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      @NonNull
      Object[] bindings) {
    // Slot order here is fixed by the base constructor's parameter list; four slots share the
    // StrokeColorText type, so swapping any two of 7, 6, 5 and 3 would compile and silently bind
    // the wrong field.
    super(bindingComponent, root, 0
        , (StrokeColorText) bindings[7]
        , (StrokeColorText) bindings[6]
        , (StrokeColorText) bindings[5]
        , (StrokeColorText) bindings[3]
        , (TextView) bindings[1]
        , (View) bindings[4]
        , (QuickSwitch) bindings[2]
        );
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
