/*
 * Hosts the home screen. The app waits for the update check to finish, then fetches the signed-in
 * profile. Depending on the role, it either sends the user to an authentication, face-check or
 * person-selection screen, or builds that role's tab pages in the view pager. The toolbar scan
 * button opens a QR scanner; the avatar flow chains camera or gallery, the uCrop cropper, an
 * upload and a profile image update, and onActivityResult tells these steps apart by request code.
 * While registered between onResume and onDestroy, EventBus PageInfo events switch tabs and post
 * follow-up events. Back exits only on a second press within two seconds.
 */
package com.telvimex.iih.Home;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.Login.LoginActivity;
import com.telvimex.iih.Login.SelectPersonActivity;
import com.telvimex.iih.R;
import com.telvimex.iih.data.api.ApiConstants;
import com.telvimex.iih.data.api.App.IAppApiIpml;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.FileResponse;
import com.telvimex.iih.response.RoleResponse;
import com.telvimex.iih.response.UserInfoResponse;
import com.telvimex.iih.view.NoScrollViewPager;
import com.telvimex.iih.web.WebActivity;
import com.telvimex.iih.web.WebFragment;
import com.telvimex.uikit.widget.CircleImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCropActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import app.base.BaseActivity;
import app.ui.dialog.NormalDialogHelper;
import app.event.PageInfo;
import app.home.callback.UploadResultCallback;
import app.order.adapter.TabPagerAdapter;
import app.ui.UpdateManager;
import app.ui.dialog2.LoadingDialog;
import app.ui.dialog2.SelectPhotoDialog;
import app.util.AppNavigator;
import app.util.PrefsHelper;
import app.util.QrScanResultHandler;
import app.view.OnResultListener;
import app.api.AppUtils;
import app.net.ServerAddress;
import com.telvimex.iih.service.WebSocketService;
import common.widget.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as confirmDialog's listener in onCreate, so the photo dialog calls back into this
 * activity.
 */
public class MainActivity extends BaseActivity implements SelectPhotoDialog.OnPhotoActionListener {

    /**
     * Header views filled in by loadUserInfo: the first name here and the role label below. The
     * team QR entry is made visible only for some roles.
     */
    @BindView(R.id.tv_username)
    public TextView tvUserName;
    @BindView(R.id.tv_user_roletype)
    public TextView tvUserRoleType;
    @BindView(R.id.tv_team_qrcode)
    public TextView tvTeamQrcode;
    @BindView(R.id.circle_head)
    public CircleImageView circleHead;

    /**
     * Has no adapter until loadUserInfo succeeds. onBackPressed and onEventMainThread read or move
     * its current item.
     */
    @BindView(R.id.viewpager)
    public NoScrollViewPager viewPager;
    @BindView(R.id.top_tab)
    public TabLayout tabLayout;
    @BindView(R.id.drawer)
    public DrawerLayout drawerLayout;

    /**
     * Used once in onCreate to parse the profile JSON saved in preferences.
     */
    public Gson gson;
    public TabPagerAdapter pagerAdapter;

    /**
     * Fixed path of the camera output file set by takePhoto.
     */
    public String photoPath;
    /**
     * The camera's FileProvider URI, or the gallery pick; either is the input handed to startCrop.
     */
    public Uri imageUri;
    /**
     * Cache file that uCrop writes; replaced on every crop.
     */
    public Uri croppedImageUri;


    /**
     * Tab pages in pager order, so an index here matches viewPager's current item, which
     * onBackPressed relies on. Cleared to null in onDestroy.
     */
    public List<Fragment> fragments;
    /**
     * Starts as the stored profile and is replaced by the server response in loadUserInfo. Its
     * party id and login id go with the QR bind and join calls and the avatar update.
     */
    public UserInfoResponse userInfo;
    public IAppApiIpml appApi;
    /**
     * Starts empty. Each role branch in loadUserInfo supplies one title per fragment it adds.
     */
    public String[] tabTitles;
    /**
     * Shown in onCreate and dismissed when the profile request returns either way.
     */
    public LoadingDialog loadingDialog;
    public QrScanResultHandler qrCodeHandler;
    public UpdateManager updater;
    /**
     * Retry dialog built in loadUserInfo's failure path.
     */
    public NormalDialogHelper errorDialog;
    public SelectPhotoDialog confirmDialog;

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at zero,
     * so the first press never exits.
     */
    public long lastBackPressTime;

