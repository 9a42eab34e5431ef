package app.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.presenter.BasePresenter;
import app.util.AppNavigator;
import app.view.BaseView;

/**
 * Screen whose layout (setLayoutId) is a binding layout: its binding is mBinding, and initView
 * runs once it exists. presenter is created by the subclass and destroyed with the screen. The
 * screen stays in AppNavigator.activityStack until destroyed.
 */
public abstract class BindingActivity<T extends BasePresenter, V extends ViewDataBinding> extends BaseActivity implements BaseView {
    public V mBinding;
    public T presenter;
    public Context mContext;
    public long lastBackTime;

    public abstract int setLayoutId();

    public abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), setLayoutId(), null, false);
        setContentView(mBinding.getRoot());
        AppNavigator.activityStack.add(this);
        initView();
    }

    public BindingActivity getActivity() {
        return this;
    }

    /**
     * True makes the first back press only warn; a second one within two seconds leaves.
     */
    public boolean enableDoubleBack() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (enableDoubleBack()) {
            long now = System.currentTimeMillis();
            if (now - lastBackTime > 2000) {
                lastBackTime = now;
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void showError() {
        dismissWait();
    }

    @Override
    public void doOnComplete() {
        dismissWait();
    }

    @Override
    public void doOnSuccess(String data) {
    }

    @Override
    public Context getmContext() {
        return mContext;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
        AppNavigator.removeActivity(this);
    }
}
