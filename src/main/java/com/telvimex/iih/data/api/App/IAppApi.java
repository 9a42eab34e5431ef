/*
 * Declares the app's server operations as endpoint path constants plus callback-style methods.
 * Every method returns void and takes an IApiCallbackListener as its last parameter. A caller
 * therefore learns the outcome only through that listener: onSuccess with data, or onFailure with
 * a code and message. Nearly every argument is a String passed by position.
 */
package com.telvimex.iih.data.api.App;

import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.CodeResponse;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Fields declared here are implicitly public static final, and methods implicitly public abstract,
 * so implementing classes see the path constants without qualification.
 */
public interface IAppApi {

    /**
     * These paths carry no leading slash, so they append straight onto a slash-ended base. For
     * example, BASE_URL_9080 plus this path ends in :19080/homePage/isFace.
     */
    String API_ISFACE = "homePage/isFace";    // 是否已经人脸识别
    String API_FIRSTLANDING = "BosentOrganizational/firstLanding"; // 优登入判断首次用户
    String API_FACEMATCHCONTROLLER = "BosentOrganizational2/faceMatchController"; // 人脸识别
    String API_GETCODE = "file/getCode"; // 获取二维码地址
    String API_OPENACCCHECK = "file/openAccCheck"; // 开户三合一认证
    String API_USERLOGINSERVICE = "BosentOrganizational/userLoginService";  //登录接口
    String API_QUERYPARTYACCOUNT = "finaccount/queryPartyAccount";          //我的账户
    String API_QUERYREQUIREMENTORDERLIST = "order/queryRequirementOrderList";//订单查询
    String API_REQUIREMENTORDERFORMONTH = "order/requirementOrderForMonth"; //订单搜索
    /**
     * API_BEINGPUSHED below holds this same path, so both constants reach one endpoint and both
     * must be edited if it moves.
     */
    String API_PUSH = "EhrUmeng/beingPushed";                               //友盟推送
    String API_VERSION = "ehr/appVersionGetInfo"; //获取最新的版本信息
    String API_LOCATION = "ehr/createOrUpdateUserLog"; //上传位置信息
    String API_UPDATEDEVICETOKEN = "storeFilter/updateDeviceToken"; //上传群消息token
    String API_ORDER_STATUS = "ehr/updatePersonInfo"; //修改接单状态 并修改登录状态信息
    String API_ORDERWXPAY = "order/orderWXPay"; //获取支付参数
    String API_REQORDFORDEVICEID = "order/reqOrdForDeviceId"; //需求服务记录详细
    String API_ORDERREFUND = "order/orderRefund"; //订单退款
    String API_SENTSMS = "EhrExternal/sentSms"; //发送短信
    String API_BEINGPUSHED = "EhrUmeng/beingPushed"; //消息推送
    String API_UPDATEPERSONIMAGE = "BosentOrganizational/updatePersonImage"; //上传头像
    String API_UPDATEPERSONINFO = "BosentOrganizational2/updatePersonInfo"; //上传个人信息
    String API_OCRIDCARD = "BosentOrganizational2/idCardOCR"; //上传身份证
    String API_PERSONVERIFY = "BosentOrganizational2/personVerify"; //实名认证
    String API_PARTYCHOOSEROLE = "BosentOrganizational2/partyChooseRole"; //关联单位
    String API_QRYPARTYROLENOTMEMBER = "BosentOrganizational2/qryPartyRoleNotMember"; //查询未绑定人查询医院列表
    String API_DOCTOR_SIGN_LIST = "storeFilter/listTeam"; //查询团队列表
    String API_DOCTOR_SIGN = "BosentOrganizational2/updateDepartmentByUserLoginId"; //医生组团签约
    String API_GETUSERLOGININFO = "BosentOrganizational2/getUserLoginInfo2"; //获取用户信息
    String API_UNORBINDDOCTOR = "scene-org-famousDoctorHall/unOrBindDoctor"; //解绑或绑定医生
    String API_CHECKUSERONCHANGEPASSWORD = "BosentOrganizational/checkUserOnChangePassword"; //修改密码
    String API_JOINGROUP = "BosentOrganizational/joinGroup"; //加群

    /**
     * These two begin with a slash, unlike the paths above, so how they are joined matters.
     * Resolved as URL references, they start from the host root. Appended as text, they follow the
     * base's own trailing slash.
     */
    String API_RTC_SIGNATURE = "/aliyun/getSignature"; //视频通话操作
    String API_UPLOADS = "/ehr-file-service/file/uploads"; //上传图片

    void userLoginService(String phone, String passWord, String deviceId, String deviceName, IApiCallbackListener callbackListener); //登录

    void updateDeviceToken(String message, String deviceToken, IApiCallbackListener callbackListener); //上传群消息Device Token

    void setOrderStatus(String status, String business, String type, IApiCallbackListener callbackListener); //设置接单状态

    void getVersion(String businessName, IApiCallbackListener callbackListener); //获取最新版本信息

    void doGetPartmentList(String phone, String personCode, IApiCallbackListener callbackListener); //获取科室列表

    void changeLocation(String balance, String businessName, String message, String type, IApiCallbackListener callbackListener); //修改位置

