/*
 * Wraps a reusable waiting dialog: the layout is inflated once in the constructor, the Dialog is
 * created on the first show and reused after that, and each show only updates the progress text,
 * hiding it when the text is empty.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telvimex.iih.R;

import java.lang.ref.SoftReference;

public class WaitDialog {
    public Context context;

    public View view;

    public TextView progressText;

    public Dialog dialog;

    public WaitDialog(Context context) {
        this.context = new SoftReference<>(context).get();

        // An inflation failure is swallowed and leaves view and progressText null, and show relies
        // on both.
        try {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_wait, null);
            progressText = view.findViewById(R.id.progress_text);
        } catch (Exception e) {
            // 布局加载失败时忽略
        }

    }

    //提供关闭dialog的方法
    public void dismiss() {
        // Does nothing before the first show, when no Dialog exists yet.
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    //提供显示dialog的方法
    public Dialog show(String str) {
        progressText.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
        progressText.setText(str);
        if (dialog == null) {
            dialog = new Dialog(context, R.style.TranslucentNoTitleDialogNoDim);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();
        return dialog;
    }

}
