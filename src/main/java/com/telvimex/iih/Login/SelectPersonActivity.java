/*
 * Lets a freshly logged-in user pick one of five roles, each tied to a banner image and a
 * user-type code. onCreate builds the pager and loads the stored user record from preferences.
 * onCheckedChanged keeps the radio highlight, pager page and selectedUserType in step.
 * onConfirmClick turns the type into a page key in extraInfo and asks the server for the user's
 * login info, leaving the rest to SelectPersonCallback. Pressing back offers to log out, which
 * clears the stored user and returns to LoginActivity.
 */
package com.telvimex.iih.Login;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;
import com.telvimex.iih.data.api.App.IAppApiIpml;
import com.telvimex.iih.response.UserInfoResponse;
import com.google.gson.Gson;

import app.base.BaseActivity;
import app.login.SelectPersonCallback;
import app.login.banner.BannerPagerAdapter;
import app.ui.dialog2.LoadingDialog;
import app.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectPersonActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.viewpager)
    public ViewPager viewPager;

    @BindView(R.id.radio_group)
    public RadioGroup radioGroup;

    @BindView(R.id.radio_clinic)
    public RadioButton radioClinic;
    @BindView(R.id.radio_hospital)
    public RadioButton radioHospital;
    @BindView(R.id.radio_doctor)
    public RadioButton radioDoctor;
    @BindView(R.id.radio_nurse)
    public RadioButton radioNurse;
    @BindView(R.id.radio_safety_officer)
    public RadioButton radioSafetyOfficer;


    public Gson gson;
    public BannerPagerAdapter pagerAdapter;
    /**
     * Order matters: index i is the pager page that onCheckedChanged shows for the i-th radio
     * case, from clinic at 0 to safety officer at 4.
     */
    public List<Integer> imageResIds;
    /**
     * Starts as the clinic code to match the default clinic selection and page 0.
     */
    public String selectedUserType = "60001";
    public UserInfoResponse userInfo;
    public String extraInfo = "";
    public String extraParams = "";
    public IAppApiIpml apiService;
    public LoadingDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_person;
    }

    /**
     * Empty, so the toolbar's left button does nothing here; leaving goes through onBackPressed.
     */
    @Override
    public void leftImageClick() {

    }

    @Override
    public void onBackPressed() {
        AlertDialog dialog = new AlertDialog.Builder(this).setMessage("是否退出登录?")
                .setCancelable(false)
                .setPositiveButton("确定", (d, which) -> {
                    // Sets the exit flag and empties the stored user record before reopening
                    // login.
                    PrefsHelper.getInstance(HospitalApplication.getInstance()).putBoolean("IS_APP_EXIT", true);
                    PrefsHelper.getInstance(HospitalApplication.getInstance()).putString("userRawString", "");
                    Intent intent = new Intent(SelectPersonActivity.this, LoginActivity.class);
                    d.dismiss();
                    startActivity(intent);
                    finish();
                }).setNegativeButton("取消", (d, which) -> {
                    d.dismiss();
                }).create();

        // Button colors are set on show because AlertDialog creates its buttons only then;
        // getButton returns null before that.
        dialog.setOnShowListener(dialogi -> {
            AlertDialog d = (AlertDialog) dialogi;
            d.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.button_green));
            d.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.gray_d4));

        });
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gson = new Gson();
        // Attached before the default check below so that selection changes reach
        // onCheckedChanged.
        radioGroup.setOnCheckedChangeListener(this);
        imageResIds = new ArrayList<>();
        imageResIds.add(R.drawable.selection_bg_clinic);
        imageResIds.add(R.drawable.selection_bg_hospital);
        imageResIds.add(R.drawable.selection_bg_doctor);
        imageResIds.add(R.drawable.selection_bg_nurse);
        imageResIds.add(R.drawable.selection_bg_equipment);
        pagerAdapter = new BannerPagerAdapter(this, imageResIds);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        radioClinic.setTextAppearance(this, R.style.RadioButtonStyle);
        radioClinic.setChecked(true);
        // Gson returns null for the empty default, so onConfirmClick needs a stored user record to
        // exist here.
        userInfo = gson.fromJson(PrefsHelper.getInstance(HospitalApplication.appContext).preferences.getString("userRawString", ""), UserInfoResponse.class);
        apiService = new IAppApiIpml();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // All five go gray first and only the checked one is restyled, so at most one is
        // highlighted.
        radioClinic.setTextAppearance(this, R.style.RadioButtonGrayStyle);
        radioHospital.setTextAppearance(this, R.style.RadioButtonGrayStyle);
        radioDoctor.setTextAppearance(this, R.style.RadioButtonGrayStyle);
        radioNurse.setTextAppearance(this, R.style.RadioButtonGrayStyle);
        radioSafetyOfficer.setTextAppearance(this, R.style.RadioButtonGrayStyle);
        RadioButton radioButton = null;
        switch (checkedId) {
            case R.id.radio_clinic:
                selectedUserType = "60001";
                viewPager.setCurrentItem(0);
                radioButton = radioClinic;
                break;
            case R.id.radio_hospital:
                // Clinic and hospital share the code 60001 but show different pages.
                selectedUserType = "60001";
                viewPager.setCurrentItem(1);
                radioButton = radioHospital;
                break;
            case R.id.radio_doctor:
                selectedUserType = "60003";
                viewPager.setCurrentItem(2);
                radioButton = radioDoctor;
                break;
            case R.id.radio_nurse:
                selectedUserType = "60004";
                viewPager.setCurrentItem(3);
                radioButton = radioNurse;
                break;
            case R.id.radio_safety_officer:
                selectedUserType = "60007";
                viewPager.setCurrentItem(4);
                radioButton = radioSafetyOfficer;
                break;
            // Any other id, such as -1 after clearCheck, returns before radioButton is used,
            // leaving all five gray and the type and page unchanged.
            default:
                return;
        }
        radioButton.setTextAppearance(this, R.style.RadioButtonStyle);
    }

    /**
     * Confirms the chosen role: the user is fetched again and stored with that role by
     * SelectPersonCallback, which then opens the role's authentication page (extraInfo).
     */
    public void onConfirmClick() {
        // 60001 (clinic or hospital) maps to uploadCompany and 60007 to uploadPerson; 60003 and
        // 60004 fall to doctorAuthentication.
        switch (selectedUserType) {
            case "60001":
                extraInfo = "uploadCompany";
                break;
            case "60007":
                extraInfo = "uploadPerson";
                break;
            default:
                extraInfo = "doctorAuthentication";
                break;
        }
        // Made once and reused on later confirms.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.newInstance(true);
        }
        loadingDialog.show(getSupportFragmentManager(), "");
        // Every credential comes from the record parsed in onCreate.
        apiService.getUserLoginInfo(userInfo.getUserLoginId(), userInfo.getToken(), userInfo.getBosentLegalPerson(),
                userInfo.getPartyId(), "", new SelectPersonCallback(this));
    }
}
