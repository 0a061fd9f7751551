package com.lorvevan.tsdd.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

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
        assertTrue(main.isFinishing());

        Activity next = ProgramHost.followStarted(main);
        assertTrue(next instanceof IDSettingActivity);
        TextView join = next.findViewById(R.id.joinBtn);
        assertFalse(join.isEnabled());
        ((EditText) next.findViewById(R.id.idEt)).setText("demo");
        assertTrue(join.isEnabled());
        assertEquals(1f, join.getAlpha(), 0f);

        // Agreed once: the next start routes without asking again.
        Activity again = ProgramHost.launch();
        assertTrue(ProgramHost.dialog() == null || ProgramHost.dialog() == dialog);
        assertTrue(ProgramHost.followStarted(again) instanceof IDSettingActivity);
    }
}
