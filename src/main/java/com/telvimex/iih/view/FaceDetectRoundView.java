/*
 * Draws a read-aloud prompt over whatever lies behind it: a dark gradient across the lower half, a
 * large code string centered at the vertical middle, and below it each line of a text block,
 * centered. onLayout records width and height, and onDraw lays everything out from them, so
 * positions come out as zero before the first layout. setCode triggers a redraw, while setTalkText
 * only stores text that shows on the next redraw.
 */
package com.telvimex.iih.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

public class FaceDetectRoundView extends  View {




        public Paint gradientPaint;

        public Paint primaryPaint;
        public Paint strokePaint;


    public Paint talkPaint;


        public float width;
        public float height;
        public float centerX=0;
        /**
         * Baseline of the next text row, which each draw resets to mid-height and then advances
         * row by row.
         */
        public float textY=0;

        public String code = "4511";

        public String talkText = "\n“本人张三，是示例制造公司的法\n" +
                "定代表人，我公司同意在示例信用社开立\n" +
                "对公账户并办理贷款业务，本人\n" +
                "及本人授权人的所有操作均具有法律效应。”如\n" +
                "您同意以上文字，请拍摄视频，并在5秒\n" +
                "内大声朗读以下数字：";
        public FaceDetectRoundView(Context context) {
            this(context, null);
        }

        public FaceDetectRoundView(Context context, AttributeSet attrs) {
            super(context, attrs);

            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            primaryPaint.setColor(Color.parseColor("#0079E0"));
            primaryPaint.setStyle(Paint.Style.FILL);
            primaryPaint.setAntiAlias(true);
            primaryPaint.setDither(true);
            // Text size is in pixels, so the code is drawn at 100px regardless of screen density.
            primaryPaint.setTextSize(100);

            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setColor(0xffffffff);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(1);
            strokePaint.setAntiAlias(true);
            strokePaint.setDither(true);
            strokePaint.setTextSize(100);


            talkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            talkPaint.setColor(0xffffffff);
            talkPaint.setStyle(Paint.Style.FILL);
            talkPaint.setAntiAlias(true);
            talkPaint.setDither(true);
            talkPaint.setTextSize(50);
        }

        @Override
        public void onDraw(Canvas canvas) {


            super.onDraw(canvas);

            // A null or empty code skips everything, including the gradient and the text block.
            if(TextUtils.isEmpty(code))
            {
                return;
            }



            gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            gradientPaint.setStyle(Paint.Style.FILL);
            gradientPaint.setAntiAlias(true);
            gradientPaint.setDither(true);
            // Vertical ramp from fully transparent at mid-height to black at alpha 0xd9 (about
            // 85%) at the bottom, so with height 1600 it spans y 800 to 1600.
            LinearGradient linearGradient = new LinearGradient(0, height/2, 0, height, 0x00000000,
                    0xd9000000, Shader.TileMode.CLAMP);
            gradientPaint.setShader(linearGradient);

          canvas.drawRect(0, height/2, width, height, gradientPaint);


            centerX = width/2;
            textY = height/2;


            float offSetWith =  primaryPaint.measureText(code);

            canvas.drawText(code, centerX - (offSetWith /2), textY, primaryPaint);

            // The same glyphs are outlined in white over the blue fill, at the same position.
            canvas.drawText(code, centerX - (offSetWith /2), textY, strokePaint);


            Paint.FontMetrics fontMetrics = primaryPaint.getFontMetrics();
            // Moves the baseline down by one full line of the code's font (bottom minus top)
            // before the text block starts.
            textY = textY + (fontMetrics.bottom - fontMetrics.top);




            Paint.FontMetrics talkFontMetrics = talkPaint.getFontMetrics();

            // The default talkText starts with a newline, so the first piece is empty and draws as
            // a blank row of spacing.
            String[] talkTexts = talkText.split("\n");
            for (String str : talkTexts) {
                offSetWith =  talkPaint.measureText(str);
                canvas.drawText(str, centerX - (offSetWith/2), textY, talkPaint);
                textY =  textY + (talkFontMetrics.bottom - talkFontMetrics.top);
            }


        }



        @Override
        public void onLayout(boolean changed, int left, int top, int right,
                                int bottom) {
            width = right - left;
            height = bottom - top;

        }



        public void setCode(String code) {
            this.code = code;
            invalidate();
        }


    public void setTalkText(String talkText) {
        this.talkText = talkText;
    }
}
