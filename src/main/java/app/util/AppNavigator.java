/*
 * Static helpers for moving between screens: fragment replacement, activity launches with or
 * without finishing the caller or playing a transition, web pages opened in WebActivity or
 * WebTitleActivity with url and params extras, and a shared activity stack. This class only
 * finishes, removes and clears stack entries; nothing here adds them.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.telvimex.iih.R;
import com.telvimex.iih.web.WebActivity;
import com.telvimex.iih.web.WebTitleActivity;

import java.util.HashMap;
import java.util.Stack;

public class AppNavigator {
    public static Stack<Activity> activityStack = new Stack<>();


    /**
     * commit schedules the replacement on the main thread instead of running it at once, and
     * throws IllegalStateException if the host's state has already been saved.
     */
    public static void replaceFragment(@NonNull FragmentManager fm, @IdRes int containerViewId,
                                       @NonNull Fragment fragment) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(containerViewId, fragment, null);
        ft.commit();
    }

    /**
     * 结束当前的activity
     */
    public static synchronized void finishCurrentActivity() {
        // The stack must hold at least one entry, because lastElement throws
        // NoSuchElementException when it is empty; the finished activity stays in the stack until
        // removeActivity is called.
        Activity activity = activityStack.lastElement();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * 将当前的activity移除堆栈
     */
    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 清除当前的activity及之前任何与其相关的所有activity
     */
    public static void finishAllActivities() {
        // Each non-null entry is finished in index order, then the whole stack is emptied in one
        // step.
        int count = activityStack.size();
        for (int i = 0; i < count; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    public static void startActivity(Context context,Class<?> cls){
        context.startActivity(new Intent(context, cls));
    }

    public static void startActivityWithBundle(Context context,Class<?> cls, Bundle bundle){
        Intent intent=new Intent(context,cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startActivityAndFinish(Context context,Class<?> cls){
        // This method and the others that cast context to Activity throw ClassCastException when
        // given an application or service context.
        context.startActivity(new Intent(context,cls));
        ((Activity)context).finish();
    }

    //fragment中跳转activity并且返回input
    public static void startActivityForResultFromFragment(Context context,Fragment fragment,Class<?>cls,int reqestcode){
        Intent intent=new Intent(context,cls);
        // The result is delivered to the fragment's onActivityResult; context is only used to
        // build the Intent.
        fragment.startActivityForResult(intent,reqestcode);
    }

    public static void startActivityForResult2(Context context,Class<?> cls,int reqestcode){
        Intent intent=new Intent(context,cls);
        ((Activity)context).startActivityForResult(intent,reqestcode);
    }

    public static void startActivityNoAnim(Context context, Class<?> cls) {
        // overridePendingTransition is called right after startActivity so that no_anim replaces
        // the default transition for this launch.
        context.startActivity(new Intent(context, cls));
        ((Activity) context).overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
    }

    public static void startActivityClearTop(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // These flags clear the whole existing task and make the new activity its root; the caller
        // is then finished without animation.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        ((Activity) context).finish();
        ((Activity) context).overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
    }

    public static void startActivityThenFinishNoAnim(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
        ((Activity) context).overridePendingTransition(R.anim.no_anim, R.anim.no_anim);
        ((Activity) context).finish();
    }

    public static void openWebPage(Context context, String params,
                                   String customUrl) {
        final Bundle bundle = new Bundle();
        // The page name goes under the url key and the argument text under params;
        // openWebPageWithTitle sends the same two keys plus title.
        bundle.putString("url", customUrl);
        bundle.putString("params", params);
        AppNavigator.startActivityWithBundle(context, WebActivity.class, bundle);
    }

    public static void openWebPageWithTitle(Context context,String params, String title,
                                            String customUrl) {
        final Bundle bundle = new Bundle();
        bundle.putString("url", customUrl);
        bundle.putString("params", params);
        bundle.putString("title", title);
        AppNavigator.startActivityWithBundle(context, WebTitleActivity.class, bundle);
    }

    /** The order's detail page for an order of the given status and kind. */
    public static void openOrderDetail(Context context, String statusId, String reqOrdId, String orderType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("statusId", statusId);
        map.put("reqOrdId", reqOrdId);
        map.put("orderType", orderType);
        // The three values become one JSON object string with those keys, which is sent as params
        // to the orderDetail page.
        openWebPage(context, JSON.toJSONString(map), "orderDetail");
    }

    /** The page listing the goods of the given kind that a visit needs. */
    public static void openRequireItemList(Context context, int goodsType) {
        // The JSON is built by concatenation, so goodsType 3 gives {"goodsType":3}.
        openWebPage(context, "{\"goodsType\":" + goodsType + "}", "requireItemList");
    }

}
