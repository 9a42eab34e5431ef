/*
 * Header view used with SmartRefreshLayout. It shows the drawable in progressDrawable inside a
 * CircleImageView and can also draw a filled curved wave under its children. The constructor
 * builds that drawable and the circle, and reads the wave flag, wave colour and shadow from styled
 * attributes. As the header is pulled, l moves, fades and adjusts the drawable by the offset; when
 * the wave is on, it also stores mPaddingTop and overscroll, which dispatchDraw uses to shape the
 * wave. f stops the drawable and shrinks the circle to nothing and sets finished, which keeps
 * non-drag updates from moving it until a new state with ordinal 1 restores it.
 */
package com.telvimex.iih.view.pullrefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import c.h.b.a;

import com.telvimex.iih.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import f.f.a.t.i0.a.c_2;
import f.n.a.a.b.f_2;
import f.n.a.a.b.h_2;
import f.n.a.a.b.i_2;
import f.n.a.a.c.b_2;

/**
 * 自定义头部
 */

public class MaterialHeader extends InternalAbstract implements f_2 {
    public int mPaddingTop;
    public int overscroll;


    //<editor-fold desc="属性">
    public boolean finished;
    public ImageView circleView;
    public int circleSize;
    public Path wavePath;
    public Paint wavePaint;
    public boolean showWave = false;
    public c_2 progressDrawable;
    public b_2 refreshState;
    //</editor-fold>
    //<editor-fold desc="构造方法">

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialHeader(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.b = f.n.a.a.c.c_2.g;
        /*
         * 在构造函数中 使用自定义属性配置 View
         */

        setMinimumHeight(f.n.a.a.g.b_2.d(100.0f));//设置最小高度



        //绘制一个刷新圆圈
        progressDrawable = new c_2(this);
        c_2.a ring = progressDrawable.b;
        ring.v = 0xfffafafa;
        ring.t = 255;
        ring.i = new int[]{0xFF0099CC, 0xFFFF4444, 0xFF669900, 0xFFAA66CC, 0xFFFF8800};
        ring.a(0);

        //直接在构造方法中添加一个圆
        circleView = new CircleImageView(getContext(), 0xfffafafa);
        circleView.setImageDrawable(progressDrawable);
        // The circle starts fully transparent; l raises its alpha as the offset grows.
        circleView.setAlpha(0);//坐标在 -circleSize,0
        addView(circleView);
        // 40 dp in pixels, for example 80 at density 2. onMeasure uses it to size the circle, and
        // l uses it for translation and fade.
        circleSize = (int) (getResources().getDisplayMetrics().density * 40);//直径

        ///此处获取自定义属性
        wavePath = new Path();
        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);//抗锯齿
        wavePaint.setStyle(Paint.Style.FILL); //设置画笔风格为：填充
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MaterialHeader);//设置获取属性
        // Attributes are read by raw index into R.styleable.MaterialHeader, so indices 0 to 3 must
        // match the attribute order declared there.
        showWave = ta.getBoolean(3,showWave);//是否显示贝塞尔波浪
        wavePaint.setColor(ta.getColor(0,0xFF11BBFF));
        // The shadow is applied only when index 2 is given. The software layer is set because
        // paint shadow layers on paths are not drawn with hardware acceleration.
        if(ta.hasValue(2)){
            int radius= ta.getDimensionPixelOffset(2,0);
            int shadowColor= ta.getColor(1,0xFF000000);
            wavePaint.setShadowLayer(radius,0,0,shadowColor);
            setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        }
        ta.recycle();
    }

    //</editor-fold>

    //<editor-fold desc="InternalAbstract">
    @Override
    public void k(h_2 kernel, int height, int maxDragHeight) {
        // Only with the wave off does it change two flags on the owning layout. Which pair it
        // changes depends on whether this header is the layout's w0 or x0, and the guard skips the
        // change if the first flag is already true.
        if (!showWave) {
            //不显示波浪时，修改刷新布局中对应此头部的标记
            SmartRefreshLayout.l_2 kernelImpl = (SmartRefreshLayout.l_2) kernel;
            if (equals(kernelImpl.this$0.w0)) {
                SmartRefreshLayout layout = kernelImpl.this$0;
                if (!layout.V) {
                    layout.V = true;
                    layout.E = false;
                }
            } else if (equals(kernelImpl.this$0.x0)) {
                SmartRefreshLayout layout = kernelImpl.this$0;
                if (!layout.W) {
                    layout.W = true;
                    layout.F = false;
                }
            }
        }
        if (isInEditMode()) {
            // In the layout editor, half the height is used for both values, so onLayout and
            // dispatchDraw show the circle and wave mid-pull.
            overscroll = mPaddingTop = height / 2;
        }
    }

    @Override
    public void a(i_2 refreshLayout, b_2 oldState, b_2 newState) {
        final View thisView = circleView;
        refreshState = newState;
        // Restores full visibility, position and scale after f shrank the circle, and clears
        // finished so drag updates apply again.
        if (newState.ordinal() == 1) {
            //恢复圆圈状态
            finished = false;
            thisView.setVisibility(View.VISIBLE);
            thisView.setTranslationY(0);
            thisView.setScaleX(1);//X+
            thisView.setScaleY(1);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (showWave) {
            // The path runs down the left edge to mPaddingTop and curves to the right edge around
            // a control point 1.9 × overscroll lower, then returns to the top; the fill closes it.
            // It is drawn before the children so the circle stays on top.
            wavePath.reset();
            wavePath.lineTo(0, mPaddingTop);
            wavePath.quadTo(getMeasuredWidth() / 2f, mPaddingTop + overscroll * 1.9f, getMeasuredWidth(), mPaddingTop);
            wavePath.lineTo(getMeasuredWidth(), 0);
            canvas.drawPath(wavePath, wavePaint);
        }
        super.dispatchDraw(canvas);
    }

    /**
     * 时刻监听列表的位置
     *
     * @param isDragging  是否正在拖动
     * @param percent     拖动百分比
     * @param offset      偏移量
     * @param height      原始高度
     * @param maxDragHeight 最大拖动高度
     */
    @Override
    public void l(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (showWave) {
            // For height 200 and offset 260, mPaddingTop is 200 and overscroll is 60.
            mPaddingTop = Math.min(offset, height);
            overscroll = Math.max(0, offset - height);
            postInvalidate();
        }
        // After release, a running drawable or a finished refresh leaves the circle where it is.
        if (!isDragging && (progressDrawable.isRunning() || finished)) {
            return;
        }


        if (refreshState != b_2.Refreshing) {//正在刷新的时候禁止移动
            // For height 200 and offset 300: dragPercent is 1, adjustedPercent is 1, extraOS is
            // 100, tensionSlingshotPercent is 0.5 and tensionPercent is 0.21875, so the value
            // passed to b is 0.29375.
            float originalDragPercent = 1f * offset / height;//拖动的百分比

            float dragPercent = Math.min(1f, Math.abs(originalDragPercent));//拖动百分比
            // The first 40% of the drag gives 0; after that the value rises linearly and reaches 1
            // at a full header height.
            float adjustedPercent = (float) Math.max(dragPercent - .4, 0) * 5 / 3;

            float extraOS = Math.abs(offset) - height;//超过头部的偏移量
            // Clamped to 0 through 2. The tension curve that follows then runs from 0 up to 0.5.
            float tensionSlingshotPercent = Math.max(0, Math.min(extraOS, height * 2) / height);
            float tensionPercent = (float) ((tensionSlingshotPercent / 4) - Math.pow(tensionSlingshotPercent / 4, 2)) * 2f;

            float strokeStart = adjustedPercent * .8f;//拖动角度末端偏移

            progressDrawable.e(true);
            progressDrawable.d(0f, Math.min(0.8f, strokeStart));
            float arrowScale = Math.min(1f, adjustedPercent);
            c_2.a ring = progressDrawable.b;
            // The drawable is invalidated only when the value actually changes, which avoids
            // redundant redraws during the drag.
            if (ring.p != arrowScale) {
                ring.p = arrowScale;
                progressDrawable.invalidateSelf();
            }
            progressDrawable.b((-0.25f + .4f * adjustedPercent + tensionPercent * 2) * .5f);//拖动的角度 旋转
        }
        final View thisView = circleView;
        // The circle follows the finger until the offset equals circleSize, then moves at half
        // speed: with circleSize 80, offset 40 gives 40 and offset 200 gives 140.
        float translationY = Math.min(offset, offset / 2f + circleSize / 2f);//垂直移动
        thisView.setTranslationY(translationY);//位置
        // Full opacity is reached at a quarter of circleSize, for example 20 px when circleSize is
        // 80.
        thisView.setAlpha(Math.min(1, offset * 4f / circleSize));//透明度
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() == 0) return;
        View thisView = circleView;
        final int measuredWidth = getMeasuredWidth();
        final int cwidth= thisView.getMeasuredWidth();
        final int cheight = thisView.getMeasuredHeight();

        if (isInEditMode()) {
            int offset = mPaddingTop;
            if (offset > 0) {
                // Centres the circle vertically on mPaddingTop.
                int ct = offset - cheight / 2;
                int centerX = measuredWidth / 2;
                int halfWidth = cwidth / 2;
                thisView.layout(centerX - halfWidth, ct, centerX + halfWidth, cheight + ct);
                progressDrawable.e(true);
                progressDrawable.d(0f, 0.8f);
                c_2.a ring = progressDrawable.b;
                if (ring.p != 1f) {
                    ring.p = 1f;
                    progressDrawable.invalidateSelf();
                }
                thisView.setAlpha(1f);
                thisView.setVisibility(View.VISIBLE);
                return;
            }

        }
        int centerX = measuredWidth / 2;
        int halfWidth = cwidth / 2;
        // Outside the editor the circle sits just above the header's top edge, and the
        // translationY set in l pulls it into view.
        thisView.layout(centerX - halfWidth, -cheight, centerX + halfWidth, 0);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {//执行在动画开始之前
        // Takes the full spec sizes whatever their mode, and forces the circle to an exact
        // circleSize square.
        super.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        circleView.measure(MeasureSpec.makeMeasureSpec(circleSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(circleSize, MeasureSpec.EXACTLY));
    }

    //</editor-fold>

    //<editor-fold desc="RefreshHeader">
    @Override
    public int f(i_2 layout, boolean success) {
        final View thisView = circleView;
        progressDrawable.stop();
        // Scaling to 0 hides the circle together with its shadow background; a later state with
        // ordinal 1 sets the scale back to 1.
        thisView.animate().scaleX(0).scaleY(0);//阴影也一并消失
        finished = true;
        return 0;
    }

    @Override
    public void h(i_2 layout, int height, int extendHeight) {
        progressDrawable.start();
    }
    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
        // Only the first colour is used; an empty array leaves the wave colour unchanged.
        if(colors.length>0){
            wavePaint.setColor(colors[0]);
        }
    }
    public void setProgressBackgroundColorSchemeColor(int color) {
        ((ShapeDrawable) circleView.getBackground()).getPaint().setColor(color);
        progressDrawable.b.v = color;
    }

    public void setProgressBackgroundColorSchemeResource(int colorRes) {
        setProgressBackgroundColorSchemeColor(a.b(getContext(), colorRes));
    }
    //</editor-fold>


}
