/*
 * A plain data holder with public mutable fields and no logic. Traffic counters are split by
 * direction and by media, each in packets and in bytes, beside the two addresses, the server lists
 * and a free-form string map.
 */
package com.alipay.mobile.artvccore.api.report;

import java.util.List;
import java.util.Map;

/**
 * The figures of one finished call, as handed to the host's report.
 */
public class StatisticsData {
    public int result;
    public String localIp;
    public String remoteIp;
    public List<String> turnServers;
    public List<String> stunServers;
    public boolean isP2P;
    public long sentAudioPackgs;
    public long sentVideoPackgs;
    public long sentAudioBytes;
    public long sentVideoBytes;
    public long recvAudioPackgs;
    public long recvVideoPackgs;
    public long recvAudioBytes;
    public long recvVideoBytes;
    public long callDuration;
    public int sentMinRtt;
    public int sentMaxRtt;
    public Map<String, String> extras;
}
