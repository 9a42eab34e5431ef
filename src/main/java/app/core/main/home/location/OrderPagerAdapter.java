/*
 * Builds one pager page per order, with hospital, examiner, address, age, appointment time and a
 * nested product list. Page clicks and the take-order button call back through listener, which is
 * cast to NearOrderFragment.OrderActionListener. So whatever is passed to setOnItemScanClick must
 * be of that type. getItemPosition makes every page rebuild on each data change. Product taps open
 * a web page with the product as JSON, except for orders whose accompany type is "10087".
 */
package app.core.main.home.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.fastjson.JSON;
import com.telvimex.iih.Home.location.NearOrderFragment;
import com.telvimex.iih.R;
import com.telvimex.iih.response.OrderResponse;

import app.order.adapter.OrderProductAdapter;
import app.util.AppNavigator;
import app.core.common.adapter.BaseItemAdapter;

import java.util.List;

public class OrderPagerAdapter extends PagerAdapter {
  public Context context;
  /**
   * Read by position on each page build, and its size is the page count.
   */
  public List<OrderResponse.ReqOrdListBean> orders;
  public ScanClickListener listener;

  public OrderPagerAdapter(Context context, List<OrderResponse.ReqOrdListBean> orders) {
    this.context = context;
    this.orders = orders;
  }

  /**
   * Declares no methods; the adapter casts it to NearOrderFragment.OrderActionListener before each
   * call.
   */
  public interface ScanClickListener {
  }

  public void setOnItemScanClick(ScanClickListener listener) {

    this.listener = listener;
  }

  @Override
  public int getCount() {
    return orders.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // Each page is keyed by its own root View, which instantiateItem returns.
    return view == object;
  }

  @SuppressLint("SetTextI18n")
  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View item = LayoutInflater.from(context).inflate(R.layout.item_map_bottom_new, container, false);
    OrderResponse.ReqOrdListBean order = this.orders.get(position);
    ((TextView) item.findViewById(R.id.item_hospital_name)).setText(order.getPartyNameFrom());
    ((TextView) item.findViewById(R.id.item_user_name)).setText(order.getExaminerName());
    ((TextView) item.findViewById(R.id.item_order_address)).setText(order.getAddress());
    ((TextView) item.findViewById(R.id.item_user_age)).setText(order.getExaminerAge() + "岁");
    // getAccompanyType is dereferenced only when the end time is non-empty; e.g. date "D", time
    // "T", end "E" gives "D T-E", otherwise "D T".
    if (!TextUtils.isEmpty(order.getAppointmentEndTime()) && order.getAccompanyType().equals("10087")) {
      ((TextView) item.findViewById(R.id.item_order_time)).setText(
          order.getAppointmentDate() + " " + order.getAppointmentTime() + "-" + order.getAppointmentEndTime());
    } else {
      ((TextView) item.findViewById(R.id.item_order_time)).setText(
          order.getAppointmentDate() + " " + order.getAppointmentTime());
    }
    // Tapping the page does nothing while no listener is set.
    item.findViewById(R.id.rootView).setOnClickListener(v -> {
      if (listener != null) {
        ((NearOrderFragment.OrderActionListener) listener).onDetailClick(position);
      }
    });

    RecyclerView product_recy = item.findViewById(R.id.item_order_product_recycler);
    final BaseItemAdapter product_adapter =
        new OrderProductAdapter(R.layout.item_order_taking_product_new, order.getProductList());
    product_recy.setNestedScrollingEnabled(false);
    product_recy.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
    product_recy.setAdapter(product_adapter);

    // holderPosition indexes the product adapter's mData inside openProductDetail.
    product_adapter.setOnItemClickListener((adapter, view, holderPosition) -> {
      openProductDetail(order, adapter, view, holderPosition);
    });
    ImageButton product_arrow = item.findViewById(R.id.item_product_arrow);
    product_arrow.setVisibility(View.GONE);

    Button btn_take_order = item.findViewById(R.id.item_btn_take_order);
    // Calls the listener with no null check, so one must be set before this button is tapped.
    btn_take_order.setOnClickListener(v -> {
      NearOrderFragment.OrderActionListener tar = (NearOrderFragment.OrderActionListener) listener;
      tar.onTakeOrderClick(position);
    });
    container.addView(item);
    return item;
  }

  @Override
  public int getItemPosition(Object object) {
    // POSITION_NONE makes the pager drop and re-instantiate every page on notifyDataSetChanged, so
    // edits to orders show up.
    return POSITION_NONE;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Removes the page view that instantiateItem added to the container.
    container.removeView((View) object);
  }

  public void openProductDetail(OrderResponse.ReqOrdListBean order, BaseItemAdapter adapter, View view,
    int adapterPosition) {
    // Orders of accompany type "10087" open nothing; any other order has the tapped product
    // serialised with fastjson and passed to the "productDetailNew" web page.
    if (order.getAccompanyType().equals("10087")) {
      return;
    } else {
      String json =
          JSON.toJSONString(adapter.mData.get(adapterPosition));
      AppNavigator.openWebPage(context, json, "productDetailNew");
    }
  }
}
