package com.telvimex.iih.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.telvimex.iih.R;
import com.telvimex.iih.view.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Widgets that read their attributes by index, and the loading overlay's states. */
@RunWith(RobolectricTestRunner.class)
public class WidgetAttributesTest {

    @Test
    public void attributesLandWhereTheWidgetsReadThem() {
        Context context = RuntimeEnvironment.getApplication();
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

        boolean[] reloaded = {false};
        view.setReloadClickListener(v -> reloaded[0] = true);
        view.reloadButton.performClick();
        assertTrue(reloaded[0]);
        assertEquals(View.VISIBLE, view.loadingView.getVisibility());
        assertEquals(View.GONE, view.reloadView.getVisibility());

        view.hide();
        assertEquals(View.GONE, view.getVisibility());
    }
}
