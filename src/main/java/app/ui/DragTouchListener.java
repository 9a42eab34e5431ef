/*
 * Lets a view be dragged by changing its translation while keeping it on screen. The return value
 * of onTouch says whether the gesture counts as a drag, so short taps can still click. The
 * constructor measures the full display size and the status bar height once. onTouch then tracks
 * raw pointer positions across events, and prevRaw holds the previous event's position for the
 * move delta.
 */
package app.ui;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class DragTouchListener implements View.OnTouchListener {
    public int lastRawX = 0;
    public int lastRawY = 0;
    public int prevRawX = 0;
    public int prevRawY = 0;
    public int statusBarHeight = 0;
    public long downTime;
    public long upTime;
    public boolean isDragging = false;
    public int screenHeight;
    public int screenWidth;

    public DragTouchListener(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getRealSize(point);
        screenHeight = point.y;
        screenWidth = point.x;

        Class<?> c = null;
        Object obj = null;
        Field field = null;
        // This local shadows the field. It stays -1 if the reflective lookup throws, which turns
        // the vertical limit into screenHeight + 1.
        int x = 0, statusBarHeight = -1;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        this.statusBarHeight = statusBarHeight;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                isDragging = false;
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                isDragging = true;
                boolean canDrag = true;
                // The delta is measured from the previous event's position, which is copied from
                // lastRaw at the end of every call.
                int dx = (int) event.getRawX() - prevRawX;
                int dy = (int) event.getRawY() - prevRawY;
                int newL = (int) (v.getTranslationX() + dx);
                int newT = (int) (v.getTranslationY() + dy);

                // One flag covers both axes, so a breach on any edge cancels the whole move. For
                // example, top=50 with a translation reaching -60 is blocked.
                if (newT < 0 && Math.abs(newT) > v.getTop()) {
                    canDrag = false;
                } else if (newT > 0 && v.getBottom() + newT > (screenHeight - statusBarHeight)) {
                    canDrag = false;
                } else if (newL < 0 && Math.abs(newL) > v.getLeft()) {
                    canDrag = false;
                } else if (newL > 0 && v.getRight() + newL > screenWidth) {
                    canDrag = false;
                }

                if (canDrag) {
                    v.setTranslationX(newL);
                    v.setTranslationY(newT);
                }

                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                upTime = System.currentTimeMillis();
                // On release only the press duration decides. A release within 100 ms returns
                // false even after moves, so the click still runs.
                isDragging = upTime - downTime > 100;
            default:
                break;
        }

        //compute last position
        prevRawX = lastRawX;
        prevRawY = lastRawY;

        return isDragging;//不在拖动过程中，执行点击
    }
}
