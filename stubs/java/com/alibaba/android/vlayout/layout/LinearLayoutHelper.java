package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/**
 * Stand-in for vlayout's LinearLayoutHelper (library not served): rows one under another, with an
 * optional background colour.
 */
public class LinearLayoutHelper extends LayoutHelper {

    public int bgColor;

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    @Override
    public int getBgColor() {
        return bgColor;
    }
}
