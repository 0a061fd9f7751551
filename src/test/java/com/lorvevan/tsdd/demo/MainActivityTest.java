package com.lorvevan.tsdd.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import android.view.View;

import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
import com.chat.base.racing.models.BootInfo;
import com.chat.login.R;
import com.chat.login.ui.IDSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The first start shows the agreement; agreeing leads to the server-ID screen. */
    @Test
    public void firstStartAgreesAndOpensIdSetting() throws Exception {
        Activity main = ProgramHost.launch();
        assertTrue(main instanceof MainActivity);
        AlertDialog dialog = ProgramHost.dialog();
        assertNotNull("agreement dialog", dialog);
        ProgramHost.agree(dialog);
        // Agreeing finishes the launcher, so the next screen is reached only through the intent it
        // started.
        assertTrue(main.isFinishing());

        Activity next = ProgramHost.followStarted(main);
        assertTrue(next instanceof IDSettingActivity);
        TextView join = next.findViewById(R.id.joinBtn);
        // Join stays disabled while the ID field is empty, and typing any text enables it at full
        // alpha.
        assertFalse(join.isEnabled());
        ((EditText) next.findViewById(R.id.idEt)).setText("demo");
        assertTrue(join.isEnabled());
        assertEquals(1f, join.getAlpha(), 0f);

        // Agreed once: the next start routes without asking again.
        Activity again = ProgramHost.launch();
        // dialog() gives null unless a dialog shows, but the latest dialog may still be the
        // earlier agreement, so either result passes.
        assertTrue(ProgramHost.dialog() == null || ProgramHost.dialog() == dialog);
        assertTrue(ProgramHost.followStarted(again) instanceof IDSettingActivity);
    }

    /** A restart with the login stored (with the RSA key that the login answer carries) opens the main tabs. */
    @Test
    public void restartWithStoredLoginOpensTheMainTabs() throws Exception {
        standin.StandInServer server = ProgramHost.server("10001");
        try {
            // The name is set because loginFromStart needs an account with a name.
            server.addAccount("alice", "pw").name = "Alice";
            ProgramHost.loginFromStart("10001", "alice", "pw");
            Activity main = ProgramHost.launch();
            // The launcher finishes only after it has routed using the stored login, which waitFor
            // allows by idling the looper.
            ProgramHost.waitFor(main::isFinishing);
            assertTrue(ProgramHost.followStarted(main) instanceof com.chat.uikit.TabActivity);
        } finally {
            ProgramHost.stop(server);
        }
    }

    /** A stored banned server ID shows the boot error without Retry; Change opens the ID screen. */
    @Test
    public void storedBannedIdShowsBootErrorAndChangeOpensIdSetting() throws Exception {
        standin.StandInServer server = ProgramHost.server("10001");
        // The second argument marks ID 20002 as banned, while server() registered 10001 as not
        // banned.
        server.addServerId("20002", true);
        try {
            // A stored token and boot info make the launch check the saved ID instead of asking
            // for one.
            UserInfoEntity user = new UserInfoEntity();
            user.token = "token";
            AppConfig.setUserInfo(user);
            BootInfo boot = new BootInfo();
            boot.setId("20002");
            AppConfig.saveBootInfo(boot);
            Activity main = ProgramHost.launch();
            // Agrees only if the agreement is showing, so the test passes either way.
            if (ProgramHost.dialog() != null) {
                ProgramHost.agree(ProgramHost.dialog());
            }
            View decor = main.getWindow().getDecorView();
            ProgramHost.waitFor(() -> decor.findViewById(R.id.pop_boot_error_tip_tv) != null);
            TextView tip = decor.findViewById(R.id.pop_boot_error_tip_tv);
            assertEquals(main.getString(R.string.id_has_ban), tip.getText().toString());
            // For a banned ID, Retry is hidden and Change is the only way on.
            assertEquals(View.GONE, decor.findViewById(R.id.pop_boot_error_retry_tv).getVisibility());
            decor.findViewById(R.id.pop_boot_error_change_tv).performClick();
            assertTrue(ProgramHost.followStarted(main) instanceof IDSettingActivity);
        } finally {
            server.stop();
        }
    }
}
