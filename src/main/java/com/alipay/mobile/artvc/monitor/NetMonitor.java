/*
 * Tracks the connectivity state reported by AppCommonUtility.getCurrentState and notifies an
 * APNetChangeListener when it changes. startMonitor reads the current state, registers
 * connectionChangeReceiver for CONNECTIVITY_ACTION once, and reports the starting state if it
 * differs from 1. Each broadcast compares the fresh state with netWorkState, and onNetWorkChanged
 * stores the new value and then calls the listener. stopMonitor unregisters the receiver and
 * resets netWorkState to -1.
 */
package com.alipay.mobile.artvc.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.utilities.AppCommonUtility;
import com.alipay.mobile.artvc.utilities.ContextUtility;

public class NetMonitor implements Monitor {
    public static final String TAG = "NetMonitor";

    public Context context;
    public APNetChangeListener listener;
    /**
     * Last known state, shared by the receiver and startMonitor; it starts at 1 and stopMonitor
     * sets it to -1.
     */
    public int netWorkState = 1;
    /**
     * True only after registerReceiver has run on a non-null context, which keeps startMonitor
     * from registering the receiver twice.
     */
    public boolean isReceiverEffective;

    public NetMonitor(Context context){
        this(context, null);
    }

    public NetMonitor(Context context, APNetChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setNetworkChangeListener(APNetChangeListener listener) {
        this.listener = listener;
    }

    public BroadcastReceiver connectionChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context != null) {
                int state = AppCommonUtility.getCurrentState(context);
                // Example: with netWorkState at 1, a broadcast giving 0 stores 0 and notifies the
                // listener, while a repeated broadcast giving 0 does nothing; the log line runs
                // afterwards and shows the stored value.
                if (state != netWorkState) {
                    onNetWorkChanged(state);
                }
                Log.D(TAG, "onReceive state=" + state + ";laststate=" + netWorkState);
            } else {
                Log.E(TAG, "onReceive failed with context == null!");
            }

        }
    };

    private void onNetWorkChanged(int state) {
        netWorkState = state;
        if (listener != null) {
            listener.onNetWorkChanged(state);
        }
    }

    @Override
    public void startMonitor() {
        // Reads the state through ContextUtility's context, while the receiver is registered on
        // the constructor's context.
        netWorkState = AppCommonUtility.getCurrentState(ContextUtility.getContext());
        if (!isReceiverEffective) {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            if (context != null) {
                context.registerReceiver(connectionChangeReceiver, filter);
                isReceiverEffective = true;
            }
        }

        // The starting state is reported only when it is not 1; for example, starting at 0 calls
        // onNetWorkChanged(0) immediately.
        if (netWorkState != 1) {
            onNetWorkChanged(netWorkState);
        }

        Log.D(TAG, "startMonitor state="+netWorkState);
    }

    @Override
    public void stopMonitor() {
        if (isReceiverEffective) {
            if (context != null) {
                try {
                    context.unregisterReceiver(connectionChangeReceiver);
                } catch (Exception e) {
                    Log.E(TAG, "stopMonitor failed, " + e.getMessage());
                }
                // Cleared even if unregistering threw, so the next startMonitor registers the
                // receiver again.
                isReceiverEffective = false;
            }
            netWorkState = -1;
        }
    }

    /**
     * Observer
     */
    public static interface APNetChangeListener {
        public void onNetWorkChanged(int state);
    }
}
