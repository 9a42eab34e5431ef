/*
 * Holds full request addresses as string constants in the nested API class. Each one joins an
 * ApiConstants base, chosen by gate (9002, 9003, 9080, 9081 or 9050), to a service path. No code
 * runs here beyond those joins, so changing an endpoint means editing only its path or its base
 * here.
 */
package com.telvimex.iih.data;

import com.telvimex.iih.data.api.ApiConstants;

/**
 * Constants of the request stack in app.net.
 */
public class Constants {

    /**
     * Full URLs of the requests sent through AppUtils.executeHttpRequest.
     */
    public static class API {
        /**
         * Each value is computed once, when API is first initialized. If the ApiConstants bases
         * are not compile-time constants, a base changed after that point does not reach fields
         * that are already built.
         */
        public static final String USER_LOGIN_INFO2 = ApiConstants.BASE_URL_9081 + "BosentOrganizational2/getUserLoginInfo2";
        public static final String UN_OR_BINDDOCTOR = ApiConstants.BASE_URL_9081 + "scene-org-famousDoctorHall/unOrBindDoctor";
        public static final String SCAN_GROUP_TEAM = ApiConstants.BASE_URL_9003 + "BosentOrganizational/joinGroup";
        public static final String WX_TOKEN = ApiConstants.BASE_URL_9081 + "wechat/getWxToken";
        public static final String HOME_ORDER = ApiConstants.BASE_URL_9080 + "order/homeOrder";
        public static final String CHANGE_ORDER_STATUS = ApiConstants.BASE_URL_9002 + "ehr/updatePersonInfo";
        public static final String FIND_SUBSCRIBE = ApiConstants.BASE_URL_9081 + "wechat/findSubscribe";
        public static final String SUBSCRIBE = ApiConstants.BASE_URL_9081 + "wechat/subscribe";
        public static final String UN_SUBSCRIBE = ApiConstants.BASE_URL_9081 + "wechat/unSubscribe";
        public static final String ORDER_LIST = ApiConstants.BASE_URL_9080 + "order/queryRequirementOrderList";
        /**
         * TAKE_ORDER and ORDER_PROCESS hold the same address, so the two requests can differ only
         * in what they send.
         */
        public static final String TAKE_ORDER = ApiConstants.BASE_URL_9080 + "order/requirementOrderProcess";
        public static final String ORDER_PROCESS = ApiConstants.BASE_URL_9080 + "order/requirementOrderProcess";
        public static final String MSG_LIST = ApiConstants.BASE_URL_9081 + "message/msgList";
        public static final String QUERY_BOND_MONEY = ApiConstants.BASE_URL_9003 + "finaccount/queryBondMoney";
        public static final String QUERY_PARTY_ACCOUNT = ApiConstants.BASE_URL_9003 + "finaccount/queryPartyAccount";
        public static final String CHANGE_LOCATION = ApiConstants.BASE_URL_9002 + "ehr/createOrUpdateUserLog";
        public static final String ROLE_SKILL = ApiConstants.BASE_URL_9081 + "BosentOrganizational2/roleSkill";
        public static final String UPDATE_PERSON_INFO = ApiConstants.BASE_URL_9081 + "BosentOrganizational2/updatePersonInfo";
        public static final String SHARE_LIST = ApiConstants.BASE_URL_9003 + "BosentOrganizational/shareList";
        public static final String GET_ORDER_TIME = ApiConstants.BASE_URL_9080 + "order/getOrderTime";
        public static final String SET_ORDER_TIME = ApiConstants.BASE_URL_9080 + "order/setOrderTime";
        public static final String VIDEO_ORDER = ApiConstants.BASE_URL_9080 + "order/videoOrder";
        /**
         * WX_PAY is the only address in this class built on the 9050 base.
         */
        public static final String WX_PAY = ApiConstants.BASE_URL_9050 + "order/orderWXPay";
    }
}
