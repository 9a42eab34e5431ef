/*
 * BaseView reporting payment failure as text or success as OrderWxPayResponse.
 */
package app.view;

import com.telvimex.iih.model.response.OrderWxPayResponse;

/**
 * 接口隔离.
 */
public interface PayView extends BaseView {

    void onPayError(String errMsg);

    void onPaySuccess(OrderWxPayResponse pay);

}
