/*
 * Declares default hooks for hosting code to override: onReLoad, onLeave (called by goNext when
 * another fragment is pushed over this one) and onKeyBack, which returns false by default.
 */
package ui.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public void onReLoad(Intent intent) {
    }

    public void onLeave() {

    }

    public boolean onKeyBack() {
        return false;
    }


}
