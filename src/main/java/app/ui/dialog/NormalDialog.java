/*
 * Full-screen dialog with a title, content text and sure and cancel buttons, inflated from a
 * layout in each constructor. The cancel button dismisses by default until setCancelListener
 * replaces that handler, and the sure button has no handler until setSureListener is called.
 * onDestroy dismisses it so an owner can close it during teardown.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telvimex.iih.R;

import app.ui.base.FullScreenDialog;
import app.view.DestroyableView;

public class NormalDialog extends FullScreenDialog implements DestroyableView {

    public TextView sureView;
    public TextView cancelView;
    public TextView contentView;
    public TextView titleView;
    public NormalDialog(Context context) {
        super(context);
        initView();
    }

    public NormalDialog(Activity activity){
        super(activity);
        initView();
    }

    public void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_normal,null);
        sureView = view.findViewById(R.id.tv_sure);
        cancelView = view.findViewById(R.id.tv_cancel);
        contentView = view.findViewById(R.id.tv_content);
        // Lets the user select and copy the content text.
        contentView.setTextIsSelectable(true);
        titleView = view.findViewById(R.id.tv_title);
        setContentView(view);
        // setCancelListener replaces this handler rather than adding to it, so a custom handler
        // must dismiss the dialog itself.
        cancelView.setOnClickListener((v)->{
            dismiss();
        });
    }

    @Override
    public void onDestroy() {
        dismiss();
    }

    public void setCancelListener(View.OnClickListener listener){
        cancelView.setOnClickListener(listener);
    }

    public void setSureListener(View.OnClickListener listener){
        sureView.setOnClickListener(listener);
    }
}
