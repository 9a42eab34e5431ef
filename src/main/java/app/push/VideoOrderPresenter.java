/*
 * Presenter for the doctor video order screen; it holds the order id that VideoOrderCallback
 * passes on to the call activity.
 */
package app.push;

import app.view.DoctorVideoOrderView;
import app.base.presenter.BasePresenter;

public class VideoOrderPresenter extends BasePresenter<DoctorVideoOrderView> {
    public String orderId;

    public VideoOrderPresenter(DoctorVideoOrderView baseView) {
        super(baseView);
    }

}
