/*
 * BaseView that also receives a parsed DoctorVideoOrderResponse.
 */
package app.view;

import com.telvimex.iih.model.response.DoctorVideoOrderResponse;

/**
 * 接口隔离.
 */
public interface DoctorVideoOrderView extends BaseView {

    void onVideoOrderInfo(DoctorVideoOrderResponse response);

}
