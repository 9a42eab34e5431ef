package com.telvimex.iih.ui.module.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telvimex.iih.data.api.App.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Locale;

import app.binding.ActivityWalletBinding;
import stubs.server.BackendServer;

/**
 * A signed-in nurse opens the wallet and sees the balance and deposit the server holds, and
 * the deposit button that fits her review code and the deposit's state.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @Test
    public void walletShowsTheServersBalanceDepositAndTotal() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("iih.server", server.url());
        try {
            SignIn.as("13800000001", "nurse1234");

            WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
            ActivityWalletBinding binding = wallet.mBinding;
            Object[] total = new Object[1];
            for (int i = 0; i < 500 && total[0] == null; i++) {
                Thread.sleep(10);
                // the pull-to-refresh animation runs on the main looper's clock
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                total[0] = binding.warningText.getText().length() > 0 ? binding.warningText.getText() : null;
            }
            assertNotNull("no balance shown", total[0]);
            assertEquals("128.50", binding.toastText.getText().toString());
            assertEquals("500.00", binding.infoText.getText().toString());
            assertEquals(String.format(Locale.getDefault(), "%.2f", 628.5), total[0].toString());

            // Review code "23" with an active deposit offers the refund; a disabled deposit is being refunded.
            assertEquals("申请退款", binding.actionButton.getText().toString());
            wallet.presenter.selectedAccount.setStatusId("FNACT_DISABLED");
            wallet.refreshBondStatus();
            assertEquals("退款中", binding.actionButton.getText().toString());
        } finally {
            server.stop();
            System.clearProperty("iih.server");
        }
    }
}
