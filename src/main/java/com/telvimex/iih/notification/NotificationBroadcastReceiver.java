package com.telvimex.iih.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

import app.event.PageInfo;

/**
 * Taps on the order-message notifications: brings the app to the front and tells the main screen
 * which tab to show (toActivity 100/101 my orders, 102 home), through event 23.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"notification_clicked".equals(intent.getAction())) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(launch);
        }
        EventBus.getDefault().post(new PageInfo(1, 23, intent.getIntExtra("toActivity", 0)));
    }
}
