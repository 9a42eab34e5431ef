/*
 * Builds the settings screen with no server and checks the labels on its title and four buttons.
 * It then taps the title bar's left image and expects the activity to be finishing.
 */
package com.telvimex.iih.ui.module.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.FourButtonTitleBinding;

/** The settings screen names its four buttons and its title, and the back arrow closes it. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsActivityTest {

    @Test
    public void labelledButtonsAndBackArrow() {
        MineSettingsActivity settings = Robolectric.buildActivity(MineSettingsActivity.class).setup().get();
        FourButtonTitleBinding binding = settings.mBinding;
        assertEquals("设置", binding.titleBar.title.getText().toString());
        assertEquals("关于我们", binding.firstButton.getText().toString());
        assertEquals("清除缓存", binding.secondButton.getText().toString());
        assertEquals("用户协议", binding.thirdButton.getText().toString());
        assertEquals("退出登录", binding.fourthButton.getText().toString());

        // The back arrow is the title bar's left image; a click on it must finish the screen.
        binding.titleBar.getImageLeft().performClick();
        assertTrue(settings.isFinishing());
    }
}
