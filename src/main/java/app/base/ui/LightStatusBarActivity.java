package app.base.ui;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.api.AppUtils;
import app.base.presenter.BasePresenter;

/**
 * Binding screen on a light background: the status bar icons are drawn dark.
 */
public abstract class LightStatusBarActivity<T extends BasePresenter, V extends ViewDataBinding> extends BindingActivity<T, V> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setStatusBarDarkIconCompat(this, true);
    }
}