    /**
     * Reply to the avatar upload; UploadResultCallback reaches this screen through it.
     */
    public abstract static class UploadListener implements IApiCallbackListener {
        /**
         * Gives the anonymous upload listener something to hand on. Its success handler passes the
         * listener itself into UploadResultCallback.
         */
        public final MainActivity activity;

        public UploadListener(MainActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Gives tabTitles a non-null empty value, so a role that matches no branch still passes an
     * array to the pager adapter.
     */
    public MainActivity() {
        tabTitles = new String[0];
    }


    /**
     * Opens a picker over external images filtered to JPEG. The pick comes back under request code
     * 10005 and goes on to the cropper.
     */
    public void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
        startActivityForResult(intent, 10005);
    }

    /**
     * Asks the camera to write the fixed file photo.jpeg at the root of external storage, shared
     * through the app's FileProvider authority (package name plus ".fileprovider"). Each shot
     * overwrites the last one. The 10004 branch then crops imageUri rather than reading the
     * returned intent.
     */
    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoPath = Environment.getExternalStorageDirectory() + File.separator + "photo.jpeg";
        File file = new File(photoPath);
        imageUri = FileProvider.getUriForFile(MainActivity.this, getApplicationContext().getPackageName() + ".fileprovider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 10004);
    }

    /**
     * Closes the photo dialog without starting any image flow.
     */
    public void cancelPhoto() {
        confirmDialog.dismiss();
    }


