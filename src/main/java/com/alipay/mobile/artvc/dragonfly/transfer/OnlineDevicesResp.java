/*
 * Reply listing online devices as strings, alongside a code and a message.
 */
package com.alipay.mobile.artvc.dragonfly.transfer;

import java.util.ArrayList;
import java.util.List;

public class OnlineDevicesResp {
    public int code;
    public String msg;
    /**
     * Starts as an empty ArrayList rather than null, and toString prints it in the list's
     * bracketed form, such as [a, b].
     */
    public List<String> devices = new ArrayList<>();

    @Override
    public String toString() {
        return "OnlineDevicesResp{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", devices=" + devices +
                '}';
    }
}
