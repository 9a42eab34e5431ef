/*
 * Builds the team invitation link for the signed-in user and starts loading the image shown on
 * this screen. onCreate parses the user JSON stored under userRawString, picks one company from
 * its list, and closes the screen if none qualifies. Otherwise it builds shareUrl from that
 * company and the user's party id, then starts a Glide load of the app icon into a target that
 * receives this activity. userInfo is read again later by the save handler in
 * MyTeamQrCodeActivity_ViewBinding.
 */
package com.telvimex.iih.Home;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;
import com.telvimex.iih.data.api.ApiConstants;
import com.telvimex.iih.response.UserInfoResponse;
import com.google.gson.Gson;

import app.base.BaseActivity;
import app.home.callback.QrCodeImageTarget;
import app.util.PrefsHelper;

import java.util.Iterator;

public class MyTeamQrCodeActivity extends BaseActivity {

    @BindView(R.id.img_my_team_qrcode)
    public ImageView imgMyTeamQrcode;
    public Gson mGson;
    public String shareUrl;
    @BindView(R.id.tv_save_qrcode)
    public TextView tvSaveQrcode;
    /**
     * Parsed user record; set in onCreate and read later by the save click handler in
     * MyTeamQrCodeActivity_ViewBinding.
     */
    public UserInfoResponse userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_team_qrcode;
    }

    @Override
    public void leftImageClick() {
        super.leftImageClick();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initToolbar("团队二维码", R.drawable.nav_btn_arrow_black, 0);
        this.mGson = new Gson();
        this.userInfo = this.mGson.fromJson(PrefsHelper.getInstance(this).preferences.getString("userRawString", ""), UserInfoResponse.class);
        UserInfoResponse.CompanyListBean companyListBean = null;
        // Role types 60004 and 60003 take the first company, all others the first authenticated one
        if ("60004".equals(HospitalApplication.userRoleType) || "60003".equals(HospitalApplication.userRoleType)) {
            // This branch does no size check, so an empty company list makes get(0) throw.
            companyListBean = this.userInfo.getCompanyList().get(0);
        } else {
            // The first company whose isAuthentication is exactly "Y" wins. If none matches,
            // companyListBean stays null and the screen closes before the URL is built.
            Iterator<UserInfoResponse.CompanyListBean> it = this.userInfo.getCompanyList().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                UserInfoResponse.CompanyListBean next = it.next();
                if (next.getIsAuthentication() != null && next.getIsAuthentication().equals("Y")) {
                    companyListBean = next;
                    break;
                }
            }
        }
        // Returning right after finish() skips the rest of onCreate, so shareUrl stays null and no
        // image load starts.
        if (companyListBean == null) {
            finish();
            return;
        }
        // Values are appended without URL encoding, and bosentLegalPerson fills both channelId and
        // inviteEnterpriseId. For legal person "L1" and party id "P9" the tail is
        // partyNewRegister?channelId=L1&refereePartyId=P9&inviteEnterpriseId=L1&functionType=joincompany&userShare=1.
        this.shareUrl = new StringBuilder(ApiConstants.HOSPITAL_WEB_URL).append("partyNewRegister?channelId=")
                .append(companyListBean.getBosentLegalPerson()).append("&refereePartyId=").append(this.userInfo.getPartyId())
                .append("&inviteEnterpriseId=").append(companyListBean.getBosentLegalPerson())
                .append("&functionType=joincompany&userShare=1").toString();
        // shareUrl is assigned before this load starts, and the target is handed the activity
        // itself.
        Glide.with(this).asBitmap().load(R.drawable.app_icon).into(new QrCodeImageTarget(this));
    }
}
