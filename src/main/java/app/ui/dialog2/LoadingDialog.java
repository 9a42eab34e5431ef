/*
 * Small spinner dialog fragment: a 60 dp square transparent window with an image rotating at
 * constant speed. The user cannot dismiss it by touching outside or pressing back.
 */
package app.ui.dialog2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.api.AppUtils;

import com.telvimex.iih.R;

public class LoadingDialog extends DialogFragment {
    public View rootView;
    public ImageView loadingImage;

    /**
     * setCancelable unboxes the Boolean, so null throws. Even true still leaves back and outside
     * taps blocked by the settings in onCreateView.
     */
    public static LoadingDialog newInstance(Boolean cancelable) {
        LoadingDialog dialog = new LoadingDialog();
        dialog.setCancelable(cancelable);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false);
        // Returning true for back consumes both key down and key up, so back never reaches the
        // dialog's cancel handling.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        rootView = inflater.inflate(R.layout.dialog_loading, container, false);
        loadingImage = rootView.findViewById(R.id.iv_loading);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // Both sides are 60 dp through AppUtils.dipToPx, giving a square window around the
        // spinner.
        params.height = AppUtils.dipToPx(getContext(), 60f);
        params.width = AppUtils.dipToPx(getContext(), 60f);
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Animation rotateAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_progress);
        // A linear interpolator keeps the rotation speed even instead of easing in and out.
        rotateAnimation.setInterpolator(new LinearInterpolator());
        loadingImage.setAnimation(rotateAnimation);
        rotateAnimation.start();
    }
}
