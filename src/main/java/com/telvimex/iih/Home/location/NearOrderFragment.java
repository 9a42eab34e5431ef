/*
 * Shows orders on an AMap map alongside a ViewPager of order cards, and keeps the selected card
 * and its map marker in step. setOrders, or becoming visible, fills the orders list.
 * refreshOrderMarkers then draws one address marker per order, tagged with that order's list
 * index, and focusOrder centers the camera on the chosen order. A marker tap therefore pages to
 * its card, and a page change refocuses the map and redraws the markers. A single location fix
 * places the user's own marker and centers on it unless an order was already focused. Card buttons
 * open either a grab-order dialog that sends its request through IAppApiIpml or the order detail
 * page in WebActivity.
 */
package com.telvimex.iih.Home.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.quinox.utils.LogUtil;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;
import com.telvimex.iih.data.api.App.IAppApiIpml;
import com.telvimex.iih.response.MarkerResponse;
import com.telvimex.iih.response.OrderResponse;
import com.telvimex.iih.response.UserInfoResponse;
import com.telvimex.iih.ui.widget.QuickSwitch;
import com.telvimex.iih.utils.GsonUtil;
import com.telvimex.iih.web.WebActivity;
import com.google.gson.Gson;

import app.api.AppUtils;
import app.base.BaseFragment;
import app.core.main.home.location.LocationPermissions;
import app.core.main.home.location.OrderPagerAdapter;
import app.core.main.home.location.MapOrderProductAdapter;
import app.core.main.home.location.OrderTransferCallback;
import app.nurse.home.fragment.QuickTakeOrderFragment;
import app.ui.WaitDialog;
import app.ui.dialog2.GetOrderDialog;
import app.ui.dialog2.LoadingDialog;
import app.ui.dialog2.MarkerDialog;
import app.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own location, camera and marker listener. startLocation registers it for all
 * three, so its onMarkerClick replaces any marker handler set earlier in initWidget.
 */
public class NearOrderFragment extends BaseFragment implements AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {


    /**
     * Obtained from mapView in initWidget and null until then, which is why setOrders and
     * refreshOrders check it before touching markers.
     */
    public AMap aMap;
    public AMapLocationClient locationClient = null;
    /**
     * The user's own position marker. It is kept outside markers so that order redraws never
     * remove it, and it is replaced on each location fix.
     */
    public Marker locationMarker;

    public Context context;
    /**
     * Set once an order has been focused. After that a location fix no longer moves the camera, so
     * the view stays on the order.
     */
    public boolean locationSet;

    /**
     * Every order and address marker currently on the map; refreshOrderMarkers removes and clears
     * them all before it redraws.
     */
    public List<Marker> markers = new ArrayList<>();

    /**
     * setOrders refills this list in place rather than replacing it, so the OrderPagerAdapter
     * built over it in onViewCreated keeps working with the same object.
     */
    public List<OrderResponse.ReqOrdListBean> orders = new ArrayList<>();

    public OrderPagerAdapter orderAdapter;
    public IAppApiIpml appApi;

    public GetOrderDialog orderDetailDialog;
    public WaitDialog loadingDialog;
    public MarkerDialog markerDialog;

    // 测试
    public String roleTypeId ;

    /**
     * Parsed from the userRawString preference in initWidget; it supplies the name, company,
     * group, photo and department fields of the grab-order request.
     */
    public UserInfoResponse userInfo;

