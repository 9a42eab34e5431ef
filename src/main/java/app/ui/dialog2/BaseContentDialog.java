/*
 * Template for centred dialogs that share one frame. Subclasses supply the title resource through
 * getTitleRes and fill the content area through onCreateContent. onCreateView stores the inflater
 * before calling onCreateContent, so subclasses can inflate with the inflater field. onStart sizes
 * the window to a fixed width, and the header cancel button dismisses.
 */
package app.ui.dialog2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.api.AppUtils;

import com.telvimex.iih.R;

public abstract class BaseContentDialog extends DialogFragment {
    public TextView titleView;
    public TextView okView;
    public TextView cancelView;
    /**
     * Set before onCreateView. It hides only the button row and leaves the title, unlike the
     * action dialog.
     */
    public boolean hideButtons;
    public LayoutInflater inflater;
    public FrameLayout contentContainer;
    public LinearLayout buttonContainer;
    public View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.base_dialog, container, false);
        contentContainer = rootView.findViewById(R.id.fl_dialog_content);
        cancelView = rootView.findViewById(R.id.tv_dialog_cancel);
        titleView = rootView.findViewById(R.id.tv_dialog_title);
        okView = rootView.findViewById(R.id.tv_dialog_ok);
        titleView.setText(getTitleRes());
        buttonContainer = rootView.findViewById(R.id.ll_btn_content);
        if (hideButtons) {
            buttonContainer.setVisibility(ViewGroup.GONE);
        }
        // Called last so the title, buttons and container are all bound when subclasses run.
        onCreateContent(contentContainer);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is 330 dp passed through AppUtils.dipToPx. No gravity is set here, unlike the
        // action dialog's bottom anchoring.
        params.width = AppUtils.dipToPx(getContext(), 330f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseContentDialog.this == null) {
                    throw null;
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public abstract int getTitleRes();

    /**
     * Implementations add their own view to the given container; the base adds nothing there.
     */
    public abstract void onCreateContent(FrameLayout contentContainer);
}
