/*
 * Builds the gateway base URLs the app talks to. One run host, chosen by NET_GATE, is joined to a
 * per-service port suffix. The HOSPITAL_ constants pin the release host literal instead. Separate
 * constants give the image host and the two websocket endpoints.
 */
package com.telvimex.iih.data.api;

public class ApiConstants {

    /**
     * Public and not final, unlike most fields here, so any code can flip it at runtime.
     */
    public static boolean isTest = false;
    /**正式环境*/
    public static final String RELEASE_URL = "https://www.medplatform.example";
    public static final String PRE_URL = "https://sit.medplatform.example";
    public static final String DEV_URL = "https://dev.carehub.example";
    /**获取基网关端口*/
    public static final String GATE_PORT = ":18998";
    /**测试环境获取基网关地址*/
    public static final boolean NET_GATE = false;

    public static final String API_POST_IMG = "file";

    /**
     * Each gate suffix ends in a slash, so a relative path such as homePage/isFace can be appended
     * directly to the base built from it.
     */
    public static final String GATE_9003 = ":19003/";
    public static final String GATE_9080 = ":19080/";
    public static final String GATE_9002 = ":19002/";
    public static final String GATE_8993 = ":18993/";
    public static final String GATE_9010 = ":19010/";
    public static final String GATE_9050 = ":19050/";
    public static final String GATE_9089 = ":19089/";
    public static final String GATE_9004 = ":19004/";
    public static final String GATE_9081 = ":19081/";
    public static final String GATE_6199 = ":16199/";

    /**
     * NET_GATE is the constant false, so RUN_URL is PRE_URL, and BASE_URL_9080, for example,
     * becomes PRE_URL followed by :19080/. Because these are compile-time constants, classes that
     * read them inline the text, so every such class must be recompiled after NET_GATE changes.
     */
    public static final String RUN_URL = NET_GATE ? DEV_URL : PRE_URL;

    public static final String BASE_URL_9003 = RUN_URL + GATE_9003;  //智慧资源

    public static final String BASE_URL_9080 = RUN_URL + GATE_9080;  //主接口

    public static final String BASE_URL_9002 = RUN_URL + GATE_9002;  //健康档案接口

    public static final String BASE_URL_8993 = RUN_URL + GATE_8993;

    public static final String BASE_URL_9010 = RUN_URL + GATE_9010;  //档案服务

    public static final String BASE_URL_9050 = RUN_URL + GATE_9050;  //pacs服务

    public static final String BASE_URL_9089 = RUN_URL + GATE_9089;  //糖尿病转诊服务

    public static final String BASE_URL_9004 = RUN_URL + GATE_9004;  //慢病平台

    public static final String BASE_URL_9081 = RUN_URL + GATE_9081;  //体检

    public static final String BASE_URL_6199 = RUN_URL + GATE_6199;  //按摩

    /**
     * Fixed host with its own port and no trailing slash, unaffected by NET_GATE, so callers must
     * supply the separator before a path.
     */
    public static final String IMAGE_URL = "https://www.carehub.example:18999";

    /**
     * Not final, so it is not inlined: it is computed once at class load from RUN_URL and can be
     * reassigned later.
     */
    public static String WEB_URL = RUN_URL + ":18092/#/";

    public static String HOSPITAL_WEB_URL = "https://www.medplatform.example:18092/#/";

    /**
     * These use the release host literal rather than RUN_URL, so NET_GATE never changes them.
     */
    public static final String HOSPITAL_BASE_HOST_9003 = "https://www.medplatform.example" + GATE_9003;  //智慧资源
    public static final String HOSPITAL_BASE_HOST_9080 = "https://www.medplatform.example" + GATE_9080;  //主接口
    public static final String HOSPITAL_BASE_HOST_9002 = "https://www.medplatform.example" + GATE_9002;  //健康档案接口
    public static final String HOSPITAL_BASE_HOST_8993 = "https://www.medplatform.example" + GATE_8993;
    public static final String HOSPITAL_BASE_HOST_9010 = "https://www.medplatform.example" + GATE_9010;  //档案服务
    public static final String HOSPITAL_BASE_HOST_9081 = "https://www.medplatform.example" + GATE_9081;  //体检

    public static final String HOSPITAL_BASE_URL_9050 = "https://www.medplatform.example" + GATE_9050;  //pacs服务
    public static final String HOSPITAL_BASE_URL_6199 = "https://www.medplatform.example" + GATE_6199;  //按摩
    public static final String HOSPITAL_BASE_URL_9089 = "https://www.medplatform.example" + GATE_9089;  //糖尿病转诊服务
    public static final String HOSPITAL_BASE_URL_9004 = "https://www.medplatform.example" + GATE_9004;  //慢病平台

    /**
     * Encrypted wss scheme on port 9007, separate from the HTTPS gates above.
     */
    public static final String WEB_SOCKET = "wss://203.0.113.10:9007";  //websocket联系方式 聊天用的

    /**
     * Same port as WEB_SOCKET, but with the unencrypted ws scheme and a different host.
     */
    public static final String HOSPITAL_WEB_SOCKET = "ws://203.0.113.20:9007";
}
