/*
 * Connects a web view's file-input requests to Android pickers and returns the chosen Uri through
 * whichever upload callback is pending. openFileChooser (single Uri) and onShowFileChooser (Uri
 * array) store their callback and sort the accepted types into uploadType: 1 for video capture, 2
 * or 4 for the photo chooser, 3 for the document picker. They then launch the matching intent
 * through a Host wrapping the Fragment or Activity that is still alive. chooseResult takes the
 * picker's result code and intent, checks document types, compresses large images in the
 * background, and delivers the outcome. Compressed copies are recorded in tempFiles so onDestroy
 * can delete them.
 */
package com.telvimex.iih.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.event.ToggleState;
import app.ui.TakePhotoPopup;
import app.util.LogUtils;
import app.util.UriUtils;

import app.api.AppUtils;

import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.R;
import com.tencent.smtt.sdk.ValueCallback;

import org.greenrobot.eventbus.EventBus;

import lib.image.compress.CompressListener;
import lib.image.compress.FileStreamProvider;
import lib.image.compress.ImageCompressor;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class WebFileChooser {
    /**
     * Request codes given to startActivityForResult: FILE_REQUEST for the document picker and
     * VIDEO_REQUEST for video capture, while both photo routes use REQUEST_CODE.
     */
    public final static int FILE_REQUEST = 10001;
    public final static int VIDEO_REQUEST = 10000;
    public final static int PHOTO_ALBUM = 10002;
    public final static int START_VIDEO = 10011;

    /**
     * Accept types from the latest onShowFileChooser call, kept so matchTypes can compare the
     * picked file's extension against each entry.
     */
    public String types[];
    /**
     * Kind chosen for the latest request: 1 video, 2 or 4 photo, 3 document. chooseBelow and
     * chooseAbove check the file type only when it is 3.
     */
    public int uploadType;
    /**
     * Raw accept string from openFileChooser; matchAcceptType searches it for the picked file's
     * extension.
     */
    public String acceptType;
    /**
     * Camera output target set by selectPhoto or onlyTakePhoto. It is reported back when the
     * camera returns no intent data, and it is the Uri sent to the media scanner.
     */
    public Uri imageUri;
    /**
     * The array callback comes from onShowFileChooser and the single one from openFileChooser;
     * chooseResult serves the single one first when both are set.
     */
    public ValueCallback<Uri[]> mUploadCallbackAboveL;
    public ValueCallback<Uri> mUploadCallbackBelow;

    /**
     * Request code shared by the combined photo chooser and the camera-only intent.
     */
    public final static int REQUEST_CODE = 0xffff;
    /**
     * Weak references keep the chooser from holding a destroyed screen alive; each constructor
     * leaves one of the two empty.
     */
    public final WeakReference<Fragment> mFragment;
    /** The host when the chooser serves an Activity (the WebPop* screens) instead of a Fragment. */
    public final WeakReference<Activity> mActivity;

    public List<String> tempFiles = new ArrayList<>();//图片压缩时产生的临时文件

    /**
     * @param fragment input file Fragment
     */
    public WebFileChooser(Fragment fragment) {
        // The Activity reference is created empty rather than left null, so host() can call get()
        // on both fields without null checks.
        mFragment = new WeakReference<>(fragment);
        mActivity = new WeakReference<>(null);
    }

    /**
     * @param activity input file Activity
     */
    public WebFileChooser(Activity activity) {
        mFragment = new WeakReference<>(null);
        mActivity = new WeakReference<>(activity);
    }

    /** The live host, Fragment or Activity; null once it is gone. */
    private Host host() {
        // The Fragment is checked first, so a chooser built with a Fragment never falls back to an
        // Activity. A new Host is built on each call, and null means both hosts are gone.
        Fragment fragment = mFragment.get();
        Activity activity = mActivity.get();
        return fragment != null ? new Host(fragment, null) : activity != null ? new Host(null, activity) : null;
    }

    /** Starts pickers, asks permissions and reaches the context through whichever host opened the chooser. */
    private static final class Host {
        final Fragment fragment;
        final Activity activity;

        Host(Fragment fragment, Activity activity) {
            this.fragment = fragment;
            this.activity = activity;
        }

        Context getContext() {
            // Fragment.getContext returns null once the fragment is detached, even while the weak
            // reference still holds it.
            return fragment != null ? fragment.getContext() : activity;
        }

        Activity getActivity() {
            return fragment != null ? fragment.getActivity() : activity;
        }

        void startActivityForResult(Intent intent, int requestCode) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        }

        void requestPermissions(String[] permissions, int requestCode) {
            if (fragment != null) {
                fragment.requestPermissions(permissions, requestCode);
            } else {
                // The Activity path goes through ActivityCompat, so the result arrives in the
                // Activity's own onRequestPermissionsResult under this request code.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            }
        }
    }

    public void openFileChooser(String acceptType, ValueCallback<Uri> callback) {
        // The callback is stored first; with no live host the method returns without launching any
        // picker.
        mUploadCallbackBelow = callback;
        Host fragment = host();
        if (fragment == null) return;
        this.acceptType = acceptType;
        int type = -1;
        List<String> fileTypeList = new ArrayList<>();
        if (acceptType.contains("video")) {
            type = 1;
        } else if (acceptType.contains(SuffixType.DOC_SUFFIX)) {
            type = 3;
            // suffixList and MimeList are parallel by index, so both must change together. Because
            // matching uses contains, a suffix inside another, such as ".doc" inside ".docx", adds
            // both MIME types.
            for (int i = 0; i < SuffixType .suffixList.length; i++) {
                if (acceptType.contains(SuffixType.suffixList[i]))
                    fileTypeList.add(MimeType.MimeList[i]);
            }
        } else if (acceptType.equals("image/*")) {
            type = 4;
        } else {
            type = 2;
        }
        uploadType = type;
        switch (type) {
            case 1:
                recordVideo(fragment);
                break;
            case 2:
            case 4:
                selectPhoto(fragment);
                break;
            case 3:
                getFile(fragment, fileTypeList.toArray(new String[fileTypeList.size()]));
                break;
        }
    }

    /**
     * Returns false only when no host is alive. When permissions are missing it requests them and
     * returns true without opening a picker, leaving the callback stored. types must hold at least
     * one entry, since types[0] is read.
     */
    public boolean onShowFileChooser(String types[], ValueCallback<Uri[]> callback) {
        mUploadCallbackAboveL = callback;
        this.types = types;
        Host fragment = host();
        if (fragment == null) return false;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            int type = -1;
            // Storage write and camera are both requested because selectPhoto writes its capture
            // target into shared Pictures storage and offers the camera.
            if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            {   //先请求相机权限,以及读写权限
                fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                return true;
            }
            List<String> fileTypeList = new ArrayList<>();
            // Only the first entry decides between video and image; the other entries matter only
            // in the document scan, where ".doc" in any entry selects type 3.
            if (types[0].contains("video")) {
                type = 1;
            } else if (types[0].equals("image/*")) {
                type = 4;
            } else {
                type = 2;
                for (int i = 0; i < types.length; i++) {
                    if (types[i].contains(SuffixType.DOC_SUFFIX)) {
                        type = 3;
                        break;
                    }
                }
                if (type == 3) {
                    // Suffixes are the outer loop and types the inner one, so a suffix found in
                    // two entries adds its MIME type twice.
                    for (int i = 0; i < SuffixType .suffixList.length; i++) {
                        for (int j = 0; j < types.length; j++) {
                            if (types[j].contains(SuffixType.suffixList[i]))
                                fileTypeList.add(MimeType.MimeList[i]);
                        }
                    }
                }
            }
            uploadType = type;
            switch (type) {
                case 1:
                    recordVideo(fragment);
                    break;
                case 2:
                case 4:
                    selectPhoto(fragment);
                    break;
                case 3:
                    getFile(fragment, fileTypeList.toArray(new String[fileTypeList.size()]));
                    break;
            }
        } else {
            int type = -1;
            List<String> fileTypeList = new ArrayList<>();
            if (types[0].contains("video")) {
                type = 1;
            } else if (types[0].equals("*")) {
                type = 4;
            } else {
                type = 2;
                for (int i = 0; i < types.length; i++) {
                    if (types[i].contains(SuffixType.DOC_SUFFIX)) {
                        type = 3;
                        break;
                    }
                }
                if (type == 3) {
                    for (int i = 0; i < SuffixType .suffixList.length; i++) {
                        for (int j = 0; j < types.length; j++) {
                            if (types[j].contains(SuffixType.suffixList[i]))
                                fileTypeList.add(MimeType.MimeList[i]);
                        }
                    }
                }
            }
            uploadType = type;
            switch (type) {
                case 1:
                    recordVideo(fragment);
                    break;
                case 2:
                case 4:
                    selectPhoto(fragment);
                    break;
                case 3:
                    getFile(fragment, fileTypeList.toArray(new String[fileTypeList.size()]));
                    break;
            }
        }
        return true;
    }

    /**
     * Passes the picker result to the pending upload callback.
     */
    public void chooseResult(int resultCode, Intent intent) {
        // If neither callback is set, the result is ignored.
        if (mUploadCallbackBelow != null)
            chooseBelow(resultCode, intent);
        else if (mUploadCallbackAboveL != null)
            chooseAbove(resultCode, intent);
    }

    private void chooseBelow(int resultCode, Intent intent) {
        // Camera apps given EXTRA_OUTPUT usually return no intent, so a successful result without
        // an intent is answered with imageUri.
        if (Activity.RESULT_OK == resultCode) {
            // The broadcast uses imageUri whichever picker answered, so it runs before the reply
            // to the web page.
            notifySystemMediaScanner();
            if (intent == null) {
                mUploadCallbackBelow.onReceiveValue(imageUri);
            } else {
                Uri uri = intent.getData();
                if (uri != null) {
                    // Only document requests are checked against the accept string; photo and
                    // video results are passed on as they are.
                    if (uploadType != 3 || matchAcceptType(uri)) {
                        mUploadCallbackBelow.onReceiveValue(uri);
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
        // Clearing the field stops the same callback from being answered twice, and lets
        // chooseResult reach the array callback on a later result.
        mUploadCallbackBelow = null;
    }

    private void chooseAbove(int resultCode, Intent intent) {
        // flag stays true unless a branch takes over clearing the callback. It is set false
        // wherever the image may go to the asynchronous compressor, whose listener still needs
        // mUploadCallbackAboveL after this method returns.
        boolean flag = true;
        if (Activity.RESULT_OK == resultCode) {
            notifySystemMediaScanner();
            if (intent != null) {
                Uri uri = intent.getData();
                if (uri != null) {
                    Uri[] uris = {uri};
                    // uris holds one entry, and matchTypes only inspects uris[0].
                    if (uploadType == 3 && !matchTypes(uris)) {
                        AppUtils.showToast("选择的文件类型异常，请重新选择！");
                        mUploadCallbackAboveL.onReceiveValue(null);
                        mUploadCallbackAboveL = null;
                    } else {
                        // A MediaStore path is needed to measure the file; when the resolver gives
                        // no path, the original Uri is sent uncompressed.
                        String imagePath = getRealPathFromURI(uri);
                        if (!TextUtils.isEmpty(imagePath)) {
                            File imagefile = new File(imagePath);
                            String mimeType = HospitalApplication.instance.getContentResolver().getType(uri);
                            // Only existing image files above 500000 bytes are compressed. A
                            // 600000-byte JPEG is compressed, while a 600000-byte PDF or a
                            // 300000-byte JPEG is sent as picked.
                            if (imagefile.exists()  && imagefile.length() > 500000 && mimeType != null && mimeType.startsWith("image/")) {
                                // 大于500000字节的图片先压缩再上传
                                EventBus.getDefault().post(new ToggleState(true));
                                // ToggleState(true) is posted before launching and
                                // ToggleState(false) in each listener outcome, so subscribers see
                                // the start and end of the compression.
                                ImageCompressor.Builder builder = new ImageCompressor.Builder(HospitalApplication.instance);
                                builder.streamProviders.add(new FileStreamProvider(builder, imagefile));
                                builder.compressListener = new CompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        // The compressed copy is recorded for deletion in
                                        // onDestroy, and the upload receives a file Uri pointing
                                        // at that copy.
                                        tempFiles.add(file.getAbsolutePath());
                                        LogUtils.logError("test", "file:" + file.getAbsolutePath());
                                        EventBus.getDefault().post(new ToggleState(false));
                                        mUploadCallbackAboveL.onReceiveValue(new Uri[]{Uri.fromFile(new File(file.getAbsolutePath()))});
                                        mUploadCallbackAboveL = null;
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                        EventBus.getDefault().post(new ToggleState(false));
                                        AppUtils.showToast("图片加载失败");
                                        mUploadCallbackAboveL.onReceiveValue(null);
                                        mUploadCallbackAboveL = null;
                                    }
                                };
                                builder.launch();
                            } else {
                                LogUtils.logError("test", "file2:");
                                mUploadCallbackAboveL.onReceiveValue(uris);
                                mUploadCallbackAboveL = null;
                            }
                            flag = false;
                        } else {
                            LogUtils.logError("test", "file3:");
                            // With no resolvable path the original Uri is delivered; flag stays
                            // true, so the callback is cleared at the end.
                            mUploadCallbackAboveL.onReceiveValue(uris);
                        }
                    }
                } else {
                    // The intent is present but carries no data, so the camera target is used if
                    // one was prepared.
                    mUploadCallbackAboveL.onReceiveValue(imageUri != null ? new Uri[]{imageUri} : null);
                }
            } else {
                if (imageUri == null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                } else {
                    // When imageUri is a file Uri, as selectPhoto makes it, getPath gives the
                    // on-disk location measured below.
                    String imagePath = imageUri.getPath();
                    if (!TextUtils.isEmpty(imagePath)) {
                        File imagefile = new File(imagePath);
                        // No MIME check is made here, because the capture target's name always
                        // ends in .jpg.
                        if (imagefile.exists() && imagefile.length() > 500000) {
                            // 大于500000字节的图片先压缩再上传
                            EventBus.getDefault().post(new ToggleState(true));
                            ImageCompressor.Builder builder = new ImageCompressor.Builder(HospitalApplication.instance);
                            builder.streamProviders.add(new FileStreamProvider(builder, imagefile));
                            builder.compressListener = new CompressListener() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    tempFiles.add(file.getAbsolutePath());
                                    LogUtils.logError("test", "file:" + file.getAbsolutePath());
                                    EventBus.getDefault().post(new ToggleState(false));
                                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{Uri.fromFile(new File(file.getAbsolutePath()))});
                                    mUploadCallbackAboveL = null;
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    EventBus.getDefault().post(new ToggleState(false));
                                    AppUtils.showToast("图片加载失败");
                                }
                            };
                            builder.launch();
                        } else {
                            LogUtils.logError("test", "file2:");
                            mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                        }
                        flag = false;
                    } else {
                        LogUtils.logError("test", "file3:");
                        mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                    }
                }
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        if (flag) {
            mUploadCallbackAboveL = null;
        }
    }

    /**
     * Matches when the extension and any accept type contain one another. For example, extension
     * "pdf" matches ".pdf" because ".pdf" contains "pdf"; a null extension never matches.
     */
    private boolean matchTypes(Uri[] uris) {
        for (int i = 0; i < types.length; i++) {
            String value = UriUtils.getFileExtension(HospitalApplication.instance, uris[0]);
            if (value != null && (value.contains(types[i])|| types[i].contains(value))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 调用拍照录制视频
     *
     * @param fragment Fragment
     */
    private void recordVideo(Host fragment) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // An EXTRA_VIDEO_QUALITY of 1 asks the camera for high quality, where 0 would mean low.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 15);//15为秒数 也可以通过传值传过来
        fragment.startActivityForResult(intent, VIDEO_REQUEST);
    }

    /**
     * 跳转文件选择界面
     *
     * @param fragment Fragment
     * @param types 类型
     */
    private void getFile(Host fragment, String[] types) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
        fragment.startActivityForResult(Intent.createChooser(intent, "文件选择"), FILE_REQUEST);
    }

    /**
     * 拍照或者从相册选择图片
     *
     * @param fragment Fragment
     */
    private void selectPhoto(Host fragment) {
        // The capture target sits in shared Pictures storage and is named from the current time;
        // the hh field is the 12-hour clock.
        String picturesDir = Environment.getExternalStorageDirectory() +
                File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        String fileName = "IMG_" + DateFormat.format("yyyy-MMdd-hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        File outputImage = new File(picturesDir + fileName);
        // Kept in the field so chooseBelow and chooseAbove can find the photo when the camera
        // returns without data.
        imageUri = Uri.fromFile(outputImage);
        //拍照保存的Intent
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        //相册选择的Intent
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooserIntent = Intent.createChooser(pickIntent, fragment.getContext().getString(R.string.intent_title_choose_image));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});
        fragment.startActivityForResult(chooserIntent, REQUEST_CODE);
    }

    /**
     * 拍照
     *
     * @param fragment Fragment
     */
    private void onlyTakePhoto(Host fragment) {
        String orgPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;//进行声明相册名字
        String fileName = "IMG_" + DateFormat.format("yyyy-MMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";//进行命名，以当前时间命名
        //新建文件
        imageUri = FileProvider.getUriForFile(HospitalApplication.instance, "com.telvimex.iih.fileprovider", new File(orgPath + fileName));
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //指定图片输出地址
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivityForResult(cameraIntent, REQUEST_CODE);
    }

    /**
     * 判断文件类型
     * @param uri 文件
     */
    private boolean matchAcceptType(Uri uri) {
        // Reads the file's extension through the resolver: "report.pdf" gives "pdf", which an
        // acceptType of ".pdf" contains.
        String extension = UriUtils.getFileExtension(HospitalApplication.instance, uri);
        // An empty or null extension counts as a mismatch.
        if (!TextUtils.isEmpty(extension) && acceptType.contains(extension)) {
            return true;
        }
        return false;
    }

    /**
     * 通知系统媒体库扫描拍照文件
     */
    private void notifySystemMediaScanner() {
        // Asks the media scanner to index the capture target so it appears in galleries; nothing
        // is sent once the host is gone.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(imageUri);
        Host fragment = host();
        if (fragment == null) return;
        fragment.getActivity().sendBroadcast(mediaScanIntent);
    }

    /**
     * Reads the MediaStore DATA column for the Uri. Returns null when the query yields no cursor,
     * no rows or no such column; chooseAbove then skips compression.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = HospitalApplication.instance.getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor == null) {
            return null;
        }
        String realPath = null;
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (columnIndex >= 0) realPath = cursor.getString(columnIndex);
        }
        cursor.close();
        return realPath;
    }

    /**
     * Parallel by index to SuffixType.suffixList; JPG appears twice so it lines up with both .jpg
     * and .jpeg.
     */
    public static class MimeType {
        public static final String TXT = "text/plain";
        /**
         * The MIME type of old spreadsheet files.
         */
        public static final String XLS = "application/vnd.ms-excel";
        public static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        public static final String DOC = "application/msword";
        public static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        public static final String PDF = "application/pdf";
        public static final String JPG = "image/jpeg";
        public static final String PNG = "image/png";
        public static final String[] MimeList = {DOC, DOCX, XLS, XLSX, PDF, TXT, JPG, JPG, PNG};
    }

    /**
     * Matched against accept strings with contains, so overlaps between entries decide which MIME
     * types get added.
     */
    public static class SuffixType {
        public static final String JPEG_SUFFIX = ".jpeg";
        public static final String PNG_SUFFIX = ".png";
        public static final String JPG_SUFFIX = ".jpg";
        public static final String DOC_SUFFIX = ".doc";
        public static final String DOCX_SUFFIX = ".docx";
        public static final String XLS_SUFFIX = ".xls";
        public static final String XLSX_SUFFIX = "xlsx";
        public static final String PDF_SUFFIX = ".pdf";
        public static final String TXT_SUFFIX = ".txt";
        public static final String[] suffixList = {DOC_SUFFIX, DOCX_SUFFIX, XLS_SUFFIX, XLSX_SUFFIX, PDF_SUFFIX, TXT_SUFFIX, JPG_SUFFIX, JPEG_SUFFIX, PNG_SUFFIX};
    }

    /**
     * Deletes each recorded compressed copy that still exists; the list itself is not emptied.
     */
    public void onDestroy() {
        //页面销毁时删除压缩图片留下的临时文件
        try {
            if (tempFiles != null && !tempFiles.isEmpty()) {
                for (String str : tempFiles) {
                    File file = new File(str);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logError("test", "cache delete faild");
        }
    }

    /**
     * 显示PopWindow
     *
     * @param fragment
     */
    public void showPopFormBottom(Fragment fragment) {
        // The popup is built from the Fragment's Activity and positioned over R.id.main_view, so
        // that view must be in the Activity's layout.
        TakePhotoPopup takePhotoPopup = new TakePhotoPopup(fragment.getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    default:
                        break;
                }
            }
        });
        //设置Popupwindow显示位置（居中显示）
        takePhotoPopup.showAtLocation((View) fragment.getActivity().findViewById(R.id.main_view), Gravity.CENTER, 0, 0);
    }
}
