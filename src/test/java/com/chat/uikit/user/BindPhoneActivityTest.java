/*
 * Exercises binding a phone from the me tab's profile, through a slider captcha and a verification
 * code checked by the server. sendCode requests a code and answers the captcha by setting the
 * slider to the server's stored answer plus an offset. The test first misses by 40 and then lands
 * 3 off. It reads the code the server issued from the account's data, tries a wrong code, then the
 * right one. Finally it restarts the profile to check the phone row. tearDown stops the server.
 */
package com.chat.uikit.user;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.chat.base.config.AppConfig;
import com.chat.base.views.captcha.CaptchaSliderView;
import com.chat.uikit.TabActivity;
import com.chat.uikit.fragment.MeFragment;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AccountRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {
    private StandInServer server;
    private StandInServer.Account me;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        me = server.addAccount("alice", "secret1");
        me.name = "Alice";
        server.addAccount("bob", "secret2");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** Asks for a code and drops the captcha piece off its gap by the given distance. */
    private void sendCode(BindPhoneActivity screen, int offset) throws Exception {
        screen.binding.sendCodeButton.performClick();
        // The captcha dialog only exists after the click, so the wait polls until it is created
        // and showing.
        waitFor(() -> screen.captchaDialog != null && screen.captchaDialog.isShowing());
        CaptchaSliderView slider = (CaptchaSliderView) ((android.view.ViewGroup) screen.captchaDialog.findViewById(android.R.id.content)).getChildAt(0);
        // The value stored in AccountRoutes.captchas under the slider's captcha key is the gap
        // position. Adding the offset drops the piece that many units away from it.
        slider.setProgress(AccountRoutes.captchas.get(slider.captcha.key) + offset);
        // report submits the slider position as the user's drop.
        slider.report();
    }

    /** From the start, the me tab's profile and its unbound phone row: a missed captcha and a wrong code are refused; the right ones bind the phone. */
    @Test
    public void bindPhoneWithCaptchaAndCode() throws Exception {
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "secret1");
        tabs.tabBar.getChildAt(2).performClick();
        ((MeFragment) tabs.shownPage).entries.getChildAt(0).performClick();
        // The profile's lifecycle is driven as the system would, under the bind screen and back.
        org.robolectric.android.controller.ActivityController<MyInfoActivity> profileLife = org.robolectric.Robolectric.buildActivity(
                MyInfoActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        MyInfoActivity profile = profileLife.get();
        profile.phoneTv.performClick();
        BindPhoneActivity screen = (BindPhoneActivity) ProgramHost.start(shadowOf(profile).getNextStartedActivity());
        // Stopping the profile once the bind screen is up puts it in the background, so resuming
        // it later goes through its restart path.
        profileLife.pause().stop();
        // With no phone typed yet, sending a code is disabled.
        assertFalse(screen.binding.sendCodeButton.isEnabled());
        screen.binding.phoneEt.setText("13800001111");
        // A drop 40 off the gap is refused and codeSent stays false; the drop 3 off in the next
        // step is accepted.
        sendCode(screen, 40);
        waitFor(() -> "captcha failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.codeSent);

        sendCode(screen, 3);
        waitFor(() -> screen.codeSent);
        // Once a code has been sent, the send button is disabled again.
        assertFalse(screen.binding.sendCodeButton.isEnabled());
        // The code is the third "|"-separated field of bind_code. The wrong code is picked to
        // differ from it: 111111 if the code is 000000, otherwise 000000.
        String code = ((String) me.data.get("bind_code")).split("\\|")[2];
        screen.binding.codeEt.setText("000000".equals(code) ? "111111" : "000000");
        assertTrue(screen.binding.confirmButton.isEnabled());
        screen.binding.confirmButton.performClick();
        waitFor(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()));

        screen.binding.codeEt.setText(code);
        screen.binding.confirmButton.performClick();
        waitFor(screen::isFinishing);
        // The server stores the phone with zone "86", and the local user info must show the same
        // phone.
        assertEquals("13800001111", me.data.get("phone"));
        assertEquals("86", me.data.get("zone"));
        assertEquals("13800001111", AppConfig.getUserInfo().phone);
        // Back on the profile, its phone row shows the new phone.
        profileLife.restart().resume();
        assertEquals("13800001111", profile.phoneTv.getText().toString());
    }
}
