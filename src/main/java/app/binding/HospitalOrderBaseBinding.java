/*
 * Holds fixed references to the fourteen views of an order card: text fields, two buttons, a
 * product RecyclerView and the layouts around them. A subclass looks the views up once and passes
 * them all into the constructor. The fields are final, so the binding never points at another view
 * afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HospitalOrderBaseBinding extends ViewDataBinding {

  public final TextView hospitalNameText;

  public final Button transferButton;

  public final TextView addressTitleText;

  public final TextView orderTimeText;

  public final RelativeLayout earningLayout;

  public final TextView nurseEarningText;

  public final TextView earningPriceText;

  public final TextView userNameText;

  public final RecyclerView productRecycler;

  public final TextView userAgeText;

  public final ImageButton arrowButton;

  public final TextView orderAddressText;

  public final TextView earningLabelText;

  public final LinearLayout productLayout;

  /**
   * Parameters are taken by position, so a subclass must order its casts to match this list. Many
   * of them share the TextView type, so a wrong order would still compile.
   */
  public HospitalOrderBaseBinding(Object bindingComponent, View root, int localFieldCount,
    TextView hospitalNameText, Button transferButton, TextView addressTitleText,
    TextView orderTimeText, RelativeLayout earningLayout, TextView nurseEarningText,
    TextView earningPriceText, TextView userNameText, RecyclerView productRecycler,
    TextView userAgeText, ImageButton arrowButton, TextView orderAddressText,
    TextView earningLabelText, LinearLayout productLayout) {
    // ViewDataBinding uses localFieldCount to size its table of observed fields. OrderItemBinding
    // passes 0.
    super(bindingComponent, root, localFieldCount);
    this.hospitalNameText = hospitalNameText;
    this.transferButton = transferButton;
    this.addressTitleText = addressTitleText;
    this.orderTimeText = orderTimeText;
    this.earningLayout = earningLayout;
    this.nurseEarningText = nurseEarningText;
    this.earningPriceText = earningPriceText;
    this.userNameText = userNameText;
    this.productRecycler = productRecycler;
    this.userAgeText = userAgeText;
    this.arrowButton = arrowButton;
    this.orderAddressText = orderAddressText;
    this.earningLabelText = earningLabelText;
    this.productLayout = productLayout;
  }
}