    @BindView(R.id.map_view)
    public TextureMapView mapView;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    @BindView(R.id.viewRoot)
    public LinearLayoutCompat viewRoot;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.viewSwitch)
    public QuickSwitch viewSwitch;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_map;
    }

    @Override
    public void initWidget() {

        String user = PrefsHelper.getInstance(getActivity()).preferences.getString("userRawString", "");
        userInfo = GsonUtil.fromJson(user,UserInfoResponse.class);

        loadingDialog = new WaitDialog(getContext());
        LoadingDialog.newInstance(Boolean.TRUE);

        aMap = mapView.getMap();

        //测试
        try {
            // With role id 60007, two sample markers carrying MarkerResponse objects are drawn.
            // Otherwise, taps on index-tagged markers page the card pager. Any exception here,
            // such as from missing arguments, is swallowed, and then no marker listener is set.
            roleTypeId = getArguments().getString("roleTypeId");
            if (roleTypeId.equals("60007")) {
                MarkerResponse markerResponse = new MarkerResponse();

                markerResponse.setNurseName("赵护士");
                markerResponse.setUserName("张三");
                markerResponse.setNursePhoneNumber("13800000001");
                markerResponse.setUserPhoneNumber("13800000002");
                markerResponse.setNurseType(1);
                markerResponse.setOrderType("诊疗中");
                markerResponse.setTypeDsec("状态异常");
                markerResponse.setNurseAddress("示例省示例市示例路1号");

                //测试:根据自己需求设置marker图标
                MarkerOptions markerOption = new MarkerOptions();
                markerOption.position(new LatLng(28.228608, 112.883009));
                // createStatusIcon(1) gives a red dot; any other status gives a green one.
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(createStatusIcon(1)))
                        .draggable(false);
                aMap.addMarker(markerOption).setObject(markerResponse);
                MarkerResponse markerResponse1 = new MarkerResponse();
                markerResponse1.setNurseName("钱护士");
                markerResponse1.setUserName("李四");
                markerResponse1.setNursePhoneNumber("13800000001");
                markerResponse1.setUserPhoneNumber("13800000002");
                markerResponse1.setNurseType(0);
                markerResponse1.setOrderType("上门中");
                markerResponse1.setTypeDsec("状态正常");
                markerResponse1.setNurseAddress("东风路烈士公园西门");

                markerOption.position(new LatLng(28.211993, 112.998980));
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(createStatusIcon(0)))
                        .draggable(false);
                aMap.addMarker(markerOption).setObject(markerResponse1);

                // These markers carry MarkerResponse objects, which onMarkerClick serializes and
                // shows in a MarkerDialog.
                aMap.setOnMarkerClickListener(this);
            }else {
                // Here each marker's object is a card index written by refreshOrderMarkers, and
                // returning true consumes the tap. startLocation later installs onMarkerClick in
                // place of this handler.
                aMap.setOnMarkerClickListener(marker -> {
                    if (marker.getObject() != null) {
                        int position = (int) marker.getObject();
                        viewPager.setCurrentItem(position);
                    }
                    return true;
                });
            }
        }catch (Exception e){
        }


        viewSwitch.setOnToggleListener(isList -> {
            // The switch acts only inside a QuickTakeOrderFragment, and only switching to the list
            // view asks the parent to toggle; switching back to the map does nothing here.
            if (getParentFragment() == null || !(getParentFragment() instanceof QuickTakeOrderFragment)) return;

            if (isList) {
                ((QuickTakeOrderFragment)getParentFragment()).toggleMapList();
            }
        });

        // Color value 0 is fully transparent.
        viewRoot.setBackgroundColor(0);

        //请求定位权限
        Context appContext = context.getApplicationContext();
        boolean needRequest = false;
        for (String permission : LocationPermissions.locationPermissions) {
            if (ContextCompat.checkSelfPermission(appContext, permission) == PackageManager.PERMISSION_DENIED) {
                needRequest = true;
                break;
            }
        }
        if (needRequest) {
            requestPermissions(LocationPermissions.locationPermissions, 201);
        } else {
            startLocation();
        }

    }


    @Override
    public void initData() {
        appApi = new IAppApiIpml();
    }
    /**
     * 卡片被选中，更新地图标记
     */
    public final void focusOrder(int position) {
        // An empty list returns at once. position is used as given, with no range check.
        if (orders.isEmpty()) {
            return;
        }

        OrderResponse.ReqOrdListBean bean = orders.get(position);
        final String partyLatitudeTo = bean.getPartyLatitudeTo();
        final String partyLongitudeTo = bean.getPartyLongitudeTo();

        // An order without coordinates, or a call made before the map exists, leaves the camera,
        // the markers and locationSet unchanged.
        if (aMap == null || TextUtils.isEmpty(partyLatitudeTo) || TextUtils.isEmpty(partyLongitudeTo)) return;

        // The parsed values go into the shared target fields that addAddressMarker reads, so they
        // must be set before that call. A malformed number skips the marker and leaves locationSet
        // false. Example: "28.2" and "112.9" center the camera at zoom 16 on that point.
        try {
            targetLatitude = Double.parseDouble(partyLatitudeTo);
            targetLongitude = Double.parseDouble(partyLongitudeTo);

            addAddressMarker(bean.getAddress());

            this.locationSet = true;

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新订单标记
     */
    public final void refreshOrderMarkers() {
        // Every tracked marker is removed before the redraw, including any address marker that
        // focusOrder added. The user's location marker is not in this list, so it stays.
        for (Marker marker : markers) {
            marker.remove();
        }

        markers.clear();
        for (int i = 0; i < orders.size(); i++) {
            OrderResponse.ReqOrdListBean bean = orders.get(i);
            final String partyLatitudeTo = bean.getPartyLatitudeTo();
            final String partyLongitudeTo = bean.getPartyLongitudeTo();

            // Orders whose coordinates are empty, or the literal text "null", are skipped before
            // parsing.
            if (TextUtils.isEmpty(partyLatitudeTo)
                    || TextUtils.isEmpty(partyLongitudeTo)
                    || partyLatitudeTo.equals("null")
                    || partyLongitudeTo.equals("null")) {
                continue;
            }

            // Appending "" turns a null address into the text "null" rather than passing null to
            // the label.
            final View view = createInfoView(context, bean.getAddress() + "");
            final MarkerOptions markerOptions = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromView(view))
                    .draggable(false);

            try {
                final double lat = Double.parseDouble(partyLatitudeTo);
                final double lng = Double.parseDouble(partyLongitudeTo);
                markerOptions.position(new LatLng(lat, lng));
                Marker marker = aMap.addMarker(markerOptions);
                // The marker holds its index in orders, not in markers. Skipped orders make the
                // two differ: if order 0 has no coordinates, order 1's marker is markers[0] but
                // holds 1, which onMarkerClick uses as the card page.
                marker.setObject(i);
                markers.add(marker);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is built over the same orders list that setOrders refills.
        orderAdapter = new OrderPagerAdapter(context, orders);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // focusOrder runs first and may add an address marker, but refreshOrderMarkers
                // then removes it and redraws every order marker. The lasting effect of focusOrder
                // here is the camera move and locationSet.
                focusOrder(position);
                refreshOrderMarkers();
                // The product list of the newly selected card is collapsed.
                if (orderAdapter.orders.get(position).getAdapter() != null) {
                    MapOrderProductAdapter productAdapter = orderAdapter.orders.get(position).getAdapter();
                    productAdapter.expanded = false;
                    productAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        orderAdapter.setOnItemScanClick(new OrderActionListener() {
            @Override
            public void onTakeOrderClick(int position) {
                //接单
                if (orderDetailDialog != null) {
                    orderDetailDialog.context = null;
                    orderDetailDialog = null;
                }

                // The dialog receives the whole order serialized as fastjson JSON.
                orderDetailDialog = GetOrderDialog.newInstance(getActivity(), JSON.toJSONString(orders.get(position)));
                orderDetailDialog.show(getFragmentManager(), "");

                orderDetailDialog.hideButtons = true;
                // The listener runs when the dialog confirms the grab. It shows the wait dialog
                // and then sends the request.
                orderDetailDialog.listener = () -> {
                    //抢单的网络请求
                    loadingDialog.show("加载中");
                    // Inside this lambda, this is the anonymous OrderActionListener, so
                    // OrderTransferCallback reaches the fragment through the listener. The party
                    // id comes from the first company in userInfo's company list.
                    appApi.requirementOrderProcess(HospitalApplication.userRoleType, orders.get(position).getReqOrdId(),
                            userInfo.getFirstName(), orders.get(position).getStatusId(),
                            userInfo.getCompanyList().get(0).getPartyId(), userInfo.getGroupName(), "",
                            userInfo.getUserPhoto(),userInfo.getDepartmentId(),"",new OrderTransferCallback(this));
                };
            }

            @Override
            public void onDetailClick(int position) {
                //订单详情
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // WebActivity receives the route name orderDetail and the order as JSON, passed
                // through AppUtils.toFilteredJson with the four listed key names.
                intent.putExtra("url", "orderDetail");


                String params = AppUtils.toFilteredJson(orders.get(position), new String[]{"reqOrdId", "partyIdTo", "partyIdProcess", "url"});
                intent.putExtra("params", params);
                startActivity(intent);
            }
        });
        viewPager.setAdapter(orderAdapter);
    }

    /**
     * 创建地图InfoView
     */
    public View createInfoView(Context context, String message) {
        // The view is inflated without a parent; callers render it into a marker icon with
        // BitmapDescriptorFactory.fromView.
        final View view = LayoutInflater.from(context).inflate(R.layout.view_info_window_dot, null);
        final TextView textView = view.findViewById(R.id.tv);
        textView.setText(message);
        return view;
    }

    /**
     * 1.维度
     * 2.经度
     */
    public double targetLatitude, targetLongitude;

    /**
     * Centers the camera at zoom 16 on targetLatitude and targetLongitude, which focusOrder must
     * set first. It then adds an address marker unless a tracked marker already sits at those
     * coordinates, compared with exact double equality.
     */
    public final void addAddressMarker(String address) {
        final LatLng target = new LatLng(targetLatitude, targetLongitude);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 16));

        final View view = createInfoView(context, address);
        final MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(view))
                .draggable(false);
        markerOptions.position(target);

        boolean hasExists = false;
        for (Marker marker : markers) {
            double lat = marker.getPosition().latitude;
            double lng = marker.getPosition().longitude;

            if (lat == targetLatitude && lng == targetLongitude) {
                hasExists = true;
                break;
            }
        }
        LogUtil.e("test", "xxx" + hasExists);
        if (!hasExists) {
            // The new marker has no object. A tap on it reaches the MarkerResponse branch of
            // onMarkerClick with null and shows nothing.
            final Marker markerAdd = aMap.addMarker(markerOptions);
            markers.add(markerAdd);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for inflating marker views and creating the location client.
        this.context = context;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mapView != null) {
            // The map view follows the fragment lifecycle: onCreate here, then onResume, onPause,
            // onSaveInstanceState and onDestroy in the matching callbacks.
            mapView.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, and requestCode is not compared. An empty result
        // array, as when the request is interrupted, does nothing.
        if (grantResults.length > 0) {
            final int grant = grantResults[0];
            if (grant != PackageManager.PERMISSION_GRANTED) {
                AppUtils.showToast("缺少必要权限！");
            } else {
                startLocation();
            }
        }
    }


    /**
     * 开始定位
     */
    public final void startLocation() {
        // A new client is created for a single fix (setOnceLocation), with this fragment as its
        // listener. The camera, marker and map-click listeners are then registered, and the marker
        // listener replaces the one set in initWidget.
        locationClient = new AMapLocationClient(context);
        locationClient.setLocationListener(this);

        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);

        locationClient.setLocationOption(option);
        locationClient.startLocation();

        aMap.setOnCameraChangeListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(latLng -> LogUtil.e("test", "lat:" + latLng.latitude + "  lon:" + latLng.longitude));
    }

    /**
     * Draws the small gray user icon into a new ARGB_8888 bitmap of the same size, which can be
     * drawn on. It then paints a dot of radius 10 whose center sits 20 px in from the bottom-right
     * corner: red for status 1, green otherwise. For a 60×60 icon, the dot covers x and y from 30
     * to 50.
     */
    public final Bitmap createStatusIcon(int status) {

        Bitmap iconBmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_user_gray_small);
        int width = iconBmp.getWidth();
        int height = iconBmp.getHeight();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 创建画笔
        Paint paint = new Paint();
        paint.setDither(true);
        paint.setFilterBitmap(true);
        Rect src = new Rect(0, 0, iconBmp.getWidth(), iconBmp.getHeight());
        Rect dst = new Rect(0, 0, width, height);
        canvas.drawBitmap(iconBmp, src, dst, paint);

        // 创建画笔
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(status == 1 ? Color.RED : Color.GREEN);

        // 画个圆
        canvas.drawCircle(width - 20f, height - 20f, 10f, p);

        return bitmap;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // An Integer object is a card index from refreshOrderMarkers, and an index at or past the
        // adapter count is ignored. Any other object is cast to MarkerResponse and passed to a
        // MarkerDialog as Gson JSON. A failed cast or any other exception is swallowed.
        try {
            if (marker.getObject() instanceof Integer) {
                final int index = (int) marker.getObject();

                if (index < orderAdapter.getCount()) {
                    viewPager.setCurrentItem(index);
                }
            }else {
                MarkerResponse markerResponse = (MarkerResponse) marker.getObject();
                if (markerResponse != null){
                    Gson gson = new Gson();
                    String params = gson.toJson(markerResponse);
                    MarkerDialog dialog = new MarkerDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("params", params);
                    dialog.setArguments(bundle);
                    markerDialog = dialog;
                    dialog.hideButtons = true;
                    dialog.show(getChildFragmentManager(), "");
                }
            }
        }catch (Exception e){

        }



        // Returning false leaves the click unconsumed, so the map's default marker handling still
        // runs.
        return false;
    }

    /**
     * Refills the list in place and refreshes the pager. When the map exists, it focuses the first
     * order before redrawing, so the address marker from focusOrder is removed and replaced by the
     * regular order markers.
     */
    public void setOrders(List<OrderResponse.ReqOrdListBean> orders) {
        this.orders.clear();
        this.orders.addAll(orders);

        if (orderAdapter != null) {
            orderAdapter.notifyDataSetChanged();
        }

        if (aMap == null) return;

        focusOrder(0);
        refreshOrderMarkers();
    }

    /**
     * Markers are redrawn first and order 0 is focused after, so focusOrder finds that order's
     * marker already present and adds no duplicate at the same coordinates.
     */
    public void refreshOrders() {
        if (aMap != null) {
            refreshOrderMarkers();
            focusOrder(0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // The location client, location marker and grab dialog are released, and the adapter's
        // context and each order's product adapter are dropped. The map view is destroyed before
        // the superclass call.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }

        if (locationMarker != null) {
            locationMarker.destroy();
            locationMarker = null;
        }

        if (orderDetailDialog != null) {
            orderDetailDialog.onDestroy();
            orderDetailDialog = null;
        }

        if (orderAdapter != null) {
            orderAdapter.context = null;

            for (OrderResponse.ReqOrdListBean orderBean : orderAdapter.orders) {
                orderBean.setAdapter(null);
            }
        }

        if (mapView != null) {
            mapView.onDestroy();
        }

        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible redraws the markers and refocuses the first order. refreshOrders checks
        // aMap because this can run before the map exists.
        if (isVisibleToUser) {
            refreshOrders();
        }
    }

    public void showLoading() {

    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null fix or a nonzero error code is ignored.
        if (location == null || location.getErrorCode() != 0) {
            return;
        }
        final LatLng target = new LatLng(location.getLatitude(), location.getLongitude());

        // The camera follows the fix only while no order has been focused.
        if (!locationSet) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 16));
        }

        View view = LayoutInflater.from(context).inflate(R.layout.map_marker_mine, null);

        // The previous position marker is removed so that only one is shown.
        if (locationMarker != null) {
            locationMarker.remove();
        }

        final MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(view))
                .draggable(false);
        markerOptions.position(target);

        final Marker markerAdd = aMap.addMarker(markerOptions);
        locationMarker = markerAdd;
    }

    /**
     * Card actions of the order pager. OrderTransferCallback reaches this screen through
     * fragment.
     */
    public abstract class OrderActionListener implements OrderPagerAdapter.ScanClickListener {
        public final NearOrderFragment fragment = NearOrderFragment.this;

        public abstract void onTakeOrderClick(int position);

        public abstract void onDetailClick(int position);
    }
}
