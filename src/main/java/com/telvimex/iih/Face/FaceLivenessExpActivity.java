/*
 * Runs a face liveness capture, then sends the best captured face to the server for one of two
 * checks and returns the outcome to the caller. The first check compares the face against a name
 * and ID number. The second matches it against a reference image. On creation the mode comes from
 * the intent. For mode 1, or when the isFace query answers "1", the reference image is downloaded,
 * compressed and Base64-encoded into imageBase64 in the background. When the base class reports a
 * completed capture, the highest-scoring source frame goes to personVerify or facecheck according
 * to type. A capture timeout pauses detection behind a dialog that either closes the screen or
 * resumes capture.
 */
package com.telvimex.iih.Face;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.data.api.ApiConstants;
import com.telvimex.iih.data.api.App.IAppApiIpml;
import com.telvimex.iih.data.api.IApiCallbackListener;
import com.telvimex.iih.response.FaceMatchResponse;
import com.telvimex.iih.response.IsFaceResponse;
import com.telvimex.iih.response.PersonVerifyResponse;
import com.telvimex.iih.response.UserInfoResponse;
import com.google.gson.Gson;

import app.util.PrefsHelper;
import app.gallery.save.ImageDownloadListener;
import app.gallery.save.ImageSaver;
import app.ui.TimeOutDialog;
import app.ui.WaitDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.image.compress.CompressListener;
import lib.image.compress.FileStreamProvider;
import lib.image.compress.ImageCompressor;

/**
 * 此类作为活体检测界面
 */
