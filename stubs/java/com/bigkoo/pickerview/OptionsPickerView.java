/*
 * Options dialog whose look is read from the builder once, in the constructor, so later changes to
 * the builder are not seen. Each wheel stays hidden until setNPicker gives it a list. Confirm
 * reports all three wheel positions, including those of hidden wheels, then closes the dialog;
 * cancel only closes it.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for the pickerview library's OptionsPickerView (library not served): a dialog with one
 * wheel per option list (android's NumberPicker), a title, a cancel and a confirm button. Confirm
 * hands the chosen indices to the listener.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        public final Context context;
        public final OnOptionsSelectListener listener;
        public String title = "";
        public int submitColor = Color.BLUE;
        public int cancelColor = Color.GRAY;
        public String label1 = "", label2 = "", label3 = "";
        public boolean cyclic;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public Builder setLabels(String label1, String label2, String label3) {
            this.label1 = label1;
            this.label2 = label2;
            this.label3 = label3;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }

    public final Builder builder;
    public final Dialog dialog;
    public final LinearLayout wheels;
    public final NumberPicker[] pickers = new NumberPicker[3];

    public OptionsPickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(context, "取消", builder.cancelColor);
        TextView title = button(context, builder.title, Color.BLACK);
        TextView submit = button(context, "确定", builder.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        String[] labels = {builder.label1, builder.label2, builder.label3};
        for (int i = 0; i < 3; i++) {
            pickers[i] = new NumberPicker(context);
            pickers[i].setWrapSelectorWheel(builder.cyclic);
            pickers[i].setVisibility(View.GONE);
            wheels.addView(pickers[i]);
            // Labels sit beside the wheels and stay visible when their wheel is hidden, unlike the
            // library, which draws each label within its wheel.
            TextView label = new TextView(context);
            label.setText(labels[i]);
            wheels.addView(label);
        }
        root.addView(wheels);
        dialog.setContentView(root);

        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            builder.listener.onOptionsSelect(pickers[0].getValue(), pickers[1].getValue(), pickers[2].getValue(), v);
            dismiss();
        });
    }

    private static TextView button(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(32, 24, 32, 24);
        return view;
    }

    /** Wheels whose lists are given, each on its own (no linkage); a null list hides its wheel. */
    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        List<?>[] lists = {options1, options2, options3};
        for (int i = 0; i < 3; i++) {
            NumberPicker picker = pickers[i];
            List<?> list = lists[i];
            if (list == null || list.isEmpty()) {
                picker.setVisibility(View.GONE);
                continue;
            }
            String[] names = new String[list.size()];
            for (int j = 0; j < names.length; j++) {
                names[j] = String.valueOf(list.get(j));
            }
            picker.setDisplayedValues(null);
            picker.setMinValue(0);
            picker.setMaxValue(names.length - 1);
            picker.setDisplayedValues(names);
            picker.setValue(0);
            picker.setVisibility(View.VISIBLE);
        }
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        int[] values = {option1, option2, option3};
        for (int i = 0; i < 3; i++) {
            if (values[i] <= pickers[i].getMaxValue()) {
                pickers[i].setValue(values[i]);
            }
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
