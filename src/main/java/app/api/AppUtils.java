package app.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.othershe.calendarview.bean.DateBean;
import com.telvimex.iih.HospitalApplication;
import com.telvimex.iih.Login.LoginActivity;
import com.telvimex.iih.data.api.ApiConstants;
import com.telvimex.iih.response.UserInfoResponse;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.cache.model.CacheResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import app.net.DisposableContainer;
import app.net.HttpCallback;
import app.net.RequestParams;
import app.net.ServerAddress;
import app.util.PrefsHelper;
import app.util.ToastUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Static helpers shared by the app: requests of the app.net stack, toasts, JSON, dates and sizes.
 */
public class AppUtils {

    public static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    public static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static OkHttpClient client = new OkHttpClient();
    public static String uuid;

    /** Package facts shown on the about screen and used to open the app market. */
    public static class AppInfo {
        public String versionName;
        public int versionCode;
        public String bundleName;
    }

    /**
     * Posts params as a JSON body to the callback's URL (through ServerAddress), off the main
     * thread. The raw reply reaches callback.onSuccess on the main thread; a failed call reaches
     * onError with the HTTP code, or -1 when no reply came. onComplete follows either. The request
     * is added to netManager (when given) so disposing it drops the reply.
     */
    public static void executeHttpRequest(DisposableContainer netManager, final HttpCallback callback, final RequestParams params) {
        Disposable disposable = Observable.fromCallable(() -> {
                    Request request = new Request.Builder()
                            .url(ServerAddress.resolve(callback.getUrl()))
                            .post(RequestBody.create(JSON_TYPE, JSON.toJSONString(params.params)))
                            .build();
                    try (Response response = client.newCall(request).execute()) {
                        if (!response.isSuccessful()) {
                            throw new HttpError(response.code(), response.message());
                        }
                        return response.body() == null ? "" : response.body().string();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String data) {
                        callback.onSuccess(new CacheResult<>(false, data));
                        callback.onComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        if (e instanceof HttpError) {
                            callback.onError(((HttpError) e).code, e.getMessage());
                        } else {
                            callback.onError(-1, "网络异常，请稍后再试");
                        }
                        callback.onComplete();
                    }
                });
        if (netManager != null) {
            netManager.add(disposable);
        }
    }

    /** A reply with an HTTP error code. */
    public static class HttpError extends IOException {
        public final int code;

        public HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static void showToast(String text) {
        toast(text, false);
    }

    public static void showCenterToast(String text) {
        toast(text, true);
    }

    private static void toast(final String text, final boolean center) {
        if (TextUtils.isEmpty(text) || HospitalApplication.instance == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> toast(text, center));
            return;
        }
        Toast toast = Toast.makeText(HospitalApplication.instance, text, Toast.LENGTH_SHORT);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }

