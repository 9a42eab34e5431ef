/*
 * Holds fixed route names and addresses for the app's web pages. Most values are bare route names
 * of the kind WebPopUmActivity appends to its base web address. REGISTER_PROTOCOL and FIRST_LOGIN
 * are instead complete https addresses. ADJUST carries its own query string, and PARAMS_APP_COM is
 * a JSON string rather than a route.
 */
package com.telvimex.iih.web;

public class WebRouter {
    //注册协议
    public final static String REGISTER_PROTOCOL = "https://www.care-portal.example/registerProtocol.html";
    //侧栏协议
    public final static String SIDEBAR_PROTOCOL = "sidebarProtocol";
    //注册第一步
    public final static String REGISTER_CLAUSE = "registerClause";
    //首次登录页
    public final static String FIRST_LOGIN = "https://www.care-portal.example/registerClause.html";
    public final static String EIMBURSE = "eimburse";
    //产品详情
    public final static String PRODUCT_DETAIL = "productDetailNew";
    //我的客户
    public final static String MY_CLIENT = "myClient";
    //订单详情
    public final static String ORDER_DETAIL = "orderDetail";
    //视频订单详情
    public final static String VIDEO_ORDER_DETAIL = "videoOrderDetail";
    //医生详情
    public final static String DOCTOR_DETAIL = "doctorDetail";
    public final static String DEVICEAPPLY = "deviceApply";
    public final static String OPEN_ROOM = "doctorConfig";
    //消息提醒
    public final static String MSG = "mesRemind";
    public final static String SELECT_MY_TEAM_LIST = "selectMyTeamList";

    public final static String MY_TEAM = "MyTeamList";

    /**
     * A ready-made JSON object with isAppCome "Y", shaped like the "params" extra that
     * WebPopUmActivity parses.
     */
    public static final String PARAMS_APP_COM = "{\"isAppCome\":\"Y\"}";
    //护士审核页
    public static final String NURSE_AUDIT = "nurseAudit";
    //订单调价页
    public static final String ADJUST = "orderAdjustments?fromSource=orderList";
}
