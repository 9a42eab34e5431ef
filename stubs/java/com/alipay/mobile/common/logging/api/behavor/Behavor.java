// Stand-in for the mPaaS framework (not served): called members only.
package com.alipay.mobile.common.logging.api.behavor;

import java.util.LinkedHashMap;
import java.util.Map;

/** One behaviour record: its ids, params and ext params. */
public class Behavor {
    private String appID;
    private String behaviourPro;
    private int loggerLevel;
    private String userCaseID;
    private String seedID;
    private String param1;
    private String param2;
    private String param3;
    private final Map<String, String> extParams = new LinkedHashMap<>();

    public String getAppID() { return appID; }
    public void setAppID(String appID) { this.appID = appID; }
    public String getBehaviourPro() { return behaviourPro; }
    public void setBehaviourPro(String behaviourPro) { this.behaviourPro = behaviourPro; }
    public int getLoggerLevel() { return loggerLevel; }
    public void setLoggerLevel(int loggerLevel) { this.loggerLevel = loggerLevel; }
    public String getUserCaseID() { return userCaseID; }
    public void setUserCaseID(String userCaseID) { this.userCaseID = userCaseID; }
    public String getSeedID() { return seedID; }
    public void setSeedID(String seedID) { this.seedID = seedID; }
    public String getParam1() { return param1; }
    public void setParam1(String param1) { this.param1 = param1; }
    public String getParam2() { return param2; }
    public void setParam2(String param2) { this.param2 = param2; }
    public String getParam3() { return param3; }
    public void setParam3(String param3) { this.param3 = param3; }
    public Map<String, String> getExtParams() { return extParams; }
    public void addExtParam(String key, String value) { extParams.put(key, value); }

    @Override
    public String toString() {
        return "Behavor{" + appID + "," + userCaseID + "," + seedID + "," + param1 + "," + extParams + "}";
    }
}
