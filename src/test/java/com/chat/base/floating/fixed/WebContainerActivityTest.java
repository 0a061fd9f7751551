/*
 * Logs in, clicks the tab screen's floating web icon and starts the web container from the intent
 * recorded on the application. It then checks that the bar's third button shows the container's
 * menu row and that clicking the row hides it. tearDown resets the float-window helper's recover
 * state before stopping the server.
 */
package com.chat.base.floating.fixed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.chat.uikit.TabActivity;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import holder.FloatWindowHolder;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WebContainerActivityTest {
    private StandInServer server;

    @After
    public void tearDown() throws Exception {
        // The helper is reached through a static field, so its recover state is reset here;
        // otherwise it would carry into later tests.
        FloatWindowHolder.helper.resetRecover();
        server.stop();
    }

    /** The find page's "more" shows its menu row; a tap on the row beside its entries hides it again. */
    @Test
    public void menuRowOpensAndCloses() throws Exception {
        server = ProgramHost.server("10001");
        server.addAccount("alice", "secret1").name = "Alice";
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "secret1");
        tabs.findViewById(com.chat.base.R.id.webIv).performClick();
        // The click starts the activity through the application context, so the intent is read
        // from the application's shadow and started by ProgramHost.
        WebContainerActivity container = (WebContainerActivity) ProgramHost.start(
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The bar: back, forward, more.
        ((android.view.ViewGroup) container.binding.backButton.getParent()).getChildAt(2).performClick();
        assertEquals(View.VISIBLE, container.menu.getVisibility());
        container.menu.performClick();
        assertEquals(View.GONE, container.menu.getVisibility());
        // Closes the container at the end; no check follows.
        container.closeTv.performClick();
    }
}
