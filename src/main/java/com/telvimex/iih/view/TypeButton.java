/*
 * Draws a round icon of a fixed pixel size given to the constructor. Type 1 is a light gray disc
 * with a black return arrow, made of a line, a half-circle arc, a line back and a filled
 * arrowhead. Type 2 is a white disc with a green check-mark outline. Any other type draws nothing.
 * The one-argument constructor leaves size 0 and paint and path null, so such a view measures 0×0
 * and, with type 0, never touches paint.
 */
package com.telvimex.iih.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public class TypeButton extends View {

    public int type;//1.返回箭头  2.对勾
    public int size;
    public float radius;
    public float centerX;
    public float centerY;
    public Paint paint;
    public Path path;
    public RectF arcRect;
    public float strokeWidth;
    public float shapeSize;


    public TypeButton(Context context) {
        super(context);
    }

    //外接圆大小
    public TypeButton(Context context, int type, int size) {
        super(context);
        this.type = type;
        this.size = size;
        // All geometry comes from size. For example, size 120 gives radius 60, centre (60,60),
        // strokeWidth 2.4, shapeSize 10, and arcRect spanning from (60,50) to (80,70).
        radius = size / 2f;
        centerX = radius;
        centerY = radius;
        paint = new Paint();
        path = new Path();
        strokeWidth = size / 50f;
        shapeSize = this.size / 12f;
        arcRect = new RectF(centerX, centerY - shapeSize, centerX + shapeSize * 2f, centerY + shapeSize);
    }

    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (type == 1) {
            paint.setAntiAlias(true);
            paint.setColor(0xeedcdcdc);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            path.moveTo(centerX - shapeSize / 7, centerY + shapeSize);
            path.lineTo(centerX + shapeSize, centerY + shapeSize);
            // Starting at 90° (bottom) with a sweep of -180°, the arc runs counter-clockwise
            // around the right side of arcRect to its top. It joins the bottom line at
            // (centerX+shapeSize, centerY+shapeSize) and ends at (centerX+shapeSize,
            // centerY-shapeSize).
            path.arcTo(arcRect, 90f, -180f);
            path.lineTo(centerX - shapeSize, centerY - shapeSize);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            path.reset();
            // A filled arrowhead pointing left. With centre (60,60) and shapeSize 10, its vertices
            // are (50,45), (50,about 55.65) and (44,50), where (50,50) is the end of the upper
            // line.
            path.moveTo(centerX - shapeSize, (float) (centerY - shapeSize * 1.5));
            path.lineTo(centerX - shapeSize, (float) (centerY - shapeSize / 2.3));
            path.lineTo((float) (centerX - shapeSize * 1.6), centerY - shapeSize);
            path.close();
            canvas.drawPath(path, paint);

        }
        if (type == 2) {
            paint.setAntiAlias(true);
            paint.setColor(0xffffffff);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius, paint);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xff00cc00);
            paint.setStrokeWidth(strokeWidth);
            // The check-mark points are fixed fractions of size. For size 120, the path starts at
            // (40,60), dips to about (54.3,75.6), rises to (90,45.9), and returns to about
            // (54.3,72.8) before closing.
            path.moveTo(centerX - size / 6f, centerY);
            path.lineTo(centerX - size / 21.2f, centerY + size / 7.7f);
            path.lineTo(centerX + size / 4f, centerY - size / 8.5f);
            path.lineTo(centerX - size / 21.2f, centerY + size / 9.4f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs from the parent are overridden, so the view is always size by size
        // pixels.
        setMeasuredDimension(size, size);
    }
}
