/*
 * Checks choosing a language from the server-ID screen. The app is launched, its first dialog is
 * agreed to, and the activity started next holds the language icon. Each of three passes opens the
 * language list from that icon; the first pass backs out, and the other two pick rows 1 and 2.
 * tearDown removes the stored "save_language" and calls updateLanguage, so later tests start with
 * no stored language.
 */
package com.chat.uikit.setting;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.chat.base.config.AppConfig2;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WKLanguageActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        AppConfig2.getInstance().preferences.edit().remove("save_language").commit();
        app.net.json.TrustAllManager.httpClientHolder.updateLanguage();
    }

    /** The server-ID screen's language icon: leaving the list keeps the language; Chinese, then English, is stored and sent as the API's lang header. */
    @Test
    public void languageIsChosenFromTheServerIdScreen() throws Exception {
        Activity main = ProgramHost.launch();
        ProgramHost.agree(ProgramHost.dialog());
        Activity ids = ProgramHost.followStarted(main);
        // The header map is read once before the loop and checked again after each choice.
        Map<String, String> headers = app.net.json.TrustAllManager.httpClientHolder.languageInterceptor.headers;
        // Index 0 is never used for a header, since the first pass only backs out; rows 1 and 2
        // expect "cn" and "en".
        String[] expected = {null, "cn", "en"};
        for (int row = 0; row < 3; row++) {
            ids.findViewById(com.chat.login.R.id.languageIv).performClick();
            WKLanguageActivity screen = (WKLanguageActivity) ProgramHost.followStarted(ids);
            if (row == 0) {
                screen.onBackPressed();
                // Backing out must store nothing, so the value read with default 0 stays 0.
                assertEquals(0, AppConfig2.getInstance().preferences.getInt("save_language", 0));
                continue;
            }
            screen.rows.getChildAt(row).performClick();
            assertEquals(true, screen.isFinishing());
            // The stored value is not the row index: row 1 stores 2 and row 2 stores 3.
            assertEquals(row == 1 ? 2 : 3, AppConfig2.getInstance().preferences.getInt("save_language", 0));
            assertEquals(expected[row], headers.get("lang"));
        }
    }
}
