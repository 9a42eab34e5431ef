/*
 * Binds a layout with a title bar and an open-notify text view under a linear root. The public
 * constructor maps three slots by id, and the private constructor casts them and passes them up.
 * The flag methods report and clear pending rebinds without updating any views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvimex.iih.R;
import com.telvimex.iih.view.TitleBar;

public class TitleBarTextBinding extends TitleBarTextBaseBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.btn_open_notify, 2);
    }
    // views
    public final LinearLayout rootLayout;

    public TitleBarTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: root 0, title bar 1, open-notify view 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private TitleBarTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text view at slot 2 is passed before the title bar at slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TitleBar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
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
        // Only the flag is cleared; no variables exist for this layout to push into views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
