package com.chat.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.chat.base.config.AppConfig;
import com.chat.base.entity.UserInfoEntity;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.login.LoginPresenter;
import events.EventBus;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PerfectUserInfoActivityTest {
    private StandInServer server;
    private StandInServer.Account henry;
    private PerfectUserInfoActivity activity;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        EventBus.instance.dispatch(server.apiUrl(), "initBaseUrl");
        henry = server.addAccount("henry", "secret8");
        // Logged in as a user without a name, as a login or register answer saves it.
        UserInfoEntity user = new UserInfoEntity();
        user.uid = henry.uid;
        user.token = henry.token;
        LoginPresenter.saveUserInfo(user);
        activity = Robolectric.buildActivity(PerfectUserInfoActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The screen's title and hints; the name is required; a saved name reaches the server and the user, then the main tabs open. */
    @Test
    public void nameIsSavedAndTabsOpen() throws Exception {
        assertEquals(activity.getString(R.string.perfect_user_info_title), activity.wkVBinding.titleTv.getText().toString());
        assertEquals(activity.getString(R.string.perfect_user_info_avatar_hint), activity.wkVBinding.uploadHintView.getText().toString());
        assertEquals(activity.getString(R.string.profile_input_name), activity.wkVBinding.nameEt.getHint().toString());
        activity.wkVBinding.sureBtn.performClick();
        assertEquals(activity.getString(R.string.profile_input_name), ShadowToast.getTextOfLatestToast());
        activity.wkVBinding.nameEt.setText("Henry");
        activity.wkVBinding.sureBtn.performClick();
        ProgramHost.waitFor(activity::isFinishing);
        assertEquals("Henry", henry.name);
        assertEquals("Henry", AppConfig.getUserInfo().name);
        assertEquals(TabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The avatar opens the image picker; the picked image is uploaded to the user's avatar. */
    @Test
    public void pickedAvatarIsUploaded() throws Exception {
        activity.wkVBinding.avatarLayout.avatarImage.performClick();
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File image = File.createTempFile("avatar", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(image.getPath());
        // The picker's answer, as PictureSelector hands it to the callback.
        new app.core.ActionCallback(activity, 16).onExtras(picked);
        ProgramHost.waitFor(() -> activity.wkVBinding.uploadHintView.getVisibility() == View.GONE);
        assertNotNull(henry.data.get("avatar"));
        assertFalse(activity.isFinishing());
    }
}
