package app.doctor.order.presenter;

import com.telvimex.iih.model.response.HomeOrder;

import app.net.BaseRequestCallback;

/**
 * Home order counts for the doctor header: orders to take and orders diagnosed.
 */
public class HomeOrderCallback extends BaseRequestCallback<HomeOrder> {

    public final DoctorOrderPresenter presenter;

    public HomeOrderCallback(DoctorOrderPresenter presenter, String url) {
        super(url);
        this.presenter = presenter;
    }

    @Override
    public void doSuccess(HomeOrder item) {
        presenter.mView.showPageCounts(item.getListToTreat(), item.getListDiagnosisCount());
    }
}
