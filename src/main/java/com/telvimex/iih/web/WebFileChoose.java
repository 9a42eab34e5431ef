/*
 * Turns a WebView file-input request into an Android picker and returns the chosen Uri to the
 * page. openFileChooser (single-Uri callback) and onShowFileChooser (Uri-array callback) each
 * store their callback, sort the accept types into uploadType, and launch a camera/gallery
 * chooser, video capture or document picker through startActivityForResult on a weakly held
 * Activity. The host must pass the activity result to chooseResult, which answers whichever
 * callback is set and then clears it. imageUri, uploadType, acceptType and types are written at
 * launch and read when the result arrives, and each new request overwrites them.
 */
package com.telvimex.iih.web;

import app.api.AppUtils;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;
import com.tencent.smtt.sdk.ValueCallback;

import app.ui.TakePhotoPopup;
import app.util.UriUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class WebFileChoose {

    /**
     * Request codes for startActivityForResult: 10001 is used by getFile and 10000 by recordVideo,
     * while photo choosing uses REQUEST_CODE.
     */
    public static final int FILE_REQUEST = 10001;
    public static final int VIDEO_REQUEST = 10000;
    public static final int PHOTO_ALBUM = 10002;
    /**
     * Only a weak reference is kept; once the Activity has been collected, the chooser methods
     * return without launching anything.
     */
    public WebFileChoose(Activity mFragment) {
        this.mFragment = new WeakReference<>(mFragment);
    }

    /**
     * 兼容5.0以下的回调
     */
    public ValueCallback<Uri> mUploadCallbackBelow;

    /**
     * 兼容5.0以上的回调
     */
    public ValueCallback<Uri[]> mUploadCallbackAboveL;

    /**
     * 拍照/选图请求码
     */
    public static final int REQUEST_CODE = 0xffff;

    /**
     * Every launch and the media-scan broadcast go through this reference.
     */
    public final WeakReference<Activity> mFragment;

    //待上传的图片地址
    public Uri imageUri;

    //上传类型 1 视频 2、4 图片 3 文件
    public int uploadType;

    //接受的文件类型
    public String acceptType;

    //accept类型数组
    public String[] types;

    public static class SuffixType {
        public static final String DOC_SUFFIX = ".doc";
        public static final String DOCX_SUFFIX = ".docx";
        public static final String XLS_SUFFIX = ".xls";
        public static final String XLSX_SUFFIX = "xlsx";
        public static final String PDF_SUFFIX = ".pdf";
        public static final String TXT_SUFFIX = ".txt";
        public static final String JPG_SUFFIX = ".jpg";
        public static final String JPEG_SUFFIX = ".jpeg";
        public static final String PNG_SUFFIX = ".png";

        /**
         * Index-aligned with MimeType.MimeList: the suffix at position i maps to the MIME type at
         * position i when the picker filter is built.
         */
        public static final String[] suffixList = {DOC_SUFFIX, DOCX_SUFFIX, XLS_SUFFIX, XLSX_SUFFIX, PDF_SUFFIX, TXT_SUFFIX, JPG_SUFFIX, JPEG_SUFFIX, PNG_SUFFIX};
    }

    public static class MimeType {
        public final static String DOC = "application/msword";
        public final static String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        public final static String XLS = "application/vnd.ms-excel";
        public final static String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        public final static String PDF = "application/pdf";
        public final static String TXT = "text/plain";
        public final static String JPG = "image/jpeg";
        public final static String PNG = "image/png";

        /**
         * image/jpeg appears twice so that both .jpg and .jpeg map to it and both arrays keep nine
         * entries.
         */
        public static final String[] MimeList = {DOC, DOCX, XLS, XLSX, PDF, TXT, JPG, JPG, PNG};
    }

    /**
     * Shows TakePhotoPopup centred on R.id.main_view of the fragment's Activity, so the fragment
     * must be attached and its layout must contain main_view.
     */
    public void showPopFormBottom(Fragment fragment) {
        TakePhotoPopup popup = new TakePhotoPopup(fragment.getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                }
            }
        });
        popup.showAtLocation(fragment.getActivity().findViewById(R.id.main_view),
                Gravity.CENTER, 0, 0);
    }

    public void openFileChooser(String acceptType, ValueCallback<Uri> uploadCallback) {

        // The callback is stored before the Activity check, so it stays set even when nothing is
        // launched.
        mUploadCallbackBelow = uploadCallback;
        final Activity activity = mFragment.get();
        if (activity == null) {
            return;
        }

        this.acceptType = acceptType;

        List<String> formatTypes = new ArrayList<>();

        if (this.acceptType.contains("video")) {
            uploadType = 1;
        } else if (this.acceptType.contains(SuffixType.DOC_SUFFIX)) {
            uploadType = 3;
            for (int i = 0; i < SuffixType.suffixList.length; i++) {
                if (this.acceptType.contains(SuffixType.suffixList[i])) {
                    formatTypes.add(MimeType.MimeList[i]);
                }
            }
        } else {
            if (this.acceptType.equals("image/*")) {
                uploadType = 4;
            } else {
                uploadType = 2;
            }
        }

        // Types 2 and 4 open the same photo chooser; result handling singles out only type 3,
        // which gets the extension check.
        switch (uploadType) {
            case 1:
                recordVideo(activity);
                break;
            case 2:
            case 4:
                selectPhoto(activity);
                break;
            case 3:
                getFile(activity, formatTypes.toArray(new String[formatTypes.size()]));
                break;
            default:
                break;
        }
    }

    /**
     * types must hold at least one entry, because types[0] is read.
     */
    public boolean onShowFileChooser(String[] types, ValueCallback<Uri[]> filePathCallback) {

        mUploadCallbackAboveL = filePathCallback;
        this.types = types;
        final Activity activity = mFragment.get();
        if (activity == null) {
            return false;
        }

        // 判断并动态请求文件读写及相机权限
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Above API 21, if storage or camera permission is missing, the permissions are
            // requested with code 1 (only from API 23) and true is returned without launching a
            // picker; the stored callback is not answered here.
            if (ContextCompat.checkSelfPermission(mFragment.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(mFragment.get(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mFragment.get().requestPermissions(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                            1);
                }
                return true;
            }
        }

        List<String> formatTypes = new ArrayList<>();

        if (types[0].contains("video")) {
            uploadType = 1;
        } else if (types[0].equals(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP ? "image/*" : "*")) {
            uploadType = 4;
        } else {
            uploadType = 2;
            // Any type containing ".doc" switches to document mode; MIME types are then collected
            // in suffixList order, once per matching type. Example: {".pdf", ".docx"} gives msword
            // and docx from ".docx", then pdf.
            for (int i = 0; i < types.length; i++) {
                if (types[i].contains(SuffixType.DOC_SUFFIX)) {
                    uploadType = 3;
                    break;
                }
            }

            if (uploadType == 3) {
                for (int i = 0; i < SuffixType.suffixList.length; i++) {
                    for (int j = 0; j < types.length; j++) {
                        if (types[j].contains(SuffixType.suffixList[i])) {
                            formatTypes.add(MimeType.MimeList[i]);
                        }
                    }
                }
            }
        }

        switch (uploadType) {
            case 1:
                recordVideo(activity);
                break;
            case 2:
            case 4:
                selectPhoto(activity);
                break;
            case 3:
                getFile(activity, formatTypes.toArray(new String[formatTypes.size()]));
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * The single-Uri callback takes precedence; with neither callback set, the result is ignored.
     */
    public void chooseResult(int resultCode, Intent intent) {
        if (mUploadCallbackBelow != null) {
            chooseBelow(resultCode, intent);
        } else if (mUploadCallbackAboveL != null) {
            chooseAbove(resultCode, intent);
        }
    }

    /**
     * Answers the array callback once and always clears it. A successful result with no intent
     * counts as a camera shot written to imageUri through EXTRA_OUTPUT. A returned Uri is passed
     * on, except that a document request whose extension fails matchTypes gets a toast and null.
     * Cancellation also yields null.
     */
    private void chooseAbove(int resultCode, Intent intent) {
        if (Activity.RESULT_OK == resultCode) {

            // The broadcast carries imageUri even when the result came from the gallery or the
            // document picker.
            notifySystemMediaScanner();

            if (intent == null) {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            } else {
                Uri result = intent.getData();
                if (result != null) {
                    Uri[] uriArr = new Uri[]{result};
                    if (uploadType != 3 || matchTypes(uriArr)) {
                        mUploadCallbackAboveL.onReceiveValue(uriArr);
                    } else {
                        AppUtils.showToast("选择的文件类型异常，请重新选择！");
                        mUploadCallbackAboveL.onReceiveValue(null);
                    }
                } else {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;
    }

    /**
     * Only the first Uri is checked. It matches when the extension and an accept type contain one
     * another either way, so an extension returned as "pdf" matches the type ".pdf"; a null
     * extension never matches.
     */
    private boolean matchTypes(Uri[] uriArr) {
        for (int i = 0; i < types.length; i++) {
            final String extension =
                    UriUtils.getFileExtension(HospitalApplication.instance, uriArr[0]);
            if (extension != null &&
                    (extension.contains(types[i]) || types[i].contains(extension))) {
                // 返回类型匹配，文件可以上传。
                return true;
            }
        }
        return false;
    }

    /**
     * Same flow as chooseAbove for the single-Uri callback, except that document results are
     * checked by matchAcceptType against the raw acceptType text.
     */
    private void chooseBelow(int resultCode, Intent intent) {

        if (Activity.RESULT_OK == resultCode) {
            notifySystemMediaScanner();
            if (intent == null) {
                mUploadCallbackBelow.onReceiveValue(imageUri);
            } else {
                Uri result = intent.getData();
                if (result != null) {
                    if (uploadType != 3 || matchAcceptType(result)) {
                        mUploadCallbackBelow.onReceiveValue(result);
                    } else {
                        AppUtils.showToast("选择的文件类型异常，请重新选择！");
                        mUploadCallbackBelow.onReceiveValue(null);
                    }
                } else {
                    mUploadCallbackBelow.onReceiveValue(null);
                }
            }
        } else {
            mUploadCallbackBelow.onReceiveValue(null);
        }
        mUploadCallbackBelow = null;
    }

    private void selectPhoto(Activity activity) {
        // Target for a camera shot in the public Pictures directory, named IMG_ plus a timestamp;
        // the file itself is not created here.
        String path = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_PICTURES + File.separator;
        String name = "IMG_"
                + DateFormat.format("yyyy-MMdd-hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        File mTmpFile = new File(path + name);
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From API 24 the camera receives a FileProvider content Uri with read and write grants;
        // earlier versions get a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(HospitalApplication.instance, "com.telvimex.iihuser.fileprovider", mTmpFile);
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            imageUri = Uri.fromFile(mTmpFile);
        }
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Gallery pick is the main intent and camera capture is offered as an extra initial
        // choice; either one returns with REQUEST_CODE.
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooserIntent = Intent.createChooser(i, activity.getString(R.string.intent_title_choose_image));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});
        activity.startActivityForResult(chooserIntent, REQUEST_CODE);
    }

    private void recordVideo(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Quality 1 asks for high quality, and the duration limit is in seconds, so recording
        // stops at 15 s.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);
        activity.startActivityForResult(intent, VIDEO_REQUEST);
    }

    private void getFile(Activity activity, String[] mimetypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
        activity.startActivityForResult(
                Intent.createChooser(intent, "文件选择"),
                FILE_REQUEST);
    }

    /**
     * Camera-only variant: it always uses a FileProvider Uri, grants only read access, and
     * delivers the result to the fragment rather than the Activity.
     */
    private void onlyTakePhoto(Fragment fragment) {
        String path = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_PICTURES + File.separator;
        String name = "IMG_"
                + DateFormat.format("yyyy-MMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        imageUri = FileProvider.getUriForFile(HospitalApplication.instance, "com.telvimex.iihuser.fileprovider", new File(path + name));
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivityForResult(cameraIntent, REQUEST_CODE);
    }

    /**
     * imageUri is set only by selectPhoto and onlyTakePhoto, so it holds whatever the last photo
     * launch stored; nothing is sent once the Activity is gone.
     */
    private void notifySystemMediaScanner() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(imageUri);
        final Activity activity = mFragment.get();
        if (activity == null) {
            return;
        }
        activity.sendBroadcast(mediaScanIntent);
    }

    /**
     * 判断获取的文件是否符合要求
     *
     * @param result 文件的结果对象
     * @return true 符合要求  false 不符合
     */
    private boolean matchAcceptType(Uri result) {
        // Substring check against the raw accept text: acceptType ".doc,.pdf" with extension "pdf"
        // matches, while a null extension does not.
        final String extension = UriUtils.getFileExtension(HospitalApplication.instance, result);
        if (extension != null && acceptType.contains(extension)) {
            return true;
        } else {
            return false;
        }
    }
}
