/*
 * Static helpers that read app meta-data from the manifest (server address, app id, workspace id),
 * report device, OS, version and network state, and check permissions. Manifest lookups, isDebug
 * and hasPermission go through ContextUtility.getContext(), so that context must be set before
 * they are used; getAppVersion, isNetworkAvailable and getCurrentState take a Context argument
 * instead. Failures are logged and turned into null or false rather than thrown, except in
 * assertIsTrue. isDebug caches its answer in a static field after the first successful lookup.
 */
package com.alipay.mobile.artvc.utilities;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Process;

import com.alipay.mobile.artvc.log.Log;

/**
 * app common info
 */
public class AppCommonUtility {

    public static final String TAG = "AppCommonUtility";

    // 调试版本的标志，在appInfo里获取
    public static Boolean isDebug;

    /**
     * Local network codes returned by getCurrentState; adapteNetwork maps them to a different
     * numbering.
     */
    public static final int TYPE_NONE   = -1;
    public static final int TYPE_MOBILE = 0;
    public static final int TYPE_WIFI   = 1;

    /**
     * Client type codes; on this platform getClientType always reports the Android value.
     */
    public static final int CLIENT_TYPE_IOS = 1;
    public static final int CLIENT_TYPE_ANDROID = 2;
    public static final int CLIENT_TYPE_WEB = 3;
    public static final int CLIENT_TYPE_TG = 4;
    public static final int CLIENT_TYPE_DG = 5;

    // mpaas
    public static final String METADATA_APPID = "mobilegw.appid";
    /**
     * Meta-data keys looked up in the application tag of the manifest by getMetaDataFromManifest.
     */
    public static final String METADATA_WORKSPACE_ID = "workspaceId";
    public static final String METADATA_SERVER_ADDR = "artvc_ws_addr";
	
	/**
	 * Returns null when the server-address key is absent, empty or unreadable.
	 */
	public static String getSeverAddress() {
        return AppCommonUtility.getMetaDataFromManifest(METADATA_SERVER_ADDR);
    }
	
	public static String getAlipayUid() {
		return "";
	}
	
	public static String getMpaasAppid(){
	    return getMetaDataFromManifest(METADATA_APPID);
    }
	
	public static String getMpaasWorksapceId(){
        return getMetaDataFromManifest(METADATA_WORKSPACE_ID);
    }

	/**
	 * Always null here, so callers must cope with a missing version.
	 */
	public static String getMpaasVersion(){
        return null;
    }
	
	public static String getWebrtcVersion(){
	    return "m66";
    }

