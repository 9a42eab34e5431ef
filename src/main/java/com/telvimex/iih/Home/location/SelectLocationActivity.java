/*
 * Lets the user pick a map location and returns it to the caller as a result. A one-shot device
 * fix, a tap on the map, or a chosen search result all end in showMarker, which keeps a single
 * marker whose stored text becomes the result title. A fix or a reverse-geocoded tap also runs
 * through updateLocation, which centres the camera and gives the search fragment the coordinates
 * and city it searches around. The search fragment is added once and then only shown or hidden,
 * and tvSearch and etSearch swap visibility along with it. Confirming reads the marker back into
 * lat, lon and title extras.
 */
package com.telvimex.iih.Home.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.fragment.app.FragmentTransaction;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.telvimex.iih.R;

import app.core.main.home.location.BaseMapActivity;
import app.ui.WaitDialog;
import app.util.ToastUtils;
import app.api.AppUtils;

/**
 * 地图选择位置
 */
public class SelectLocationActivity extends BaseMapActivity implements AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnMarkerClickListener,
        GeocodeSearch.OnGeocodeSearchListener {

    /**
     * View fields are filled by the generated binding, so they stay null until the base class has
     * bound the layout.
     */
    @BindView(R.id.map_view)
    public MapView mapView;

    @BindView(R.id.tvSearch)
    public TextView tvSearch;
    @BindView(R.id.etSearch)
    public EditText etSearch;
    /**
     * Created in onCreate before any handler runs; handlers write its location, city and query
     * fields directly.
     */
    public SearchListFragment searchFragment;
    public FragmentManager fragmentManager;
    @BindView(R.id.search_click)
    public LinearLayout searchClick;
    //马克点位置
    public Marker marker;
    @BindView(R.id.viewBottom)
    public View viewBottom;

    /**
     * Keeps at most one marker: the previous one is removed and destroyed before the new one is
     * added. Every caller passes latitude first, and that first argument becomes the LatLng's
     * first (latitude) coordinate. The marker's icon is an inflated view showing the text, and the
     * same text is stored as the marker object for the confirm click.
     */
    public final void showMarker(double longitude, double latitude, String data) {

        if (marker != null) {
            marker.remove();
            marker.destroy();
        }
        LatLng ll = new LatLng(longitude, latitude);
        MarkerOptions options = new MarkerOptions();
        View view = LayoutInflater.from(this).inflate(R.layout.view_map_select_location, null);
        TextView textView = view.findViewById(R.id.tv);
        textView.setText(data);
        options.icon(BitmapDescriptorFactory.fromView(view)).draggable(false);
        options.position(ll);
        marker = aMap.addMarker(options);
        marker.setObject(data);
    }

    //	定位经纬
    public AMapLocationClient locationClient = null;


    /**
     * Requests a single fix from the location client; the result arrives in onLocationChanged. The
     * warning toast shows only when both the GPS and network providers are off, and the request is
     * still made.
     */
    public final void startLocation() {
        //开启定位
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        ToastUtils.showToastIf(!gps && !network, "请开启定位服务");

        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationClient.setLocationListener(this);

        AMapLocationClientOption locationOption = new AMapLocationClientOption();

        // One-shot mode: after the first fix the client stops delivering updates.
        locationOption.setOnceLocation(true);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();

        // Camera and marker listeners are registered here, so camera-finish handling starts only
        // once location has been started.
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMarkerClickListener(this);
    }

    /**
     * Closes the search panel first, then places the marker at the item's point, labelled with its
     * snippet, or with its title when the snippet is empty. It does not call updateLocation, so
     * the search fragment keeps its previous centre and city.
     */
    public void onPoiItemSelected(PoiItem item) {
        //选择一个赋值给详情
        hideSearchOrFinish();

        showMarker(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude(),
                TextUtils.isEmpty(item.getSnippet()) ? item.getTitle() : item.getSnippet());
        double longitude = item.getLatLonPoint().getLongitude();
        double latitude = item.getLatLonPoint().getLatitude();
        LatLng l = new LatLng(latitude, longitude);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(l, 16));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setStatusBarDarkIconCompat(this, true);
        waitDialog = new WaitDialog(this);
        searchFragment = new SearchListFragment();

        fragmentManager = getSupportFragmentManager();
        //搜索事件
        etSearch.setOnEditorActionListener(this::onSearchEditorAction);
        // A true "showSearch" extra opens the search panel at once; without it the map is shown
        // first.
        if (getIntent().getBooleanExtra("showSearch", false)) {
            showSearchFragment(true);
        }
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        //点击地图获取位置
        aMap.setOnMapClickListener(latLng -> {
            showMarker(latLng.latitude, latLng.longitude, "加载中");
            waitDialog.show("加载中");
            LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
            regeocodeQuery = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(regeocodeQuery);

        });
    }

    /**
     * Runs only for the keyboard's search action and always returns false, so the editor's default
     * handling also runs. A non-empty trimmed keyword resets the fragment to page 1 and triggers
     * its refresh, which needs the fragment's view, so the fragment must already have been added.
     */
    public boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 判断是否是搜索键
            hideKeyboard(this);
            String key = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(key)) {
                AppUtils.showToast("请输入关键词");
            }
            if (TextUtils.isEmpty(key)) return false;

            searchFragment.pageNum = 1;
            searchFragment.keyword = key;
            searchFragment.mRefreshLayout.autoRefresh();
            return false;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        hideSearchOrFinish();
    }

    /**
     * Bound through the generated binding class, which routes all three views to this method.
     */
    @OnClick({R.id.toolbar_ivBack, R.id.search_click, R.id.bottom_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_ivBack:
                hideSearchOrFinish();
                break;
            case R.id.search_click://搜索
                // The search is disabled until updateLocation has given the fragment its
                // coordinates, that is, after a successful fix or tapped address.
                boolean hasCurrentCity = searchFragment.longitude != null && searchFragment.latitude != null;
                if (!hasCurrentCity) AppUtils.showToast("正在查找位置,请稍后");
                if (!hasCurrentCity) return;
                // Acts only when the search label is showing: it swaps the label for the edit box,
                // shows the panel, then focuses the box and asks for the soft keyboard.
                if (tvSearch.getVisibility() == View.VISIBLE) {
                    tvSearch.setVisibility(View.GONE);
                    etSearch.setVisibility(View.VISIBLE);
                    showSearchFragment(true);
                    EditText editText = etSearch;
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(editText, 0);
                }
                break;
            case R.id.bottom_view:
                // Without a marker nothing is returned; otherwise the marker's position and stored
                // text go back as "lat", "lon" and "title" with RESULT_OK.
                if (marker == null) AppUtils.showToast("请选择位置");
                if (marker == null) return;
                LatLng latLonPoint = marker.getPosition();
                double latY = latLonPoint.latitude;
                double lonX = latLonPoint.longitude;
                Intent intent = new Intent();
                intent.putExtra("lat", latY);
                intent.putExtra("lon", lonX);
                intent.putExtra("title", marker.getObject().toString());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    public LatLng lastCenter;//上个坐标点
    public final void onMapMoved() {


    }


    public GeocodeSearch geocodeSearch;
    public RegeocodeQuery regeocodeQuery;
    public WaitDialog waitDialog;

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    /**
     * Filters camera moves by distance from the last accepted centre. The first call only records
     * the centre. After that, a move of, say, 500 metres returns early and leaves lastCenter as it
     * was; a move of 700 metres (over 600) replaces it and reaches onMapMoved.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng latLng = cameraPosition.target;

        if (lastCenter == null) {
            lastCenter = new LatLng(latLng.latitude, latLng.longitude);
        } else {
            float distance = AMapUtils.calculateLineDistance(cameraPosition.target, lastCenter);
            if (distance > 600) {

                lastCenter = cameraPosition.target;
            } else {
                return;
            }
        }
        onMapMoved();
    }

    /**
     * Releases the location client and the marker before the base class tears down the map.
     */
    @Override
    public void onDestroy() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        if (marker != null) {
            marker.destroy();
            marker = null;
        }
        super.onDestroy();
    }


    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {


    }

    /**
     * Failed or null fixes are ignored, so the map keeps its current view.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null || aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) return;
        LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        updateLocation(latLng, aMapLocation.getAddress(), aMapLocation.getCity());
    }

    /**
     * Centres at zoom 16, relabels the marker, and feeds the point and city to the search
     * fragment; this is what makes the search button usable.
     */
    public final void updateLocation(LatLng latLng, String title, String city) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        showMarker(latLng.latitude, latLng.longitude, title);
        //数据搜索经纬
        searchFragment.latitude = latLng.latitude;
        searchFragment.longitude = latLng.longitude;
        //搜索城市
        searchFragment.city = city;

    }

    /**
     * Returning false leaves the map's default marker-click handling in place.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Only a success code updates the map, so on failure the marker keeps its placeholder
        // text. The dialog is dismissed in either case.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            LatLonPoint point = regeocodeResult.getRegeocodeQuery().getPoint();
            updateLocation(new LatLng(point.getLatitude(), point.getLongitude()), regeocodeResult.getRegeocodeAddress().getFormatAddress(), regeocodeResult.getRegeocodeAddress().getCity());
        }
        if (waitDialog != null) waitDialog.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. If it is granted, location starts; if it is denied,
        // the app's system settings page opens so the permission can be turned on there.
        if (grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocation();
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) { //用户拒绝之后,直接跳转到系统设置页面

                AppUtils.showCenterToast("请打开定位权限");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        }
    }


    /*
     * 隐藏搜索或者 关闭界面
     * */
    public final void hideSearchOrFinish() {
        // Back, toolbar back and POI selection all come here: a visible search panel is closed and
        // the label restored, otherwise the activity finishes.
        if (searchFragment.isAdded() && searchFragment.isVisible()) {
            hideKeyboard(this);
            showSearchFragment(false);
            tvSearch.setVisibility(View.VISIBLE);
            etSearch.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    /**
     * The fragment is added only once, under the "SEARCH_FRAG" tag; later calls show or hide it,
     * so its state survives. Hiding a fragment that was never added returns before any transaction
     * starts. commitAllowingStateLoss avoids an exception when this runs after state has been
     * saved, at the cost of losing the change if the activity is restored.
     */
    public final void showSearchFragment(boolean show) {
        FragmentTransaction fragmentTransaction;
        if (show) {
            if (!searchFragment.isAdded()) {
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.fragment_inflate, searchFragment, "SEARCH_FRAG");
            } else {
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.show(searchFragment);
            }
        } else {
            if (!searchFragment.isAdded()) return;
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.hide(searchFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏软键盘
     */
    public final void hideKeyboard(Activity activity) {
        // peekDecorView returns null instead of creating the decor view, so there is no window
        // token to hide the keyboard from before the window exists.
        View view = activity.getWindow().peekDecorView();//加载层
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
