/*
 * ScrollView that lets its first child be dragged past the top or bottom edge and springs it back
 * on release. On ACTION_MOVE at an edge it saves the child's bounds once in originalRect and
 * shifts the child by half the drag distance. ACTION_UP animates the child back, restores those
 * bounds and clears the rectangle. pulling records whether lastTouchY has been set during the
 * current drag, and every event still reaches ScrollView's own handling.
 */
package com.telvimex.iih.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class BounceScrollView extends ScrollView {

    public View content;
    public Rect originalRect = new Rect();
    public float lastTouchY;
    public boolean pulling = false;

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Reports that it can scroll in either direction, whatever the content size.
        return true;
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onFinishInflate() {
        if (getChildCount() > 0) {
            // Only the first child is tracked; without a child, touch handling falls through to
            // ScrollView unchanged.
            content = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (content == null) {
            return super.onTouchEvent(ev);
        }

        int action = ev.getAction();

        TranslateAnimation animation;
        switch (action) {
            case MotionEvent.ACTION_UP:
                //执行反弹
                if (!originalRect.isEmpty()) {
                    // 开启动画
                    animation = new TranslateAnimation(0, 0, content.getTop(),
                            originalRect.top);
                    animation.setDuration(200);
                    content.startAnimation(animation);
                    // 设置回到正常的布局位置
                    content.layout(originalRect.left, originalRect.top,
                            originalRect.right, originalRect.bottom);

                    originalRect.setEmpty();

                }
                // 拖动结束
                pulling = false;
                break;
            // 手指移动
            case MotionEvent.ACTION_MOVE:
                //上次的位置  减去 这次的位置
                float distance = lastTouchY - ev.getY();
                // The first move of a drag only records the position, since ACTION_DOWN never sets
                // lastTouchY.
                if (!pulling) {
                    distance = 0;
                }
                lastTouchY = ev.getY();

                // 内容高度超出本视图高度的部分
                int offset = content.getMeasuredHeight() - getHeight();
                //当前滚动条的y 坐标
                int scrollY = getScrollY();

                // 是否已滚动到顶部或底部
                boolean isTouch = (scrollY == 0 || scrollY == offset);

                // 在边界处按拖动距离的一半移动内容
                if (isTouch) {
                    // Saved only once per drag, so the spring-back returns to the resting place
                    // and not to a shifted one.
                    if (originalRect.isEmpty()) {
                        originalRect.set(content.getLeft(), content.getTop(),
                                content.getRight(), content.getBottom());
                    }

                    // Example: the finger moves from y 100 to 140, distance is -40, and the
                    // content shifts down by 20 pixels. When the content is shorter than the view,
                    // offset is negative, so only scrollY 0 counts as an edge.
                    content.layout(content.getLeft(), content.getTop() - (int) (distance / 2),
                            content.getRight(), content.getBottom() - (int) (distance / 2));
                }

                pulling = true;
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