    /**
     * Only this method fixes the listener's type argument, so onSuccess receives a CodeResponse;
     * every other method uses the raw listener type, and its data arrives as Object.
     */
    void getCode(String signMd5, IApiCallbackListener<CodeResponse> callbackListener); //获取二维码地址

    void openAccCheck(String openId, String status, String remark, String bankCardNo, String bankName, IApiCallbackListener callbackListener); //开户三合一认证

    void isFace(String openId, IApiCallbackListener callbackListener); //是否已经人脸识别

    void firstLanding(String user, String pass, IApiCallbackListener callbackListener); //优登入判断首次用户

    void faceMatchController(String phone, String cardNo, String base64_1, String base64_2, String userName, IApiCallbackListener callbackListener); //人脸识别

    void queryPartyAccount(String partyId, String currency, IApiCallbackListener callbackListener); //我的账户

    /**
     * Paging values page and rows are strings like the rest, so the caller formats numbers itself,
     * e.g. "1" and "10".
     */
    void queryRequirementOrderList(String status, String userLoginId, String memberId, String groupId, String serviceType, String page, String rows,IApiCallbackListener callbackListener);//订单查询

    void requirementOrderForMonth(String month, String year, String serviceType, String partyId, IApiCallbackListener callbackListener);//获取订单月统计

    /**
     * The description here is a string map, whereas beingPushed takes its description as a single
     * String.
     */
    void sendPushMessage(String ticker, String title, String entername, HashMap<String, String> description, String displayType, String memberId, String variable, String messageIds, String storeId, IApiCallbackListener callbackListener); //推送消息

    /**
     * All ten arguments are Strings matched by position, so swapping two of them still compiles;
     * follow the declared order exactly.
     */
    void requirementOrderProcess(String orderId,String attachId,String imported,String creator,String remark,String orderState,String reason,String taker,String id,String url, IApiCallbackListener callbackListener);

    /**
     * The amount total_fee is a String, so any number formatting and unit choice are left to the
     * caller.
     */
    void orderWXPay(String tradeType, String body, String orderId, String total_fee, String openId, String userId,String couponId,IApiCallbackListener callbackListener);

    void reqOrdForDeviceId(String telephoneNumber, String itemId, String appointmentDate, String memberId, String deviceId,String orderId, IApiCallbackListener callbackListener);

    void orderRefund(String reason, String orderId, IApiCallbackListener callbackListener);

    void sentSms(String customerMobile, String serviceType, IApiCallbackListener callbackListener);

    void beingPushed(String mingTicker, String mingTitle, String mingText, String description, String target,String deviceIds, String binesessId, String texTime, String computerType, String reasonId, String businessType, String alert, String memberId, IApiCallbackListener callbackListener);

    void updatePersonImage(String isDangerous, String bankCard, String smallImage,IApiCallbackListener callbackListener);

    void updatePersonInfo(String personId, String name, String idCard, String native_place, String ID_card_validity,String health_card_type,String idCardImage,String account,String faceId,String gender,String birthday,String address,IApiCallbackListener callbackListener);

    /**
     * Sends a local File with a tag string; uploadsWav below has the identical signature, so
     * callers choose between them only by name.
     */
    void uploads(File file, String tag, IApiCallbackListener callbackListener);

    void uploadsWav(File file, String tag, IApiCallbackListener callbackListener);

    void doGetRtcSignature(String imageName, String fileMd5, String workType, String logType, IApiCallbackListener callbackListener);

    void ocrIdCard(String userStatus, String callBack, String remark, IApiCallbackListener callbackListener);

    void personVerify(String party, String contactNum, String openLoseDate, String loseDate,IApiCallbackListener callbackListener);

    void partyChooseRole(String partyIdFrom, String partyIdTo, String roleTypeId, IApiCallbackListener callbackListener);

    void qryPartyRoleNotMember(String createdBy, String workEffortId, IApiCallbackListener callbackListener);

    /**
     * The responsibilities argument is the only List parameter in this interface, carrying several
     * strings in one call.
     */
    void doDoctorSignup(String currency,List<String> responsibilities,String financialAccountNumber,IApiCallbackListener callbackListener);

    void getUserLoginInfo(String id, String emplTeamId, String contactMechId, String loginType, String creationTimeFrom, IApiCallbackListener callbackListener);

    void unOrBindDoctor(String applicationStatus, String bizCode, String bizPrice, IApiCallbackListener callbackListener);

    void checkUserOnChangePassword(String changePassword, String confirmPassword, String vCode, String logType, IApiCallbackListener callbackListener);

    void joinGroup(String businessName, String creator, String workId, String description, IApiCallbackListener callbackListener);

    /**
     * Two overloads share this name, and Java picks one by argument count: six strings here
     * against seven in the next. Adding or dropping an argument can therefore silently switch
     * which one is called.
     */
    void queryOrderTakingList(String pageNo, String pageSize, String transType, String page, String pageSize1, String transaction, IApiCallbackListener callbackListener);

    void queryOrderTakingList(String serviceType, String status, String userLoginId, String payType, String page, String rows, String remarks, IApiCallbackListener callbackListener);
}
