/*
 * Robolectric checks of the app's data binding. Layouts are inflated through DataBindingUtil, and
 * the tests confirm which binding class each layout maps to and that binding fields are the very
 * views found by id. They also check how pending bindings clear when the main looper idles or
 * executePendingBindings runs. Other cases cover ViewStub proxies, binding a view by its root tag,
 * and the mapper's handling of a tag that names the wrong layout.
 */
package app.binding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvimex.iih.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.AppDataBinderMapper;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
  /**
   * Wrapped in the app theme so the theme attributes the layouts use can resolve.
   */
  private final Context context =
      new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
  private final LayoutInflater inflater = LayoutInflater.from(context);

  @Test
  public void inflatesAScreenThroughTheAppMapper() {
    // The parent supplies layout params, while false keeps the root unattached.
    ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.activity_mine_settings,
        new FrameLayout(context), false);
    // One binding is both a FourButtonTitleBinding and a SettingBinding, as the next assert shows.
    FourButtonTitleBinding binding = (FourButtonTitleBinding) inflated;
    View root = binding.getRoot();

    assertTrue(binding instanceof SettingBinding);
    assertSame(root.findViewById(R.id.titleBar), binding.titleBar);
    assertSame(root.findViewById(R.id.button_about), binding.firstButton);
    assertSame(root.findViewById(R.id.button_quit), binding.fourthButton);
    // The binding can be found again from its root view alone.
    assertSame(binding, DataBindingUtil.getBinding(root));

    // The constructor asked for a rebind; it runs with the main looper.
    assertTrue(binding.hasPendingBindings());
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(binding.hasPendingBindings());
    binding.invalidateAll();
    // Runs the rebind at once instead of waiting for the looper.
    binding.executePendingBindings();
    assertFalse(binding.hasPendingBindings());
  }

  @Test
  public void mapsAnIncludedLayoutToItsBindingAndRebindsItThroughItsHolder() {
    NextButtonBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_select_role,
        new FrameLayout(context), false);
    View root = binding.getRoot();
    assertSame(root.findViewById(R.id.btnNext), binding.btnNext);
    assertTrue(binding.titleInclude instanceof RecyclerPageBindingImpl);
    assertSame(root.findViewById(R.id.mRecyclerView), binding.titleInclude.recyclerView);
    assertSame(root.findViewById(R.id.mRefreshLayout), binding.titleInclude.refreshLayout);

    shadowOf(Looper.getMainLooper()).idle();
    // Invalidating only the included binding also marks the outer one as pending, and executing
    // the included one clears both.
    binding.titleInclude.invalidateAll();
    assertTrue(binding.hasPendingBindings());
    binding.titleInclude.executePendingBindings();
    assertFalse(binding.hasPendingBindings());
    assertFalse(binding.titleInclude.hasPendingBindings());
  }

  @Test
  public void bindsStubAndTaggedRootsToTheirLayoutsBindings() {
    HomeFragmentBinding header = DataBindingUtil.inflate(inflater, R.layout.item_home_header, null,
        false);
    assertSame(header.getRoot().findViewById(R.id.tvPopContent), header.popContent);
    // The stub proxy reports uninflated until its ViewStub inflates. After that getViewStub
    // returns null, and getBinding holds the same binding that bind returns.
    assertFalse(header.nurseStub.isInflated());
    View cards = header.nurseStub.getViewStub().inflate();
    assertTrue(header.nurseStub.isInflated());
    assertNull(header.nurseStub.getViewStub());
    ThreeCardBinding cardsBinding = DataBindingUtil.bind(cards);
    assertSame(header.nurseStub.getBinding(), cardsBinding);
    assertSame(cards.findViewById(R.id.tvDoneCount), cardsBinding.doneCountText);

    // bind(View) finds the layout from the root's "layout/<name>_0" tag.
    View cell = inflater.inflate(R.layout.item_home_grid, null, false);
    IconNameBadgeBinding cellBinding = DataBindingUtil.bind(cell);
    assertSame(cell.findViewById(R.id.viewBadge), cellBinding.badge);
  }

  @Test
  public void mapperRejectsAWrongTagAndSkipsOtherLayouts() {
    AppDataBinderMapper mapper = new AppDataBinderMapper();
    View view = new FrameLayout(context);
    // A tag ending in _1 for fragment_main makes the mapper throw for that layout, yet a different
    // layout id just gets null.
    view.setTag("layout/fragment_main_1");
    assertThrows(IllegalArgumentException.class,
        () -> mapper.getDataBinder(null, view, R.layout.fragment_main));
    assertNull(mapper.getDataBinder(null, view, R.layout.view_load));
    // A view with no layout tag cannot be bound.
    assertThrows(IllegalArgumentException.class, () -> DataBindingUtil.bind(new FrameLayout(context)));
  }
}
