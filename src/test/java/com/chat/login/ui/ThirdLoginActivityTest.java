package com.chat.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.chat.base.act.WKWebViewActivity;
import com.chat.base.config.AppConfig;
import com.chat.uikit.TabActivity;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import events.EventBus;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ThirdLoginActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        EventBus.instance.dispatch(server.apiUrl(), "initBaseUrl");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** What the platform's web page sends when the user signs in there; its HTTP status. */
    private static int signInOnPage(String url, String username, String password) throws Exception {
        HttpURLConnection page = (HttpURLConnection) new URL(url + "&username=" + username + "&password=" + password).openConnection();
        return page.getResponseCode();
    }

    /**
     * The login screen's third-party link opens the platform icons; one fetches an auth code and opens
     * its page; a wrong password there is refused and the app keeps waiting; once the user signs in,
     * the polling logs that user in and the tabs open with no login screen under them (Back from the
     * tabs leaves the app).
     */
    @Test
    public void authorisedOnThePageLogsIn() throws Exception {
        server.addAccount("jack", "secret9");
        StandInServer.Account iris = server.addAccount("iris", "secret10");
        iris.name = "Iris";
        WKLoginActivity login = ProgramHost.loginScreen("10001");
        login.findViewById(com.chat.login.R.id.quickLoginTv).performClick();
        ThirdLoginActivity activity = (ThirdLoginActivity) ProgramHost.followStarted(login);
        activity.findViewById(com.chat.login.R.id.githubIV).performClick();
        ProgramHost.waitFor(() -> activity.getAuthCode() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WKWebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        assertTrue(url, url.startsWith(server.apiUrl() + "/user/github?authcode=" + activity.getAuthCode()));

        assertEquals(400, signInOnPage(url, "iris", "wrong"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(!activity.isFinishing());
        assertEquals(200, signInOnPage(url, "iris", "secret10"));
        ProgramHost.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            return activity.isFinishing();
        });
        assertEquals(iris.token, AppConfig.getToken());
        assertEquals(TabActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        ProgramHost.handBack(activity, login);
        assertTrue(login.isFinishing());
    }
}
