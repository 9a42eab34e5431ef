/*
 * Presenter that is its own view, building a NormalDialog and forwarding its button clicks to
 * result listeners. setupClickListeners must run before dialog is used, and each call makes a new
 * dialog. Listeners are read at click time, so setting them after setup still takes effect;
 * destroy clears them and the context.
 */
package app.ui.dialog;

import android.content.Context;

import app.base.presenter.BasePresenter;
import app.view.BaseView;
import app.view.OnResultListener;

public class NormalDialogHelper extends BasePresenter implements BaseView {


    //点击按钮后 是否自动 关闭弹窗
    public boolean autoDismiss = true;
    public NormalDialog dialog;
    public String title;
    public String content;
    public Context context;
    public OnResultListener sureListener;
    public OnResultListener cancelListener;
    public NormalDialogHelper(Context context){
        super(null);
        this.context = context;
        // Points the presenter's view at this object so BaseView calls land here.
        this.mView = this;
    }

    @Override
    public void showError() {

    }

    @Override
    public void doOnSuccess(String tByte) {

    }

    @Override
    public void doOnComplete() {

    }

    @Override
    public Context getmContext() {
        return context;
    }

    public final void setupClickListeners() {
        dialog = new NormalDialog(context);
        dialog.sureView.setOnClickListener((v)->{
            // Dismisses before calling the listener; with autoDismiss false the dialog stays open
            // and the listener must close it. Listeners receive null.
            if(autoDismiss){
                dialog.dismiss();
            }
            if(sureListener!=null){
                sureListener.onResult(null);
            }
        });
        dialog.cancelView.setOnClickListener((v)->{
            if(autoDismiss){
                dialog.dismiss();
            }
            if(cancelListener!=null){
                cancelListener.onResult(null);
            }
        });
    }

    public void setOnCancelCickListener(OnResultListener listener){
        this.cancelListener = listener;
    }
    @Override
    public void destroy() {
        super.destroy();
        sureListener = null;
        cancelListener = null;
        context = null;
    }

    public void setOnSureClickListener(OnResultListener listener){
        this.sureListener = listener;
    }
}
