/*
 * Resolves Android layout resource ids to generated binding classes for the data-binding runtime.
 * A static table turns each known layout id into a local index from 1 to 41. getDataBinder
 * switches on that index, checks that the root view's tag names the same layout, and constructs
 * the matching binding class around the view. Layouts missing from the table yield null, and
 * collectDependencies supplies one further mapper from the library. The table values and the
 * switch cases must be kept in step: adding a layout means a new put, a new case and a matching
 * tag string.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.telvimex.iih.R;

import app.binding.CardGridBinding;
import app.binding.ConfirmButtonBinding;
import app.binding.ConfirmDialogBinding;
import app.binding.ConstraintRootBinding;
import app.binding.DeviceListBinding;
import app.binding.EmptyStateBindingImpl;
import app.binding.FrameBinding;
import app.binding.FrameOnlyBinding;
import app.binding.HomeFragmentBinding;
import app.binding.HomeHeaderBinding2;
import app.binding.IconNameBadgeItemBinding;
import app.binding.LinearRootBinding;
import app.binding.MemberListBinding;
import app.binding.NameTextBinding;
import app.binding.NextButtonBinding;
import app.binding.NotifySettingsBinding;
import app.binding.OrderItemBinding;
import app.binding.OrderItemBinding2;
import app.binding.RecyclerPageBindingImpl;
import app.binding.RefreshContainerBinding;
import app.binding.RefreshListBinding;
import app.binding.RefreshListBinding2;
import app.binding.RoleSkillItemBinding;
import app.binding.SettingBinding;
import app.binding.SimpleLayoutBinding;
import app.binding.SwitchItemBinding;
import app.binding.TabMoreBinding;
import app.binding.ThreeCardBinding;
import app.binding.TimeSettingBinding;
import app.binding.TitleBarFragmentBinding;
import app.binding.TitleBarTextBinding;
import app.binding.TitleButtonBinding;
import app.binding.TitleListBinding;
import app.binding.ToolbarBinding;
import app.binding.TopTabBinding;
import app.binding.UserCenterBinding;
import app.binding.WalletBinding;
import app.binding.WebViewBinding;
import app.binding.WebViewBinding2;
import app.binding.GoldMemberItemBinding;
import app.binding.CallScreenBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance state, since every lookup goes through the shared static table, so one instance
 * can serve any number of calls.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Maps R.layout ids to the case numbers used in getDataBinder, and the initial capacity of 41
   * equals the number of entries put below. SparseIntArray.get returns 0 for an id it does not
   * hold, so 0 is never used as an index and the callers test for a value above zero.
   */
  public static final SparseIntArray LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Indexes run from 1 to 41 with no gaps or repeats. Each one must equal exactly one case label
    // below, or a known layout would pass the tag check, match no case and come back as null.
    LAYOUT_ID_LOOKUP.put(R.layout.activity_base, 1);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_cant_take_order, 2);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_settings, 3);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_wallet, 4);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_rtc2, 5);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_select_role, 6);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_set_order_time, 7);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_share_list, 8);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_video_hint, 9);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_notify, 10);
    LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_notify_subscribe, 11);
    LAYOUT_ID_LOOKUP.put(R.layout.app_tool_bar, 12);
    LAYOUT_ID_LOOKUP.put(R.layout.common_refresh_recycle, 13);
    LAYOUT_ID_LOOKUP.put(R.layout.common_title_fragment, 14);
    LAYOUT_ID_LOOKUP.put(R.layout.common_title_list, 15);
    LAYOUT_ID_LOOKUP.put(R.layout.empty_forlist, 16);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_inflate, 17);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, 18);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_order, 19);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_nurse, 20);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_take_order_list, 21);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_title_webview, 22);
    LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, 23);
    LAYOUT_ID_LOOKUP.put(R.layout.item_a_button, 24);
    LAYOUT_ID_LOOKUP.put(R.layout.item_doctor_home_header, 25);
    LAYOUT_ID_LOOKUP.put(R.layout.item_example1, 26);
    LAYOUT_ID_LOOKUP.put(R.layout.item_example2, 27);
    LAYOUT_ID_LOOKUP.put(R.layout.item_home_grid, 28);
    LAYOUT_ID_LOOKUP.put(R.layout.item_home_header, 29);
    LAYOUT_ID_LOOKUP.put(R.layout.item_home_single_tab, 30);
    LAYOUT_ID_LOOKUP.put(R.layout.item_new_order, 31);
    LAYOUT_ID_LOOKUP.put(R.layout.item_new_order_head, 32);
    LAYOUT_ID_LOOKUP.put(R.layout.item_nurse_quick_switch, 33);
    LAYOUT_ID_LOOKUP.put(R.layout.item_order_time_week, 34);
    LAYOUT_ID_LOOKUP.put(R.layout.item_role_skill, 35);
    LAYOUT_ID_LOOKUP.put(R.layout.item_role_type, 36);
    LAYOUT_ID_LOOKUP.put(R.layout.item_share_user, 37);
    LAYOUT_ID_LOOKUP.put(R.layout.item_single_tabview, 38);
    LAYOUT_ID_LOOKUP.put(R.layout.item_video_order, 39);
    LAYOUT_ID_LOOKUP.put(R.layout.view_home_header_cards_doctor, 40);
    // Last entry; after the static block runs, this class only reads the table.
    LAYOUT_ID_LOOKUP.put(R.layout.view_home_header_cards_nurse, 41);
  }

  /**
   * Returns a new list on each call holding a single mapper, the base-adapters
   * DataBinderMapperImpl from the data-binding library, as this mapper's one dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one root view. Worked example: a layoutId of
   * R.layout.activity_mine_wallet looks up to 4, and if the view's tag is
   * "layout/activity_mine_wallet_0" a WalletBinding is constructed on it. An unknown layoutId
   * returns null without reading the tag. A known one with a null tag throws RuntimeException, and
   * one with any other tag throws IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Absent ids come back as 0 and skip straight to the final return null.
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of layouts outside the table are
      // never required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here with a generic message, ahead of the per-layout checks.
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one layout with one binding class. Binding class names do not follow
      // layout names, so read the pairing from here rather than guessing it. The tag test is an
      // exact string match against "layout/" plus the layout name plus "_0", with equals called on
      // the literal.
      switch(localizedLayoutId) {
        // Case 1 binds activity_base as FrameOnlyBinding, and cases 2 to 41 follow the same check,
        // construct-or-throw shape.
        case  1: {
          if ("layout/activity_base_0".equals(tag)) {
            return new FrameOnlyBinding(bindingComponent, view);
          }
          // Every case ends in a throw, so a known layout never falls into another case or reaches
          // the null return.
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_cant_take_order_0".equals(tag)) {
            return new ConfirmDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_cant_take_order is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_mine_settings_0".equals(tag)) {
            return new SettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_settings is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_mine_wallet_0".equals(tag)) {
            return new WalletBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_wallet is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_rtc2_0".equals(tag)) {
            return new CallScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_rtc2 is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_select_role_0".equals(tag)) {
            return new NextButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_role is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_set_order_time_0".equals(tag)) {
            return new TitleButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_order_time is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_share_list_0".equals(tag)) {
            return new MemberListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_list is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_video_hint_0".equals(tag)) {
            return new ConstraintRootBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_hint is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/activity_wx_notify_0".equals(tag)) {
            return new TitleBarTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx_notify is invalid. Received: " + tag);
        }
        // Because the match is exact, the tag "layout/activity_wx_notify_0" of case 10 does not
        // satisfy this case, even though one layout name is a prefix of the other.
        case  11: {
          if ("layout/activity_wx_notify_subscribe_0".equals(tag)) {
            return new NotifySettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx_notify_subscribe is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/app_tool_bar_0".equals(tag)) {
            return new ToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_tool_bar is invalid. Received: " + tag);
        }
        // common_refresh_recycle builds RefreshListBinding2 while fragment_main in case 18 builds
        // RefreshListBinding, so keep the suffix right when editing either.
        case  13: {
          if ("layout/common_refresh_recycle_0".equals(tag)) {
            return new RefreshListBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_refresh_recycle is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/common_title_fragment_0".equals(tag)) {
            return new TitleBarFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_title_fragment is invalid. Received: " + tag);
        }
        // Cases 15 and 16 construct the Impl classes RecyclerPageBindingImpl and
        // EmptyStateBindingImpl directly, unlike the other cases.
        case  15: {
          if ("layout/common_title_list_0".equals(tag)) {
            return new RecyclerPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_title_list is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/empty_forlist_0".equals(tag)) {
            return new EmptyStateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for empty_forlist is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_inflate_0".equals(tag)) {
            return new FrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inflate is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new RefreshListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_new_order_0".equals(tag)) {
            return new TitleListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_order is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_nurse_0".equals(tag)) {
            return new UserCenterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_nurse is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_quick_take_order_list_0".equals(tag)) {
            return new RefreshContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quick_take_order_list is invalid. Received: " + tag);
        }
        // The two webview layouts map to different classes: fragment_title_webview to
        // WebViewBinding here, and fragment_webview to WebViewBinding2 in case 23.
        case  22: {
          if ("layout/fragment_title_webview_0".equals(tag)) {
            return new WebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_title_webview is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new WebViewBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/item_a_button_0".equals(tag)) {
            return new ConfirmButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_a_button is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/item_doctor_home_header_0".equals(tag)) {
            return new HomeHeaderBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_doctor_home_header is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/item_example1_0".equals(tag)) {
            return new SimpleLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_example1 is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/item_example2_0".equals(tag)) {
            return new LinearRootBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_example2 is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/item_home_grid_0".equals(tag)) {
            return new IconNameBadgeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_grid is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/item_home_header_0".equals(tag)) {
            return new HomeFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_header is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/item_home_single_tab_0".equals(tag)) {
            return new TabMoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_single_tab is invalid. Received: " + tag);
        }
        // item_new_order builds OrderItemBinding, while item_video_order in case 39 builds
        // OrderItemBinding2.
        case  31: {
          if ("layout/item_new_order_0".equals(tag)) {
            return new OrderItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_new_order is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/item_new_order_head_0".equals(tag)) {
            return new DeviceListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_new_order_head is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/item_nurse_quick_switch_0".equals(tag)) {
            return new SwitchItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_nurse_quick_switch is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/item_order_time_week_0".equals(tag)) {
            return new TimeSettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_order_time_week is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/item_role_skill_0".equals(tag)) {
            return new NameTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_role_skill is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/item_role_type_0".equals(tag)) {
            return new RoleSkillItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_role_type is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/item_share_user_0".equals(tag)) {
            return new GoldMemberItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_share_user is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/item_single_tabview_0".equals(tag)) {
            return new TopTabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_single_tabview is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/item_video_order_0".equals(tag)) {
            return new OrderItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_video_order is invalid. Received: " + tag);
        }
        // The doctor and nurse header-card layouts bind as CardGridBinding and ThreeCardBinding
        // respectively.
        case  40: {
          if ("layout/view_home_header_cards_doctor_0".equals(tag)) {
            return new CardGridBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_home_header_cards_doctor is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/view_home_header_cards_nurse_0".equals(tag)) {
            return new ThreeCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_home_header_cards_nurse is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the table, because every case returns or throws and the
    // table's values are exactly the case labels.
    return null;
  }

  /**
   * Multi-view overload that returns null in every case. A null or empty array returns at once,
   * and an unknown layout returns after the lookup. A known layout returns only after views[0] is
   * found to carry a tag, and RuntimeException is thrown if it does not. No other element of the
   * array is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked first so that views[0] below cannot index an empty array or dereference a null one.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and it is not compared with any layout name.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
