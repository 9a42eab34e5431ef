/*
 * Wraps each fragment's data-bound layout in a shared container that also holds a loading, error
 * and empty view. It ties the presenter, disposable managers and EventBus registration to the
 * fragment's lifetime. onCreateView asks the subclass for its layout id, inflates the container
 * and content once, then calls initView. Helpers cast the attached context to Activity,
 * BaseActivity or FragmentStackActivity to finish, go back, show wait dialogs or push another
 * fragment with the host's animations. Enter animation events are passed on to registered
 * listeners.
 */
package ui.fragment;

import app.api.AppUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.telvimex.iih.R;
import com.telvimex.iih.ui.widget.MainLoadingView;

import app.base.presenter.BasePresenter;
import app.base.presenter.DisposableManager;
import app.base.ui.BaseActivity;
import app.base.ui.FragmentStackActivity;
import app.view.BaseView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseViewFragment<T extends BasePresenter, V extends ViewDataBinding> extends BaseFragment implements BaseView {
    public V mBinding;
    public T presenter;
    /**
     * Created in onCreate, and cleared then destroyed in onDestroy.
     */
    public DisposableManager presents;
    /**
     * Set by subclasses such as BaseListFragment; cleared in onDestroy when set.
     */
    public DisposableManager adapterManager;
    @Override
    public Context getmContext() {
        return mContext;
    }

    public String token;
    public MainLoadingView loadingView;
    public boolean mIsHidden;
    public final int REQUEST_CODE = 5009;
    /**
     * Listeners notified by the animation that onCreateAnimation returns; addAnimationListener
     * adds them without duplicates.
     */
    public List<Animation.AnimationListener> animationListeners = new ArrayList<>();
    public View fragmentView;
    public LayoutInflater inflater;
    public ViewGroup container;
    public int layoutID = -1;
    /**
     * Set in onAttach; the helpers cast it to Activity types, so they need the fragment to be
     * attached to an activity.
     */
    public Context mContext;

    public abstract void initView();


    public abstract int setLayoutId();

    public void onRestart() {

    }

    @Override
    public void onReLoad(Intent intent) {
    }

    @Override
    public void onLeave() {

    }

    public boolean onKeyBack() {

        return false;
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.showLoading();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public void finish() {
        ((Activity) mContext).finish();
    }

    public void goBack() {
        // Inside a FragmentStackActivity, back goes through the host's back handling; any other
        // activity is finished.
        if (mContext instanceof FragmentStackActivity) {
            ((FragmentStackActivity) mContext).onBackPressed();
        } else {
            ((Activity) mContext).finish();
        }
    }

    public void showTextInCenter(String message) {

            AppUtils.showCenterToast(message);

    }

    public void showText(String message) {
        AppUtils.showCenterToast(message);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presents = new DisposableManager();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        // Read before inflateLayout, which uses layoutID, and before initView, which can then use
        // mBinding and loadingView.
        layoutID = setLayoutId();
        inflateLayout();
        initView();
        return fragmentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public BaseViewFragment() {


    }

    public void hideLoading() {
        if (loadingView != null)
            loadingView.hide();
    }

    @Override
    public void onDestroy() {
        // The presenter and adapter subscriptions are released, listeners dropped and EventBus
        // unregistered before the framework teardown in super.onDestroy.
        if (presents != null) {
            presents.clear();
            presents.onDestroy();
        }
        if (presenter != null) {
            presenter.destroy();
        }
        if(adapterManager!=null){
            adapterManager.clear();
        }
        animationListeners.clear();
        unRegisterEvent();

        super.onDestroy();
    }

    public void registerEvent() {
        // Checking registration first makes repeated calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unRegisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void eventPost(Object event) {
        EventBus.getDefault().post(event);
    }

    public void resetStatus() {
        resetStatus(false);
    }

    public void resetStatus(boolean darkIcon) {
        AppUtils.setStatusBarDarkIconCompat((Activity) mContext, darkIcon);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.mIsHidden = hidden;
    }


    public void showError() {
        if (loadingView != null) {
            loadingView.showError();
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only an entering transition with an animation resource gets a custom Animation; every
        // other case falls back to the framework default.
        if (enter && nextAnim != 0) {
            Animation anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            if (anim != null) {
                // This one listener passes each event to every entry in animationListeners, so
                // several parties can react to the same transition.
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        for (Animation.AnimationListener listener : animationListeners) {
                            listener.onAnimationStart(animation);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        for (Animation.AnimationListener listener : animationListeners) {
                            listener.onAnimationEnd(animation);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        for (Animation.AnimationListener listener : animationListeners) {
                            listener.onAnimationRepeat(animation);
                        }
                    }
                });
            }
            return anim;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    public boolean hasTitleBar() {

        return false;
    }

    public void inflateLayout() {
        // A zero id returns early without inflating, leaving fragmentView and mBinding null.
        if (layoutID == 0) {
            new RuntimeException("Error:layoutID cannot is 0");
            return;
        }

        // The null check makes inflation happen once, so a fragment whose view is created again
        // reuses the same fragmentView and mBinding.
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.main_view, container, false);
            FrameLayout contentView = fragmentView.findViewById(R.id.contentView);
            // The content binding is inflated without a parent and then added to contentView
            // inside main_view.
            mBinding = DataBindingUtil.inflate(((Activity) mContext).getLayoutInflater(), layoutID, null, false);
            contentView.addView(mBinding.getRoot());

            loadingView = fragmentView.findViewById(R.id.loadingView);
            // A reload click and a click on the reloadView child both lead to onReload.
            loadingView.setReloadClickListener(view -> onReload());
            loadingView.setListener(view -> {

                final int id = view.getId();
                if (id == R.id.reloadView) {
                    onReload();
                }

            });
            loadingView.setBackClickListener(view -> {
                onLoadingBackClick();
            });
            // The overlay starts hidden; showLoading, showError and showEmpty bring it back, and
            // its title bar follows hasTitleBar.
            loadingView.hide();
            loadingView.setTitleBarVisible(hasTitleBar());
        }
    }

    public boolean enableEmpty() {
        return true;
    }

    public void onReload() {

    }

    public void onLoadingBackClick() {
        if (mContext != null) {
            ((Activity) mContext).onBackPressed();
        }
    }

    public void doLoadEmpty() {
        onReload();
    }

    public void addAnimationListener(Animation.AnimationListener listener) {
        if (!animationListeners.contains(listener)) {
            animationListeners.add(listener);
        }
    }

    public Animation.AnimationListener removeAnimationListener(Animation.AnimationListener listener) {
        if (animationListeners.contains(listener)) {
            animationListeners.remove(listener);
        }
        return listener;
    }

    public void doOnFaild(String message) {

    }

    public void doOnSuccess(String message) {

    }

    public void showEmpty(boolean show) {
        // Subclasses turn off the overlay empty state by returning false from enableEmpty.
        if (!enableEmpty()) {
            return;
        }
        if (show) {
            if (loadingView != null) {
                loadingView.showEmpty();
                // The reload click is replaced so a tap on the empty state calls doLoadEmpty,
                // which calls onReload by default.
                loadingView.setReloadClickListener((view) -> {
                    doLoadEmpty();
                });
            }
        } else {
            hideLoading();
        }
    }

    @Override
    public void doOnComplete() {
        // When a request completes, any wait dialog opened by showWaitDialog is closed.
        dismissWaitDialog();
    }

    public void showWaitDialog(String msg) {
            if (mContext instanceof BaseActivity) {
                ((BaseActivity) mContext).showWait(msg);
            }

    }

    public void dismissWaitDialog() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).dismissWait();
        }
    }

    public void goNext(BaseFragment nextFragment, String tag) {
        // Outside a FragmentStackActivity, nothing happens.
        if (mContext instanceof FragmentStackActivity) {
            FragmentStackActivity activity = (FragmentStackActivity) mContext;
            FragmentManager fragmentManager = activity.fragmentManager;
            // add the new fragment over the current top of the stack, then push it
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(activity.enterAnim, activity.exitAnim,
                    activity.popEnterAnim, activity.popExitAnim);
            // The current top is hidden rather than removed, so it keeps its view and state
            // underneath the new fragment.
            transaction.hide((Fragment) activity.fragmentStack.peek());
            transaction.add(activity.containerId, nextFragment, tag);
            transaction.show(nextFragment);
            transaction.commit();
            ((BaseFragment) activity.fragmentStack.peek()).onLeave();
            activity.fragmentStack.push(nextFragment);
        }
    }
}
