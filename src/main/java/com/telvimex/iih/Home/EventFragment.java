/*
 * Shows a list of orders in a RecyclerView that sits alongside a SwipeRefreshLayout and a no-data
 * panel, filling that list by parsing the JSON text in the orderJson field with Gson. initWidget
 * builds the Gson instance and the adapter, attaches the adapter to the RecyclerView, loads the
 * orders once, and then arranges for a pull-to-refresh gesture to load them again. An EventBus
 * PageInfo event whose pageSize equals 26 runs the same loadOrders path on the main thread. Every
 * load clears and refills the one shared orders list and then switches between the list and the
 * no-data panel. loadOrders dereferences gson, adapter and the bound views, so it can only work
 * after initWidget has assigned them and ButterKnife has bound the views.
 */
package com.telvimex.iih.Home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;
import com.telvimex.iih.response.OrderResponse;
import com.telvimex.iih.response.UserInfoResponse;
import com.google.gson.Gson;

import app.order.adapter.OrderListAdapter2;
import app.base.BaseFragment;
import app.event.PageInfo;
import app.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Overrides three hooks of BaseFragment: getLayoutId, initWidget and initData. It also overrides
 * onResume and onDestroy so that EventBus subscription covers the span from the first resume to
 * destruction.
 */
public class EventFragment extends BaseFragment {
    @BindView(R.id.event_recycler)
    public RecyclerView eventRecycler;
    /**
     * The pull-to-refresh container. Its refresh listener reloads the orders, and loadOrders hides
     * it when the parsed list is empty. Like the other bound views, it is null until ButterKnife
     * binds the layout.
     */
    @BindView(R.id.refresh)
    public SwipeRefreshLayout swiperefreshlayout;
    /**
     * A panel that is the counterpart of the refresh layout: loadOrders makes exactly one of the
     * two visible after each load, based on whether any orders were parsed.
     */
    @BindView(R.id.ll_no_data)
    public LinearLayout llNoData;

    /**
     * Created in initWidget over the orders list, and null until then. loadOrders calls
     * notifyDataSetChanged on it, so a reload that reaches that branch before initWidget would
     * throw a NullPointerException.
     */
    public OrderListAdapter2 adapter;
    /**
     * Gson instance created in initWidget and reused by every later loadOrders call. It holds no
     * per-parse state, so a single instance serves both the user-info parse and each order parse.
     */
    public Gson gson;

    @Override
    public int getLayoutId() {
        // Any layout returned here must keep the three bound ids. Changing only the resource id
        // without keeping those views makes ButterKnife fail when it binds the view.
        return R.layout.fragment_event;
    }

    /**
     * Left empty. The first load of the list is started from initWidget instead, right after the
     * adapter is in place.
     */
    @Override
    public void initData() {

    }

    /**
     * Ends the EventBus subscription that onResume set up. Because unregistration happens only
     * here, PageInfo events still reach this fragment while it is paused or stopped, as long as it
     * has not been destroyed.
     */
    @Override
    public void onDestroy() {
        // The base class teardown runs before the bus unregistration, so a subscription is still
        // live during super.onDestroy.
        super.onDestroy();
        // After this call EventBus no longer delivers PageInfo events to this object, so
        // onEventMainThread cannot run loadOrders against a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PageInfo pageEvent) {
        // event code 26 triggers a reload of the list
        if (pageEvent.pageSize == 26) {
            // This is the same reload that the refresh gesture triggers. Any PageInfo whose
            // pageSize is not 26 is ignored; for example, an event with pageSize 10 leaves the
            // list untouched.
            loadOrders();
        }
    }

