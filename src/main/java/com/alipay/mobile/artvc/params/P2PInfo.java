/*
 * Signalling data for one peer-to-peer session: session id, type, SDP text, a list of candidate
 * entries and a stream id.
 */
package com.alipay.mobile.artvc.params;

import java.util.ArrayList;
import java.util.List;

// p2p info
public class P2PInfo {
    public static class Candidate {
        public String candidate;
        public int label;
        public String id;
    }

    public String sessionId;
    public String type;
    public String sdp;
    /**
     * Starts empty, not null; Candidate has no toString of its own, so entries print with Object's
     * default form.
     */
    public List<P2PInfo.Candidate> candidates = new ArrayList<P2PInfo.Candidate>();

    public String streamId;

    @Override
    public String toString() {
        return "P2PInfo{" +
                "sessionId='" + sessionId + '\'' +
                ", type='" + type + '\'' +
                ", sdp='" + sdp + '\'' +
                ", candidates=" + candidates +
                ", streamId='" + streamId + '\'' +
                '}';
    }
}
