/*
 * Home screen of the app: it reads the stored user, then either shows the face-check panel, opens
 * the doctor or nurse activity, or lists orders that can be taken, based on the role id in
 * HospitalApplication and the IS_APP_EXIT preference. Setup runs through initWidget, which creates
 * the dialogs and listeners, and initData, which parses the user, builds the order list and starts
 * the WeChat binding. showLayoutForState is the central switch; it is reached from initData,
 * checkRoleState and the updateOrderStatus callback, and for list roles it calls loadOrderList.
 * Results come back from three places: API callbacks, onActivityResult for the location and scan
 * screens, and EventBus events.
 */
package com.telvimex.iih.Home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.coorchice.library.SuperTextView;
import com.telvimex.iih.Home.location.NearOrderFragment;
import com.telvimex.iih.Home.location.SelectLocationActivity;
import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;
import com.telvimex.iih.data.api.App.IAppApiIpml;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.model.event.WxTokenEvent;
import com.telvimex.iih.response.BaseResponse;
import com.telvimex.iih.response.OrderResponse;
import com.telvimex.iih.response.OrderStatusResponse;
import com.telvimex.iih.response.PartmentResponse;
import com.telvimex.iih.response.UserInfoResponse;
import com.telvimex.iih.ui.module.doctor.home.activity.DoctorActivity;
import com.telvimex.iih.ui.module.nurse.home.activity.NurseActivity;
import com.telvimex.iih.web.WebActivity;
import com.google.gson.Gson;

import app.base.BaseFragment;
import app.ui.dialog.NormalDialog;
import app.event.PageInfo;
import app.main.presenter.WeChatLoginPresenter;
import app.home.callback.HomeItemRemoveCallback;
import app.home.callback.LocationUpdateCallback;
import app.order.adapter.DepartmentAdapter;
import app.order.adapter.OrderListAdapter2;
import app.ui.DragTouchListener;
import app.ui.PartmentSelectDialog;
import app.ui.WaitDialog;
import app.ui.dialog2.GetOrderDialog;
import app.ui.dialog2.LoadingDialog;
import app.util.PrefsHelper;
import app.util.ToastUtils;
import app.view.ProgressView;
import common.widget.ToastHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.api.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ProgressView so that WeChatLoginPresenter can report back through showProgress and
 * doOnComplete. Many methods read userInfo without a null check, so they rely on initData having
 * parsed a stored user.
 */
public class HomeFragment extends BaseFragment implements ProgressView {
    /**
     * Actions on the rows of the home order list; HomeItemRemoveCallback reaches this fragment
     * through it.
     */
    public abstract static class HomeFragmentListener implements OrderListAdapter2.OrderItemListener {
        public final HomeFragment fragment;

        public HomeFragmentListener(HomeFragment fragment) {
            this.fragment = fragment;
        }
    }


    @BindView(R.id.viewSelectPartment)
    public View viewSelectPartment;
    @BindView(R.id.tvSelectText)
    public TextView tvSelectText;
    @BindView(R.id.button_start_work)
    public Button buttonStartWork;
    @BindView(R.id.ivRoleImage)
    public ImageView ivRoleImage;
    @BindView(R.id.ll_face_bg)
    public LinearLayout llFaceBG;
    @BindView(R.id.tvChange)
    public TextView tvChange;
    /**
     * Created lazily by showLayoutForState, toggleViewMode or loadOrderList, and attached to
     * R.id.fragment_inflate. Only showLayoutForState gives it a roleTypeId argument.
     */
    public NearOrderFragment nearOrderFragment;
    public IAppApiIpml appApi;
    public Gson gson;
    /**
     * Parsed from the "userRawString" preference in initData; it stays null when Gson gets the
     * empty default.
     */
    public UserInfoResponse userInfo;
    /**
     * Set to true only by completeSignIn. It selects the button style in updateSignButton and
     * decides whether checkRoleState and onPartmentsChanged submit a sign-up.
     */
    public boolean signedIn;
    public PartmentSelectDialog partmentSelector;
    public WaitDialog loadingDialog;
    public WeChatLoginPresenter presenter;
    public NormalDialog warningDialog;
    public List<OrderResponse.ReqOrdListBean> orderList;
    public OrderListAdapter2 orderAdapter;
    /**
     * Index 1 is written to tvChange whenever nearOrderFragment is shown, and index 0 when it is
     * hidden. toggleViewMode and loadOrderList compare tvChange's text with these strings to tell
     * which view is showing.
     */
    public String[] modeLabels = {"地图\n模式", "列表\n模式"};
    /**
     * Indexed in parallel with modeLabels and applied to btnChangeMode at the same moment as the
     * matching label.
     */
    public int[] modeIcons = {R.drawable.img_map_mode, R.drawable.img_list_mode};

