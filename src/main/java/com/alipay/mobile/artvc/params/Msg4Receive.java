/*
 * A message received from a user, with a timestamp and msgId; toString leaves out msgId.
 */
package com.alipay.mobile.artvc.params;

public class Msg4Receive {
    public String user;
    public String msg;
    public long timestamp;
    public long msgId;

    @Override
    public String toString() {
        return "Msg4Receive{" +
                "user='" + user + '\'' +
                ", msg='" + msg + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
