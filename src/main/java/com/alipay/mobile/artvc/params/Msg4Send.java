/*
 * An outgoing message to a list of users; the list starts empty rather than null.
 */
package com.alipay.mobile.artvc.params;

import java.util.ArrayList;
import java.util.List;

public class Msg4Send {
    public List<String> users = new ArrayList<String>();
    public String msg;
    /**
     * Defaults to the creation time in milliseconds, so two messages created in the same
     * millisecond get the same id unless it is set.
     */
    public long msgId = System.currentTimeMillis();

    @Override
    public String toString() {
        return "Msg4Send{" +
                "users=" + users +
                ", msg='" + msg + '\'' +
                ", msgId='" + msgId + '\'' +
                '}';
    }
}
