/*
 * Builds custom widgets from attribute sets made in code with the application context, then
 * inspects their fields. QuickSwitch and TitleBar are checked for text taken from custom
 * attributes. MainLoadingView is checked for which of its panels shows in the empty and reloading
 * states. BounceScrollView is checked for not carrying one drag's position into the next.
 */
package com.telvimex.iih.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.telvimex.iih.R;
import com.telvimex.iih.view.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Widgets that read their attributes by index, the loading overlay's states, and the bounce view's drags. */
@RunWith(RobolectricTestRunner.class)
public class WidgetAttributesTest {

    @Test
    public void attributesLandWhereTheWidgetsReadThem() {
        Context context = RuntimeEnvironment.getApplication();
        // Built in code so no layout file is needed; each attribute arrives as a string value.
        AttributeSet switchAttrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.quickOpen, "true")
                .addAttribute(R.attr.quickStartText, "开始接单")
                .addAttribute(R.attr.quickStopText, "停止接单")
                .build();
        QuickSwitch quickSwitch = new QuickSwitch(context, switchAttrs);
        assertEquals("开始接单", quickSwitch.startView.getText().toString());
        assertEquals("停止接单", quickSwitch.closeView.getText().toString());
        assertTrue(quickSwitch.open);

        // Without a toggle listener a tap on the start label switches to closed.
        quickSwitch.startView.performClick();
        assertFalse(quickSwitch.open);

        AttributeSet barAttrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.titleBarTitle, "订单日历")
                .build();
        // Unlike QuickSwitch, the title bar is given a context wrapped in the app's theme.
        TitleBar titleBar = new TitleBar(new ContextThemeWrapper(context, R.style.AppTheme), barAttrs);
        assertEquals("订单日历", titleBar.title.getText().toString());
    }

    @Test
    public void loadingOverlayShowsOnePanelAtATime() {
        MainLoadingView view = new MainLoadingView(RuntimeEnvironment.getApplication());
        view.showEmpty();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.VISIBLE, view.reloadView.getVisibility());
        assertEquals(View.GONE, view.loadingView.getVisibility());
        assertEquals("暂无数据", view.emptyText.getText().toString());

        // A one-element array so the lambda can record the click.
        boolean[] reloaded = {false};
        view.setReloadClickListener(v -> reloaded[0] = true);
        view.reloadButton.performClick();
        assertTrue(reloaded[0]);
        // A reload click both calls the listener and swaps the reload panel for the loading panel.
        assertEquals(View.VISIBLE, view.loadingView.getVisibility());
        assertEquals(View.GONE, view.reloadView.getVisibility());

        view.hide();
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void bounceViewStartsEachDragAfresh() {
        Context context = RuntimeEnvironment.getApplication();
        BounceScrollView view = new BounceScrollView(context, null);
        View content = new View(context);
        content.setMinimumHeight(2000);
        // Content 2000 high in an 800-high view leaves 1200 pixels of scroll range.
        view.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2000));
        // Called by hand because the view was built in code rather than inflated.
        view.onFinishInflate();
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);

        // A drag in the middle of the content ends without reaching an edge.
        view.scrollTo(0, 600);
        // A 400-pixel upward drag from y 700 to y 300 at a scroll of 600.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 700, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 300, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 300, 0));
        // The next one starts at the top edge, far below where the last one ended: its first move does not shift the content.
        view.scrollTo(0, 0);
        // Starts at y 100, far from the 300 where the last drag ended.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 100, 0));
        // A top of 0 means the first move left the content unshifted.
        assertEquals(0, content.getTop());
    }
}
