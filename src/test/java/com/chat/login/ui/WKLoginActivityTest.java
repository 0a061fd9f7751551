package com.chat.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.chat.base.config.AppConfig;
import com.chat.login.R;
import com.chat.uikit.TabActivity;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import events.EventBus;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WKLoginActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        // As the server-ID screen hands the resolved API address on.
        EventBus.instance.dispatch(server.apiUrl(), "initBaseUrl");
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        server.stop();
    }

    private WKLoginActivity open() throws Exception {
        WKLoginActivity activity = Robolectric.buildActivity(WKLoginActivity.class).setup().get();
        ProgramHost.waitFor(() -> activity.appConfig != null);
        activity.agreeCb.setChecked(true);
        return activity;
    }

    /** The program's start: the agreement, the server ID 10001 joined, then the login screen. */
    public static WKLoginActivity fromStart() throws Exception {
        return ProgramHost.loginScreen("10001");
    }

    public static void login(WKLoginActivity activity, String name, String pwd) {
        ((EditText) activity.findViewById(R.id.nameEt)).setText(name);
        ((EditText) activity.findViewById(R.id.pwdEt)).setText(pwd);
        ShadowToast.reset();
        activity.findViewById(R.id.loginBtn).performClick();
    }

    private static String toast() throws Exception {
        ProgramHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** From the program's start a known account logs in: the user is saved and the main tabs open; a nameless one completes the profile. */
    @Test
    public void passwordLoginOpensTabsOrProfile() throws Exception {
        StandInServer.Account alice = server.addAccount("alice", "secret1");
        alice.name = "Alice";
        server.addAccount("bob", "secret2");
        WKLoginActivity activity = fromStart();
        login(activity, "alice", "secret1");
        ProgramHost.waitFor(() -> alice.token.equals(AppConfig.getToken()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(activity.isFinishing());
        Intent tabs = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TabActivity.class.getName(), tabs.getComponent().getClassName());
        assertEquals(alice.uid, AppConfig.getUid());

        WKLoginActivity second = open();
        login(second, "bob", "secret2");
        ProgramHost.waitFor(second::isFinishing);
        assertEquals(PerfectUserInfoActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    /** Empty fields and a wrong password stay on the screen with their message; nothing is saved. */
    @Test
    public void emptyFieldOrWrongPasswordShowsMessage() throws Exception {
        server.addAccount("carol", "secret3");
        WKLoginActivity activity = open();
        login(activity, "", "secret3");
        assertEquals(activity.getString(R.string.login_input_name), toast());
        login(activity, "carol", "");
        assertEquals(activity.getString(R.string.login_input_pwd), toast());
        login(activity, "carol", "wrong");
        assertEquals("wrong username or password", toast());
        assertFalse(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    /**
     * A device new to the account gets 110: the code is sent (its resend button counts down, then
     * reads "Send code"), a wrong code is refused, the right one logs in, closes the code,
     * new-device and login screens and trusts the device; the nameless account completes its
     * profile and the tabs open with no login screen under them (Back from the tabs leaves the app);
     * the next login goes straight in.
     */
    @Test
    public void newDeviceIsConfirmedWithCode() throws Exception {
        StandInServer.Account dave = server.addAccount("dave", "secret4");
        dave.data.put("phone", "13800000000");
        trustOtherDevice(dave);
        WKLoginActivity activity = fromStart();
        login(activity, "dave", "secret4");
        ProgramHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        LoginAuthActivity auth = (LoginAuthActivity) ProgramHost.followStarted(activity);
        assertEquals(dave.uid, auth.uid);
        auth.sendBtn.performClick();
        ProgramHost.waitFor(() -> shadowOf(auth).peekNextStartedActivity() != null);
        // The code screen's title bar names it, and its back arrow closes it; the code is sent again.
        InputLoginAuthVerifCodeActivity first = (InputLoginAuthVerifCodeActivity) ProgramHost.followStarted(auth);
        TextView title = first.findViewById(R.id.titleTv);
        assertEquals("Enter the verification code", title.getText().toString());
        assertTrue(ProgramHost.showsWhole(title));
        ProgramHost.tap(first.findViewById(R.id.backIv));
        assertTrue(first.isFinishing());
        auth.sendBtn.performClick();
        ProgramHost.waitFor(() -> shadowOf(auth).peekNextStartedActivity() != null);
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        InputLoginAuthVerifCodeActivity code = (InputLoginAuthVerifCodeActivity) ProgramHost.followStarted(auth);
        // The resend button counts 60 seconds down, then offers to send the code again.
        TextView resend = code.findViewById(R.id.getVerfiCodeBtn);
        ProgramHost.waitFor(() -> { clock.triggerActions(); ShadowLooper.idleMainLooper(); return "60s".contentEquals(resend.getText()); });
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        ProgramHost.waitFor(() -> { ShadowLooper.idleMainLooper(); return resend.isEnabled() && "Send code".contentEquals(resend.getText()); });
        EditText codeEt = code.findViewById(R.id.verfiEt);
        codeEt.setText("000000");
        ShadowToast.reset();
        code.findViewById(R.id.sureBtn).performClick();
        assertEquals("wrong code", toast());

        dave.data.put("login_code", "424242");
        codeEt.setText("424242");
        code.findViewById(R.id.sureBtn).performClick();
        ProgramHost.waitFor(() -> dave.token.equals(AppConfig.getToken()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(Activity.RESULT_OK, shadowOf(code).getResultCode());
        ProgramHost.handBack(code, auth);
        ProgramHost.handBack(auth, activity);
        PerfectUserInfoActivity profile = (PerfectUserInfoActivity) ProgramHost.followStarted(code);
        profile.wkVBinding.nameEt.setText("Dave");
        profile.wkVBinding.sureBtn.performClick();
        ProgramHost.waitFor(profile::isFinishing);
        assertEquals(TabActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        // Back from the tabs leaves the app: no login screen is left under them.
        assertTrue(activity.isFinishing() && auth.isFinishing() && code.isFinishing());

        WKLoginActivity again = open();
        login(again, "dave", "secret4");
        ProgramHost.waitFor(() -> again.isFinishing());
    }

    /** Trusts another device for the account, as a login from elsewhere would. */
    private static void trustOtherDevice(StandInServer.Account account) {
        java.util.Set<String> devices = java.util.concurrent.ConcurrentHashMap.newKeySet();
        devices.add("another-device");
        account.data.put("devices", devices);
    }
}
