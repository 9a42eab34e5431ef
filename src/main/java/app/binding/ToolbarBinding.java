/*
 * Binds a toolbar layout with a custom frame root. The public constructor maps seven slots by id,
 * and the private constructor casts them, passes them up and marks the binding dirty. The flag
 * methods report and clear pending rebinds, and executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvimex.iih.R;
import com.telvimex.iih.ui.widget.FitFramLayout;

public class ToolbarBinding extends ToolbarBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_ivBack, 1);
        sViewsWithIds.put(R.id.left_back_iv, 2);
        sViewsWithIds.put(R.id.toolbar_tvTitle, 3);
        sViewsWithIds.put(R.id.right_click, 4);
        sViewsWithIds.put(R.id.toolbar_rightTitle, 5);
        sViewsWithIds.put(R.id.title_right_imgage, 6);
    }
    // views
    public final FitFramLayout rootLayout;

    public ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: root at 0, six ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: left_back_iv 2 to the back icon, right_click 4 to the click area,
        // title_right_imgage 6 to the right image, toolbar_ivBack 1 to the back layout, and
        // toolbar_rightTitle 5 and toolbar_tvTitle 3 to the texts.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // Slot 0 must be the custom frame view, or this cast throws a ClassCastException.
        this.rootLayout = (FitFramLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