    /**
     * Registration is placed in onResume, which Android calls every time the fragment returns to
     * the foreground. This is why the call is guarded rather than unconditional.
     */
    @Override
    public void onResume() {
        // The base class resume runs first, and the EventBus registration follows it.
        super.onResume();
        //注册event
        if(!EventBus.getDefault().isRegistered(this))
        {
            // EventBus throws if the same subscriber object is registered twice. The isRegistered
            // check lets the second and later onResume calls pass through without registering
            // again. The first resume registers the fragment, and it stays registered until
            // onDestroy.
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Sets up the list and then performs the first load. The steps run in a fixed order: gson is
     * assigned before loadOrders parses with it, and the adapter exists before loadOrders notifies
     * it. Reordering these steps would make the initial load fail with a NullPointerException.
     */
    @Override
    public void initWidget() {

        // Must run before loadOrders, which uses this same field to parse orderJson.
        gson = new Gson();
        // Reads the string stored under the key userRawString from the shared preferences wrapper
        // and parses it as a UserInfoResponse. If the stored text is not valid JSON for that type,
        // Gson throws JsonSyntaxException here, and initWidget stops before the adapter is built.
        UserInfoResponse userbean = gson.fromJson(PrefsHelper.getInstance(HospitalApplication.instance).preferences.getString("userRawString", ""), UserInfoResponse.class);

        // Builds the adapter with the row layout item_new_order and the orders field. The field
        // initializer has already created orders by this point, because instance field
        // initializers run during construction, before any lifecycle method. loadOrders later
        // mutates this same list object in place instead of assigning a new one, so the reference
        // given here keeps pointing at the current data.
        adapter = new OrderListAdapter2(R.layout.item_new_order, orders);
        // Stops the RecyclerView from taking part in nested scrolling with its ancestors, so its
        // scroll deltas are not dispatched to an enclosing scrolling parent.
        eventRecycler.setNestedScrollingEnabled(false);
        // Vertical orientation with reverseLayout false, so the first element of orders is drawn
        // at the top and rows follow in list order.
        eventRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Attaching the adapter before the first loadOrders means that the notifyDataSetChanged
        // inside that load reaches an adapter the RecyclerView is already observing.
        eventRecycler.setAdapter(adapter);

        // Registers the row callbacks through setOnItemScanClick. The listener type declares two
        // callbacks, and each receives the adapter position of the row it applies to.
        adapter.setOnItemScanClick(new OrderListAdapter2.OrderItemListener() {
            // Called with the adapter position of a tapped row. That position indexes the orders
            // list, so orders.get(position) is the matching entry as long as no reload has changed
            // the list in between.
            @Override
            public void onItemClick(int position) {

            }

            // The second callback of OrderItemListener, which also receives the row's adapter
            // position.
            @Override
            public void onTakeOrderClick(int position) {
            }

        });

        //初始化刷新方法
        loadOrders();
        // Sets the colour of the refresh spinner from the resource main_color. This only affects
        // the look of the refresh indicator.
        swiperefreshlayout.setColorSchemeResources(R.color.main_color);
        // Installs the pull-to-refresh handler. SwipeRefreshLayout calls it on the main thread
        // after the user's drag gesture passes the trigger distance.
        swiperefreshlayout.setOnRefreshListener(() -> {
            // The spinner is turned off before reloading. loadOrders runs synchronously on the
            // main thread and never sets the refreshing state itself, so there is nothing later
            // that would hide the indicator.
            swiperefreshlayout.setRefreshing(false);
            // Clears and refills the list exactly as the initial load and the PageInfo handler do.
            // Repeated pulls therefore leave the same number of rows on screen instead of adding
            // more.
            loadOrders();
        });

    }

    //列表
    public List<OrderResponse.ReqOrdListBean> orders = new ArrayList<>();
    /**
     * A list of Fragment instances, created empty when the object is constructed.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Rebuilds orders from orderJson and updates the views to match. It runs on the main thread
     * from initWidget, from the refresh listener and from the EventBus handler, and all three
     * paths share this one list. The method is final, so subclasses cannot change how a reload
     * works.
     */
    public final void loadOrders() {
        // Clearing first makes each call replace the rows rather than append to them. Without
        // this, with the two orders parsed from orderJson, the list would hold 2 rows after the
        // first load, 4 after a refresh and 6 after the next.
        orders.clear();

        // A fresh OrderResponse graph is parsed on every call, so every load yields new objects.
        // Gson fills fields by matching JSON key names, ignores keys that have no matching field,
        // and throws JsonSyntaxException if the text is malformed.
        OrderResponse order = gson.fromJson(orderJson, OrderResponse.class);
        // If getReqOrdList returns null, addAll throws a NullPointerException, and the visibility
        // switch below never runs. With the current orderJson the reqOrdList array holds two
        // objects, so orders ends up with size 2.
        orders.addAll(order.getReqOrdList());

        //如果列表时空提示／不空刷新
        if (orders.size() > 0) {
            // Taken whenever at least one order was parsed. For the two entries in orderJson,
            // size() is 2, so the empty-state panel is hidden here.
            llNoData.setVisibility(View.GONE);
            // Shows the refresh container again. This matters when an earlier load had hidden it
            // because that load came back empty.
            swiperefreshlayout.setVisibility(View.VISIBLE);
            // Rebinds every visible row from the refilled list. This is a coarse full refresh,
            // with no per-item insert or remove notifications, so the RecyclerView cannot animate
            // individual changes.
            adapter.notifyDataSetChanged();
        }else{
            // Reached when the parsed list has no entries, for example a reqOrdList given as an
            // empty array. In that case size() is 0 and only the no-data panel is shown.
            llNoData.setVisibility(View.VISIBLE);
            // Hides the whole refresh container, and with it the list area, while the no-data
            // panel is visible. The next load that parses a non-empty list makes the container
            // visible again.
            swiperefreshlayout.setVisibility(View.GONE);
        }
    }



    /**
     * JSON text that loadOrders parses into an OrderResponse on each call. The top level carries
     * status, message and paging keys plus reqOrdList, an array of two order objects. Each order
     * nests a productList, each product nests a productFeatureGroup array, and each group entry
     * holds a productData object with content lists, an inventory object and a price list. Gson
     * ignores keys with no matching field, so extra keys here are harmless. Renaming or removing
     * reqOrdList, or breaking the JSON syntax, makes loadOrders fail when it parses the text or
     * when it adds to the list.
     */
    public String orderJson="{\n" +
            "    \"bosentChannelId\": null,\n" +
            "    \"bosentRetStatus\": \"S\",\n" +
            "    \"bosentPgUpDownFlag\": \"\",\n" +
            "    \"bosentFilPath\": \"\",\n" +
            "    \"bosentTotalNum\": \"\",\n" +
            "    \"bosentBackSeqNum\": \"\",\n" +
            "    \"bosentRetMsg\": null,\n" +
            "    \"totalCount\": \"4\",\n" +
            "    \"bosentPageEnd\": \"\",\n" +
            "    \"bosentPageStart\": \"\",\n" +
            "    \"bosentAcctDate\": \"\",\n" +
            "    \"reqOrdList\": [\n" +
            "        {\n" +
            "            \"reqOrdId\": \"HOS20210301004850065\",\n" +
            "            \"requirementId\": \"1910125\",\n" +
            "            \"orderId\": null,\n" +
            "            \"partyIdFrom\": \"510022\",\n" +
            "            \"partyNameFrom\": \"示例平台\",\n" +
            "            \"partyIdTo\": \"3710076\",\n" +
            "            \"partyNameTo\": \"张三\",\n" +
            "            \"partyPhoneTo\": \"13000000000\",\n" +
            "            \"partyAddressTo\": \"\",\n" +
            "            \"partyVerifyTo\": null,\n" +
            "            \"partyIdProcess\": null,\n" +
            "            \"partyNameProcess\": null,\n" +
            "            \"partyImgProcess\": null,\n" +
            "            \"partyVerifyProcess\": null,\n" +
            "            \"totalAmount\": \"0.01\",\n" +
            "            \"deviceId\": null,\n" +
            "            \"reportId\": null,\n" +
            "            \"reportImgUrl\": null,\n" +
            "            \"examinerName\": \"张三\",\n" +
            "            \"examinerIdNumber\": \"000000000000000000\",\n" +
            "            \"examinerGender\": \"男\",\n" +
            "            \"examinerAge\": \"24\",\n" +
            "            \"examinerPhone\": \"13000000000\",\n" +
            "            \"examinerFrontImg\": \"/ehr-file-service/file/viewController?picturePath=%2FA999999%2F20210224%2F1591926507970_20210224232359.jpg\",\n" +
            "            \"examinerBackImg\": \"/ehr-file-service/file/viewController?picturePath=%2FA999999%2F20210224%2F1591926527171_20210224232406.jpg\",\n" +
            "            \"isOthersPay\": \"Y\",\n" +
            "            \"statusId\": \"REQ_CREATED\",\n" +
            "            \"accompanyType\": \"10086\",\n" +
            "            \"partyLongitudeTo\": \"112.99898\",\n" +
            "            \"partyLatitudeTo\": \"28.211993\",\n" +
            "            \"partyImgUrlTo\": \"http://203.0.113.10:8999/ehr-file-service/file/viewController?picturePath=%2FA99999%2F20210122%2F1611306430807117_20210122170711.png\",\n" +
            "            \"statusDesc\": \"待接单\",\n" +
            "            \"showButton\": \"接单\",\n" +
            "            \"appointmentDate\": \"2021-03-26\",\n" +
            "            \"appointmentTime\": \"06:00\",\n" +
            "            \"address\": \"湖南省 长沙市 示例区示例路1号\",\n" +
            "            \"productList\": [\n" +
            "                {\n" +
            "                    \"productId\": \"2510004\",\n" +
            "                    \"productName\": \"核酸检测\",\n" +
            "                    \"productCount\": \"1\",\n" +
            "                    \"productAmount\": \"0.01\",\n" +
            "                    \"detailImageUrl\": \"/ehr-file-service/file/viewController?picturePath=%2FA999999%2F20210116%2Fmmexport1610796527108_20210116192932.jpg\",\n" +
            "                    \"productData\": {\n" +
            "                        \"orderLabelList\": []\n" +
            "                    },\n" +
            "                    \"productFeatureGroup\": [\n" +
            "                        {\n" +
            "                            \"productId\": \"2060000\",\n" +
            "                            \"productName\": \"试管\",\n" +
            "                            \"detailImageUrl\": \"/ehr-file-service/file/viewController?picturePath=%2FA99999999%2F20201109%2F%E8%AF%95%E7%AE%A1_20201109155949.png\",\n" +
            "                            \"statusId\": \"0\",\n" +
            "                            \"remark\": null,\n" +
            "                            \"productData\": {\n" +
            "                                \"productContentList\": [\n" +
            "                                    {\n" +
            "                                        \"textList\": [\n" +
            "                                            {\n" +
            "                                                \"dataResourceName\": \"objectInfo1\",\n" +
            "                                                \"dataResourceId\": \"D_R_1910005\",\n" +
            "                                                \"objectInfo\": \"objectInfo1\"\n" +
            "                                            },\n" +
            "                                            {\n" +
            "                                                \"dataResourceName\": \"objectInfo2\",\n" +
            "                                                \"dataResourceId\": \"D_R_1910006\",\n" +
            "                                                \"objectInfo\": \"objectInfo2\"\n" +
            "                                            }\n" +
            "                                        ],\n" +
            "                                        \"productId\": \"2060000\",\n" +
            "                                        \"videoList\": [\n" +
            "                                            {\n" +
            "                                                \"dataResourceName\": \"videoList1\",\n" +
            "                                                \"dataResourceId\": \"D_R_1910003\",\n" +
            "                                                \"objectInfo\": \"videoList1\"\n" +
            "                                            },\n" +
            "                                            {\n" +
            "                                                \"dataResourceName\": \"videoList2\",\n" +
            "                                                \"dataResourceId\": \"D_R_1910004\",\n" +
            "                                                \"objectInfo\": \"videoList2\"\n" +
            "                                            }\n" +
            "                                        ],\n" +
            "                                        \"imageList\": [\n" +
            "                                            {\n" +
            "                                                \"dataResourceId\": \"D_R_1910000\",\n" +
            "                                                \"objectInfo\": \"/ehr-file-service/file/viewController?picturePath=%2FA999999%2F20200706%2FA60D2F93-4E0E-400E-98F7-B8F11D23A7CB_20200706112253.jpeg\"\n" +
            "                                            }\n" +
            "                                        ],\n" +
            "                                        \"fileList\": [\n" +
            "                                            {\n" +
            "                                                \"dataResourceName\": \"fileList1\",\n" +
            "                                                \"dataResourceId\": \"D_R_1910001\",\n" +
            "                                                \"objectInfo\": \"fileList1\"\n" +
            "                                            },\n" +
            "                                            {\n" +
            "                                                \"dataResourceName\": \"fileList2\",\n" +
            "                                                \"dataResourceId\": \"D_R_1910002\",\n" +
            "                                                \"objectInfo\": \"fileList2\"\n" +
            "                                            }\n" +
            "                                        ]\n" +
            "                                    }\n" +
            "                                ],\n" +
            "                                \"lastUpdatedStamp\": 1608694278725,\n" +
            "                                \"requireAmount\": \"Y\",\n" +
            "                                \"productId\": \"2060000\",\n" +
            "                                \"lastModifiedDate\": \"2020-12-23 11:31:18\",\n" +
            "                                \"createdTxStamp\": 1608694278579,\n" +
            "                                \"createdStamp\": 1608694278725,\n" +
            "                                \"productInventory\": {\n" +
            "                                    \"sold\": 0,\n" +
            "                                    \"lastUpdatedStamp\": 1608694278943,\n" +
            "                                    \"productId\": \"2060000\",\n" +
            "                                    \"createdTxStamp\": 1608694278579,\n" +
            "                                    \"createdStamp\": 1608694278902,\n" +
            "                                    \"lastUpdatedTxStamp\": 1608694278579,\n" +
            "                                    \"uomId\": \"CNY\",\n" +
            "                                    \"avilable\": 10,\n" +
            "                                    \"fromDate\": 1608694278902,\n" +
            "                                    \"total\": 10,\n" +
            "                                    \"statusId\": \"S\",\n" +
            "                                    \"inventoryId\": \"2060000\",\n" +
            "                                    \"invalid\": 0,\n" +
            "                                    \"productStoreId\": \"10018\"\n" +
            "                                },\n" +
            "                                \"lastUpdatedTxStamp\": 1608694278579,\n" +
            "                                \"description\": \"示例商户\",\n" +
            "                                \"requireInventory\": \"Y\",\n" +
            "                                \"prodId\": \"2060000\",\n" +
            "                                \"productName\": \"试管\",\n" +
            "                                \"productTypeId\": \"10008\",\n" +
            "                                \"internalName\": \"试管\",\n" +
            "                                \"lastModifiedByUserLogin\": \"admin\",\n" +
            "                                \"detailImageUrl\": \"/ehr-file-service/file/viewController?picturePath=%2FA99999999%2F20201109%2F%E8%AF%95%E7%AE%A1_20201109155949.png\",\n" +
            "                                \"createdDate\": \"2020-12-23 11:31:18\",\n" +
            "                                \"isVariant\": \"N\",\n" +
            "                                \"billOfMaterialLevel\": 0,\n" +
            "                                \"productPriceList\": [\n" +
            "                                    {\n" +
            "                                        \"price\": \"0.000\",\n" +
            "                                        \"priceType\": \"DEFAULT_PRICE\",\n" +
            "                                        \"currency\": \"CNY\",\n" +
            "                                        \"productPricePurposeId\": \"PURCHASE\"\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"price\": \"1.000\",\n" +
            "                                        \"priceType\": \"PROMO_PRICE\",\n" +
            "                                        \"currency\": \"CNY\",\n" +
            "                                        \"productPricePurposeId\": \"PURCHASE\"\n" +
            "                                    }\n" +
            "                                ],\n" +
            "                                \"isVirtual\": \"N\",\n" +
            "                                \"createdByUserLogin\": \"admin\",\n" +
            "                                \"manufacturerPartyId\": \"10018\"\n" +
            "                            }\n" +
            "                        }\n" +
            "                    ]\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        {\n" +
            "            \"reqOrdId\": \"HOS20210301004850063\",\n" +
            "            \"requirementId\": \"1910123\",\n" +
            "            \"orderId\": null,\n" +
            "            \"partyIdFrom\": \"510022\",\n" +
            "            \"partyNameFrom\": \"示例平台\",\n" +
            "            \"partyIdTo\": \"3710076\",\n" +
            "            \"partyNameTo\": \"张三\",\n" +
            "            \"partyPhoneTo\": \"13000000000\",\n" +
            "            \"partyAddressTo\": \"\",\n" +
            "            \"partyVerifyTo\": null,\n" +
            "            \"partyIdProcess\": null,\n" +
            "            \"partyNameProcess\": null,\n" +
            "            \"partyImgProcess\": null,\n" +
            "            \"partyVerifyProcess\": null,\n" +
            "            \"totalAmount\": \"0.04\",\n" +
            "            \"deviceId\": null,\n" +
            "            \"reportId\": null,\n" +
            "            \"reportImgUrl\": null,\n" +
            "            \"examinerName\": \"张三\",\n" +
            "            \"examinerIdNumber\": \"000000000000000000\",\n" +
            "            \"examinerGender\": \"男\",\n" +
            "            \"examinerAge\": \"24\",\n" +
            "            \"examinerPhone\": \"13000000000\",\n" +
            "            \"examinerFrontImg\": \"/ehr-file-service/file/viewController?picturePath=%2FA999999%2F20210224%2F1591926507970_20210224232359.jpg\",\n" +
            "            \"examinerBackImg\": \"/ehr-file-service/file/viewController?picturePath=%2FA999999%2F20210224%2F1591926527171_20210224232406.jpg\",\n" +
            "            \"isOthersPay\": \"Y\",\n" +
            "            \"statusId\": \"REQ_CREATED\",\n" +
            "            \"accompanyType\": \"10086\",\n" +
            "            \"partyLongitudeTo\": \"112.883009\",\n" +
            "            \"partyLatitudeTo\": \"28.228608\",\n" +
            "            \"partyImgUrlTo\": \"http://203.0.113.10:8999/ehr-file-service/file/viewController?picturePath=%2FA99999%2F20210122%2F1611306430807117_20210122170711.png\",\n" +
            "            \"statusDesc\": \"待接单\",\n" +
            "            \"showButton\": \"接单\",\n" +
            "            \"appointmentDate\": \"2021-03-11\",\n" +
            "            \"appointmentTime\": \"13:00\",\n" +
            "            \"address\": \"湖南省 长沙市 示例区示例路2号\",\n" +
            "            \"productList\": [\n" +
            "                {\n" +
            "                    \"productId\": \"2460001\",\n" +
            "                    \"productName\": \"老人家庭医护\",\n" +
            "                    \"productCount\": \"1\",\n" +
            "                    \"productAmount\": \"0.04\",\n" +
            "                    \"detailImageUrl\": \"/ehr-file-service/file/viewController?picturePath=%2FA999999%2F20210125%2Fmmexport1611569668820_20210125220619.png\",\n" +
            "                    \"productData\": {\n" +
            "                        \"orderLabelList\": []\n" +
            "                    },\n" +
            "                    \"productFeatureGroup\": [\n" +
            "                        {\n" +
            "                            \"productId\": \"2010012\",\n" +
            "                            \"productName\": \"血常规五项\",\n" +
            "                            \"detailImageUrl\": \"/ehr-file-service/file/viewController?picturePath=%2FA999999%2F20201224%2Fmmexport1608745470401_20201224014616.png\",\n" +
            "                            \"statusId\": \"0\",\n" +
            "                            \"remark\": null,\n" +
            "                            \"productData\": {\n" +
            "                                \"productContentList\": [\n" +
            "                                    {\n" +
            "                                        \"textList\": [\n" +
            "                                            {\n" +
            "                                                \"dataResourceName\": \"objectInfo1\",\n" +
            "                                                \"dataResourceId\": \"D_R_5460018\",\n" +
            "                                                \"objectInfo\": \"objectInfo1\"\n" +
            "                                            },\n" +
            "                                            {\n" +
            "                                                \"dataResourceName\": \"objectInfo2\",\n" +
            "                                                \"dataResourceId\": \"D_R_5460019\",\n" +
            "                                                \"objectInfo\": \"objectInfo2\"\n" +
            "                                            }\n" +
            "                                        ],\n" +
            "                                        \"productId\": \"2010012\",\n" +
            "                                        \"videoList\": [\n" +
            "                                            {\n" +
            "                                                \"dataResourceName\": \"videoList1\",\n" +
            "                                                \"dataResourceId\": \"D_R_5460016\",\n" +
            "                                                \"objectInfo\": \"videoList1\"\n" +
            "                                            },\n" +
            "                                            {\n" +
            "                                                \"dataResourceName\": \"videoList2\",\n" +
            "                                                \"dataResourceId\": \"D_R_5460017\",\n" +
            "                                                \"objectInfo\": \"videoList2\"\n" +
            "                                            }\n" +
            "                                        ],\n" +
            "                                        \"imageList\": [\n" +
            "                                            {\n" +
            "                                                \"dataResourceId\": \"D_R_5460013\",\n" +
            "                                                \"objectInfo\": \"/ehr-file-service/file/viewController?picturePath=%2FA999999%2F20201224%2Fmmexport1608656238627_20201224013210.png\"\n" +
            "                                            }\n" +
            "                                        ],\n" +
            "                                        \"fileList\": [\n" +
            "                                            {\n" +
            "                                                \"dataResourceName\": \"fileList1\",\n" +
            "                                                \"dataResourceId\": \"D_R_5460014\",\n" +
            "                                                \"objectInfo\": \"fileList1\"\n" +
            "                                            },\n" +
            "                                            {\n" +
            "                                                \"dataResourceName\": \"fileList2\",\n" +
            "                                                \"dataResourceId\": \"D_R_5460015\",\n" +
            "                                                \"objectInfo\": \"fileList2\"\n" +
            "                                            }\n" +
            "                                        ]\n" +
            "                                    }\n" +
            "                                ],\n" +
            "                                \"lastUpdatedStamp\": 1614330226389,\n" +
            "                                \"requireAmount\": \"Y\",\n" +
            "                                \"productId\": \"2010012\",\n" +
            "                                \"lastModifiedDate\": \"2021-02-26 17:03:46\",\n" +
            "                                \"createdTxStamp\": 1608745586156,\n" +
            "                                \"createdStamp\": 1608745586174,\n" +
            "                                \"productInventory\": {\n" +
            "                                    \"sold\": 11,\n" +
            "                                    \"lastUpdatedStamp\": 1614330226531,\n" +
            "                                    \"productId\": \"2010012\",\n" +
            "                                    \"createdTxStamp\": 1608745586156,\n" +
            "                                    \"createdStamp\": 1608745586189,\n" +
            "                                    \"lastUpdatedTxStamp\": 1614330226160,\n" +
            "                                    \"uomId\": \"CNY\",\n" +
            "                                    \"avilable\": 1,\n" +
            "                                    \"fromDate\": 1608745586189,\n" +
            "                                    \"total\": 1,\n" +
            "                                    \"statusId\": \"S\",\n" +
            "                                    \"inventoryId\": \"2010012\",\n" +
            "                                    \"invalid\": 0,\n" +
            "                                    \"productStoreId\": \"411619\"\n" +
            "                                },\n" +
            "                                \"lastUpdatedTxStamp\": 1614330226160,\n" +
            "                                \"description\": \"白细胞、红细胞、血红蛋白、血小板等\",\n" +
            "                                \"requireInventory\": \"Y\",\n" +
            "                                \"prodId\": \"2010012\",\n" +
            "                                \"productName\": \"血常规五项\",\n" +
            "                                \"productTypeId\": \"10006\",\n" +
            "                                \"internalName\": \"血常规五项\",\n" +
            "                                \"lastModifiedByUserLogin\": \"admin\",\n" +
            "                                \"detailImageUrl\": \"/ehr-file-service/file/viewController?picturePath=%2FA999999%2F20201224%2Fmmexport1608745470401_20201224014616.png\",\n" +
            "                                \"createdDate\": \"2020-12-24 01:46:26\",\n" +
            "                                \"isVariant\": \"N\",\n" +
            "                                \"billOfMaterialLevel\": 0,\n" +
            "                                \"productPriceList\": [\n" +
            "                                    {\n" +
            "                                        \"price\": \"25.000\",\n" +
            "                                        \"priceType\": \"DEFAULT_PRICE\",\n" +
            "                                        \"currency\": \"CNY\",\n" +
            "                                        \"productPricePurposeId\": \"PURCHASE\"\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"price\": \"25.000\",\n" +
            "                                        \"priceType\": \"PROMO_PRICE\",\n" +
            "                                        \"currency\": \"CNY\",\n" +
            "                                        \"productPricePurposeId\": \"PURCHASE\"\n" +
            "                                    }\n" +
            "                                ],\n" +
            "                                \"isVirtual\": \"N\",\n" +
            "                                \"createdByUserLogin\": \"admin\",\n" +
            "                                \"manufacturerPartyId\": \"411619\"\n" +
            "                            }\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"productId\": \"2010025\",\n" +
            "                            \"productName\": \"肿瘤全身检查\",\n" +
            "                            \"detailImageUrl\": \"/ehr-file-service/file/viewController?picturePath=%2FA999999%2F20201224%2F%E5%9F%BA%E7%A1%80%E6%8A%A4%E7%90%86%E9%A1%B9%E7%9B%AE%EF%BC%88%E8%87%AA%E9%80%89%EF%BC%89_20201224114240.png\",\n" +
            "                            \"statusId\": \"0\",\n" +
            "                            \"remark\": null,\n" +
            "                            \"productData\": {\n" +
            "                                \"productContentList\": [\n" +
            "                                    {\n" +
            "                                        \"textList\": [\n" +
            "                                            {\n" +
            "                                                \"dataResourceName\": \"objectInfo1\",\n" +
            "                                                \"dataResourceId\": \"D_R_1860170\",\n" +
            "                                                \"objectInfo\": \"objectInfo1\"\n" +
            "                                            },\n" +
            "                                            {\n" +
            "                                                \"dataResourceName\": \"objectInfo2\",\n" +
            "                                                \"dataResourceId\": \"D_R_1860171\",\n" +
            "                                                \"objectInfo\": \"objectInfo2\"\n" +
            "                                            }\n" +
            "                                        ],\n" +
            "                                        \"productId\": \"2010025\",\n" +
            "                                        \"videoList\": [\n" +
            "                                            {\n" +
            "                                                \"dataResourceName\": \"videoList1\",\n" +
            "                                                \"dataResourceId\": \"D_R_1860168\",\n" +
            "                                                \"objectInfo\": \"videoList1\"\n" +
            "                                            },\n" +
            "                                            {\n" +
            "                                                \"dataResourceName\": \"videoList2\",\n" +
            "                                                \"dataResourceId\": \"D_R_1860169\",\n" +
            "                                                \"objectInfo\": \"videoList2\"\n" +
            "                                            }\n" +
            "                                        ],\n" +
            "                                        \"imageList\": [\n" +
            "                                            {\n" +
            "                                                \"dataResourceId\": \"D_R_1860165\",\n" +
            "                                                \"objectInfo\": \"/ehr-file-service/file/viewController?picturePath=%2FA999999%2F20201224%2F%E7%B3%96%E5%B0%BF%E7%97%85%E9%A3%8E%E9%99%A9%E7%AD%9B%E6%9F%A5%E5%A5%97%E9%A4%90_20201224114251.png\"\n" +
            "                                            }\n" +
            "                                        ],\n" +
            "                                        \"fileList\": [\n" +
            "                                            {\n" +
            "                                                \"dataResourceName\": \"fileList1\",\n" +
            "                                                \"dataResourceId\": \"D_R_1860166\",\n" +
            "                                                \"objectInfo\": \"fileList1\"\n" +
            "                                            },\n" +
            "                                            {\n" +
            "                                                \"dataResourceName\": \"fileList2\",\n" +
            "                                                \"dataResourceId\": \"D_R_1860167\",\n" +
            "                                                \"objectInfo\": \"fileList2\"\n" +
            "                                            }\n" +
            "                                        ]\n" +
            "                                    }\n" +
            "                                ],\n" +
            "                                \"lastUpdatedStamp\": 1608781376545,\n" +
            "                                \"requireAmount\": \"Y\",\n" +
            "                                \"productId\": \"2010025\",\n" +
            "                                \"lastModifiedDate\": \"2020-12-24 11:42:56\",\n" +
            "                                \"createdTxStamp\": 1608781376533,\n" +
            "                                \"createdStamp\": 1608781376545,\n" +
            "                                \"productInventory\": {\n" +
            "                                    \"sold\": 0,\n" +
            "                                    \"lastUpdatedStamp\": 1608781376561,\n" +
            "                                    \"productId\": \"2010025\",\n" +
            "                                    \"createdTxStamp\": 1608781376533,\n" +
            "                                    \"createdStamp\": 1608781376556,\n" +
            "                                    \"lastUpdatedTxStamp\": 1608781376533,\n" +
            "                                    \"uomId\": \"CNY\",\n" +
            "                                    \"avilable\": 1,\n" +
            "                                    \"fromDate\": 1608781376556,\n" +
            "                                    \"total\": 1,\n" +
            "                                    \"statusId\": \"S\",\n" +
            "                                    \"inventoryId\": \"2010023\",\n" +
            "                                    \"invalid\": 0,\n" +
            "                                    \"productStoreId\": \"10018\"\n" +
            "                                },\n" +
            "                                \"lastUpdatedTxStamp\": 1608781376533,\n" +
            "                                \"description\": \"肿瘤检测\",\n" +
            "                                \"requireInventory\": \"Y\",\n" +
            "                                \"prodId\": \"2010025\",\n" +
            "                                \"productName\": \"肿瘤全身检查\",\n" +
            "                                \"productTypeId\": \"10006\",\n" +
            "                                \"internalName\": \"肿瘤全身检查\",\n" +
            "                                \"lastModifiedByUserLogin\": \"admin\",\n" +
            "                                \"detailImageUrl\": \"/ehr-file-service/file/viewController?picturePath=%2FA999999%2F20201224%2F%E5%9F%BA%E7%A1%80%E6%8A%A4%E7%90%86%E9%A1%B9%E7%9B%AE%EF%BC%88%E8%87%AA%E9%80%89%EF%BC%89_20201224114240.png\",\n" +
            "                                \"createdDate\": \"2020-12-24 11:42:56\",\n" +
            "                                \"isVariant\": \"N\",\n" +
            "                                \"billOfMaterialLevel\": 0,\n" +
            "                                \"productPriceList\": [\n" +
            "                                    {\n" +
            "                                        \"price\": \"55.000\",\n" +
            "                                        \"priceType\": \"DEFAULT_PRICE\",\n" +
            "                                        \"currency\": \"CNY\",\n" +
            "                                        \"productPricePurposeId\": \"PURCHASE\"\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"price\": \"55.000\",\n" +
            "                                        \"priceType\": \"PROMO_PRICE\",\n" +
            "                                        \"currency\": \"CNY\",\n" +
            "                                        \"productPricePurposeId\": \"PURCHASE\"\n" +
            "                                    }\n" +
            "                                ],\n" +
            "                                \"isVirtual\": \"N\",\n" +
            "                                \"createdByUserLogin\": \"admin\",\n" +
            "                                \"manufacturerPartyId\": \"10018\"\n" +
            "                            }\n" +
            "                        },\n" +
            "                        {\n" +
            "                            \"productId\": \"2010026\",\n" +
            "                            \"productName\": \"体温监测\",\n" +
            "                            \"detailImageUrl\": \"/ehr-file-service/file/viewController?picturePath=%2FA999999%2F20201224%2Fmmexport1608744025578_20201224114949.jpg\",\n" +
            "                            \"statusId\": \"0\",\n" +
            "                            \"remark\": null,\n" +
            "                            \"productData\": {\n" +
            "                                \"productContentList\": [\n" +
            "                                    {\n" +
            "                                        \"textList\": [\n" +
            "                                            {\n" +
            "                                                \"dataResourceName\": \"objectInfo1\",\n" +
            "                                                \"dataResourceId\": \"D_R_1860178\",\n" +
            "                                                \"objectInfo\": \"objectInfo1\"\n" +
            "                                            },\n" +
            "                                            {\n" +
            "                                                \"dataResourceName\": \"objectInfo2\",\n" +
            "                                                \"dataResourceId\": \"D_R_1860179\",\n" +
            "                                                \"objectInfo\": \"objectInfo2\"\n" +
            "                                            }\n" +
            "                                        ],\n" +
            "                                        \"productId\": \"2010026\",\n" +
            "                                        \"videoList\": [\n" +
            "                                            {\n" +
            "                                                \"dataResourceName\": \"videoList1\",\n" +
            "                                                \"dataResourceId\": \"D_R_1860176\",\n" +
            "                                                \"objectInfo\": \"videoList1\"\n" +
            "                                            },\n" +
            "                                            {\n" +
            "                                                \"dataResourceName\": \"videoList2\",\n" +
            "                                                \"dataResourceId\": \"D_R_1860177\",\n" +
            "                                                \"objectInfo\": \"videoList2\"\n" +
            "                                            }\n" +
            "                                        ],\n" +
            "                                        \"imageList\": [\n" +
            "                                            {\n" +
            "                                                \"dataResourceId\": \"D_R_1860172\",\n" +
            "                                                \"objectInfo\": \"/ehr-file-service/file/viewController?picturePath=%2FA999999%2F20201224%2F%E5%9F%BA%E7%A1%80%E6%8A%A4%E7%90%86%E9%A1%B9%E7%9B%AE%EF%BC%88%E8%87%AA%E9%80%89%EF%BC%89_20201224114247.png\"\n" +
            "                                            },\n" +
            "                                            {\n" +
            "                                                \"dataResourceId\": \"D_R_1860173\",\n" +
            "                                                \"objectInfo\": \"/ehr-file-service/file/viewController?picturePath=%2FA999999%2F20201224%2Fmmexport1608744029927_20201224114957.png\"\n" +
            "                                            }\n" +
            "                                        ],\n" +
            "                                        \"fileList\": [\n" +
            "                                            {\n" +
            "                                                \"dataResourceName\": \"fileList1\",\n" +
            "                                                \"dataResourceId\": \"D_R_1860174\",\n" +
            "                                                \"objectInfo\": \"fileList1\"\n" +
            "                                            },\n" +
            "                                            {\n" +
            "                                                \"dataResourceName\": \"fileList2\",\n" +
            "                                                \"dataResourceId\": \"D_R_1860175\",\n" +
            "                                                \"objectInfo\": \"fileList2\"\n" +
            "                                            }\n" +
            "                                        ]\n" +
            "                                    }\n" +
            "                                ],\n" +
            "                                \"lastUpdatedStamp\": 1608781802580,\n" +
            "                                \"requireAmount\": \"Y\",\n" +
            "                                \"productId\": \"2010026\",\n" +
            "                                \"lastModifiedDate\": \"2020-12-24 11:50:02\",\n" +
            "                                \"createdTxStamp\": 1608781802569,\n" +
            "                                \"createdStamp\": 1608781802580,\n" +
            "                                \"productInventory\": {\n" +
            "                                    \"sold\": 0,\n" +
            "                                    \"lastUpdatedStamp\": 1608781802596,\n" +
            "                                    \"productId\": \"2010026\",\n" +
            "                                    \"createdTxStamp\": 1608781802569,\n" +
            "                                    \"createdStamp\": 1608781802591,\n" +
            "                                    \"lastUpdatedTxStamp\": 1608781802569,\n" +
            "                                    \"uomId\": \"CNY\",\n" +
            "                                    \"avilable\": 1,\n" +
            "                                    \"fromDate\": 1608781802591,\n" +
            "                                    \"total\": 1,\n" +
            "                                    \"statusId\": \"S\",\n" +
            "                                    \"inventoryId\": \"2010024\",\n" +
            "                                    \"invalid\": 0,\n" +
            "                                    \"productStoreId\": \"10018\"\n" +
            "                                },\n" +
            "                                \"lastUpdatedTxStamp\": 1608781802569,\n" +
            "                                \"description\": \"体温\",\n" +
            "                                \"requireInventory\": \"Y\",\n" +
            "                                \"prodId\": \"2010026\",\n" +
            "                                \"productName\": \"体温监测\",\n" +
            "                                \"productTypeId\": \"10006\",\n" +
            "                                \"internalName\": \"体温监测\",\n" +
            "                                \"lastModifiedByUserLogin\": \"admin\",\n" +
            "                                \"detailImageUrl\": \"/ehr-file-service/file/viewController?picturePath=%2FA999999%2F20201224%2Fmmexport1608744025578_20201224114949.jpg\",\n" +
            "                                \"createdDate\": \"2020-12-24 11:50:02\",\n" +
            "                                \"isVariant\": \"N\",\n" +
            "                                \"billOfMaterialLevel\": 0,\n" +
            "                                \"productPriceList\": [\n" +
            "                                    {\n" +
            "                                        \"price\": \"22.000\",\n" +
            "                                        \"priceType\": \"DEFAULT_PRICE\",\n" +
            "                                        \"currency\": \"CNY\",\n" +
            "                                        \"productPricePurposeId\": \"PURCHASE\"\n" +
            "                                    },\n" +
            "                                    {\n" +
            "                                        \"price\": \"22.000\",\n" +
            "                                        \"priceType\": \"PROMO_PRICE\",\n" +
            "                                        \"currency\": \"CNY\",\n" +
            "                                        \"productPricePurposeId\": \"PURCHASE\"\n" +
            "                                    }\n" +
            "                                ],\n" +
            "                                \"isVirtual\": \"N\",\n" +
            "                                \"createdByUserLogin\": \"admin\",\n" +
            "                                \"manufacturerPartyId\": \"10018\"\n" +
            "                            }\n" +
            "                        }\n" +
            "                    ]\n" +
            "                }\n" +
            "            ]\n" +
            "        }\n" +
            "    ],\n" +
            "    \"bosentFilFlg\": \"\",\n" +
            "    \"bosentRetCode\": \"000000\",\n" +
            "    \"bosentPageTotalNum\": \"\",\n" +
            "    \"bosentCurrentNum\": \"\",\n" +
            "    \"status\": \"000\",\n" +
            "    \"desc\": \"成功\"\n" +
            "}";

}
