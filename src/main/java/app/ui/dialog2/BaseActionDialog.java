/*
 * Bottom-anchored, full-width dialog fragment that inflates a shared frame with a title, a content
 * area and a button row, then fills the content area with the photo-choice layout. The content
 * step casts this to SelectPhotoDialog and stores the photo rows in its fields before wiring their
 * clicks, so every instance must be a SelectPhotoDialog. onStart then sizes the window, and
 * onViewCreated wires the header cancel button.
 */
package app.ui.dialog2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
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

import com.telvimex.iih.R;

public abstract class BaseActionDialog extends DialogFragment {
    public TextView titleView;
    public TextView okView;
    public TextView cancelView;
    /**
     * Must be set before onCreateView. When true, both the title and the button row are hidden.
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
        titleView.setText(R.string.get_order_title);
        buttonContainer = rootView.findViewById(R.id.ll_btn_content);
        if (hideButtons) {
            titleView.setVisibility(ViewGroup.GONE);
            buttonContainer.setVisibility(ViewGroup.GONE);
        }

        // content is built here for the photo selection dialog
        SelectPhotoDialog dialog = (SelectPhotoDialog) this;
        // Inflated against contentContainer with attach false, so layout params come from the
        // container, then added explicitly below.
        View contentView = dialog.inflater.inflate(R.layout.dialog_select_photo, contentContainer, false);
        dialog.chooseLayout = contentView.findViewById(R.id.rl_choose_photo);
        dialog.takePhotoLayout = contentView.findViewById(R.id.rl_take_photo);
        dialog.cancelLayout = contentView.findViewById(R.id.rl_cancel);

        // Each row forwards to SelectPhotoDialog, which routes the tap to its listener.
        dialog.chooseLayout.setOnClickListener(v -> dialog.onChooseClick(v));
        dialog.takePhotoLayout.setOnClickListener(v -> dialog.onTakePhotoClick(v));
        dialog.cancelLayout.setOnClickListener(v -> dialog.onCancelClick(v));
        contentContainer.addView(contentView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The transparent background lets only the inflated layout's own background show. Full
        // width plus bottom gravity makes it a bottom sheet.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseActionDialog.this == null) {
                    throw null;
                }
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dismisses directly, unlike the photo row's cancel, which goes through the
                // listener.
                dismiss();
            }
        });
    }
}
