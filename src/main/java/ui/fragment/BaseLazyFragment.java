/*
 * Holds back the first data load until the fragment is both visible to the user and past
 * onActivityCreated, then calls lazyLoad once. Example: if the hint is set to true before the
 * activity is created, nothing loads. onActivityCreated then sets activityCreated, and onResume
 * replays setUserVisibleHint(true), which now loads and clears needLoad.
 */
package ui.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.base.presenter.BasePresenter;

public abstract class BaseLazyFragment<T extends BasePresenter , V extends ViewDataBinding> extends BaseViewFragment<T, V> {
    /**
     * Cleared after the first lazyLoad so later visibility changes do not load again.
     */
    public boolean needLoad = true;
    public boolean activityCreated;
    public boolean userVisible;
    public Context activity;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            userVisible = true;
            if (activityCreated && userVisible) {
                if (needLoad) {
                    // lazy loading is done by the list fragment subclass
                    ((BaseListFragment) this).lazyLoad();
                    needLoad = false;
                }
            }
        } else {
            userVisible = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached for subclasses that build the layout manager and adapters in onCreateView, which
        // runs after onCreate.
        activity = getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
    }
}
