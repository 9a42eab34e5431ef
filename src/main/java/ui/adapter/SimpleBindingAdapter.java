/*
 * Base for sections that show one data-bound row: hasEmptyItem fixes the count at one, so items
 * can stay unset.
 */
package ui.adapter;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBindingAdapter<V extends ViewDataBinding>  extends BaseListAdapter<Object, V> {
    public SimpleBindingAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean hasEmptyItem() {
        return true;
    }

}
