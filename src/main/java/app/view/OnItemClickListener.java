/*
 * Callback for a click on an item, given its View and position.
 */
package app.view;

import android.view.View;

/**
 * 子项点击事件.
 */
public interface OnItemClickListener {

    void onItemClick(View view, int position);

}
