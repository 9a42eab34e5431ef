package app.base.ui;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.base.presenter.BasePresenter;
import ui.fragment.BaseFragment;

import java.util.Stack;

/**
 * Screen that stacks fragments in containerId: addFragment puts the first ones in, a fragment's
 * goNext pushes the next, and back pops the top one until one is left.
 */
public abstract class FragmentStackActivity<T extends BasePresenter, V extends ViewDataBinding> extends BindingActivity<T, V> {
    public Stack<BaseFragment> fragmentStack = new Stack<>();
    public FragmentManager fragmentManager;
    public int containerId;
    public int enterAnim, exitAnim, popEnterAnim, popExitAnim;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
    }

    public void initView(Bundle savedInstanceState) {
    }

    /**
     * Adds the fragment to containerId over whatever is there and makes it the top of the stack.
     */
    public void addFragment(BaseFragment fragment, String tag) {
        fragmentManager.beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
        fragmentStack.push(fragment);
    }

    @Override
    public void onBackPressed() {
        if (fragmentStack.size() > 1) {
            BaseFragment top = fragmentStack.pop();
            BaseFragment below = fragmentStack.peek();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(popEnterAnim, popExitAnim);
            transaction.remove(top);
            transaction.show(below);
            transaction.commitAllowingStateLoss();
            below.onReLoad(getIntent());
            return;
        }
        super.onBackPressed();
    }
}
