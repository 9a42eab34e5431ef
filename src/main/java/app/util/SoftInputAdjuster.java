/*
 * Resizes an activity's first content child when the soft keyboard appears or goes away. A global
 * layout listener records the child's height on the first layout, then calls adjustLayout on every
 * layout. adjustLayout compares the visible window frame with the root view height and sets the
 * child's layout height to match.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftInputAdjuster {

    public boolean firstLayout = true;
    public int originalHeight;
    public int previousHeight;
    public int statusBarHeight;
    public View contentView;
    public FrameLayout.LayoutParams contentLayoutParams;

    public SoftInputAdjuster(Activity activity) {
        // Reads the platform status_bar_height dimension, which is added back to the height while
        // the keyboard shows.
        int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(identifier);
        //获取content
        FrameLayout content = activity.findViewById(android.R.id.content);
        //获取第一个直接子view
        contentView = content.getChildAt(0);
        //view树监听回调
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                if (firstLayout) {
                    //获取初始值
                    originalHeight = contentView.getHeight();
                    firstLayout = false;
                }
                //布局变化，调整布局
                adjustLayout();
            }
        });

       // This is assigned after the listener is registered, but listener callbacks only arrive on
       // later layout passes, by which time the field is set.
       contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    //view树监听回调
    private void adjustLayout() {
        //判断是否显示虚拟键盘
        Rect r = new Rect();
        // previousHeight starts at 0, so the first layout passes the change check unless the
        // visible height is also 0.
        contentView.getWindowVisibleDisplayFrame(r);
        //获取现在显示的高度
        int visibleHeight = r.bottom - r.top;
        //判断是否变化
        if (visibleHeight != previousHeight) {
            //得到根视图高度
            int originalHeight = contentView.getRootView().getHeight();
            //原始高度减去显示区域得到键盘高度
            int heightDifference = originalHeight - visibleHeight;
            //比例判断
            boolean isShown = heightDifference > (originalHeight / 4);
            // The keyboard counts as shown when it takes more than a quarter of the root height.
            // Example: root 2400 and visible 1400 give 1000 > 600, so the height becomes 1400 plus
            // the status bar height. The local originalHeight here is the root height, while
            // this.originalHeight is the first recorded height.
            if (isShown) {
                //键盘显示
                contentLayoutParams.height = originalHeight - heightDifference + statusBarHeight;
            } else {
                //键盘隐藏，变为原始大小
                contentLayoutParams.height = this.originalHeight;
            }
            //调整
            contentView.requestLayout();
            previousHeight = visibleHeight;
        }
    }
}
