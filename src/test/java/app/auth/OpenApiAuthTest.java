/*
 * Runs the browser authorisation flow end to end under Robolectric against a server started per
 * test and stopped afterwards. A developer account owns an app id mapped to the name shown. For
 * each of two users, the test logs in and opens the web page in WKWebViewActivity. It then calls
 * the page's OpenApiBridge directly and reads the JavaScript callback the bridge evaluates.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chat.base.act.WKWebViewActivity;
import com.chat.login.ui.WKLoginActivity;
import com.chat.login.ui.WKLoginActivityTest;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OpenApiAuthTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** What the page's callback was last called with. */
    private static JSONObject answer(WKWebViewActivity browser) {
        String js = shadowOf(browser.webView).getLastEvaluatedJavascript();
        if (js == null) return null;
        // Strips the callback name and closing parenthesis before parsing, so onAuth({"code":"x"})
        // yields {"code":"x"}. Before any script has run, it returns null.
        return JSON.parseObject(js.substring("onAuth(".length(), js.length() - 1));
    }

    /**
     * A page in the app's browser asks two users in turn to authorise a developer's app: each sees
     * the app's name, authorises, and the page gets a code the server issued to that user for the
     * app; an unknown app is refused with the server's message.
     */
    @Test
    public void pageGetsTheUsersCodeForItsApp() throws Exception {
        StandInServer.Account dev = server.addAccount("dev", "secret0");
        dev.data.put("apps", Map.of("notes01", "Notes"));
        StandInServer.Account alice = server.addAccount("alice", "secret1");
        StandInServer.Account bob = server.addAccount("bob", "secret2");
        WKLoginActivity login = WKLoginActivityTest.fromStart();
        for (StandInServer.Account account : new StandInServer.Account[]{alice, bob}) {
            // Display name set to the username for this account.
            account.name = account.username;
            ProgramHost.logIn(login, account.username, account.password);
            Intent page = new Intent(RuntimeEnvironment.getApplication(), WKWebViewActivity.class)
                    .putExtra("url", server.apiUrl() + "/web/");
            WKWebViewActivity browser = (WKWebViewActivity) ProgramHost.start(page);
            OpenApiBridge bridge = (OpenApiBridge) shadowOf(browser.webView).getJavascriptInterface(OpenApiBridge.NAME);

            bridge.auth("nope", "onAuth");
            ProgramHost.waitFor(() -> answer(browser) != null);
            assertEquals("app not found", answer(browser).getString("error"));
            // The refusal also appears as a toast with the same server message.
            assertEquals("app not found", ShadowToast.getTextOfLatestToast());

            // Kept so the next wait needs a new answer object, not the earlier refusal.
            JSONObject refused = answer(browser);
            bridge.auth("notes01", "onAuth");
            ProgramHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AuthSession.AuthDialog
                    && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            View sure = dialog.findViewById(com.chat.base.R.id.sureBtn);
            // The dialog's first row, beside the confirm button, names the app from the
            // developer's mapping.
            assertEquals("Notes asks to use your account",
                    ((TextView) ((ViewGroup) sure.getParent()).getChildAt(0)).getText().toString());
            sure.performClick();
            ProgramHost.waitFor(() -> answer(browser) != refused && answer(browser).containsKey("code"));
            String code = answer(browser).getString("code");
            // The issued code is recorded on the user's own account against the requested app id.
            assertEquals("notes01", ((Map<?, ?>) account.data.get("openapi_codes")).get(code));
            // Confirming also closes the dialog.
            assertFalse(dialog.isShowing());

            login = Robolectric.buildActivity(WKLoginActivity.class).setup().get();
            // The lambda needs an effectively final variable, and login is reassigned on each
            // pass.
            WKLoginActivity next = login;
            ProgramHost.waitFor(() -> next.appConfig != null);
            // The agreement box is ticked on the fresh login screen before the next account logs
            // in.
            login.agreeCb.setChecked(true);
        }
    }
}
