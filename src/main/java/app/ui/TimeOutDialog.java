/*
 * Timeout prompt with two buttons, recollect and return. onCreate inflates the layout, centers the
 * window horizontally and sizes it, then routes both buttons to onClick, which forwards to the
 * TimeOutListener given through setDialogListener. Neither button dismisses the dialog; the
 * listener decides what happens next.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.idl.face.platform.utils.DensityUtils;
import com.telvimex.iih.R;

public class TimeOutDialog extends Dialog implements View.OnClickListener {

    public Context context;
    public TimeOutListener listener;

    public TimeOutDialog(Context context) {
        super(context, R.style.DefaultDialog);
        this.context = context;
    }

    /**
     * 设置布局等
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取布局对象
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_time_out, null);
        //设置dialog布局
        setContentView(view);
        //获取界面 设置dialog弹出位置,宽高
        Window window = getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 获取屏幕的宽度，减去40dp
        int width = DensityUtils.getDisplayWidth(getContext());
        // The width goes from px to dp, has 40 subtracted, and goes back to px: a screen 360 dp
        // wide gives a dialog 320 dp wide at any pixel density.
        width = DensityUtils.px2dip(getContext(), width) - 40;
        int newWidth = DensityUtils.dip2px(getContext(), width);
        lp.width = newWidth;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置dialog宽高
        window.setAttributes(lp);
        //设置dialog的点击事件
        view.findViewById(R.id.btn_dialog_recollect).setOnClickListener(this);
        view.findViewById(R.id.btn_dialog_return).setOnClickListener(this);
    }

    /**
     * dialog点击事件
     */
    @Override
    public void onClick(View v) {
        // Any other id falls through. The listener is read at click time, so it can be set after
        // the dialog is shown, and with none set a click does nothing.
        switch (v.getId()) {
            case R.id.btn_dialog_recollect:
                if (null != listener) {
                    listener.onRecollect();
                }
                break;
            case R.id.btn_dialog_return:
                if (null != listener) {
                    listener.onReturn();
                }
                break;
        }
    }

    /**
     * 设置监听方法
     */
    public void setDialogListener(TimeOutListener listener) {
        this.listener = listener;
    }

    /**
     * dialog的点击事件回调
     */
    public interface TimeOutListener {

        void onRecollect();

        void onReturn();
    }
}