    /**
     * Builds the uCrop intent by hand from its extra keys. Input is the given URI and output is
     * croppedImageUri. Toolbar and status bar take main_color, and free-style crop is on. The
     * result returns under 69, the code onActivityResult checks for the crop step.
     */
    public final void startCrop(@NonNull Uri uri) {
        croppedImageUri = Uri.fromFile(new File(getCacheDir(), "myCroppedImage.jpg"));
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("com.yalantis.ucrop.InputUri", uri);
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", croppedImageUri);
        Bundle extras = new Bundle();
        extras.putIntArray("com.yalantis.ucrop.AllowedGestures", new int[]{1, 2, 3});
        extras.putInt("com.yalantis.ucrop.ToolbarColor", ContextCompat.getColor(this, R.color.main_color));
        extras.putInt("com.yalantis.ucrop.StatusBarColor", ContextCompat.getColor(this, R.color.main_color));
        extras.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
        // Merges the options into the main bundle, so one putExtras call carries the input, output
        // and styling.
        bundle.putAll(extras);
        intent.setClass(this, UCropActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 69);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes by request code: 100 is the scanner, 10004 the camera, 10005 the gallery and 69
        // the cropper. Any result other than RESULT_OK is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                // The scanner returns its decoded text under the extra codedContent.
                String qrCodeData = data.getStringExtra("codedContent");
                Log.e("qrCodeData", "" + data.getStringExtra("codedContent"));
                // Register links carry either a referee id to bind as doctor (when bindDoc is
                // present) or an enterprise id to join. In both cases the text still reaches the
                // general handler at the end.
                if (qrCodeData.contains("partyNewRegister")) {
                    if (qrCodeData.contains("bindDoc")) {
                        // The id starts after the 15-character key and ends at &userShare, or at
                        // the text's end if that is absent. Example:
                        // "...refereePartyId=123&userShare=1" yields 123.
                        int firstChar = qrCodeData.lastIndexOf("refereePartyId=")+15;
                        int lastChar = qrCodeData.indexOf("&userShare");
                        if (lastChar < 0) lastChar = qrCodeData.length();
                        String partyId = qrCodeData.substring(firstChar, lastChar).trim();
                        // Neither outcome of the bind is shown; both callbacks are empty.
                        appApi.unOrBindDoctor(userInfo.getPartyId(), partyId, "", new IApiCallbackListener() {
                            @Override
                            public void onSuccess(Object data) {

                            }

                            @Override
                            public void onFailure(String code, String msg) {

                            }
                        });
                    } else {
                        // Same cut with the 19-character key and &functionType as the end marker.
                        // Example: "...inviteEnterpriseId=88&functionType=2" yields 88.
                        int firstChar = qrCodeData.lastIndexOf("inviteEnterpriseId=")+19;
                        int lastChar = qrCodeData.indexOf("&functionType");
                        if (lastChar < 0) lastChar = qrCodeData.length();
                        String partyId = qrCodeData.substring(firstChar, lastChar).trim();
                        appApi.joinGroup(partyId, userInfo.getPartyId(), userInfo.getUserLoginId(),
                                "", new IApiCallbackListener() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        // The join reply's description is shown as a short toast
                                        // centred on screen.
                                        RoleResponse response = (RoleResponse) data;
                                        ToastHelper toast = ToastHelper.makeText(MainActivity.this, response.getDesc(), Toast.LENGTH_SHORT, 0);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                    }

                                    @Override
                                    public void onFailure(String code, String msg) {

                                    }
                                });
                    }
                }
                // Every decoded code is handed to the shared QR handler, including the register
                // links handled above.
                qrCodeHandler.handleQrCodeResult(this, qrCodeData, 30000);
            }
        } else if (requestCode == 10004 && resultCode == RESULT_OK) {
            // imageUri was set by takePhoto before the camera launched, so the shot file is
            // cropped.
            if (imageUri != null) {
                startCrop(imageUri);
            }
        } else if (requestCode == 10005 && resultCode == RESULT_OK) {
            try {
                // The picked item's URI replaces imageUri. A missing result intent makes this
                // throw, and the catch prints the error and ends the flow.
                imageUri = data.getData();
                if (imageUri != null) {
                    startCrop(imageUri);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 69 && resultCode == RESULT_OK) {
            // The cropper returns its output URI, which the branches below turn into a File for
            // upload.
            final Uri resultUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            File file = null;

            // For a file URI, the decoded path is looked up in MediaStore by its DATA column. If
            // rows match, str becomes the stored path of the last row, and the row id is only used
            // to log a content URI. If none match, the loop body is skipped and the decoded path
            // itself is used.
            if ("file".equals(resultUri.getScheme())) {
                String str = resultUri.getEncodedPath();
                if (str != null) {
                    str = Uri.decode(str);
                    ContentResolver cr = getContentResolver();
                    StringBuffer buff = new StringBuffer();
                    buff.append("(")
                            .append(MediaStore.Images.ImageColumns.DATA)
                            .append("=")
                            .append("?")
                            .append(")");
                    Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA}, buff.toString(), new String[]{str}, null);
                    int index = 0;
                    cur.moveToFirst();
                    while (!cur.isAfterLast()) {
                        int photoId_index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                        index = cur.getInt(photoId_index);
                        int photoPath_index = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        str = cur.getString(photoPath_index);
                        cur.moveToNext();
                    }
                    cur.close();
                    if (index != 0) {
                        Uri uri_temp = Uri.parse("content://media/external/images/media/" + index);
                        System.out.println("temp uri is :" + uri_temp);
                    }
                }
                if (str != null) {
                    file = new File(str);
                }
            } else if ("content".equals(resultUri.getScheme())) {
                // For a content URI, the file path is the DATA column of the first row. The path
                // stays null if there is no row.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(resultUri, filePathColumn, null, null, null);
                String imagePath = null;
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                    imagePath = cursor.getString(columnIndex);
                }
                cursor.close();
                file = new File(imagePath);
            }
            // Uploads the resolved file. On status "000", the first returned entry's URL list
            // becomes the user's photo via updatePersonImage, whose reply goes to
            // UploadResultCallback. Upload failures are silent.
            appApi.uploads(file, "", new UploadListener(this) {
                @Override
                public void onSuccess(Object data) {
                    FileResponse fileResponse = (FileResponse) data;
                    if (fileResponse.getStatus().equals("000")) {
                        appApi.updatePersonImage(userInfo.getPartyId(), fileResponse.getFileurlList().get(0).getFileurlList(), "", new UploadResultCallback(this));
                    }
                }

                @Override
                public void onFailure(String code, String msg) {

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Uses item 0 when there is no pager. The size check lets an empty list, before the tabs
        // load, fall through to the exit logic.
        int currentItem = (null == viewPager)?0:viewPager.getCurrentItem();
        if(null != fragments && fragments.size()>currentItem && (fragments.get(currentItem) instanceof HomeFragment)){
            HomeFragment homeFragment = (HomeFragment) fragments.get(currentItem);
            // The home page counts as being in its second mode when its toggle label reads
            // modeLabels[1]. Back then toggles it and returns without touching the exit timer.
            boolean mapView = homeFragment.modeLabels[1].equals(homeFragment.tvChange.getText().toString());
            if(mapView)
            {
                homeFragment.toggleViewMode();
            }
            if(mapView)
                return;
        }
        // Exits only when the previous toast-showing press was under 2000 ms ago; otherwise it
        // shows the toast and restarts the window. Presses at t and t+1500 exit; presses at t and
        // t+2500 show the toast twice.
        if (lastBackPressTime + 2 * 1000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "再点击一次返回退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here. The loading dialog is shown before the update check, and only the
        // updater's callback starts loadUserInfo, which dismisses it.
        updater = new UpdateManager(this);
        errorDialog = new NormalDialogHelper(this);
        initToolbar("", 0, R.drawable.nav_icon_scan);
        setCircleImageViewVisibility(View.VISIBLE);
        setTablayoutVisibility(View.VISIBLE);
        confirmDialog = new SelectPhotoDialog();
        confirmDialog.hideButtons = true;
        confirmDialog.listener = this;
        fragments = new ArrayList<>();
        gson = new Gson();
        // The profile saved as JSON under userRawString seeds the first request. loadUserInfo
        // reads its login id, token, legal person and party id.
        String userRaw = PrefsHelper.getInstance(HospitalApplication.instance).preferences.getString("userRawString", "");
        userInfo = gson.fromJson(userRaw, UserInfoResponse.class);
        appApi = new IAppApiIpml();
        loadingDialog = LoadingDialog.newInstance(true);
        loadingDialog.show(getSupportFragmentManager(), "");
        qrCodeHandler = new QrScanResultHandler();
        // Every shown caller of loadUserInfo passes true, so the first load starts the
        // WebSocketService and runs the role routing.
        updater.callback = v -> loadUserInfo(true);
        updater.checkUpdate(true);

    }



    @Override
    public void onDestroy() {

        // Unregistering from EventBus matches the registration made in onResume; the updater is
        // released after it.
        fragments = null;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(null != updater)
            updater.destroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void leftCircleClick() {
        // Opens the navigation drawer from the start edge.
        drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void rightImageClick() {
        // Scanner setup: bottom layout, beep, vibration and a flashlight toggle. The decoded text
        // returns under request code 100.
        Intent scanIntent = new Intent(this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setShowbottomLayout(true);
        config.setPlayBeep(true);//是否播放扫描声音
        config.setShake(true);//是否震动
        config.setShowFlashLight(true);
        scanIntent.putExtra("zxingConfig", config);
        startActivityForResult(scanIntent, 100);
    }

    public final void loadUserInfo(boolean isStart) {
        // Sends the current profile's credentials and refreshes the header. It then decides where
        // the user goes: an authentication page, a face check, person selection, or this screen's
        // role tabs.
        appApi.getUserLoginInfo(userInfo.getUserLoginId(), userInfo.getToken(), userInfo.getBosentLegalPerson(),
                userInfo.getPartyId(), "", new IApiCallbackListener() {
                    @Override
                    public void onSuccess(Object data) {
                        UserInfoResponse response = (UserInfoResponse) data;
                        loadingDialog.dismiss();
                        // The server's profile replaces the stored one for later calls such as the
                        // QR bind and the avatar update.
                        userInfo = response;
                        tvUserName.setText(response.getFirstName());
                        if (null != response.getUserPhoto() && !response.getUserPhoto().equals("")) {
                            // The avatar URL is IMAGE_URL plus the photo path, resolved through
                            // ServerAddress. The grey user icon shows while loading and on error,
                            // and setCircleImage receives the raw path.
                            Glide.with(MainActivity.this)
                                    .load(ServerAddress.resolve(ApiConstants.IMAGE_URL + response.getUserPhoto()))
                                    .placeholder(R.drawable.icon_user_gray)
                                    .error(R.drawable.icon_user_gray)
                                    .into(circleHead);
                            setCircleImage(response.getUserPhoto());
                        }
                        // A profile without a role type id goes to person selection and this
                        // screen closes. Otherwise it is saved, and the checks below read
                        // HospitalApplication.userRoleType.
                        if (!AppUtils.isNullOrEmpty(response.getRoleTypeId())) {
                            AppUtils.saveUserInfo(response);

                            // Everything from here to the pager setup runs only when isStart is
                            // true; otherwise only the header and the saved profile are refreshed.
                            if(isStart) {
                                // The signed-in user's live order messages (new orders, status changes).
                                startService(new Intent(MainActivity.this, WebSocketService.class));

                            // For these two role codes, an empty authentication flag opens the
                            // doctorAuthentication web page and closes this screen.
                            if (HospitalApplication.userRoleType.equals("60003") || HospitalApplication.userRoleType.equals("60004")) {
                                if (response.getIsAuthentication().equals(""))
                                {
                                    /**进入医生/护士认证页面*/
                                    Intent docIntent = new Intent(MainActivity.this, WebActivity.class);
                                    docIntent.putExtra("url", "doctorAuthentication");
                                    docIntent.putExtra("params", "");
                                    startActivity(docIntent);
                                    finish();
                                    return;
                                }
                            } else if (HospitalApplication.userRoleType.equals("60001") ) {
                                // Passes when any company entry has its flag set to Y. An empty
                                // company list or no Y flag opens the uploadCompany page.
                                boolean isAuth =false;
                                for(UserInfoResponse.CompanyListBean hospital:response.getCompanyList())
                                    if(null!=hospital.getIsAuthentication() && hospital.getIsAuthentication().equals("Y"))
                                    {
                                        isAuth = true;
                                        break;
                                    }
                                if(!isAuth)
                                {
                                    /**进入医院认证页面*/
                                    Intent hospitalIntent = new Intent(MainActivity.this, WebActivity.class);
                                    hospitalIntent.putExtra("url", "uploadCompany");
                                    hospitalIntent.putExtra("params", "");
                                    startActivity(hospitalIntent);
                                    finish();
                                    return;
                                }
                            } else if (HospitalApplication.userRoleType.equals("MEMBER")) {
                                // A member with no sequence id in the responsibility list must
                                // pick a person first.
                                if (!AppUtils.hasSequenceId(response.getResponsibilityList()) ) {
                                    /**进入人员选择页面*/
                                    startActivity(new Intent(MainActivity.this, SelectPersonActivity.class));
                                    finish();

                                    return;
                                }
                            }else if (HospitalApplication.userRoleType.equals("60007") && response.getIsAuthentication().equals("")) {
                                /**进入个人认证页面*/
                                Intent personalIntent = new Intent(MainActivity.this, WebActivity.class);
                                // This branch opens uploadPerson and finishes but does not return,
                                // so execution continues into the tab setup below.
                                personalIntent.putExtra("url", "uploadPerson");
                                personalIntent.putExtra("params", "");
                                startActivity(personalIntent);
                                finish();
                            }
                            // Role 60004 always leaves for FaceActivity here and closes. A member
                            // with a sequence id gets home and order tabs plus the team QR entry.
                            if (HospitalApplication.userRoleType.equals("60004") ||
                                    (HospitalApplication.userRoleType.equals("MEMBER") && AppUtils.hasSequenceId(response.getResponsibilityList()))) {
                                if (HospitalApplication.userRoleType.equals("60004")) {
                                    tvUserRoleType.setText("护士");
                                    /*进入人脸认证*/
                                    Intent intent = new Intent(MainActivity.this, FaceActivity.class);
                                    startActivity(intent);
                                    finish();
                                    return;
                                } else {
                                    tvUserRoleType.setText("设备人员");
                                    tabTitles = new String[]{"首  页", "订  单"};
                                    tvTeamQrcode.setVisibility(View.VISIBLE);
                                    fragments.add(new HomeFragment());
                                    fragments.add(new OrderFragment());
                                }
                            }
                            else if (HospitalApplication.userRoleType.equals("60001") || HospitalApplication.userRoleType.equals("60002")) {
                                tvUserRoleType.setText("医院");
                                tabTitles = new String[]{"首  页", "订  单", "产  品", "组织架构"};
                                fragments.add(new HomeFragment());
                                fragments.add(new OrderFragment());
                                fragments.add(WebFragment.newInstance("productCenter","" ));
                                fragments.add(WebFragment.newInstance("OrganizationFrameworkPort","" ));
                            } else if (HospitalApplication.userRoleType.equals("60003")) {
                                tvUserRoleType.setText("医生");
                                /**进入人脸认证*/
                                Intent intent = new Intent(MainActivity.this, FaceActivity.class);
                                startActivity(intent);
                                finish();
                                return;
                            } else if (HospitalApplication.userRoleType.equals("60007")) {
                                tvUserRoleType.setText("安全员");
                                tabTitles = new String[]{"首  页", "事  件"};
                                tvTeamQrcode.setVisibility(View.VISIBLE);
                                fragments.add(new HomeFragment());
                                fragments.add(new EventFragment());
                            }
                            // Titles and fragments line up one to one in every branch. A role that
                            // matches none gets an adapter over an empty list.
                            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),fragments,tabTitles);
                            viewPager.setAdapter(pagerAdapter);
                            tabLayout.setupWithViewPager(viewPager);
                            }
                        }
                        else
                        {
                            startActivity(new Intent(MainActivity.this, SelectPersonActivity.class));
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // Shows a retry dialog that cannot be cancelled. Confirm reruns
                        // loadUserInfo(true); cancel closes every activity and opens
                        // LoginActivity.
                        if(loadingDialog!=null)
                            loadingDialog.dismiss();
                        if(null!=errorDialog) {
                            // the dialog view is created lazily before each access
                            if (errorDialog.dialog == null) {
                                errorDialog.setupClickListeners();
                            }
                            errorDialog.dialog.setCancelable(false);
                            if (errorDialog.dialog == null) {
                                errorDialog.setupClickListeners();
                            }
                            errorDialog.dialog.cancelView.setText("返回登录");
                            OnResultListener sureListener = v -> loadUserInfo(true);
                            OnResultListener cancelListener = v -> {
                                AppNavigator.finishAllActivities();
                                AppNavigator.startActivity(MainActivity.this, LoginActivity.class);
                            };
                            errorDialog.title = "提示";
                            errorDialog.content = "加载失败，是否重试?";
                            errorDialog.setOnSureClickListener(sureListener);
                            errorDialog.setOnCancelCickListener(cancelListener);
                            if (errorDialog.dialog == null) {
                                errorDialog.setupClickListeners();
                            }
                            // The title is set only when present, and the confirm button keeps its
                            // own text because the text checked here is null.
                            if (!TextUtils.isEmpty(errorDialog.title)) {
                                errorDialog.dialog.titleView.setText(errorDialog.title);
                            }
                            if (!TextUtils.isEmpty(null)) {
                                errorDialog.dialog.sureView.setText(null);
                            }
                            errorDialog.dialog.contentView.setText(errorDialog.content);
                            errorDialog.dialog.show();
                        }
                    }
                });
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Below Android P the default state is saved; from P on, this overload saves nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        // The persistable overload saves on every version except P and Q.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.P && Build.VERSION.SDK_INT != Build.VERSION_CODES.Q) {
            super.onSaveInstanceState(outState, outPersistentState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs each time the screen returns, so registration is guarded; EventBus rejects
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PageInfo info) {
        // PageInfo works as a message here: pageSize picks the action, and total or pageNo picks
        // its variant.
        switch (info.pageSize) {
            case 23:
                switch (info.total) {
                    // Totals 100 and 102 select tab 1 and tab 0. Total 101 selects tab 1 and also
                    // posts PageInfo(1, 21).
                    case 100:
                        viewPager.setCurrentItem(1);
                        break;
                    case 101:
                        viewPager.setCurrentItem(1);
                        EventBus.getDefault().post(new PageInfo(1, 21));
                        break;
                    case 102:
                        viewPager.setCurrentItem(0);
                        break;

                }
                break;
            case 15:
            case 16:
            case 17:
            case 18:

                // Only pageNo 1 acts. For 15 or 16 under role 60004, tab 0 is selected and
                // PageInfo(1, 20) is posted. 17 posts PageInfo(1, 21), and 18 posts PageInfo(1,
                // 19) then PageInfo(1, 25). 15 and 16 under other roles do nothing.
                if (info.pageNo == 1) {
                    if((info.pageSize == 16
                            && "60004".equals(HospitalApplication.userRoleType))||(info.pageSize == 15 &&
                            "60004".equals(HospitalApplication.userRoleType)))
                    {
                        viewPager.setCurrentItem(0);
                        EventBus.getDefault().post(new PageInfo(1, 20));
                    }else
                    if (info.pageSize == 17)
                        EventBus.getDefault().post(new PageInfo(1, 21));
                    else if (info.pageSize == 18) {
                        EventBus.getDefault().post(new PageInfo(1, 19));
                        EventBus.getDefault().post(new PageInfo(1, 25));
                    }

                }
                break;
        }
    }
}
