package com.alibaba.android.vlayout;

/**
 * Stand-in for vlayout's LayoutHelper (library not served): how one sub-adapter's rows are laid
 * out. Here every section is a vertical run of rows; a helper may only paint their background.
 */
public abstract class LayoutHelper {

    /** Colour painted behind the section's rows; 0 paints none. */
    public int getBgColor() {
        return 0;
    }
}
