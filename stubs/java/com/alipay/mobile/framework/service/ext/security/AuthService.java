// Stand-in for the mPaaS framework (not served): called members only.
package com.alipay.mobile.framework.service.ext.security;

public interface AuthService {
    interface UserInfo {
        String getUserId();
    }

    UserInfo getUserInfo();
}
