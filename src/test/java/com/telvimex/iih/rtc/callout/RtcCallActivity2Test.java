package com.telvimex.iih.rtc.callout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.PrefsHelper;

/** The doctor's outgoing video consult (J26): the screen calls and waits; hanging up before an answer ends the call. */
@RunWith(RobolectricTestRunner.class)
public class RtcCallActivity2Test {

    @Test
    public void waitsForTheOtherSideAndHangsUp() {
        PrefsHelper.instances.clear();
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication())
                .putString("userRawString", "{\"partyId\":\"10002\",\"firstName\":\"Wang Wei\",\"mobilePhone\":\"13800000002\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RtcCallActivity2.class)
                .putExtra("userName", "Li Na").putExtra("phoneNumber", "13800000001");
        RtcCallActivity2 call = Robolectric.buildActivity(RtcCallActivity2.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Li Na", call.mBinding.tvName.getText().toString());
        assertEquals("正在等待对方接听", call.mBinding.tvState.getText().toString());
        assertEquals("10002", call.presenter.uid);
        // the in-call controls wait for the other side; the answer button is the callee's
        assertEquals(View.GONE, call.mBinding.vSound.getVisibility());
        assertEquals(View.GONE, call.mBinding.vLineOn.getVisibility());

        call.onBackPressed();
        assertTrue(call.isFinishing());
    }
}
