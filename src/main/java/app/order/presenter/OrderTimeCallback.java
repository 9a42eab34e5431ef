/*
 * Handles the reply to an order-time request and fills the presenter's shared orderTimes list.
 * Only a reply whose return code is "success" is used. Its JSON list of weekly times is parsed and
 * appended, with weekday labels set by position when the first entry has none. If the string is
 * empty or parsing throws, the presenter's default seven-day schedule is built instead, and in
 * both cases the view is refreshed.
 */
package app.order.presenter;

import android.text.TextUtils;

import app.api.AppUtils;

import app.net.BaseRequestCallback;
import app.view.BaseView;

import com.alibaba.fastjson.JSON;
import com.telvimex.iih.model.other.OrderTimeModel;
import com.telvimex.iih.model.response.OrderTimeResponse;

import java.util.List;

public class OrderTimeCallback extends BaseRequestCallback<OrderTimeResponse> {
    public final OrderTimePresenter presenter;

    public OrderTimeCallback(OrderTimePresenter presenter, String api, BaseView view) {
        super(api, view);
        this.presenter = presenter;
    }

    @Override
    public void doSuccess(OrderTimeResponse data) {
        OrderTimeResponse response = data;
        // A missing return code or any code other than "success" returns here, so the list is left
        // as it was and showRefreshed is not called.
        if(response.getReturnCode() == null || !"success".equals(response.getReturnCode().getCode())) {
            return;
        }
        String listOrderTime = response.getListOrderTime();
        boolean parsed = false;
        if (!TextUtils.isEmpty(listOrderTime)) {
            try {
                List<OrderTimeModel> list = JSON.parseArray(listOrderTime, OrderTimeModel.class);
                String[] weekDays = {"周一", "周二", "周三", "周四", "周五", "周六", "周天"};
                // fill in missing week days in order
                if (!AppUtils.isNullOrEmpty(list)) {
                    // Labels are filled only when the first entry has none, and they go by
                    // position. For example, a five-item list gets Monday to Friday. Any entries
                    // beyond the seventh keep no label.
                    if (TextUtils.isEmpty(list.get(0).getWeekDay())) {
                        for (int i = 0; i < 7; i++) {
                            if (i < list.size()) {
                                list.get(i).setWeekDay(weekDays[i]);
                            }
                        }
                    }
                }
                // The parsed items are added after any existing entries, so handling a second
                // reply leaves both sets in the list.
                presenter.orderTimes.addAll(list);
                parsed = true;
            } catch (Exception e) {
            }
        }
        // no usable data: fall back to the default order times
        if (!parsed) {
            presenter.initOrderTimes();
        }
        presenter.mView.showRefreshed();
    }

    @Override
    public void onError(int code, String err) {
        super.onError(code, err);
        presenter.mView.showError();
    }
}
