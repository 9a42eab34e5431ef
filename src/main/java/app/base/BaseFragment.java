/*
 * Base fragment that inflates getLayoutId, binds ButterKnife views and runs initWidget and then
 * initData once for each created view. onCreateView marks the view ready and calls loadLazy, which
 * uses up that flag. The later visibility path through setUserVisibleHint and onVisible then has
 * nothing left to do until the view is created again. onDestroyView unregisters EventBus, unbinds
 * views and drops the root view.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import common.widget.ToastHelper;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
    public static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    public boolean hasInitView;
    public View mRootView;
    public LayoutInflater mInflater;
    public boolean isRegisterEventBus = false;
    public Unbinder unbinder;
    public boolean isVisible;

    public abstract int getLayoutId();

    public abstract void initWidget();

    public abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Replays a visible hint that was set before the activity existed, so onVisible runs once
        // the host is ready.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        // Inflated only when null; onDestroyView clears it, so each new view lifecycle inflates
        // afresh.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
        }
        unbinder = ButterKnife.bind(this, mRootView);
        hasInitView = true;
        loadLazy();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterEventBus();
        unbinder.unbind();
        mRootView = null;
    }

    public void registerEventBus() {
        // The flag makes repeated register and unregister calls harmless, since EventBus rejects a
        // second registration of the same subscriber.
        if (!isRegisterEventBus) {
            EventBus.getDefault().register(this);
            isRegisterEventBus = true;
        }
    }

    public void unregisterEventBus() {
        if (isRegisterEventBus) {
            EventBus.getDefault().unregister(this);
            isRegisterEventBus = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
            return;
        }
        isVisible = false;
        onInvisible();
    }

    public void onVisible() {
        loadLazy();
    }

    /**
     * hasInitView is a one-shot gate: onCreateView sets it and this method clears it before the
     * init calls, so repeated visibility changes don't re-run initWidget and initData.
     */
    public void loadLazy() {
        if (!hasInitView) {
            return;
        }
        if (mRootView != null) {
            hasInitView = false;
            initWidget();
            initData();
        }
    }

    public void onInvisible() {
    }

    public void showtext(String rees) {
        // Skipped when detached, because there is no context to show the toast in.
        if (getActivity() == null) {
            return;
        }
        ToastHelper toastHelper = ToastHelper.makeText(getContext(), rees, Toast.LENGTH_SHORT, 0);
        toastHelper.setGravity(17, 0, 0);
        toastHelper.show();
    }
}
