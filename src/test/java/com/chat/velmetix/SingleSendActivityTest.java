package com.chat.velmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;
import standin.WalletRoutes;

@RunWith(RobolectricTestRunner.class)
public class SingleSendActivityTest {
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /**
     * From a chat's red envelope button (Send and the greeting say what they do, Send a shape in
     * both states): 0.29 is kept to the cent, a greeting is cleared by its button, the pay password
     * is set on the way ("Set" screen, each eye box showing its own field), a wrong one is refused, "Forgot password" changes it ("Change" screen; both screens
     * filled by their hints and word); the envelope's row shows in the sender's chat, the
     * wallet's balance follows the server's sync, the bill row names the receiver and the envelope's detail the sender.
     */
    @Test
    public void sendToOnePersonFromChat() throws Exception {
        server = ProgramHost.server("10001");
        StandInServer.Account alice = server.addAccount("alice", "secret1");
        StandInServer.Account bob = server.addAccount("bob", "secret2");
        alice.name = "Alice";
        bob.name = "Bob";
        WalletRoutes.credit(alice, 5000);
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "secret1");
        ProgramHost.waitFor(() -> com.lorvevan.wukongim.message.WKConnection.getInstance().isConnected());
        server.im.sendMessage(alice.uid, bob.uid, "{\"type\":1,\"content\":\"hi\"}");
        ChatActivity chat = ProgramHost.openChat(tabs);

        chat.toolbarButton("wk_chat_toolbar_red_envelope").performClick();
        SingleSendActivity send = (SingleSendActivity) ProgramHost.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        EditText amount = send.findViewById(R.id.edtAmount);
        // Send is a shape whose word reads while it waits for an amount and after, its two states told apart.
        int disabled = WalletHost.sendShape(send.findViewById(R.id.tvSend));
        amount.setText("0.29");
        assertNotEquals(disabled, WalletHost.sendShape(send.findViewById(R.id.tvSend)));
        amount.append("5");
        assertEquals("0.29", amount.getText().toString());
        // The greeting says what it takes; Send reads its word and shows whole (it is tapped by that word).
        EditText greeting = send.findViewById(R.id.edtGreeting);
        assertEquals("Best wishes", String.valueOf(greeting.getHint()));
        View sendButton = sendButton(send);
        assertTrue(sendButton != null && ProgramHost.showsWhole(sendButton));
        // A typed greeting is cleared by the clear button that shows beside it.
        greeting.setText("Cheers");
        ImageView clear = send.findViewById(R.id.ivClear);
        assertTrue(clear.getDrawable() != null && ProgramHost.showsWhole(clear));
        ProgramHost.tap(clear);
        assertEquals("", greeting.getText().toString());
        ProgramHost.tap(sendButton);
        ProgramHost.waitFor(() -> shadowOf(send).peekNextStartedActivity() != null);
        Activity pwd = ProgramHost.followStarted(send);
        assertNotNull(WalletHost.findText(pwd.getWindow().getDecorView(), "Set pay password"));
        for (Activity screen : new Activity[]{send, pwd}) assertNotNull(((ImageView) screen.findViewById(R.id.backIv)).getDrawable());
        // Each row's eye box unmasks its own field and no other (clicked: the find window floats over the last box here).
        String[] hints = {"Login password", "Pay password", "Pay password again"};
        for (String hint : hints) {
            View box = ((android.view.ViewGroup) WalletHost.field(pwd.getWindow().getDecorView(), hint).getParent()).getChildAt(1);
            WalletHost.tap(box);
            for (String other : hints) {
                assertEquals(other.equals(hint), !(WalletHost.field(pwd.getWindow().getDecorView(), other).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod));
            }
            WalletHost.tap(box);
        }
        WalletHost.submitPayPassword(pwd, "secret1", "123456", "123456");
        ProgramHost.waitFor(pwd::isFinishing);

        ProgramHost.tap(sendButton);
        WalletHost.typePayPassword(send, "6", "5", "4", "3", "2", "1");
        ProgramHost.waitFor(() -> "pay password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5000, WalletRoutes.balance(alice));
        assertNull(WalletHost.payPop(send));
        ProgramHost.tap(sendButton);
        WalletHost.typePayPassword(send);
        assertEquals("0.29", WalletHost.payPop(send).amountView.getText().toString());
        WalletHost.tap(WalletHost.payPop(send).forgetView);
        Activity change = ProgramHost.followStarted(send);
        assertNotNull(WalletHost.findText(change.getWindow().getDecorView(), "Change pay password"));
        WalletHost.submitPayPassword(change, "secret1", "654321", "654321");
        ProgramHost.waitFor(change::isFinishing);
        ProgramHost.tap(sendButton);
        WalletHost.typePayPassword(send, "6", "5", "4", "3", "2", "1");
        ProgramHost.waitFor(send::isFinishing);
        assertEquals(4971, WalletRoutes.balance(alice));
        ProgramHost.waitFor(() -> {
            ShadowLooper.idleMainLooper();
            return chat.binding.recyclerView.findViewById(R.id.envelopeLayout) != null;
        });

        tabs.tabBar.getChildAt(2).performClick();
        ((com.chat.uikit.fragment.MeFragment) tabs.shownPage).entries.findViewWithTag("personal_center_wallet").performClick();
        WalletActivity wallet = (WalletActivity) ProgramHost.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TextView balance = wallet.findViewById(R.id.balanceAmountTv);
        // The limits sync (five minutes after the main screen's start) brings the server's balance.
        ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
        ProgramHost.waitFor(() -> "49.71".equals(balance.getText().toString()));
        View decor = wallet.getWindow().getDecorView();
        ProgramHost.waitFor(() -> WalletHost.findText(decor, "Red envelope to Bob") != null);
        WalletHost.clickRow(WalletHost.findText(decor, "Red envelope to Bob"));
        Activity bill = ProgramHost.followStarted(wallet);
        assertNotNull(WalletHost.findText(bill.getWindow().getDecorView(), "Paid"));
        WalletHost.tap(bill.findViewById(R.id.detailTv));
        ProgramHost.waitFor(() -> shadowOf(bill).peekNextStartedActivity() != null);
        Activity detail = ProgramHost.followStarted(bill);
        ProgramHost.waitFor(() -> WalletHost.findText(detail.getWindow().getDecorView(), "Red envelope from Alice") != null);
    }

    /** The shown view that reads "Send red envelope" and takes taps (the title reads it too). */
    private static View sendButton(Activity screen) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, "Send red envelope", View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) if (view.isShown() && view.hasOnClickListeners()) return view;
        return null;
    }
}
