/*
 * Full-screen popup with a dimmed backdrop offering take-photo, pick-photo and cancel buttons.
 * Both photo buttons share the caller's click listener, so the caller tells them apart by view id.
 * Cancel, or a tap above the panel, dismisses it.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.telvimex.iih.R;

/**
 * 获取图片的弹框
 */

public class TakePhotoPopup extends PopupWindow {
    public Button btn_take_photo, btn_pick_photo, btn_cancel;
    public View mMenuView;

    public TakePhotoPopup(Context context, View.OnClickListener itemsOnClick) {
        //获取窗口布局
        mMenuView = LayoutInflater.from(context).inflate(R.layout.pop_take_photo, null);
        btn_take_photo = mMenuView.findViewById(R.id.btn_take_photo);
        btn_pick_photo = mMenuView.findViewById(R.id.btn_pick_photo);
        btn_cancel = mMenuView.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_pick_photo.setOnClickListener(itemsOnClick);
        btn_take_photo.setOnClickListener(itemsOnClick);
        // Outside touches dismiss the popup, though the full-screen size leaves little area
        // outside it.
        this.setOutsideTouchable(true);
        // On release, a y above the top of pop_layout counts as a tap on the backdrop and
        // dismisses. Returning true consumes every touch on the root.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        this.setContentView(mMenuView);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        // Alpha B0 over black gives the translucent backdrop across the MATCH_PARENT window.
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.take_photo_anim);

    }
}
