/*
 * Keeps fixed references to six views of a device list layout, among them one button and two
 * RecyclerViews. A subclass constructor fills them once.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DeviceListBaseBinding extends ViewDataBinding {

  public final Button itemGetAllDevice;

  public final LinearLayout itemHospital;

  public final TextView itemHospitalName;

  public final RecyclerView itemOrderInfo;

  public final RecyclerView itemOrderRecycler;

  public final LinearLayout viewWraper;

  /**
   * The parameter order is the contract with the subclass. itemOrderInfo comes before
   * itemOrderRecycler, so DeviceListBinding passes slot 6 and then slot 5.
   */
  public DeviceListBaseBinding(Object bindingComponent, View root, int localFieldCount,
    Button itemGetAllDevice, LinearLayout itemHospital, TextView itemHospitalName,
    RecyclerView itemOrderInfo, RecyclerView itemOrderRecycler, LinearLayout viewWraper) {
    super(bindingComponent, root, localFieldCount);
    this.itemGetAllDevice = itemGetAllDevice;
    this.itemHospital = itemHospital;
    this.itemHospitalName = itemHospitalName;
    this.itemOrderInfo = itemOrderInfo;
    this.itemOrderRecycler = itemOrderRecycler;
    this.viewWraper = viewWraper;
  }
}
