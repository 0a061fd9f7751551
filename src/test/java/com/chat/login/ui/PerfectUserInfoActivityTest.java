/*
 * Tests the profile-completion screen for a logged-in user without a name. setUp points the base
 * URL at the server through an event and saves a user with only uid and token, as a login answer
 * would. It then builds the activity. One test checks texts, the refusal of an empty name, and a
 * save that updates the server and the local user and then opens the tabs. The other test feeds a
 * picked image file to the picker's result listener and checks that it is uploaded and shown.
 */
package com.chat.login.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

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
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import app.login.LoginPresenter;
import com.google.common.reflect.w_2;
import com.luck.picture.lib.basic.PictureSelectionModel;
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
        // Dispatched under "initBaseUrl" so the screen's requests are expected at this server.
        EventBus.instance.dispatch(server.apiUrl(), "initBaseUrl");
        henry = server.addAccount("henry", "secret8");
        // Logged in as a user without a name, as a login or register answer saves it.
        UserInfoEntity user = new UserInfoEntity();
        user.uid = henry.uid;
        user.token = henry.token;
        // Saved before the activity is built, so the screen starts with this nameless user.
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
        // With no name, the toast repeats the input prompt and the screen stays open.
        assertEquals(activity.getString(R.string.profile_input_name), ShadowToast.getTextOfLatestToast());
        activity.wkVBinding.nameEt.setText("Henry");
        activity.wkVBinding.sureBtn.performClick();
        // Saving is asynchronous; finishing marks that the server call completed.
        ProgramHost.waitFor(activity::isFinishing);
        assertEquals("Henry", henry.name);
        assertEquals("Henry", AppConfig.getUserInfo().name);
        assertEquals(TabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The avatar shows (the placeholder) and opens the image picker; the picked image is uploaded to the user's avatar and shown there. */
    @Test
    public void pickedAvatarIsUploaded() throws Exception {
        ImageView avatar = activity.wkVBinding.avatarLayout.avatarImage;
        // Before any pick, the avatar already shows a drawable, the placeholder.
        assertTrue(avatar.getDrawable() != null && ProgramHost.showsWhole(avatar));
        ProgramHost.tap(avatar);
        // The tap records an ACTION_GET_CONTENT intent on the application.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File image = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // An 8x8 ARGB PNG gives real image bytes that can be uploaded and decoded.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(image.getPath());
        // The system picker's answer, as the picker hands it to the program's listener.
        ((w_2) PictureSelectionModel.lastResultListener).onResult(picked);
        // Upload and display run asynchronously; a BitmapDrawable replaces the placeholder once
        // the image is shown.
        ProgramHost.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, activity.wkVBinding.uploadHintView.getVisibility());
        // The server holds exactly the file's bytes, so the image is uploaded unchanged.
        assertArrayEquals(Files.readAllBytes(image.toPath()), (byte[]) henry.data.get("avatar"));
        // Uploading the avatar does not finish the screen.
        assertFalse(activity.isFinishing());
    }
}
