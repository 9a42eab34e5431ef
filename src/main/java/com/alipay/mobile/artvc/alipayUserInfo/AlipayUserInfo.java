/*
 * Looks up the framework's AuthService and returns the signed-in user's ID. It returns an empty
 * string when the service or its user info is absent, or when the lookup throws.
 */
package com.alipay.mobile.artvc.alipayUserInfo;

import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AuthService;

public class AlipayUserInfo {
    public static String getUserId()
    {
        // Starts empty so every failure path falls through to returning "" rather than null.
        String userID = "";
        try {
            AuthService auth = (AuthService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(AuthService.class.getName());
            if (auth != null && auth.getUserInfo() != null) {
                userID = auth.getUserInfo().getUserId();
            }
        }catch (Exception e){
            Log.E("AlipayUserInfo", "getUserId failed, " + e.getMessage());
        }
        return userID;
    }
}