    @BindView(R.id.img_change_mode)
    public ImageView btnChangeMode;

    @BindView(R.id.refresh)
    public SwipeRefreshLayout swiperefreshlayout;

    @BindView(R.id.ll_list)
    public LinearLayout ll_list;

    @BindView(R.id.ll_no_data)
    public LinearLayout llNoData;

    @BindView(R.id.order_recyclerview)
    public RecyclerView orderRecyclerview;

    @BindView(R.id.rl_nurse_take_order_bg)
    public RelativeLayout rlNurseTakeOrderBg;

    @BindView(R.id.viewChangeMode)
    public View viewChangeMode;

    @BindView(R.id.tv_location)
    public TextView tvLocation;

    @BindView(R.id.tv_username)
    public TextView tvUsername;

    @BindView(R.id.tv_status)
    public SuperTextView tvStatus;

    /**
     * Fragment-based dialog used only by updateOrderStatus; every other wait state goes through
     * loadingDialog.
     */
    public LoadingDialog progressDialog;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public Context getmContext() {
        return getContext();
    }


    /**
     * Needs initWidget to have run first, because loadingDialog is created there and is shown here
     * without a null check.
     */
    @Override
    public void initData() {
        gson = new Gson();
        appApi = new IAppApiIpml();
        userInfo = gson.fromJson(PrefsHelper.getInstance(getActivity()).preferences.getString("userRawString", ""), UserInfoResponse.class);
        // The stored flag defaults to false, so a first launch goes to the role-based layout
        // rather than the face panel.
        showLayoutForState(PrefsHelper.getInstance(getContext()).preferences.getBoolean("IS_APP_EXIT", false));
        // Only the first character of the name is kept. Every later character that matches the
        // pattern becomes "*", so "Ab1" is shown as "A**" because \w matches both 'b' and '1'.
        if (userInfo != null && !userInfo.getFirstName().equals("")) {
            tvUsername.setText("请确认" + userInfo.getFirstName().substring(0, 1) + userInfo.getFirstName().substring(1).replaceAll("[^daox00-xff]|\\w", "*") + "本人操作");
        }
        orderList = new ArrayList<>();
        orderAdapter = new OrderListAdapter2(R.layout.item_new_order, orderList);
        orderRecyclerview.setNestedScrollingEnabled(false);
        orderRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        orderRecyclerview.setAdapter(orderAdapter);

        // Inside the lambdas below, `this` refers to this anonymous listener and not to the
        // fragment. The listener is what HomeItemRemoveCallback receives, and it reaches the
        // fragment through HomeFragmentListener.fragment.
        orderAdapter.setOnItemScanClick(new HomeFragmentListener(this) {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "orderDetail");
                // The order is serialized with AppUtils.toFilteredJson against these four keys,
                // and WebActivity receives it under "params" together with the "orderDetail" url
                // key.
                intent.putExtra("params", AppUtils.toFilteredJson(orderList.get(position), new String[]{"reqOrdId", "partyIdTo", "partyIdProcess", "url"}));
                startActivity(intent);
            }

            @Override
            public void onTakeOrderClick(int position) {
                // Clears the confirmButton reference held by the previous dialog before a new one
                // replaces it in actionDialog.
                if (actionDialog != null) {
                    actionDialog.confirmButton = null;
                    actionDialog = null;
                }
                // The dialog receives the whole order as fastjson text; the Gson instance is used
                // only for userInfo.
                actionDialog = GetOrderDialog.newInstance(getActivity(), JSON.toJSONString(orderList.get(position)));
                actionDialog.show(getFragmentManager(), "");

                actionDialog.hideButtons = true;
                // Runs when the dialog is confirmed. The position was captured at click time, and
                // the first entry of the user's company list supplies the party id, so that list
                // must not be empty.
                actionDialog.listener = () -> {
                    if (loadingDialog != null)
                        loadingDialog.show("加载中");


                    appApi.requirementOrderProcess(HospitalApplication.roleTypeId, orderList.get(position).getReqOrdId(),
                            userInfo.getFirstName(),
                            orderList.get(position).getStatusId(),
                            userInfo.getCompanyList().get(0).getPartyId(),
                            userInfo.getGroupName(),
                            "",
                            userInfo.getUserPhoto(),
                            userInfo.getDepartmentId(), "",
                            new HomeItemRemoveCallback(this, position));
                };
            }
        });


        if (userInfo != null) {
            // Roles 60001 and 60002 only change the image and button text. Role 60003 also shows
            // the department selector and sets the button style from signedIn.
            switch (HospitalApplication.roleTypeId) {
                case "60001":
                case "60002":
                    ivRoleImage.setImageResource(R.drawable.recognition_pic_doctor);
                    buttonStartWork.setText("上岗签到");
                    break;
                case "60003":
                    viewSelectPartment.setVisibility(View.VISIBLE);
                    ivRoleImage.setImageResource(R.drawable.recognition_pic_doctor);
                    buttonStartWork.setText("上岗签到");
                    updateSignButton();
                    break;
                default:
                    break;
            }
        }

        // This reads partyRoleId, not the roleTypeId used in the switch above. When it is 60001 or
        // 60002, presenter stays null, and onCodeReceive and showProgress then have nothing to
        // call.
        String partyRoleId = userInfo != null ? userInfo.getPartyRoleId() : null;
        if ("60001".equals(partyRoleId) || "60002".equals(partyRoleId)) {
            return;
        }
        presenter = new WeChatLoginPresenter(this);
        loadingDialog.show("请稍后");
        // An empty code starts the binding check. WeChatLoginPresenter answers through
        // showProgress, and doOnComplete closes the wait dialog opened on the line above.
        presenter.loginWithCode("");
    }

    @Override
    public void initWidget() {

        progressDialog = LoadingDialog.newInstance(true);
        loadingDialog = new WaitDialog(getActivity());
        swiperefreshlayout.setColorSchemeResources(R.color.main_color);

        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once rather than when loading ends. Loading state is
                // shown only through nearOrderFragment.showLoading.
                swiperefreshlayout.setRefreshing(false);
                loadOrderList();
            }
        });

        partmentSelector = new PartmentSelectDialog(getActivity());
        // The selector's result goes to onPartmentsChanged, which may go on to submit the sign-up.
        partmentSelector.listener = this::onPartmentsChanged;
        // Passes false, so a tap here opens the selector through loadPartments in the mode that
        // does not go straight to sign-up in onPartmentsChanged.
        tvSelectText.setOnClickListener(view -> loadPartments(false));
        viewChangeMode.setOnClickListener(view -> {
            toggleViewMode();
        });
        tvLocation.setOnClickListener(view -> {
            // Request code 256 is matched in onActivityResult, which sends the picked place to the
            // server.
            startActivityForResult(new Intent(getActivity(), SelectLocationActivity.class), 256);
        });
        // Lets the user drag the mode toggle button around; its click listener is set above.
        viewChangeMode.setOnTouchListener(new DragTouchListener(getContext()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 256 && resultCode == Activity.RESULT_OK) {
            // The "title" extra is used as the address text and is passed on to both
            // changeLocation and the callback.
            String position = data.getStringExtra("title");
            // 根据请求代码处理返回的数据

            double latLongPositionLat = data.getDoubleExtra("lat", 0);
            double latLongPositionLon = data.getDoubleExtra("lon", 0);
            loadingDialog.show("修改中");
            appApi.changeLocation(
                    String.valueOf(latLongPositionLat),
                    String.valueOf(latLongPositionLon),
                    position,
                    "",
                    new LocationUpdateCallback(this, position, latLongPositionLon, latLongPositionLat)
            );

        } else if (requestCode == 20001 && resultCode == Activity.RESULT_OK) {
            String msg = data.getStringExtra("result_message");
            String scanResultCode = data.getStringExtra("result_code");
            if (scanResultCode.equals("1000")) {
                if (HospitalApplication.roleTypeId.equals("60004")) {
                    startActivity(new Intent(getActivity(), NurseActivity.class));
                    getActivity().finish();
                } else {
                    if (HospitalApplication.roleTypeId.equals("60003")) {
                        startActivity(new Intent(getActivity(), DoctorActivity.class));
                        getActivity().finish();
                    } else {
                        checkRoleState();
                    }
                }
            } else {
                ToastHelper toastTip = ToastHelper.makeText(getActivity(), msg, Toast.LENGTH_SHORT, 0);
                toastTip.setGravity(Gravity.CENTER, 0, 0);
                toastTip.show();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration done in onResume.
        EventBus.getDefault().unregister(this);
        // Clears the selector's and dialogs' references to views and context so they do not
        // outlive the fragment.
        if (partmentSelector != null) {
            partmentSelector.context = null;
            partmentSelector.adapter = null;
            partmentSelector.dialog = null;
            partmentSelector.recyclerView = null;
            partmentSelector.confirmView = null;
            partmentSelector.cancelView = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog.dialog = null;
        }
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }

        if (actionDialog != null) {
            actionDialog.confirmButton = null;
            actionDialog = null;
        }
    }


    /**
     * The boolean reports whether a WeChat account is bound; when it is true nothing happens. The
     * warning dialog is built once and reused, but its confirm listener is set again on each call.
     */
    @Override
    public void showProgress(boolean bound) {
        if (!bound) {
            if (warningDialog == null) {
                warningDialog = new NormalDialog(getContext());
                warningDialog.titleView.setText("温馨提示");
                warningDialog.contentView.setText("请绑定微信账号\n获取服务收益");
                warningDialog.contentView.setGravity(Gravity.CENTER);
                warningDialog.setCancelable(false);
            }
            warningDialog.setSureListener(view -> {
                warningDialog.dismiss();
                if (ToastUtils.showToastIf(!AppUtils.isWeChatInstalled(getContext()), "微信未安装")) {
                    return;
                }
                // The WeChat reply arrives later as a WxTokenEvent, which onCodeReceive handles.
                presenter.sendAuthRequest();
            });
            warningDialog.show();
        }
    }

    //上岗签到
    public final void submitDoctorSignup() {
        // A sign-up needs a non-empty selection that the user has also confirmed. Otherwise
        // loadPartments(true) opens the selector, and its confirmation comes back here through
        // onPartmentsChanged.
        DepartmentAdapter adapter = partmentSelector.adapter;
        if ((adapter != null ? adapter.selectedItems : new HashSet<>()).isEmpty() || !partmentSelector.selectionConfirmed) {
            loadPartments(true);
            return;
        }
        ArrayList<String> partmentIds = new ArrayList<>();
        DepartmentAdapter selectedAdapter = partmentSelector.adapter;
        for (Object item : (selectedAdapter != null ? selectedAdapter.selectedItems : new HashSet<>())) {
            // Items in selectedItems are held as Object and must be PartmentResponse.DataBean;
            // each one adds its party id to the request.
            partmentIds.add(((PartmentResponse.DataBean) item).getPartyId());
        }
        loadingDialog.show("加载中");
        appApi.doDoctorSignup(userInfo.getUserLoginId(), partmentIds, "", new IApiCallbackListener() {
            @Override
            public void onSuccess(Object object) {
                BaseResponse response = (BaseResponse) object;
                // The response body is not inspected; any successful call counts as signed in.
                completeSignIn(HomeFragment.this);
            }

            @Override
            public void onFailure(String error, String message) {
                loadingDialog.dismiss();
                showtext(message);
            }
        });
    }

    /**
     * The department list is fetched once and cached in partmentSelector.partments, and later
     * calls only show the selector. The show flag is passed through unchanged to
     * partmentSelector.show.
     */
    public final void loadPartments(boolean show) {
        if (partmentSelector.partments.isEmpty()) {
            loadingDialog.show("");
            appApi.doGetPartmentList(userInfo.getMerchantId(), "",
                    new IApiCallbackListener() {
                        @Override
                        public void onSuccess(Object data) {
                            PartmentResponse response = (PartmentResponse) data;
                            // An empty department list skips the selector and the sign-up request
                            // and goes straight to completeSignIn.
                            if (AppUtils.isNullOrEmpty(response.getData())) {
                                completeSignIn(HomeFragment.this);
                            } else {
                                partmentSelector.partments.clear();
                                partmentSelector.partments.addAll(response.getData());
                                loadingDialog.dismiss();
                                partmentSelector.show(show);
                            }
                        }

                        @Override
                        public void onFailure(String error, String message) {
                            loadingDialog.dismiss();
                        }
                    });
        } else {
            partmentSelector.show(show);
        }
    }

    /**
     * The order matters: the wait dialog is closed and the sign state is saved before
     * DoctorActivity opens and the host activity finishes. The date is stored as "yyyy-MM-dd"
     * under DOCTOR_SIGN, and the current selector text under DOCTOR_SIGN_PARTMENT_TEXT.
     */
    public static void completeSignIn(HomeFragment fragment) {
        fragment.loadingDialog.dismiss();
        fragment.showtext("签到成功");
        PrefsHelper.getInstance(fragment.getActivity()).preferences.edit().putString("DOCTOR_SIGN", new SimpleDateFormat("yyyy-MM-dd").format(new Date())).apply();
        PrefsHelper.getInstance(fragment.getActivity()).preferences.edit().putString("DOCTOR_SIGN_PARTMENT_TEXT", fragment.tvSelectText.getText().toString()).apply();
        fragment.signedIn = true;
        fragment.updateSignButton();
        fragment.startActivity(new Intent(fragment.getActivity(), DoctorActivity.class));
        fragment.getActivity().finish();
    }

    /**
     * Picks the text and the filled or outlined background from signedIn; completeSignIn calls it
     * after setting the flag.
     */
    public final void updateSignButton() {
        if (signedIn) {
            buttonStartWork.setText("已签到");
            buttonStartWork.setBackgroundResource(R.drawable.button_shap_fill);
        } else {
            buttonStartWork.setText("上岗签到");
            buttonStartWork.setBackgroundResource(R.drawable.button_shap);
        }
    }

    /**
     * If the selector was opened in selection mode, or the user is already signed in and picked at
     * least one department, the label is updated and the sign-up is submitted. Otherwise only the
     * label changes, falling back to "请选择" when nothing is selected.
     */
    public void onPartmentsChanged(Set<PartmentResponse.DataBean> selectedDepartments) {
        if (partmentSelector.showingSelection) {
            tvSelectText.setText(partmentSelector.getSelectedNames());
            submitDoctorSignup();
        } else if (signedIn && !selectedDepartments.isEmpty()) {
            tvSelectText.setText(partmentSelector.getSelectedNames());
            submitDoctorSignup();
        } else {
            tvSelectText.setText(selectedDepartments.isEmpty() ? "请选择" : partmentSelector.getSelectedNames());
        }
    }

    @Override
    public void showError() {
    }

    /**
     * The presenter calls this when its request ends, which closes the dialog opened in initData
     * or onCodeReceive.
     */
    @Override
    public void doOnComplete() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void doOnSuccess(String response) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCodeReceive(WxTokenEvent event) {
        // Sends the code from the WeChat authorization to the presenter so the account can be
        // bound.
        String code = event.getCode();
        if (loadingDialog != null) {
            loadingDialog.show("正在绑定");
        }
        if (presenter != null) {
            presenter.loginWithCode(code);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PageInfo event) {
        // Reacts only to the event with pageSize 20 and pageNo 1, and only for role 60004. In that
        // case the check leads to updateOrderStatus("9").
        if (event.pageSize == 20 && event.pageNo == 1) {
            if (HospitalApplication.roleTypeId.equals("60004")) {
                checkRoleState();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the fragment, so this check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Role 60003 submits the sign-up unless already signed in, and role 60004 sends status "9".
     * Any other role clears IS_APP_EXIT and redraws the layout from that cleared flag.
     */
    public final void checkRoleState() {
        if (HospitalApplication.roleTypeId.equals("60003")) {
            // 验证是否在上岗
            if (!signedIn) {
                submitDoctorSignup();
            }
        } else {
            if (HospitalApplication.roleTypeId.equals("60004")) {
                // 验证是否在上岗
                updateOrderStatus("9");
            } else {
                PrefsHelper.getInstance(getContext()).preferences.edit().putBoolean("IS_APP_EXIT", false).apply();
                showLayoutForState(PrefsHelper.getInstance(getContext()).preferences.getBoolean("IS_APP_EXIT", false));
            }
        }
    }

    /**
     * Stores the server-side working state for the user. The flag is cleared after status "9" and
     * set after "10", and the layout is then redrawn from it. Any other status returns early
     * without touching the layout, and a failure is only logged.
     */
    public final void updateOrderStatus(String status) {
        // An attached progressDialog is first removed from the manager it was shown in. Any
        // exception there is ignored so that the show below still runs.
        if (progressDialog.isAdded()) {
            try {
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.remove(progressDialog);
                fragmentTransaction.commit();
            } catch (Exception ex) {
            }
        }
        progressDialog.show(getFragmentManager(), "");

        appApi.setOrderStatus(userInfo.getUserLoginId(), status, "", new IApiCallbackListener() {

            @Override
            public void onSuccess(Object data) {
                OrderStatusResponse orderStatusResponse = (OrderStatusResponse) data;
                progressDialog.dismiss();
                if (status.equals("9")) {
                    PrefsHelper.getInstance(getContext()).preferences.edit().putBoolean("IS_APP_EXIT", false).apply();
                } else if (status.equals("10")) {
                    PrefsHelper.getInstance(getContext()).preferences.edit().putBoolean("IS_APP_EXIT", true).apply();
                } else {
                    return;
                }
                // Rereads the flag written just above, so "10" leads to the face panel and "9"
                // leads to the role-based layout.
                showLayoutForState(PrefsHelper.getInstance(getContext()).preferences.getBoolean("IS_APP_EXIT", false));
            }

            @Override
            public void onFailure(String error, String message) {
                progressDialog.dismiss();
                Log.e("HOME_FRAGMENT", error + message);
            }
        });
    }

    /**
     * When true, only the face panel stays visible. Otherwise the role decides the view: 60007
     * shows the embedded order fragment, 60004 and 60003 open their own activities and finish this
     * one, and every other role shows the list and loads it.
     */
    public void showLayoutForState(Boolean isExited) {
        if (isExited) {
            llFaceBG.setVisibility(View.VISIBLE);
            swiperefreshlayout.setVisibility(View.GONE);
            ll_list.setVisibility(View.GONE);
            llNoData.setVisibility(View.GONE);
            rlNurseTakeOrderBg.setVisibility(View.GONE);
        } else {
            llFaceBG.setVisibility(View.GONE);
            if (HospitalApplication.roleTypeId.equals("60007")) {
                // Role 60007 always starts in the embedded fragment view, so the toggle label is
                // set to index 1.
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                if (nearOrderFragment == null) {
                    String roleTypeId = HospitalApplication.roleTypeId;
                    NearOrderFragment fragment = new NearOrderFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("roleTypeId", roleTypeId);
                    fragment.setArguments(bundle);
                    nearOrderFragment = fragment;
                }

                // Adding only when not yet added keeps a single instance in the container.
                // commitAllowingStateLoss lets the transaction run even after the activity's state
                // has been saved.
                if (!nearOrderFragment.isAdded()) {
                    fragmentTransaction.add(R.id.fragment_inflate, nearOrderFragment, "NearOrderFragment");
                }
                fragmentTransaction.show(nearOrderFragment);
                fragmentTransaction.commitAllowingStateLoss();
                tvChange.setText(modeLabels[1]);
                btnChangeMode.setImageResource(modeIcons[1]);
                nearOrderFragment.refreshOrders();
            } else {
                if (HospitalApplication.roleTypeId.equals("60004")) {
                    startActivity(new Intent(getActivity(), NurseActivity.class));
                    getActivity().finish();
                } else {
                    if (HospitalApplication.roleTypeId.equals("60003")) {
                        startActivity(new Intent(getActivity(), DoctorActivity.class));
                        getActivity().finish();
                    } else {
                        ll_list.setVisibility(View.VISIBLE);
                        swiperefreshlayout.setVisibility(View.VISIBLE);
                        loadOrderList();
                    }
                }
            }
        }
    }

    /**
     * The current label decides the direction. The index 0 label means the embedded fragment is
     * hidden, so it is added and shown if there are orders. Any other label hides the fragment and
     * sets the label back to index 0.
     */
    public final void toggleViewMode() {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (modeLabels[0].equals(tvChange.getText().toString())) {
            // With no orders loaded there is nothing to place on the map, so only a toast is
            // shown.
            if (orderList.isEmpty()) {
                showtext("当前暂无订单");
            } else {
                if (nearOrderFragment == null) {
                    nearOrderFragment = new NearOrderFragment();
                }

                if (!nearOrderFragment.isAdded()) {
                    fragmentTransaction.add(R.id.fragment_inflate, nearOrderFragment, "NearOrderFragment");
                }
                fragmentTransaction.show(nearOrderFragment);

                fragmentTransaction.commitAllowingStateLoss();
                tvChange.setText(modeLabels[1]);
                btnChangeMode.setImageResource(modeIcons[1]);
                nearOrderFragment.refreshOrders();
            }
        } else {
            fragmentTransaction.hide(nearOrderFragment);
            fragmentTransaction.commitAllowingStateLoss();
            tvChange.setText(modeLabels[0]);
            btnChangeMode.setImageResource(modeIcons[0]);
        }
    }

    public void loadOrderList() {
        // Shows the loading state in the embedded fragment only while that fragment is the visible
        // view.
        if (nearOrderFragment != null && modeLabels[1].equals(tvChange.getText().toString())) {
            nearOrderFragment.showLoading();
        }
        appApi.queryOrderTakingList("1", "10", HospitalApplication.roleTypeId, "1", userInfo.getStoreId(), "", new IApiCallbackListener() {

            @Override
            public void onSuccess(Object data) {
                OrderResponse orderResponse = (OrderResponse) data;
                if (nearOrderFragment != null) {
                    nearOrderFragment.showLoading();
                }
                // The list is cleared before the size check, so an empty response leaves the
                // adapter empty and shows the no-data view.
                orderList.clear();
                updateNurseViewState();
                if (orderResponse.getReqOrdList().size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    ll_list.setVisibility(View.VISIBLE);
                    if (nearOrderFragment == null) {
                        nearOrderFragment = new NearOrderFragment();
                    }
                    // The user's Y value is used as latitude and X as longitude.
                    // AMapUtils.calculateLineDistance returns metres, which are stored on each
                    // order that has both coordinates.
                    if (!TextUtils.isEmpty(userInfo.getLocationX()) && !TextUtils.isEmpty(userInfo.getLocationY())) {
                        // A parse error stops the distance loop at the failing order, but the
                        // orders are still added to the list below.
                        try {
                            LatLng userLocation = new LatLng(Double.parseDouble(userInfo.getLocationY()), Double.parseDouble(userInfo.getLocationX()));
                            for (OrderResponse.ReqOrdListBean order : orderResponse.getReqOrdList()) {
                                if (order.getPartyLatitudeTo() != null && order.getPartyLongitudeTo() != null) {
                                    order.setDistance(AMapUtils.calculateLineDistance(userLocation, new LatLng(Double.parseDouble(order.getPartyLatitudeTo()), Double.parseDouble(order.getPartyLongitudeTo()))));
                                }
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    orderList.addAll(orderResponse.getReqOrdList());
                    // Gives the embedded fragment the same list instance that backs the adapter.
                    nearOrderFragment.setOrders(orderList);
                }
                orderAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String error, String message) {
                if (nearOrderFragment != null) {
                    nearOrderFragment.showLoading();
                }
            }
        });
    }

    /**
     * Only role 60004 shows the order-taking bar and the mode toggle. The address comes from
     * userInfo, then from MainActivity's userInfo, and otherwise a prompt text is shown.
     */
    private void updateNurseViewState() {
        if (HospitalApplication.roleTypeId.equals("60004")) {
            rlNurseTakeOrderBg.setVisibility(View.VISIBLE);
            viewChangeMode.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(userInfo.getAddressName())) {
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    UserInfoResponse mainUserInfo = ((MainActivity) getActivity()).userInfo;
                    tvLocation.setText(mainUserInfo == null ? "请选择接单地址" : mainUserInfo.getAddressName());
                } else {
                    tvLocation.setText("请选择接单地址");
                }
            } else {
                tvLocation.setText(userInfo.getAddressName());
            }
        } else {
            rlNurseTakeOrderBg.setVisibility(View.GONE);
        }
    }

    /**
     * The single take-order dialog. It is replaced on every take-order click and has its
     * references cleared in onDestroy.
     */
    public GetOrderDialog actionDialog;
}
