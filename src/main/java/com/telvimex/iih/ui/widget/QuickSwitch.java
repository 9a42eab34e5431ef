/*
 * Two-label toggle where the highlighted label shows the current open state. The constructor reads
 * the starting texts and open flag from styled attributes, inflates the two labels and applies the
 * style. Taps request a new state through notifySwitch. When an OnToggleListener is set, the
 * listener decides and the view changes only when setOpen is called; without one the state is
 * applied at once.
 */
package com.telvimex.iih.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvimex.iih.R;

import app.view.OnToggleListener;

public class QuickSwitch extends android.widget.FrameLayout {

    public TextView startView, closeView;
    public int darkTextColor, lightTextColor;
    public String startText, closeText;
    public boolean  open;

    public OnToggleListener toggleListener;

    public QuickSwitch(Context context) {
        this(context, null);
    }

    public QuickSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QuickSwitch);
        // Attributes are read by index: 0 is the open flag, defaulting to false, 1 the start text,
        // 2 the close text.
        startText = typedArray.getString(1);
        closeText = typedArray.getString(2);
        open = typedArray.getBoolean(0, false);
        typedArray.recycle();

        FrameLayout.inflate(context, R.layout.view_quick_switch, this);

        darkTextColor = Color.parseColor("#333333");
        lightTextColor = Color.WHITE;
        startView = (TextView) findViewById(R.id.tvStart);
        closeView = (TextView) findViewById(R.id.tvClose);

        startView.setText(startText);
        closeView.setText(closeText);
        updateStyle(open);

        // Tapping the start label requests false and tapping the close label requests true.
        startView.setOnClickListener(v -> notifySwitch(false));
        closeView.setOnClickListener(v -> notifySwitch(true));
    }

    public void notifySwitch(boolean open) {
        if (toggleListener != null) {
            toggleListener.onToggle(open);
        }else {
            setOpen(open);
        }
    }

    public void updateStyle(boolean open) {
        this.open = open;
        // true gives closeView the drawable and white text; false does the same for startView; the
        // other label gets no background and dark text.
        if (open) {
            startView.setBackgroundResource(0);
            closeView.setBackgroundResource(R.drawable.home_progress_value);

            closeView.setTextColor(lightTextColor);
            startView.setTextColor(darkTextColor);
        } else {
            startView.setBackgroundResource(R.drawable.home_progress_value);
            closeView.setBackgroundResource(0);

            startView.setTextColor(lightTextColor);
            closeView.setTextColor(darkTextColor);
        }
    }

    public void setCloseText(String closeText) {
        // Only the field changes; the label keeps its old text until setText is called.
        this.closeText = closeText;
    }

    public void setOnToggleListener(OnToggleListener toggleListener) {
        this.toggleListener = toggleListener;
    }

    public void setOpen(boolean open) {
        this.open = open;
        updateStyle(open);
    }


    /** Sets and shows both labels. */
    public void setText(String startText, String closeText) {
        this.startText = startText;
        this.closeText = closeText;
        startView.setText(startText);
        closeView.setText(closeText);
    }

    public void setStartText(String startText) {
        // Like setCloseText, this stores the text without updating startView.
        this.startText = startText;
    }
}
