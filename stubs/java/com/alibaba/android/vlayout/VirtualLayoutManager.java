package com.alibaba.android.vlayout;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Stand-in for vlayout's VirtualLayoutManager (library not served). The app only stacks its
 * sub-adapters' rows vertically, which a vertical LinearLayoutManager does.
 */
public class VirtualLayoutManager extends LinearLayoutManager {

    public VirtualLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
