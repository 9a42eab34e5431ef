/*
 * Turns system events into interrupt codes and delivers them to one APInterruptListener.
 * startMonitor registers a receiver for outgoing-call and phone-state broadcasts. The first of
 * those broadcasts that comes with a context fetches the TelephonyManager and subscribes
 * phoneStateListener to call-state changes; from then on OFFHOOK and IDLE are reported as
 * ITRP_TYPE_PHONE_ON and ITRP_TYPE_PHONE_OFF. A separate receiver maps alarm and reminder actions
 * to ITRP_TYPE_ALARM and ITRP_TYPE_REMINDER. Every callback reads mListener when the event
 * arrives, and stopMonitor clears the listener, unregisters the phone receiver and cancels the
 * call-state subscription.
 */
package com.alipay.mobile.artvc.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.utilities.ContextUtility;

/**
 *  Listen system event: SystemClock/Alarm/PhoneCall
 */
public class InterruptMonitor implements Monitor {
    public static final String TAG                     = "InterruptMonitor";

    /**
     * Codes passed to onInterrupt: 0 and 1 come from call-state changes, while 2 and 3 come from
     * broadcast actions.
     */
    public static final int ITRP_TYPE_PHONE_ON         = 0;
    public static final int ITRP_TYPE_PHONE_OFF        = 1;
    public static final int ITRP_TYPE_ALARM            = 2;
    public static final int ITRP_TYPE_REMINDER         = 3;

    public static final String ACTION_REMINDER         = "android.intent.action.EVENT_REMINDER";

    /**
     * Each action is added to the broadcast filter, and the receiver matches them by the suffix
     * ALARM_ALERT, so the last entry, which ends in ACTION_ALARM_ALERT, also maps to
     * ITRP_TYPE_ALARM.
     */
    public static final String[] ACTIONS_ALARM         = {
            "com.android.deskclock.ALARM_ALERT",
            "com.android.alarmclock.ALARM_ALERT",
            "com.lge.clock.alarmclock.ALARM_ALERT",
            "com.samsung.sec.android.clockpackage.alarm.ALARM_ALERT",
            "com.sonyericsson.alarm.ALARM_ALERT",
            "com.htc.android.worldclock.ALARM_ALERT",
            "com.htc.worldclock.ALARM_ALERT",
            "com.lenovomobile.deskclock.ALARM_ALERT",
            "com.cn.google.AlertClock.ALARM_ALERT",
            "com.htc.android.worldclock.intent.action.ALARM_ALERT",
            "com.lenovo.deskclock.ALARM_ALERT",
            "com.oppo.alarmclock.alarmclock.ALARM_ALERT",
            "com.zdworks.android.zdclock.ACTION_ALARM_ALERT"
    };

    /**
     * Set by the phone receiver on its first usable broadcast; stopMonitor uses it to cancel
     * call-state callbacks and then clears it.
     */
    public TelephonyManager                    mTelMgr = null;
    public BroadcastReceiver                   mReceiver;

    /**
     * Read on every event, and when it is null the event is only logged; stopMonitor sets it back
     * to null.
     */
    public APInterruptListener mListener = null;

    /**
     * stopBroadcastMonitor also returns early when this is false, so it must hold the same value
     * at stop as at start for the receiver to be unregistered.
     */
    public boolean debug = true; // true: also listen SystemClock/Alarm broadcasts; false: PhoneCall only

    /**
     * Registers at most one receiver for the reminder and alarm actions; it returns early if
     * mReceiver is already set or debug is false.
     */
    private void startBroadcastMonitor() {
        if (mReceiver != null) {
            return;
        }

        if (!debug) {
            return;
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_REMINDER);
        for(String s: ACTIONS_ALARM){
            intentFilter.addAction(s);
        }

        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (mListener == null) return;

                Log.D(TAG, "onReceive action="+intent.getAction());

                // A suffix match covers every alarm action, the reminder action is compared
                // ignoring case, and any other action produces no callback.
                if (intent.getAction().endsWith("ALARM_ALERT")) {
                    mListener.onInterrupt(ITRP_TYPE_ALARM);
                } else if (ACTION_REMINDER.equalsIgnoreCase(intent.getAction())) {
                    mListener.onInterrupt(ITRP_TYPE_REMINDER);
                } else {
                    return;
                }
            }
        };
        if (null != ContextUtility.getContext()) {
            ContextUtility.getContext().registerReceiver(mReceiver, intentFilter);
        }
    }

    public BroadcastReceiver phoneReceiver = null;
    /**
     * The broadcast itself dispatches nothing to the listener; it only provides a context from
     * which to get the TelephonyManager, and call states then arrive through phoneStateListener.
     */
    private void startPhoneCallMonitor() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_NEW_OUTGOING_CALL);
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        phoneReceiver = new BroadcastReceiver() {
            // Set only after listen succeeds, so if the TelephonyManager comes back null, a later
            // broadcast tries again.
            public boolean isListen = false;
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.I(TAG, "phone call onReceive, action = "+intent.getAction());
                if (!isListen) {
                    if (context != null) {
                        mTelMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        if (mTelMgr != null) {
                            mTelMgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                            isListen = true;
                        }
                    } else {
                        Log.E(TAG, "onReceive failed with context = null");
                    }
                }
            }
        };

        if (null != ContextUtility.getContext()) {
            ContextUtility.getContext().registerReceiver(phoneReceiver, filter);
        }
    }

    /**
     * Only OFFHOOK and IDLE produce callbacks; any other state, such as CALL_STATE_RINGING, is
     * only logged.
     */
    public PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            Log.I(TAG, "onCallStateChanged, state = "+state+", phoneNumber = "+phoneNumber);
            if (mListener != null) {
                switch(state) {
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        mListener.onInterrupt(ITRP_TYPE_PHONE_ON);
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        mListener.onInterrupt(ITRP_TYPE_PHONE_OFF);
                        break;
                }
            }
        }
    };

    /**
     * Nulls mReceiver after unregistering so that startBroadcastMonitor can register a new
     * receiver later.
     */
    private void stopBroadcastMonitor() {
        if (!debug) {
            return;
        }

        if (mReceiver != null) {
            if (null != ContextUtility.getContext()) {
                ContextUtility.getContext().unregisterReceiver(mReceiver);
            }
            mReceiver = null;
        }
    }

    /**
     * stopMonitor clears the listener, so it has to be set again before a restarted monitor
     * reports anything.
     */
    public void setListener(APInterruptListener listener) {
        mListener = listener;
    }

    @Override
    public void startMonitor() {
        Log.I(TAG, "startMonitor");
        startPhoneCallMonitor();
    }

    @Override
    public void stopMonitor() {
        // The listener is cleared first, so call-state callbacks that arrive while tearing down
        // deliver nothing.
        if (mListener != null) {
            mListener = null;
        }

        if (phoneReceiver != null) {
            if (null != ContextUtility.getContext()) {
                // unregisterReceiver throws if this receiver was not registered, for example when
                // no context was available at start; the error is logged and teardown continues.
                try {
                    ContextUtility.getContext().unregisterReceiver(phoneReceiver);
                } catch (Exception e) {
                    Log.E(TAG, "unregisterReceiver failed, " + e.getMessage());
                }
            }
        }

        // mTelMgr is still null if no phone broadcast arrived after start, in which case there is
        // no call-state subscription to cancel.
        if (mTelMgr != null) {
            mTelMgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            mTelMgr = null;
        }
    }

    /**
     * Observer
     */
    public static interface APInterruptListener {
        /**
         * type is one of the ITRP_TYPE_* codes above.
         */
        void onInterrupt(int type);
    }
}