    /**
     * Returns the versionName of the running package, or null if the lookup throws.
     */
    public static String getAppVersion(Context context) {
        PackageManager manager = context.getPackageManager();
        String appVersion = null;
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            appVersion = info.versionName;
        } catch (Exception e) {
            Log.E(TAG, "getAppVersion failed, " + e.getMessage());
        }
        return appVersion;
    }

    public static String getMetaDataFromManifest(String key) {
        String ret = null;
        try {
            ApplicationInfo info = ContextUtility.getContext().getPackageManager()
                    .getApplicationInfo(ContextUtility.getContext().getPackageName(),
                            PackageManager.GET_META_DATA);

            // If the manifest has no meta-data at all, metaData is null and the resulting
            // exception is caught below, so the method still returns null.
            ret = info.metaData.getString(key);
            // Empty values are folded into null so callers only need one check for a missing
            // setting.
            if (ret != null && ret.length() <= 0) {
                ret = null;
            }
        } catch (Exception e) {
            Log.E(TAG, "getMetaDataFromManifest exception, key = " + key + ", exception = "
                    + e.getMessage());
        }
        return ret;
    }
	
	public static String getOSVersion(){
		return android.os.Build.VERSION.RELEASE;
	}
	
	public static String getModel() {
		return android.os.Build.MODEL;
	}
	
	public static int getClientType() {
	    return CLIENT_TYPE_ANDROID;
    }

	public static String getThreadInfo() {
		return "@[name=" + Thread.currentThread().getName() + ", id=" + Thread.currentThread().getId() + "]";
	}

	public static void assertIsTrue(boolean condition) {
        if (!condition) {
            throw new AssertionError("Expected condition to be true");
        }
    }
	
	// 判断是不是调试版本
	public static boolean isDebug() {
		try {
			// Only the first successful lookup queries the package manager; later calls return the
			// cached flag. If the lookup throws, nothing is cached and the next call tries again.
			if (isDebug == null) {
				Context context = ContextUtility.getContext();
				ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
						PackageManager.GET_META_DATA);
				// Reads the FLAG_DEBUGGABLE bit of the application flags, not a meta-data entry.
				isDebug = (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
			}
			return isDebug;
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return false;

        // Scans every network the manager knows about, not just the active one, and returns true
        // as soon as any of them reports CONNECTED.
        NetworkInfo[] info = cm.getAllNetworkInfo();
        if (info != null)
            for (int i = 0; i < info.length; i++)
                if (info[i].getState() == NetworkInfo.State.CONNECTED)
                    return true;

        return false;
    }
	
	public static int getCurrentState(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Only the active network counts here; null or unavailable gives TYPE_NONE, and any type
		// other than Wi-Fi, not just cellular, is reported as TYPE_MOBILE.
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null || !info.isAvailable()) {
			return TYPE_NONE;
		}
		int type = info.getType();
		if (ConnectivityManager.TYPE_WIFI == type) {
			return TYPE_WIFI;
		}

		return TYPE_MOBILE;
	}

    /**
     * Translates local network codes to a second numbering: TYPE_WIFI (1) becomes 1, TYPE_MOBILE
     * (0) becomes 2, TYPE_NONE (-1) becomes 0, and any other input, e.g. 7, becomes 3.
     */
    public static int adapteNetwork(int network) {
        switch (network) {
            case AppCommonUtility.TYPE_WIFI:
                return 1;
            case AppCommonUtility.TYPE_MOBILE:
                return 2;
            case AppCommonUtility.TYPE_NONE:
                return 0;
            default:
                return 3;
        }
    }
	
	public static void logDeviceInfo(String tag) {
        Log.D(
                tag,
                "Android SDK: " + Build.VERSION.SDK_INT + ", "
                        + "Release: " + Build.VERSION.RELEASE + ", "
                        + "Brand: " + Build.BRAND + ", "
                        + "Device: " + Build.DEVICE + ", "
                        + "Id: " + Build.ID + ", "
                        + "Hardware: " + Build.HARDWARE + ", "
                        + "Manufacturer: " + Build.MANUFACTURER + ", "
                        + "Model: " + Build.MODEL + ", "
                        + "Product: " + Build.PRODUCT);
    }
	
	/**
	 * Returns true only when a context exists and the OS reports the permission as granted; a null
	 * context or any thrown error yields false.
	 */
	public static boolean hasPermission(String permission) {
        Context context = ContextUtility.getContext();
        boolean result = false;
        if (context != null) {
            try {
                // From API 23 the check uses this process's pid and uid against the context; on
                // older releases it asks the package manager about this package name instead.
                if (Build.VERSION.SDK_INT >= 23) {
                    Log.D(TAG, "> 23, hasPermission permission: " + permission + ", enter");
                    int res = context.checkPermission(permission, Process.myPid(), Process.myUid());
                    Log.D(TAG, "> 23, hasPermission permission: " + permission + ", ret: " + res);
                    if (res != PackageManager.PERMISSION_GRANTED) {
                        return result;
                    }
                } else {
                    if (context.getPackageManager().checkPermission(permission, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                        return result;
                    }
                }
                result = true;
            } catch (Throwable e) {
                Log.E(TAG, e, "take it easy, os rejected this operation");
            }
        }
        return result;
    }
}
