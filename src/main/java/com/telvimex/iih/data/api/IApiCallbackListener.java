package com.telvimex.iih.data.api;

/**
 * Two outcomes: onSuccess gets T, onFailure gets a string code and message.
 */
public interface IApiCallbackListener<T> {

    /**
     * 数据获取成功
     * @param data
     */
    void onSuccess(T data);

    /**
     * 数据获取失败
     * @param ret
     * @param errorMsg
     */
    void onFailure(String ret, String errorMsg);
}
