/*
 * Builds the key-value parameters of a request: a LinkedHashMap of ordinary values pre-filled with
 * fixed default fields, plus a separate map of file lists. addParams adds or replaces entries, and
 * toString joins both maps into one query-style string.
 */
package app.net;

import app.api.AppUtils;

import com.zhouyou.http.model.HttpParams;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {
    public boolean useDefaults = true;
    public LinkedHashMap<String, Object> params;
    public LinkedHashMap<String, List<HttpParams.FileWrapper>> fileParams;

    public RequestParams() {
        params = new LinkedHashMap();
        fileParams = new LinkedHashMap();
        // Field initializers run before this body, so useDefaults is true and params non-null
        // here; setting useDefaults afterwards does not remove the defaults.
        if (useDefaults && params != null) {
            params.put("LegalRepCode", "A999999");
            params.put("SourceSysId", "11");
            params.put("ConsumerId", "11");
            params.put("Mac", "11");
            params.put("KeyId", "11");
            params.put("ServiceCode", "11");
            params.put("ServiceName", "11");
            params.put("TranCode", "11");
            params.put("GlobalSeq", "11");
            params.put("TranSeq", "11");
            params.put("Channel", "00");
            params.put("TerminalCode", "11");
            params.put("BranchId", "11");
            params.put("TranTeller", "11");
            params.put("AuthrTeller", "11");
            params.put("AuthrPwd", "11");
            params.put("AuthFlag", "1");
            params.put("TranDate", "11");
            params.put("TranTime", "11");
            params.put("LocalLang", "11");
            params.put("pgupdownFalg", "11");
            params.put("totalNum", "11");
            params.put("currentNum", "11");
            params.put("pageStart", "11");
            params.put("pageEnd", "11");
            params.put("ExtendContent", "11");
            params.put("RetMsg", "11");
            // The only default not fixed in code; its value comes from AppUtils.getUuid().
            params.put("imeiCode", AppUtils.getUuid());
            params.put("appChannel", "android");
            params.put("versionStatus", "1");
        }
    }

    /**
     * A key already present, including a default, keeps its place in the order and gets the new
     * value; returns this for chaining.
     */
    public RequestParams addParams(String key, Object value) {
        params.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        // Ordinary entries come first, then file entries, joined by "&"; e.g. {a=1, b=x} gives
        // "a=1&b=x", and each file list appears in its List.toString() form.
        StringBuilder result = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (result.length() > 0) result.append("&");
            result.append(entry.getKey());
            result.append("=");
            result.append(entry.getValue());
        }
        for (Map.Entry<String, List<HttpParams.FileWrapper>> entry : fileParams.entrySet()) {
            if (result.length() > 0) result.append("&");
            result.append(entry.getKey());
            result.append("=");
            result.append(entry.getValue());
        }
        return result.toString();
    }

}
