/*
 * Builds and sends the app's backend requests. Each method fills a request model, or a map, from
 * its arguments plus some fixed values and serializes it to JSON with fastjson. It then captures
 * the expected response class as a Gson TypeToken and passes path, body, type, tag and callback to
 * one of the shared HttpEngine's postJsonHandle variants. No method returns a value or reads the
 * reply itself: the engine gets the target type, and the caller's IApiCallbackListener receives
 * the outcome. The object keeps no per-request state, so one instance can issue any number of
 * calls in any order.
 */
package com.telvimex.iih.data.api.App;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.data.HttpEngine;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.data.api.model.ChangeLocationModel;
import com.telvimex.iih.data.api.model.CheckVideo;
import com.telvimex.iih.data.api.model.DepartmentModel;
import com.telvimex.iih.data.api.model.DoctorSignModel;
import com.telvimex.iih.data.api.model.FaceMatch;
import com.telvimex.iih.data.api.model.FirstLanding;
import com.telvimex.iih.data.api.model.JoinGroup;
import com.telvimex.iih.data.api.model.OcrIdCard;
import com.telvimex.iih.data.api.model.Order;
import com.telvimex.iih.data.api.model.OrderBindDevice;
import com.telvimex.iih.data.api.model.OrderForMonth;
import com.telvimex.iih.data.api.model.OrderRefund;
import com.telvimex.iih.data.api.model.OrderStatusModel;
import com.telvimex.iih.data.api.model.OrderTransfer;
import com.telvimex.iih.data.api.model.Password;
import com.telvimex.iih.data.api.model.PersonVerify;
import com.telvimex.iih.data.api.model.PushData;
import com.telvimex.iih.data.api.model.QueryAccount;
import com.telvimex.iih.data.api.model.Role;
import com.telvimex.iih.data.api.model.SendPushModel;
import com.telvimex.iih.data.api.model.SentSms;
import com.telvimex.iih.data.api.model.UmengDeviceToken;
import com.telvimex.iih.data.api.model.UpdatePerson;
import com.telvimex.iih.data.api.model.User;
import com.telvimex.iih.data.api.model.UserImage;
import com.telvimex.iih.data.api.model.UserInfo;
import com.telvimex.iih.data.api.model.Version;
import com.telvimex.iih.model.response.BindDoctor;
import com.telvimex.iih.model.response.OrderWxPayResponse;
import com.telvimex.iih.model.response.WxOrderPay;
import com.telvimex.iih.response.AccountResponse;
import com.telvimex.iih.response.BaseResponse;
import com.telvimex.iih.response.CodeResponse;
import com.telvimex.iih.response.FaceMatchResponse;
import com.telvimex.iih.response.FileResponse;
import com.telvimex.iih.response.FirstLandingResponse;
import com.telvimex.iih.response.IsFaceResponse;
import com.telvimex.iih.response.NewOrderResponse;
import com.telvimex.iih.response.OrderForMonthResponse;
import com.telvimex.iih.response.OrderResponse;
import com.telvimex.iih.response.OrderStatusResponse;
import com.telvimex.iih.response.OrderTransferResponse;
import com.telvimex.iih.response.PartmentResponse;
import com.telvimex.iih.response.PersonVerifyResponse;
import com.telvimex.iih.response.PushResponce;
import com.telvimex.iih.response.QryRoleResponse;
import com.telvimex.iih.response.ResultResponse;
import com.telvimex.iih.response.RoleResponse;
import com.telvimex.iih.response.UserInfoResponse;
import com.telvimex.iih.response.VersionResponse;
import com.telvimex.rtc.model.RtcSignReqModel;
import com.telvimex.rtc.model.SignatureModel;
import com.google.gson.reflect.TypeToken;
import com.umeng.message.PushAgent;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IAppApiIpml implements IAppApi {
    public String requsetTag;
    /**
     * Fetched once when the object is built, and every request method below sends through this
     * same field, so the choice of engine applies to all calls made on this instance.
     */
    public HttpEngine mHttpEngine = HttpEngine.getInstance();

    public IAppApiIpml() {
    }

    public IAppApiIpml(String requsetTag) {
        this.requsetTag = requsetTag;
    }

    @Override
    public void getCode(String requestTag, IApiCallbackListener<CodeResponse> cb) {
        // The anonymous TypeToken subclass keeps the generic response type available at runtime;
        // the engine needs it to turn the reply into a CodeResponse. An empty string is posted as
        // the body because no fields are sent to this endpoint.
        Type type = new TypeToken<CodeResponse>() {
        }.getType();
        mHttpEngine.postJsonHandle8993("file/getCode", "", type, requestTag, cb);


    }

    @Override
    public void openAccCheck(String id, String talkStr, String file, String fileName, String requestTag, IApiCallbackListener cb) {
        CheckVideo result = new CheckVideo();
        result.setId(id);
        result.setTalkStr(talkStr);
        result.setFile(file);
        result.setFileName(fileName);
        // The true argument makes fastjson pretty-print the body. Most methods here pass it; the
        // extra whitespace does not change the JSON's meaning, so bodies built with or without it
        // carry the same data.
        String dataJson = JSON.toJSONString(result, true);
        Type type = new TypeToken<RoleResponse>() {
        }.getType();
        mHttpEngine.postJsonHandle8993("file/openAccCheck", dataJson, type, requestTag, cb);

    }

    @Override
    public void getUserLoginInfo(String userLoginId, String token, String currentBosentLegalPerson, String partyId, String requestTag, IApiCallbackListener cb) {
        // The login id, token, legal-person value and party id are all sent in the JSON body, not
        // as headers, and are forwarded unchanged from the caller.
        UserInfo userInfo = new UserInfo();
        userInfo.setUserLoginId(userLoginId);
        userInfo.setToken(token);
        userInfo.setCurrentBosentLegalPerson(currentBosentLegalPerson);
        userInfo.setPartyId(partyId);
        String dataJson = JSON.toJSONString(userInfo, true);
        Type type = new TypeToken<UserInfoResponse>() {
        }.getType();
        // Sent through the 9081 handle. Other methods use the 8993, 8999, 9002, 9003, 9010, 9050
        // and 9080 variants, and each method's choice must stay paired with its path.
        mHttpEngine.postJsonHandle9081("BosentOrganizational2/getUserLoginInfo2", dataJson, type, requestTag, cb);

    }



    @Override
    public void getVersion(String requestTag, IApiCallbackListener cb) {
        // No setter is called, so the body is whatever a freshly built Version serializes to with
        // its default field values.
        Version getVersion = new Version();


        String dataJson = JSON.toJSONString(getVersion, true);

        Type type = new TypeToken<VersionResponse>() {
        }.getType();
        mHttpEngine.postJsonHandle9002("ehr/appVersionGetInfo", dataJson, type, requestTag, cb);

    }

    @Override
    public void doGetPartmentList(String merchantId, String requestTag, IApiCallbackListener cb) {
        DepartmentModel departmentModel = new DepartmentModel();
        // The only value sent is the merchant id; the reply is parsed as a PartmentResponse, the
        // list type for this call.
        departmentModel.setMerchantId(merchantId);

        String dataJson = JSON.toJSONString(departmentModel, true);

        Type type = new TypeToken<PartmentResponse>() {
        }.getType();
        mHttpEngine.postJsonHandle9081("storeFilter/listTeam", dataJson, type, requestTag, cb);

    }


    @Override
    public void sentSms(String phoneNumber, String requestTag, IApiCallbackListener cb) {
        SentSms sentSms = new SentSms();
        // A single number goes into the phoneNumbers field as a plain string; no list is built
        // here.
        sentSms.setPhoneNumbers(phoneNumber);



        Type type = new TypeToken<RoleResponse>() {
        }.getType();
        String dataJson = JSON.toJSONString(sentSms, true);
        mHttpEngine.postJsonHandle9010("EhrExternal/sentSms", dataJson, type, requestTag, cb);

    }


    @Override
    public void isFace(String requestTag, IApiCallbackListener cb) {
        // Like getCode, this posts an empty body and depends only on the path and on whatever the
        // engine attaches to each request.
        Type type = new TypeToken<IsFaceResponse>() {
        }.getType();
        mHttpEngine.postJsonHandle9081("homePage/isFace", "", type, requestTag, cb);

    }


    @Override
    public void personVerify(String userName, String idCard, String imageFile, String requestTag, IApiCallbackListener cb) {
        // The image travels as a String inside the JSON, together with the name and id-card
        // number, so the caller must already have encoded or uploaded the picture.
        PersonVerify personVerify = new PersonVerify();
        personVerify.setUserName(userName);
        personVerify.setIdCard(idCard);
        personVerify.setImageFile(imageFile);


        Type type = new TypeToken<PersonVerifyResponse>() {
        }.getType();
        String dataJson = JSON.toJSONString(personVerify, true);
        mHttpEngine.postJsonHandle9081("BosentOrganizational2/personVerify", dataJson, type, requestTag, cb);

    }

    @Override
    public void firstLanding(String phoneNumber, String requestTag, IApiCallbackListener cb) {
        FirstLanding firstLanding = new FirstLanding();
        // Only the phone number is sent; the response type tells the engine to parse a
        // FirstLandingResponse.
        firstLanding.setPhoneNumber(phoneNumber);


        Type type = new TypeToken<FirstLandingResponse>() {
        }.getType();
        String dataJson = JSON.toJSONString(firstLanding, true);
        mHttpEngine.postJsonHandle9003("BosentOrganizational/firstLanding", dataJson, type, requestTag, cb);

    }

    @Override
    public void userLoginService(String phoneNumber, String dentifyingCode, String password, String requestTag, IApiCallbackListener cb) {
        User user = new User();
        user.setPhoneNumber(phoneNumber);
        // Login mode is chosen by a null check on the code alone. A call with code "123456" sends
        // mode verificationCode and the captcha; a null code sends mode password and the password.
        // An empty string "" still counts as non-null and picks verificationCode, and the unused
        // credential is never set.
        if (dentifyingCode != null) {
            user.setUserLoginMode("verificationCode");
            user.setCaptcha(dentifyingCode);
        } else {
            user.setUserLoginMode("password");
            user.setPassword(password);

        }
        // The Umeng push registration id is read from the application-wide PushAgent at call time,
        // together with fixed device type and channel values, so the server can link this login to
        // the device's push token.
        user.setDeviceTokenByUm(PushAgent.getInstance(HospitalApplication.instance).getRegistrationId());
        user.setDeviceType("android");
        user.setChannelId("A999999");
        String dataJson = JSON.toJSONString(user, true);
        Type type = new TypeToken<UserInfoResponse>() {
        }.getType();
        mHttpEngine.postJsonHandle9003("BosentOrganizational/userLoginService", dataJson, type, requestTag, cb);

    }

    @Override
    public void updatePersonInfo(String partyId, String name, String cardId, String sex, String nation, String birthday, String address, String frontUrl, String backUrl, String state, String subCode, String requestTag, IApiCallbackListener cb) {
        UpdatePerson updatePerson = new UpdatePerson();
        // Argument names differ from the fields they fill: name goes to firstName, cardId to
        // idNumber, sex to gender, birthday to birthDate, address to residenceLocation, frontUrl
        // and backUrl to the two image fields, state to isAuthentication and subCode to
        // deviceToken.
        updatePerson.setPartyId(partyId);
        updatePerson.setFirstName(name);
        updatePerson.setIdNumber(cardId);
        updatePerson.setGender(sex);
        updatePerson.setNation(nation);
        updatePerson.setBirthDate(birthday);
        updatePerson.setResidenceLocation(address);
        updatePerson.setFrontImage(frontUrl);
        updatePerson.setBackImage(backUrl);
        updatePerson.setIsAuthentication(state);
        updatePerson.setDeviceToken(subCode);


        Type type = new TypeToken<RoleResponse>() {
        }.getType();
        String dataJson = JSON.toJSONString(updatePerson, true);
        mHttpEngine.postJsonHandle9081("BosentOrganizational2/updatePersonInfo", dataJson, type, requestTag, cb);


    }

    @Override
    public void updatePersonImage(String partyId, String imageUrl, String requestTag, IApiCallbackListener cb) {
        UserImage userImage = new UserImage();
        // Sends only the party id and the new image URL; the reply is read as a RoleResponse.
        userImage.setPartyId(partyId);
        userImage.setImageUrl(imageUrl);


        String dataJson = JSON.toJSONString(userImage, true);
        Type type = new TypeToken<RoleResponse>() {
        }.getType();
        mHttpEngine.postJsonHandle9003("BosentOrganizational/updatePersonImage", dataJson, type, requestTag, cb);

    }


    @Override
    public void partyChooseRole(String partyId, String roleTypeId, String requestTag, IApiCallbackListener cb) {
        Role role = new Role();
        // Sends the party id and the chosen role type id.
        role.setPartyId(partyId);
        role.setRoleTypeId(roleTypeId);


        Type type = new TypeToken<RoleResponse>() {
        }.getType();
        String dataJson = JSON.toJSONString(role, true);
        mHttpEngine.postJsonHandle9081("BosentOrganizational2/partyChooseRole", dataJson, type, requestTag, cb);

    }

    @Override
    public void qryPartyRoleNotMember(String partyId, String requestTag, IApiCallbackListener cb) {
        Role role = new Role();
        role.setPartyId(partyId);
        // The role type is set to an empty string rather than left null. fastjson leaves null
        // fields out by default, so this keeps the roleTypeId key present in the body, with an
        // empty value.
        role.setRoleTypeId("");


        Type type = new TypeToken<QryRoleResponse>() {
        }.getType();
        String dataJson = JSON.toJSONString(role, true);
        mHttpEngine.postJsonHandle9081("BosentOrganizational2/qryPartyRoleNotMember", dataJson, type, requestTag, cb);

    }

    @Override
    public void doDoctorSignup(String userLoginId, List<String> departmentId, String requestTag, IApiCallbackListener cb) {
        DoctorSignModel doctorSignModel = new DoctorSignModel();
        doctorSignModel.setUserLoginId(userLoginId);
        // The department ids are a List, so they serialize as a JSON array. An empty list yields
        // [] and a null list leaves the key out.
        doctorSignModel.setDepartmentId(departmentId);


        Type type = new TypeToken<BaseResponse>() {
        }.getType();
        String dataJson = JSON.toJSONString(doctorSignModel, true);
        mHttpEngine.postJsonHandle9081("BosentOrganizational2/updateDepartmentByUserLoginId", dataJson, type, requestTag, cb);

    }

    @Override
    public void queryRequirementOrderList(String pageNum, String pageSize, String partyRole, String statusType, String storeId, String date, String requestTag, IApiCallbackListener cb) {
        Order order = new Order();
        // Paging and filter values are kept as strings and forwarded unchanged. No defaults or
        // range checks are applied here; a null argument simply drops its key from the JSON.
        order.setPageNum(pageNum);
        order.setPageSize(pageSize);
        order.setPartyRole(partyRole);
        order.setStatusType(statusType);
        order.setStoreId(storeId);
        order.setDate(date);


        Type type = new TypeToken<NewOrderResponse>() {
        }.getType();
        String dataJson = JSON.toJSONString(order, true);
        mHttpEngine.postJsonHandle9080("order/queryRequirementOrderList", dataJson, type, requestTag, cb);

    }

    @Override
    public void queryOrderTakingList(String pageNum, String pageSize, String partyRole, String statusType, String storeId, String orderType, String requestTag, IApiCallbackListener cb) {
        Order order = new Order();
        order.setPageNum(pageNum);
        order.setPageSize(pageSize);
        order.setPartyRole(partyRole);
        // This overload and the next post to the same endpoint as queryRequirementOrderList.
        // Unlike that method, they send no date, parse the reply as an OrderResponse instead of a
        // NewOrderResponse, and this one adds orderType, which the shorter overload leaves unset.
        order.setOrderType(orderType);
        order.setStatusType(statusType);
        order.setStoreId(storeId);


        Type type = new TypeToken<OrderResponse>() {
        }.getType();
        String dataJson = JSON.toJSONString(order, true);
        mHttpEngine.postJsonHandle9080("order/queryRequirementOrderList", dataJson, type, requestTag, cb);

    }

    @Override
    public void queryOrderTakingList(String pageNum, String pageSize, String partyRole, String statusType, String storeId, String requestTag, IApiCallbackListener cb) {
        // Same request as the overload above minus orderType, so the body carries only paging,
        // role, status and store.
        Order order = new Order();
        order.setPageNum(pageNum);
        order.setPageSize(pageSize);
        order.setPartyRole(partyRole);
        order.setStatusType(statusType);
        order.setStoreId(storeId);


        Type type = new TypeToken<OrderResponse>() {
        }.getType();
        String dataJson = JSON.toJSONString(order, true);
        mHttpEngine.postJsonHandle9080("order/queryRequirementOrderList", dataJson, type, requestTag, cb);

    }

    @Override
    public void uploads(File file, String requestTag, IApiCallbackListener cb) {
        // The engine's upload variant takes a list of files, so the single file is wrapped in a
        // one-element list. The map holds plain form fields sent alongside it.
        ArrayList<File> files = new ArrayList<>();
        files.add(file);

        HashMap<String, String> map = new HashMap<>();
        map.put("LegalRepCode", "A999999");
        map.put("ocrType", "mallType");


        Type type = new TypeToken<FileResponse>() {
        }.getType();
        // The first argument is null and the path starts with a slash, unlike the JSON calls. The
        // map and file list replace the JSON body used elsewhere.
        mHttpEngine.postJsonHandle8999(null, "/ehr-file-service/file/uploads", map, type, files, requestTag, cb);

    }

    @Override
    public void uploadsWav(File file, String requestTag, IApiCallbackListener cb) {
        ArrayList<File> files = new ArrayList<>();
        files.add(file);

        HashMap<String, String> map = new HashMap<>();
        // Identical to uploads except for the LegalRepCode form value; both use the same path,
        // ocrType and response type.
        map.put("LegalRepCode", "A999999wodi_pro");
        map.put("ocrType", "mallType");


        Type type = new TypeToken<FileResponse>() {
        }.getType();
        mHttpEngine.postJsonHandle8999(null, "/ehr-file-service/file/uploads", map, type, files, requestTag, cb);

    }

    @Override
    public void ocrIdCard(String idCardSide, String imageFile, String requestTag, IApiCallbackListener cb) {
        OcrIdCard ocrIdCard = new OcrIdCard();
        // Sends which side of the card is shown and the image string; both values are forwarded as
        // given.
        ocrIdCard.setIdCardSide(idCardSide);
        ocrIdCard.setImageFile(imageFile);


        Type type = new TypeToken<OrderResponse>() {
        }.getType();
        String dataJson = JSON.toJSONString(ocrIdCard, true);
        mHttpEngine.postJsonHandle9081("BosentOrganizational2/idCardOCR", dataJson, type, requestTag, cb);

    }

    @Override
    public void changeLocation(String x, String y, String address, String requestTag, IApiCallbackListener cb) {
        ChangeLocationModel changeLocationModel = new ChangeLocationModel();

        changeLocationModel.setLocationY(x);
        changeLocationModel.setLocationX(y);
        changeLocationModel.setAddressName(address);
        // The user id field is filled from the model's own getter, not from an argument, so it
        // carries whatever ChangeLocationModel supplies by itself.
        changeLocationModel.setUserLogId(changeLocationModel.getUserLoginId());

        // Serialized without the pretty-print flag, so this body is compact JSON; the server sees
        // the same fields either way.
        String data = JSON.toJSONString(changeLocationModel);
        Type type = new TypeToken<BaseResponse>() {
        }.getType();
        mHttpEngine.postJsonHandle9002("ehr/createOrUpdateUserLog", data, type, requestTag, cb);

    }

    @Override
    public void sendPushMessage(String phoneNumber, String title, String messageContent, HashMap<String, String> map, String displayType, String registrationId, String type, String partyId, String requestTag, IApiCallbackListener cb) {
        SendPushModel sendPushModel = new SendPushModel();
        SendPushModel.BusinessBean bean = new SendPushModel.BusinessBean();
        // The source is fixed for every push sent through this method.
        sendPushModel.setSource("user");//消息来源  web  user
        sendPushModel.setMessageContent(messageContent);
        // The extra map is serialized to a JSON string first and stored as a string field. For a
        // map {k=v}, data becomes the text {"k":"v"}, which then appears escaped inside the outer
        // body.
        bean.setData(JSON.toJSONString(map));
        bean.setDeviceTokenByUm(registrationId);//设备推送tokan
        bean.setType(type);
        // Exactly one recipient key is set. For example, partyId "P1" sets only partyId, while
        // partyId null or "" sets only phoneNumber, even when a phone number was also passed.
        if (TextUtils.isEmpty(partyId)) {
            bean.setPhoneNumber(phoneNumber);//手机号推消息
        } else {
            bean.setPartyId(partyId);//专员推消息到用户
        }

        bean.setDisplayType(displayType);
        sendPushModel.setBusinessContent(bean);
        // contentAvailable is set to "1" only when displayType equals "message"; for any other
        // display type, null included, the field is left unset.
        if ("message".equals(displayType)) {
            bean.setContentAvailable("1");
        }
        String data = JSON.toJSONString(sendPushModel, true);
        Type type1 = new TypeToken<PushResponce>() {
        }.getType();
        mHttpEngine.postJsonHandle9010("EhrUmeng/beingPushed", data, type1, requestTag, cb);

    }

    @Override
    public void setOrderStatus(String partyId, String type, String requestTag, IApiCallbackListener cb) {

        // The constructor takes the party id and type plus four empty strings for its remaining
        // slots, and the body goes to ehr/updatePersonInfo through the 9002 handle.
        OrderStatusModel model = new OrderStatusModel(partyId, type, "", "", "", "");
        String data = JSON.toJSONString(model, true);
        Type type1 = new TypeToken<OrderStatusResponse>() {
        }.getType();
        mHttpEngine.postJsonHandle9002("ehr/updatePersonInfo", data, type1, requestTag, cb);

    }

    @Override
    public void requirementOrderProcess(String partyRole, String reqOrdId, String partyName, String statusId, String companyPartyId, String groupName, String deviceId, String partyImgUrl, String departmentId, String requestTag, IApiCallbackListener cb) {
        // All nine caller values are copied one-to-one into the transfer model; nothing is checked
        // or defaulted here.
        OrderTransfer orderTransfer = new OrderTransfer();
        orderTransfer.setPartyRole(partyRole);
        orderTransfer.setReqOrdId(reqOrdId);
        orderTransfer.setPartyName(partyName);
        orderTransfer.setStatusId(statusId);
        orderTransfer.setCompanyPartyId(companyPartyId);
        orderTransfer.setGroupName(groupName);
        orderTransfer.setDeviceId(deviceId);
        orderTransfer.setPartyImgUrl(partyImgUrl);
        orderTransfer.setDepartmentId(departmentId);
        Type type = new TypeToken<OrderTransferResponse>() {
        }.getType();
        String dataJson = JSON.toJSONString(orderTransfer, true);
        mHttpEngine.postJsonHandle9080("order/requirementOrderProcess", dataJson, type, requestTag, cb);

    }

    @Override
    public void requirementOrderForMonth(String partyId, String yearMonth, String type, String requestTag, IApiCallbackListener cb) {
        // The variable name says transfer, but it holds an OrderForMonth carrying party id,
        // year-month string and type, forwarded as given.
        OrderForMonth orderTransfer = new OrderForMonth();
        orderTransfer.setPartyId(partyId);
        orderTransfer.setYearMonth(yearMonth);
        orderTransfer.setType(type);

        Type orderForMonthResponseType = new TypeToken<OrderForMonthResponse>() {
        }.getType();
        String dataJson = JSON.toJSONString(orderTransfer, true);
        mHttpEngine.postJsonHandle9080("order/requirementOrderForMonth", dataJson, orderForMonthResponseType, requestTag, cb);

    }

    @Override
    public void reqOrdForDeviceId(String reqOrdId, String statusId, String deviceId, String departmentId, String roleTypeId, String requestTag, IApiCallbackListener cb) {

        // Binds a device to an order by sending order id, status, device, department and role type
        // together; the reply is parsed as a QryRoleResponse.
        OrderBindDevice orderBindDevice = new OrderBindDevice();
        orderBindDevice.setReqOrdId(reqOrdId);
        orderBindDevice.setStatusId(statusId);
        orderBindDevice.setDeviceId(deviceId);
        orderBindDevice.setDepartmentId(departmentId);
        orderBindDevice.setRoleTypeId(roleTypeId);


        String dataJson = JSON.toJSONString(orderBindDevice, true);
        Type type = new TypeToken<QryRoleResponse>() {
        }.getType();
        mHttpEngine.postJsonHandle9080("order/reqOrdForDeviceId", dataJson, type, requestTag, cb);


    }

    @Override
    public void faceMatchController(String idCardImage, String idCardClass, String userImage, String type, String requestTag, IApiCallbackListener cb) {
        FaceMatch faceMatch = new FaceMatch();
        // The server receives a two-element image list in a fixed order: the id-card image and its
        // type first, then the user's image and its type. Swapping the arguments swaps the order
        // in the list.
        List<FaceMatch.ImageFileBean> imageFileBeanList = new ArrayList<>();
        FaceMatch.ImageFileBean imageFileBean = new FaceMatch.ImageFileBean();
        imageFileBean.setImage(idCardImage);
        imageFileBean.setImage_type(idCardClass);
        imageFileBeanList.add(imageFileBean);
        FaceMatch.ImageFileBean imageFileBean2 = new FaceMatch.ImageFileBean();
        imageFileBean2.setImage(userImage);
        imageFileBean2.setImage_type(type);
        imageFileBeanList.add(imageFileBean2);
        faceMatch.setImageFile(imageFileBeanList);
        // The face type is fixed, so every comparison from this method is sent as an id-card
        // match.
        faceMatch.setFace_type("IDCARD");
        String dataJson = JSON.toJSONString(faceMatch, true);
        Type type2 = new TypeToken<FaceMatchResponse>() {
        }.getType();
        mHttpEngine.postJsonHandle9081("BosentOrganizational2/faceMatchController", dataJson, type2, requestTag, cb);
    }

    @Override
    public void beingPushed(String businessType, String content, String registrationId, String type, String displayType, String url, String phoneNumber, String partyId, String userLoginId, String isPush, String afterOpenPage, String patternUrl, String requestTag, IApiCallbackListener cb) {
        PushData pushData = new PushData();
        pushData.setSource(businessType);
        pushData.setMessageContent(content);
        // Unlike sendPushMessage, the business content here is a map set directly on the model, so
        // it serializes as a nested JSON object. Several keys differ from the argument names: url
        // goes under data, isPush under afterOpen, afterOpenPage under activity and patternUrl
        // under url. fastjson omits null map entries by default, so absent arguments drop their
        // keys.
        HashMap<String, String> businessContent = new HashMap<>();
        businessContent.put("deviceTokenByUm", registrationId);
        businessContent.put("type", type);
        businessContent.put("displayType", displayType);
        businessContent.put("data", url);
        businessContent.put("phoneNumber", phoneNumber);
        businessContent.put("partyId", partyId);
        businessContent.put("userLoginId", userLoginId);
        businessContent.put("afterOpen", isPush);
        businessContent.put("activity", afterOpenPage);
        businessContent.put("url", patternUrl);
        pushData.setBusinessContent(businessContent);

        String data = JSON.toJSONString(pushData, true);
        Type type1 = new TypeToken<RoleResponse>() {
        }.getType();
        // Same path and handle as sendPushMessage but built from a different model; the reply is
        // read as a RoleResponse.
        mHttpEngine.postJsonHandle9010("EhrUmeng/beingPushed", data, type1, requestTag, cb);

    }

    @Override
    public void unOrBindDoctor(String partyIdFrom, String partyId, String requestTag, IApiCallbackListener cb) {
        BindDoctor bindDoctor = new BindDoctor();

        // The sign flag, relationship type and relationship name are constants, so only the two
        // party ids vary between calls.
        bindDoctor.setSign("1");//添加标识
        bindDoctor.setPartyRelationshipTypeId("TREAT");//关系类型
        bindDoctor.setRelationshipName("看病类");//关系名
        bindDoctor.setPartyIdTo(partyId);//专家partyid
        bindDoctor.setPartyIdFrom(partyIdFrom);//patientPartyId


        String dataJson = JSON.toJSONString(bindDoctor, true);
        Type orderWxPayResponseType = new TypeToken<OrderWxPayResponse>() {
        }.getType();
        mHttpEngine.postJsonHandle9081("scene-org-famousDoctorHall/unOrBindDoctor", dataJson, orderWxPayResponseType, requestTag, cb);

    }

    @Override
    public void orderWXPay(String businessType, String type, String orderNo, String amount, String paySubCode, String channelCode, String requestTag, IApiCallbackListener cb) {
        WxOrderPay wxOrderPay = new WxOrderPay();
        // Several arguments land in fields with other names: amount goes to total, paySubCode to
        // description and channelCode to attach. All are forwarded as strings, so the caller
        // decides the amount's format.
        wxOrderPay.setBusinessType(businessType);
        wxOrderPay.setType(type);
        wxOrderPay.setOrderNo(orderNo);
        wxOrderPay.setTotal(amount);
        wxOrderPay.setDescription(paySubCode);
        wxOrderPay.setAttach(channelCode);


        Type type1 = new TypeToken<OrderWxPayResponse>() {
        }.getType();
        String dataJson = JSON.toJSONString(wxOrderPay, true);
        // This is the one call sent through the 9050 handle.
        mHttpEngine.postJsonHandle9050("order/orderWXPay", dataJson, type1, requestTag, cb);

    }

    @Override
    public void orderRefund(String orderNo, String requestTag, IApiCallbackListener cb) {

        OrderRefund orderRefund = new OrderRefund();
        // Only the order number is sent; the reply is read as a ResultResponse.
        orderRefund.setOrderNo(orderNo);


        String dataJson = JSON.toJSONString(orderRefund, true);
        Type type = new TypeToken<ResultResponse>() {
        }.getType();
        mHttpEngine.postJsonHandle9080("order/orderRefund", dataJson, type, requestTag, cb);

    }

    @Override
    public void queryPartyAccount(String ownPartyId, String requestTag, IApiCallbackListener cb) {
        QueryAccount queryAccount = new QueryAccount();
        // The account type is fixed, so this always asks for the party's virtual account; only the
        // owner party id comes from the caller.
        queryAccount.setFinAccountTypeId("VIRTUAL_ACCOUNT");
        queryAccount.setOwnerPartyId(ownPartyId);


        String dataJson = JSON.toJSONString(queryAccount, true);
        Type type = new TypeToken<AccountResponse>() {
        }.getType();
        mHttpEngine.postJsonHandle9003("finaccount/queryPartyAccount", dataJson, type, requestTag, cb);

    }

    @Override
    public void updateDeviceToken(String userLoginId, String requestTag, IApiCallbackListener cb) {
        UmengDeviceToken umengDeviceToken = new UmengDeviceToken();
        umengDeviceToken.setUserLoginId(userLoginId);
        // Reads the registration id from the same PushAgent source as userLoginService and pairs
        // it with the login id and a fixed device type, so the server's stored token can be
        // refreshed without logging in again.
        umengDeviceToken.setDeviceTokenByUm(PushAgent.getInstance(HospitalApplication.instance).getRegistrationId());
        umengDeviceToken.setDeviceType("android");


        String dataJson = JSON.toJSONString(umengDeviceToken, true);
        Type type = new TypeToken<RoleResponse>() {
        }.getType();
        mHttpEngine.postJsonHandle9081("storeFilter/updateDeviceToken", dataJson, type, requestTag, cb);

    }

    @Override
    public void checkUserOnChangePassword(String phoneNumber, String dentifyingCode, String password, String requestTag, IApiCallbackListener cb) {
        Password password1 = new Password();
        // The phone number, verification code and new password go out together in one body.
        password1.setPhoneNumber(phoneNumber);
        password1.setDentifyingCode(dentifyingCode);
        password1.setPassword(password);


        String dataJson = JSON.toJSONString(password1, true);

        Type type = new TypeToken<RoleResponse>() {
        }.getType();
        mHttpEngine.postJsonHandle9003("BosentOrganizational/checkUserOnChangePassword", dataJson, type, requestTag, cb);
    }

    @Override
    public void joinGroup(String inviteEnterpriseId, String partyId, String userLoginId, String requestTag, IApiCallbackListener cb) {
        JoinGroup joinGroup = new JoinGroup();
        // The invite enterprise id, party id and login id are forwarded unchanged and sent through
        // the 9003 handle.
        joinGroup.setInviteEnterpriseId(inviteEnterpriseId);
        joinGroup.setPartyId(partyId);
        joinGroup.setUserLoginId(userLoginId);


        String dataJson = JSON.toJSONString(joinGroup, true);

        Type type = new TypeToken<RoleResponse>() {
        }.getType();
        mHttpEngine.postJsonHandle9003("BosentOrganizational/joinGroup", dataJson, type, requestTag, cb);

    }

    @Override
    public void doGetRtcSignature(String channelId, String uid, String partyId, String requestTag, IApiCallbackListener cb) {
        RtcSignReqModel rtcSignReqModel = new RtcSignReqModel();
        // The type and workspace id are constants, and uid is the only caller value placed in the
        // model. The reply is parsed straight into a SignatureModel, not a response wrapper.
        rtcSignReqModel.setType("merchant");
        rtcSignReqModel.setUid(uid);
        rtcSignReqModel.setWorkspaceId("default");

        String data = JSON.toJSONString(rtcSignReqModel, true);
        Type type = new TypeToken<SignatureModel>() {
        }.getType();
        mHttpEngine.postJsonHandle9010("/aliyun/getSignature", data, type, requestTag, cb);

    }

}
