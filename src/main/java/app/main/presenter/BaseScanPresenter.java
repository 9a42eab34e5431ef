/*
 * Scans QR codes with the ZXing capture screen and acts on the scanned text. startScan opens the
 * capture activity, and the host passes the result Intent to handleScanResult. For content
 * containing "partyNewRegister", that method cuts ids out of the text and sends either a
 * doctor-binding request or a team-join request, then shows the server's description.
 * updateUserInfo separately refreshes the user info, and both it and handleScanResult read the
 * current user from the JSON stored under "userRawString" in preferences.
 */
package app.main.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.data.Constants;
import com.telvimex.iih.model.response.BaseModel;
import com.telvimex.iih.response.UserInfoResponse;
import com.telvimex.iih.utils.GsonUtil;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import app.api.AppUtils;
import app.base.presenter.BasePresenter;
import app.net.BaseRequestCallback;
import app.net.RequestParams;
import app.util.AppNavigator;
import app.util.PrefsHelper;
import app.view.BaseView;

/**
 * 扫描二维码处理
 */
public class BaseScanPresenter<T extends BaseView> extends BasePresenter<T> {

	public BaseScanPresenter(T view) {
		super(view);
	}

	public void startScan(){
		ZxingConfig config = new ZxingConfig();
		config.setShowbottomLayout(true);
		config.setPlayBeep(true);
		config.setShake(true);
		config.setShowFlashLight(true);

		Bundle bundle = new Bundle();
		bundle.putSerializable("zxingConfig", config);
		// Request code 100 is the code the host's result handler receives for this scan.
		AppNavigator.startActivityForResult2(mView.getmContext(), CaptureActivity.class,100);
	}
	
	public void updateUserInfo(){
		// Decodes the cached user JSON to get the legal-person value sent to the server.
		UserInfoResponse info = GsonUtil.fromJson(PrefsHelper.getInstance(HospitalApplication.instance).preferences.getString("userRawString", ""), UserInfoResponse.class);
		RequestParams params = new RequestParams();
		params.params.put("currentBosentLegalPerson", info.getBosentLegalPerson());
		AppUtils.executeHttpRequest(netManager, new BaseRequestCallback<UserInfoResponse>(Constants.API.USER_LOGIN_INFO2,mView) {
			@Override
			public void doSuccess(UserInfoResponse response) {
				// The response is saved before the view is told, so reads after the success
				// message see the new data.
				AppUtils.saveUserInfo(response);
				BaseScanPresenter.this.mView.doOnSuccess("个人信息更新成功");
			}
		},params);
	}
	

	public void handleScanResult(Intent data){
		
		String codedContent = data.getStringExtra("codedContent");//通过扫描接口获取二维码的值
		// Content without "partyNewRegister" sends no request.
		if (codedContent.contains("partyNewRegister")){
			UserInfoResponse info = GsonUtil.fromJson(PrefsHelper.getInstance(HospitalApplication.instance).preferences.getString("userRawString", ""), UserInfoResponse.class);
			RequestParams params;//网络请求
			// Doctor binding needs both "bindDoc" in the text and a global role type equal to
			// "60003"; all other registration content takes the team-invite branch.
			if (codedContent.contains("bindDoc") && (HospitalApplication.userRoleType.equals("60003"))){
				int userShareIndex = codedContent.indexOf("&userShare");
				// Without the "&userShare" marker the end of the id is unknown, so nothing is
				// sent.
				if (userShareIndex < 0) {
					return;
				}
				// "refereePartyId=" is 15 characters, so the id runs from just after its last
				// occurrence up to "&userShare"; e.g. "...refereePartyId=P42&userShare=1" yields
				// "P42".
				String partyIdTo= codedContent.substring(codedContent.lastIndexOf("refereePartyId=") + 15,userShareIndex).trim();
				params = new RequestParams();
				params.params.put("sign", "1");
				String partyIdFrom = info.getPartyId();
				// The current user is the relation's source and the scanned referee its target,
				// with a fixed relationship type and name.
				params.params.put("partyIdFrom", partyIdFrom);
				params.params.put("partyIdTo", partyIdTo);
				params.params.put("partyRelationshipTypeId", "TREAT");
				params.params.put("relationshipName", "看病类");
				
				AppUtils.executeHttpRequest(netManager, new BaseRequestCallback<BaseModel>(Constants.API.UN_OR_BINDDOCTOR) {
					
					@Override
					public void doSuccess(BaseModel t) {
						BaseModel response = t;
						BaseScanPresenter.this.showText(response.getDesc());
					}
				}, params);
			}else{
				int functionTypeIndex = codedContent.indexOf("&functionType");
				// Without the "&functionType" marker the end of the id is unknown, so nothing is
				// sent.
				if (functionTypeIndex < 0) {
					return;
				}
				// "inviteEnterpriseId=" is 19 characters; e.g.
				// "...inviteEnterpriseId=E7&functionType=2" yields "E7".
				String inviteEnterpriseId = codedContent.substring(codedContent.lastIndexOf("inviteEnterpriseId=") + 19,functionTypeIndex).trim();
				params = new RequestParams();
				params.params.put("inviteEnterpriseId", inviteEnterpriseId);//邀请用户所属机构id
				String partyId = info.getPartyId();
				params.params.put("partyId", partyId);//被邀请用户id
				String userLoginId = info.getUserLoginId();
				params.params.put("userLoginId", userLoginId);
				AppUtils.executeHttpRequest(netManager, new BaseRequestCallback<BaseModel>(Constants.API.SCAN_GROUP_TEAM) {

					@Override
					public void doSuccess(BaseModel t) {
						BaseModel response = t;
						BaseScanPresenter.this.showText(response.getDesc());
					}
				}, params);
			}
		}
		String text = data.getStringExtra("codedContent");
	}
}
