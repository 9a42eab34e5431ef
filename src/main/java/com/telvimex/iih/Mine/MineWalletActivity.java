/*
 * Shows the logged-in user's available balance. onCreate reads the stored user, asks the account
 * API for that user's party accounts, and writes the first account's balance into the bound text
 * view. A missing or non-positive balance shows "0.00". An empty list or a failed request leaves
 * the text as the layout set it.
 */
package com.telvimex.iih.Mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;
import com.telvimex.iih.data.api.App.IAppApiIpml;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.AccountResponse;
import com.telvimex.iih.response.UserInfoResponse;
import com.google.gson.Gson;

import app.base.BaseActivity;
import app.util.PrefsHelper;

public class MineWalletActivity extends BaseActivity {

    @BindView(R.id.account_balance)
    public TextView tvAccountBalance;

    public Gson gson;
    public IAppApiIpml apiService;
    public UserInfoResponse userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();

        gson = new Gson();
        apiService = new IAppApiIpml();
        // 获取登录返回值
        userInfo = gson.fromJson(PrefsHelper.getInstance(HospitalApplication.instance).preferences.getString("userRawString", ""), UserInfoResponse.class);

        apiService.queryPartyAccount(userInfo.getPartyId(), "", new IApiCallbackListener() {
            @Override
            public void onSuccess(Object obj) {
                AccountResponse accountResponse = (AccountResponse) obj;
                // Only the first account is read; a null or empty list changes nothing.
                if (accountResponse.getAccountList() != null && accountResponse.getAccountList().size() > 0) {
                    // The value is parsed only to test its sign, and positive values are shown as
                    // their raw string. For example "12.5" shows 12.5, while "-3" or "0" shows
                    // 0.00.
                    if (accountResponse.getAccountList().get(0).getAvailableBalance() == null || Float.parseFloat(accountResponse.getAccountList().get(0).getAvailableBalance().toString()) <= 0) {
                        tvAccountBalance.setText("0.00");
                    } else {
                        tvAccountBalance.setText(accountResponse.getAccountList().get(0).getAvailableBalance().toString());
                    }
                }
            }

            @Override
            public void onFailure(String code, String message) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_wallet;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
