package app.doctor.order.presenter;

import com.telvimex.iih.model.response.BaseModel;

import app.net.BaseRequestCallback;
import app.util.PrefsHelper;
import app.view.BaseView;

/**
 * Reply to closing order taking: marks the app as left and tells the view "关闭成功".
 */
public class CloseOrderCallback extends BaseRequestCallback<BaseModel> {

    public final DoctorOrderPresenter presenter;

    public CloseOrderCallback(DoctorOrderPresenter presenter, String url, BaseView view) {
        super(url, view);
        this.presenter = presenter;
    }

    @Override
    public void doSuccess(BaseModel item) {
        PrefsHelper.getInstance(presenter.mView.getmContext()).putBoolean("IS_APP_EXIT", true);
        presenter.mView.doOnSuccess("关闭成功");
    }
}
