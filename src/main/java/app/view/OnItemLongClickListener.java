/*
 * Long-press callback given the view and position, returning a boolean.
 */
package app.view;

import android.view.View;

/**
 * 子项长按事件.
 */
public interface OnItemLongClickListener {

    boolean onItemLongClick(View view, int position);
}
