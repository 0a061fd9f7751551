/*
 * Checks group membership as alice sees it, signed in against a StandInServer with bob also a
 * member. One test pages and searches the member list, reached through the chat title and the
 * group detail. Another checks g1's title, notice and message rows, then adds carol to two groups
 * and follows the member sync through WKIM's members manager and its database. A third removes
 * alice over the server API and watches her open chat's controls close, then open again when she
 * is added back.
 */
package com.chat.uikit.group;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.lorvevan.tsdd.demo.ProgramHost;
import com.lorvevan.wukongim.WKIM;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.GroupRoutes;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GroupMembersTest {
    private StandInServer server;
    private StandInServer.Account alice;
    private StandInServer.Account bob;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        alice = server.addAccount("alice", "pw");
        alice.name = "Alice";
        bob = server.addAccount("bob", "pw");
    }

    @After
    public void tearDown() throws Exception {
        ProgramHost.stop(server);
    }

    /** Members come 50 a page with more on request and a search by name; a name no member has shows no one. */
    @Test
    public void memberListPagesAndSearches() throws Exception {
        GroupRoutes.addMember(server, "g1", alice);
        GroupRoutes.addMember(server, "g1", bob);
        // Alice and bob plus 53 more make 55 members: 50 on the first page, and the remaining 5
        // after moreBtn.
        for (int i = 0; i < 53; i++) GroupRoutes.addMember(server, "g1", server.addAccount("member" + i, "pw"));
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        ChatActivity chat = ProgramHost.groupChat(server, tabs, "g1", bob.uid);
        chat.binding.titleLayout.titleTv.performClick();
        // Each screen is started by hand from the intent the previous screen recorded, since
        // Robolectric does not launch it by itself.
        GroupDetailActivity detail = (GroupDetailActivity) ProgramHost.start(shadowOf(chat).getNextStartedActivity());
        detail.membersTv.performClick();
        WKAllMembersActivity screen = (WKAllMembersActivity) ProgramHost.start(shadowOf(detail).getNextStartedActivity());

        waitFor(() -> screen.rows.getChildCount() == 50);
        screen.moreBtn.performClick();
        waitFor(() -> screen.rows.getChildCount() == 55);
        screen.searchEt.setText("bob");
        waitFor(() -> screen.rows.getChildCount() == 1);
        // The single search result must be bob's member record in the adapter, not just any row.
        assertEquals(bob.uid, screen.adapter.data.get(0).member.memberUID);
        screen.searchEt.setText("zed");
        // An unmatched name must empty the list rather than leave the previous result showing.
        waitFor(() -> screen.rows.getChildCount() == 0);
    }

    /**
     * The group's name (a long one cut short on a narrow screen), notice (below the title) and type come with its channel,
     * fetched when its message shows, whose row names Bob, its sender, above the text and apart from it: a memberUpdate
     * then syncs the members newer than the stored maximum version; a group that is not synced by
     * member (type 0) is left alone.
     */
    @SuppressWarnings("unchecked")
    @Test
    @Config(qualifiers = "w320dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void memberSyncByMaxVersion() throws Exception {
        String team = "Team of Maximiliane von Oberhuber-Schwarzenberg";
        // Only g1 gets a group_type (1), which makes it the group synced by member. g2 is the one
        // the last assertion expects to be left alone.
        GroupRoutes.group(server, "g1", team).put("group_type", 1);
        GroupRoutes.group(server, "g1", team).put("notice", "Lunch at noon");
        GroupRoutes.group(server, "g2", "Others");
        for (String groupNo : new String[]{"g1", "g2"}) {
            GroupRoutes.addMember(server, groupNo, bob);
            GroupRoutes.addMember(server, groupNo, alice);
        }
        TabActivity tabs = ProgramHost.loginFromStart("10001", "alice", "pw");
        ChatActivity chat = ProgramHost.groupChat(server, tabs, "g1", bob.uid);
        waitFor(() -> team.contentEquals(chat.binding.titleLayout.titleTv.getText()));
        assertEquals(android.view.View.VISIBLE, chat.binding.noticeTv.getVisibility());
        com.chat.uikit.chat.ChatPinnedTest.assertLaidOut(chat, chat.binding.noticeTv);
        // Bob has no display name set, so the sender label of the newest message row reads his
        // username.
        waitFor(() -> "bob".contentEquals(((android.widget.TextView) chat.binding.recyclerView.getChildAt(chat.binding.recyclerView.getChildCount() - 1)
                .findViewById(com.chat.uikit.R.id.nameTv)).getText()));
        // Idling the main looper finishes layout, so the bounds read below are real positions
        // rather than zeros.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.view.View row = chat.binding.recyclerView.getChildAt(chat.binding.recyclerView.getChildCount() - 1);
        android.widget.TextView name = row.findViewById(com.chat.uikit.R.id.nameTv);
        android.widget.TextView text = com.chat.velmetix.WalletHost.findText(row, "hi");
        assertTrue(name.getBottom() <= text.getTop());
        // Besides sitting above the text, the name label must be smaller and differently coloured.
        assertTrue(name.getTextSize() < text.getTextSize() && name.getCurrentTextColor() != text.getCurrentTextColor());
        chat.binding.noticeTv.performClick();
        GroupNoticeActivity notice = (GroupNoticeActivity) ProgramHost.start(shadowOf(chat).getNextStartedActivity());
        assertEquals("Lunch at noon", notice.noticeTv.getText().toString());
        server.im.sendGroupMessage("g2", bob.uid, "{\"type\":1,\"content\":\"hey\"}");
        com.chat.uikit.fragment.ChatFragment list = (com.chat.uikit.fragment.ChatFragment) tabs.shownPage;
        // The order of the two Chats rows is not fixed, so g2's "Others" row is accepted in either
        // position.
        waitFor(() -> list.listView.getChildCount() == 2 && (((android.widget.TextView) list.listView.getChildAt(0)).getText().toString().startsWith("Others")
                || ((android.widget.TextView) list.listView.getChildAt(1)).getText().toString().startsWith("Others")));
        // Captures g1's stored maximum member version before carol joins, for comparison with the
        // version the next sync asks for.
        long max = WKIM.getInstance().getChannelMembersManager().getMaxVersion("g1", (byte) 2);

        StandInServer.Account carol = server.addAccount("carol", "pw");
        GroupRoutes.addMember(server, "g1", carol);
        GroupRoutes.addMember(server, "g2", carol);
        waitFor(() -> WKIM.getInstance().getChannelMembersManager().getMember("g1", (byte) 2, carol.uid) != null);
        List<Long> versions = (List<Long>) alice.data.get("membersync_versions");
        // The last version alice's client sent to the server must equal the saved maximum, so the
        // sync asked only for members newer than it.
        assertEquals(max, (long) versions.get(versions.size() - 1));
        assertEquals("carol", WKIM.getInstance().getChannelMembersManager().getMember("g1", (byte) 2, carol.uid).memberName);
        // Carol joined g2 as well, but nothing is stored for her there, because g2 is not synced
        // by member.
        assertNull(com.lorvevan.wukongim.db.ChannelMembersDbManager.getInstance().query("g2", (byte) 2, carol.uid));
    }

    /**
     * The owner's removal of the user closes her open chat's input, Send, voice and function buttons (a tap on the
     * voice button records nothing); added back, she finds them open again.
     */
    @Test
    public void removedMemberClosesInputUntilAddedBack() throws Exception {
        // Granting the microphone up front means a recording that never starts is due to the
        // removal, not a missing permission.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        GroupRoutes.addMember(server, "g1", bob);
        GroupRoutes.addMember(server, "g1", alice);
        ChatActivity chat = ProgramHost.groupChat(server, ProgramHost.loginFromStart("10001", "alice", "pw"), "g1", bob.uid);
        android.widget.LinearLayout toolbar = chat.binding.toolbarLayout;
        // Whether input, Send, voice and every function button are all open (true) or all closed (false).
        java.util.function.Predicate<Boolean> inputs = enabled -> {
            boolean all = chat.binding.inputBinding.messageEditText.isEnabled() == enabled && chat.binding.inputBinding.sendButton.isEnabled() == enabled
                    && chat.binding.voiceBtn.isEnabled() == enabled;
            for (int i = 0; i < toolbar.getChildCount(); i++) all &= toolbar.getChildAt(i).isEnabled() == enabled;
            return all;
        };
        // Requiring at least one toolbar child keeps the function-button loop in inputs from
        // passing while checking nothing.
        assertTrue(toolbar.getChildCount() > 0 && inputs.test(true));

        com.alibaba.fastjson.JSONObject removal = new com.alibaba.fastjson.JSONObject();
        removal.put("members", List.of(alice.uid));
        // Bob removes alice through the server's DELETE endpoint, so the app learns of it only
        // from the server.
        assertEquals(200, com.chat.velmetix.WalletHost.api(server, bob, "DELETE", "groups/g1/members", removal).getIntValue("http"));
        waitFor(() -> inputs.test(false));
        ProgramHost.tap(chat.binding.voiceBtn);
        // A tap on the closed voice button must leave recording null, that is, no recording was
        // started.
        assertNull(chat.recording);

        GroupRoutes.addMember(server, "g1", alice);
        // Adding alice back reopens all four kinds of control together.
        waitFor(() -> inputs.test(true));
    }
}