    /**
     * True when the message tells that the login has expired ("过期"): the stored session is
     * cleared, the screens still open are closed for the login screen, and the message is shown.
     */
    public static boolean handleAuthFailure(String msg) {
        if (msg == null || !msg.contains("过期")) {
            return false;
        }
        if (HospitalApplication.instance != null) {
            ToastUtils.resetUserSession();
            HospitalApplication.instance.startActivity(new Intent(HospitalApplication.instance, LoginActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        showCenterToast(msg);
        return true;
    }

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** True when the list holds at least one non-empty entry. */
    public static boolean hasSequenceId(List<String> list) {
        if (list != null) {
            for (String id : list) {
                if (!TextUtils.isEmpty(id)) return true;
            }
        }
        return false;
    }

    /** JSON of the object with only the named properties. */
    public static String toFilteredJson(Object object, String[] keys) {
        return JSON.toJSONString(object, new SimplePropertyPreFilter(keys));
    }

    /** One JSON object holding the members of both; the second wins where both have a key. */
    public static String mergeJsonStrings(String first, String second) {
        JSONObject merged = new JSONObject();
        if (!TextUtils.isEmpty(first)) merged.putAll(JSON.parseObject(first));
        if (!TextUtils.isEmpty(second)) merged.putAll(JSON.parseObject(second));
        return merged.toJSONString();
    }

    /** Stores the user reply over the stored login reply, keeping the login fields it lacks. */
    public static void saveUserInfo(UserInfoResponse response) {
        PrefsHelper prefs = PrefsHelper.getInstance(HospitalApplication.instance);
        String fresh = JSON.toJSONString(response);
        prefs.putString("userRawString", mergeJsonStrings(prefs.getString("userRawString"), fresh));
        // The role the screens fork on: the identity the user picked, else the first role held.
        String role = response.getPartyRoleId();
        if (TextUtils.isEmpty(role) && !isNullOrEmpty(response.getRoleTypeId())) {
            role = response.getRoleTypeId().get(0);
        }
        HospitalApplication.userRoleType = role == null ? "" : role;
        HospitalApplication.roleTypeId = HospitalApplication.userRoleType;
    }

    /** A device id, made once and kept in the preferences. */
    public static synchronized String getUuid() {
        if (uuid == null) {
            PrefsHelper prefs = HospitalApplication.instance == null ? null : PrefsHelper.getInstance(HospitalApplication.instance);
            uuid = prefs == null ? "" : prefs.getString("uuid");
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
                if (prefs != null) prefs.putString("uuid", uuid);
            }
        }
        return uuid;
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static String getFullImageUrl(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        return ServerAddress.resolve(ApiConstants.IMAGE_URL + path);
    }

    /** Glide's request manager for the context; image URLs given to it go through ServerAddress first. */
    public static RequestManager getGlideRequests(Context context) {
        return Glide.with(context);
    }

    public static void loadImage(Context context, String path, ImageView view) {
        Glide.with(context).load(ServerAddress.resolve(getFullImageUrl(path))).into(view);
    }

    public static int dipToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Today as {year, month (1-12), day}. */
    public static int[] getTodayYmd() {
        Calendar c = Calendar.getInstance();
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
    }

    /** "2019.7" -> {2019, 7}: the dot-separated numbers of the text. */
    public static int[] parseVersionParts(String text) {
        String[] parts = text.split("\\.");
        int[] numbers = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            numbers[i] = Integer.parseInt(parts[i].trim());
        }
        return numbers;
    }

    /** Days in the month (1-12) of the year. */
    public static int getMonthDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Months from the start month to the month given, 0 for the start month itself. */
    public static int getMonthPosition(int year, int month, int startYear, int startMonth) {
        return (year - startYear) * 12 + month - startMonth;
    }

    /**
     * The cells of a month page, weeks starting on Sunday: blanks (type 0) up to the first day,
     * then each day (type 1). specifyMap (texts for chosen dates) is not shown by these cells.
     */
    public static List<DateBean> getMonthDateList(int year, int month, Map<String, String> specifyMap) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        List<DateBean> dates = new ArrayList<>();
        for (int i = 1; i < c.get(Calendar.DAY_OF_WEEK); i++) {
            dates.add(new DateBean(new int[]{year, month, 0}, 0));
        }
        for (int day = 1; day <= getMonthDays(year, month); day++) {
            dates.add(new DateBean(new int[]{year, month, day}, 1));
        }
        return dates;
    }

    /** Straight-line distance between two points (longitude, latitude as text) as "850m" or "3.2km". */
    public static String formatDistance(String lon1, String lat1, String lon2, String lat2) {
        try {
            double la1 = Math.toRadians(Double.parseDouble(lat1));
            double la2 = Math.toRadians(Double.parseDouble(lat2));
            double dLa = la2 - la1;
            double dLo = Math.toRadians(Double.parseDouble(lon2) - Double.parseDouble(lon1));
            double h = Math.sin(dLa / 2) * Math.sin(dLa / 2)
                    + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
            double meters = 2 * 6371000 * Math.asin(Math.sqrt(h));
            return meters < 1000 ? Math.round(meters) + "m" : String.format("%.1fkm", meters / 1000);
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static AppInfo getAppInfo(Context context) {
        AppInfo info = new AppInfo();
        info.bundleName = context.getPackageName();
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.versionName = pi.versionName;
            info.versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            info.versionName = "";
        }
        return info;
    }

    public static boolean isWeChatInstalled(Context context) {
        return WXAPIFactory.createWXAPI(context, null).isWXAppInstalled();
    }

    /** The text with the icon drawn before it. */
    public static Spannable buildSpannableWithIcon(Context context, String text, int iconResId) {
        SpannableString spannable = new SpannableString("  " + (text == null ? "" : text));
        Drawable icon = ContextCompat.getDrawable(context, iconResId);
        if (icon != null) {
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            spannable.setSpan(new ImageSpan(icon), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /** Saves the bitmap to the gallery and tells whether it went. */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "qrcode_" + System.currentTimeMillis(), null);
        showToast(url != null ? "图片保存成功" : "图片保存失败");
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /** Keeps the screen on while the activity shows, as a call screen needs. */
    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Dark status-bar icons on a light bar (API 23+), or light ones. */
    public static void setStatusBarDarkIconCompat(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= 23) {
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }

    /** Smallest power of two at least value (value 1 or more). */
    public static int roundUpToPowerOfTwo(int value) {
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }

    public static void rethrowFatal(Throwable throwable) {
        Exceptions.throwIfFatal(throwable);
    }
}
