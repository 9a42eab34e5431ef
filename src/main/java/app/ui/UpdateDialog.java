/*
 * Update prompt built on app.ui.base.FullScreenDialog. It inflates the update layout, makes the
 * content text selectable, and exposes the title, content, progress, install, sure and cancel
 * views as public fields that UpdateManager and DownloadCallback change directly.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telvimex.iih.R;

import app.ui.base.FullScreenDialog;

public class UpdateDialog extends FullScreenDialog {

    public TextView sureText;
    public TextView cancelText;
    public TextView contentText;
    public TextView titleText;
    public TextView progressText;
    public TextView installView;

    public UpdateDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update, null);
        sureText = view.findViewById(R.id.tv_sure);
        cancelText = view.findViewById(R.id.tv_cancel);
        contentText = view.findViewById(R.id.tv_content);
        progressText = view.findViewById(R.id.tvProgress);
        installView = view.findViewById(R.id.tv_install);
        contentText.setTextIsSelectable(true);
        titleText = view.findViewById(R.id.tv_title);
        setContentView(view);
        // Dismiss is only the default cancel action; setCancelListener replaces it, because a view
        // holds a single click listener.
        cancelText.setOnClickListener(v -> dismiss());
    }

    public void setCancelListener(View.OnClickListener listener) {

        cancelText.setOnClickListener(listener);
    }

    public void setSureListener(View.OnClickListener listener) {

        sureText.setOnClickListener(listener);
    }

}
