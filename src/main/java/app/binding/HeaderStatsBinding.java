/*
 * Holds the doctor header's four entry views and two count texts as final fields, set once in the
 * constructor. The entries are typed only as View, so any view class fits them, while the count
 * fields are TextViews so their text can be set directly. localFieldCount passes through to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the doctor header cards: four entries and two order counts.
 */
public abstract class HeaderStatsBinding extends ViewDataBinding {

  public final View firstEntryView;

  public final View secondEntryView;

  public final View thirdEntryView;

  public final View fourthEntryView;

  public final TextView pendingCountText;

  public final TextView completedCountText;

  public HeaderStatsBinding(Object bindingComponent, View root, int localFieldCount,
      View firstEntryView,
      View secondEntryView,
      View thirdEntryView,
      View fourthEntryView,
      TextView pendingCountText,
      TextView completedCountText) {
    super(bindingComponent, root, localFieldCount);
    this.firstEntryView = firstEntryView;
    this.secondEntryView = secondEntryView;
    this.thirdEntryView = thirdEntryView;
    this.fourthEntryView = fourthEntryView;
    this.pendingCountText = pendingCountText;
    this.completedCountText = completedCountText;
  }
}