public class FaceLivenessExpActivity extends FaceLivenessActivity
                                     implements TimeOutDialog.TimeOutListener {
    /**
     * Progress dialog shared by the download and the verification requests; it is set to null in
     * onDestroy, so showDialog and dismissDialog check it first.
     */
    public WaitDialog dialogUtil;
    public IAppApiIpml iAppApiIpml;
    public UserInfoResponse userInfoResponse;

    public String idNumber;
    public String idCardName;
    public String idCardUrl;
    /**
     * Base64 PNG of the reference image used by facecheck. It stays null until faceCompareByUrl's
     * download and compression callbacks finish, so it is only filled if those complete before
     * capture ends.
     */
    public String imageBase64;
    public TimeOutDialog mTimeoutDialog;
    /**
     * Selects the verification path in getBestImage: 0 sends name and ID number to personVerify,
     * and 1 sends the reference image to facecheck. The isFace callback can change it from 0 to 1
     * after launch.
     */
    public int type;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type=getIntent().getIntExtra("type",0);
        Gson gson=new Gson();
        iAppApiIpml=new IAppApiIpml();
        // The logged-in user's profile is rebuilt from the JSON string saved under
        // "userRawString". It supplies the front image path for mode 1 and the first name used to
        // name the downloaded file.
        userInfoResponse=gson.fromJson(PrefsHelper.getInstance(HospitalApplication.instance).preferences.getString("userRawString", ""),UserInfoResponse.class);
        dialogUtil = new WaitDialog(this);
        if (type==0){
            idNumber=getIntent().getStringExtra("idNumber");
            idCardName=getIntent().getStringExtra("idCardName");
            idCardUrl=getIntent().getStringExtra("idCardUrl");
            // The server decides whether an ID-card launch should switch to image matching. Only a
            // common value of exactly "1" starts the reference download and flips type, and a
            // failure leaves type at 0.
            iAppApiIpml.isFace("", new IApiCallbackListener<IsFaceResponse>() {
                @Override
                public void onSuccess(IsFaceResponse response) {
                    if (response.getData().getCommonValue().equals("1")){
                        faceCompareByUrl(idCardUrl);
                        type=1;
                    }
                }

                @Override
                public void onFailure(String errorCode, String errorMessage) {

                }
            });
        }else if (type==1){
            faceCompareByUrl(ApiConstants.IMAGE_URL+userInfoResponse.getFrontImage());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialogUtil != null) {
            dialogUtil.dismiss();
            // Clearing the dialog's context drops its reference to this activity before the field
            // itself is released.
            dialogUtil.context = null;
            dialogUtil = null;
        }
    }

    @Override
    public void onReturn() {
        // Closing from the timeout dialog ends the screen without calling setResult, so the caller
        // gets no result extras on this path.
        if (mTimeoutDialog != null) {
            mTimeoutDialog.dismiss();
        }
        finish();
    }

    /**
     * 采集超时，重新采集
     */
    @Override
    public void onRecollect() {
        if (mTimeoutDialog != null) {
            mTimeoutDialog.dismiss();
        }
        // The background shown on timeout is hidden again before capture restarts.
        if (mViewBg != null) {
            mViewBg.setVisibility(View.GONE);
        }
        if (mTimeoutDialog != null) {
            mTimeoutDialog.dismiss();
            mTimeoutDialog.context = null;
            mTimeoutDialog = null;
        }
        // Calling onResume directly restarts detection in the base class, undoing the onPause
        // issued by showMessageDialog.
        onResume();
    }





    private void dismissDialog() {
        if (dialogUtil != null ) {
            dialogUtil.dismiss();
        }
    }

    private void faceCompareByUrl(String url) {
        // The reference image at url is downloaded to a file. The file is then compressed and the
        // result stored as Base64 in imageBase64, and each outcome, including failure, dismisses
        // the loading dialog.
        final ImageSaver imageSaver=new ImageSaver(this, url, new ImageDownloadListener() {
            @Override
            public void onDownloadStart() {
                showDialog("加载中");
            }

            @Override
            public void onDownLoadSuccess(Bitmap bitmap, File file) {
                // If the saved file exists it is compressed first. Otherwise the in-memory bitmap
                // from the download is encoded directly.
                if (file.exists()){
                    HospitalApplication application = HospitalApplication.instance;
                    ImageCompressor.Builder builder = new ImageCompressor.Builder(application);
                    builder.streamProviders.add(new FileStreamProvider(builder, file));
                    builder.compressListener = new CompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File compressedFile) {
                            dismissDialog();
                            ByteArrayOutputStream stream=new ByteArrayOutputStream();

                            // 压缩后的文件不可用时退回到下载的原文件
                            Bitmap bmp= BitmapFactory.decodeFile(compressedFile.getPath());
                            // If the compressed file is missing or cannot be decoded, the original
                            // download is decoded instead. If both fail, imageBase64 keeps its
                            // previous value.
                            if (!compressedFile.exists()||bmp==null){
                                bmp= BitmapFactory.decodeFile(file.getPath());
                            }
                            if (bmp!=null){
                                // PNG is lossless, so the quality argument of 100 has no effect on
                                // the output.
                                bmp.compress(Bitmap.CompressFormat.PNG,100,stream);
                                byte[] byteArray1=stream.toByteArray();
                                imageBase64=Base64.encodeToString(byteArray1,Base64.DEFAULT);
                            }
                            // Both temporary files are deleted once encoded, so nothing stays on
                            // disk after a successful compression.
                            if (compressedFile.exists()){
                                compressedFile.delete();
                            }
                            if (file.exists()){
                                file.delete();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                        }
                    };
                    builder.launch();
                }else {
                    ByteArrayOutputStream stream=new ByteArrayOutputStream();
                    dismissDialog();
                    bitmap.compress(Bitmap.CompressFormat.PNG,100,stream);
                    byte[] byteArray1=stream.toByteArray();
                    imageBase64=Base64.encodeToString(byteArray1,Base64.DEFAULT);
                }

            }

            @Override
            public void onDownLoadFailed() {
                dismissDialog();
            }
        });
        // The saved file name joins a fixed prefix with the user's first name, for example
        // "User_Id_Card_" plus "Li".
        String name ="User_Id_Card_"+userInfoResponse.getFirstName();
        imageSaver.saveImage(name);
    }


    private void showDialog(String showinfo) {
        if (dialogUtil != null ) {
            dialogUtil.show(showinfo);
        }
    }

    private void showMessageDialog() {
        // The dialog cannot be dismissed by touch or back, so the user must pick one of the two
        // listener callbacks.
        mTimeoutDialog = new TimeOutDialog(this);
        mTimeoutDialog.setDialogListener(this);
        mTimeoutDialog.setCanceledOnTouchOutside(false);
        mTimeoutDialog.setCancelable(false);
        mTimeoutDialog.show();
        // Capture is paused while the dialog is shown, and onRecollect resumes it.
        onPause();
    }
    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onLivenessCompletion(final FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLivenessCount) {
        super.onLivenessCompletion(status, message, base64ImageCropMap, base64ImageSrcMap, currentLivenessCount);
        // Only a successful status with the base class's completion flag set moves on to
        // verification. Statuses other than OK and timeout are ignored here.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            getBestImage(base64ImageCropMap,base64ImageSrcMap);
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            if (mViewBg != null) {
                mViewBg.setVisibility(View.VISIBLE);
            }
            showMessageDialog();
        }
    }

    /**
     * 获取最佳人脸图片（按 key 中第三段的质量分排序）
     */
    private void getBestImage(HashMap<String, ImageInfo> base64ImageCropMap,
                              HashMap<String, ImageInfo> base64ImageSrcMap) {
        String bestImage = null;

        //最佳人脸
        if (base64ImageCropMap != null && base64ImageCropMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> filesEntryList = new ArrayList<>(base64ImageCropMap.entrySet());
            Collections.sort(filesEntryList, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    // Each key must have at least three underscore-separated parts with a number
                    // in the third. For example, "x_y_0.92" sorts before "x_y_0.85" because the
                    // scores are compared from o2 to o1, giving descending order. A short key or a
                    // non-numeric score throws during the sort.
                    String score1 = o1.getKey().split("_")[2];
                    String score2 = o2.getKey().split("_")[2];
                    return Float.valueOf(score2).compareTo(Float.valueOf(score1));
                }
            });
        }

        //原图
        if (base64ImageSrcMap != null && base64ImageSrcMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> filesEntryList = new ArrayList<>(base64ImageSrcMap.entrySet());
            Collections.sort(filesEntryList, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    String score1 = o1.getKey().split("_")[2];
                    String score2 = o2.getKey().split("_")[2];
                    return Float.valueOf(score2).compareTo(Float.valueOf(score1));
                }
            });
            // After the descending sort, the first entry is the source frame with the highest
            // score. If the source map is null or empty, bestImage stays null and is passed on as
            // is.
            bestImage = filesEntryList.get(0).getValue().getBase64();
        }

        showDialog("正在识别中");
        // The check is made when capture completes, so a type changed by the isFace callback
        // during capture takes effect here.
        if (type==0){
            personVerify(bestImage);

        }else if (type==1){
            facecheck(bestImage);

        }

    }
    private void personVerify(String frontImage) {

        // The verification uses the name and ID number taken from the intent in onCreate along
        // with the captured face.
        iAppApiIpml.personVerify(idCardName, idNumber,frontImage, "",
                new IApiCallbackListener<PersonVerifyResponse>() {
                    @Override
                    public void onSuccess(PersonVerifyResponse result) {
                        dismissDialog();
                        Intent intent=new Intent();
                        // Only status "000" counts as success, which maps to result_code "1000".
                        // Any other status maps to "3000".
                        if (result.getStatus().equals("000")){
                            intent.putExtra("result_message","认证成功");
                            intent.putExtra("result_code","1000");
                        }else {
                            intent.putExtra("result_message","认证失败");
                            intent.putExtra("result_code","3000");

                        }
                        // Every outcome is reported with RESULT_OK, so the caller must read
                        // result_code to tell success (1000), rejection (3000) and request failure
                        // (2000) apart.
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        dismissDialog();
                        Intent intent=new Intent();
                        intent.putExtra("result_message","服务器开小差了");
                        intent.putExtra("result_code","2000");

                        setResult(RESULT_OK, intent);
                        finish();

                    }
                });

    }
    private void facecheck(String frontImage) {
        // The reference image from faceCompareByUrl is the first face and the captured frame is
        // the second, both sent as Base64.
        iAppApiIpml.faceMatchController(imageBase64,
                "BASE64",frontImage, "BASE64", "",
                new IApiCallbackListener<FaceMatchResponse>() {
                    @Override
                    public void onSuccess(FaceMatchResponse result) {
                        dismissDialog();
                        Intent intent=new Intent();
                        String code;
                        String msg;
                        if (result.getStatus().equals("000")){
                            msg="认证成功";
                            code="1000";
                        }else {
                            msg="认证失败";
                            code="3000";
                        }
                        intent.putExtra("result_message",msg);
                        intent.putExtra("result_code",code);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onFailure(String apiResultCode, String msg) {
                        dismissDialog();
                        Intent intent=new Intent();
                        intent.putExtra("result_message","服务器开小差了");
                        intent.putExtra("result_code","2000");
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

}
