/*
 * Exercises the profile screens reached from the me tab in Robolectric, against a StandInServer
 * holding alice and bob: gender, password, phone, QR code, name and avatar. Each test signs in
 * from the start through meTab, which also keeps the TabActivity in tabs for later checks. next,
 * or shadowOf on an activity, picks up whichever screen the last click started. Effects are
 * checked on the server in the account's fields and data map, and in the app through AppConfig and
 * the views. Replies arrive asynchronously, so the tests poll with waitFor instead of asserting
 * right after a click.
 */
package com.chat.uikit.user;

import static com.lorvevan.tsdd.demo.ProgramHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.chat.base.config.AppConfig;
import com.chat.login.ui.WKLoginActivity;
import com.chat.uikit.TabActivity;
import com.chat.uikit.fragment.MeFragment;
import com.chat.uikit.setting.SecureActivity;
import com.lorvevan.tsdd.demo.ProgramHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest {
    private StandInServer server;
    private StandInServer.Account me;
    /**
     * Set by meTab and replaced after a new sign-in, so a test that reads it must call meTab or
     * profile first.
     */
    private TabActivity tabs;

    @Before
    public void setUp() throws Exception {
        server = ProgramHost.server("10001");
        me = server.addAccount("alice", "secret1");
        me.name = "Alice";
        server.addAccount("bob", "secret2");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** From the start alice signs in and opens the me tab. */
    private LinearLayout meTab() throws Exception {
        tabs = ProgramHost.loginFromStart("10001", "alice", "secret1");
        // Child 2 of the tab bar is the me tab; after the click shownPage is the MeFragment whose
        // entries hold the header and the rows.
        tabs.tabBar.getChildAt(2).performClick();
        return ((MeFragment) tabs.shownPage).entries;
    }

    /** The screen the last click opened. */
    private static Activity next() throws Exception {
        // Takes the next intent recorded on the application and starts it; each call consumes one
        // intent, so it must follow the click that started the screen.
        return ProgramHost.start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The me tab's header (the user's name) opens the profile. */
    private MyInfoActivity profile() throws Exception {
        LinearLayout entries = meTab();
        // Child 0 of the entries is the header, which shows the signed-in name.
        assertEquals("Alice", ((android.widget.TextView) entries.getChildAt(0)).getText().toString());
        entries.getChildAt(0).performClick();
        return (MyInfoActivity) next();
    }

    /** Choosing male then female in the gender chooser saves each with the server and shows it (male first: female is the default). */
    @Test
    public void genderChoiceIsSaved() throws Exception {
        MyInfoActivity screen = profile();
        assertEquals("Personal info", screen.binding.titleTv.getText().toString());
        // Choice 0 is expected to give male (sex 1) and choice 1 female (sex 0): the first pass
        // moves off the default and the second returns to it, and each is checked on the server,
        // in AppConfig and on the row.
        for (int choice : new int[]{0, 1}) {
            screen.sexTv.performClick();
            AlertDialog chooser = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            ListView items = chooser.getListView();
            shadowOf(items).performItemClick(choice);
            int sex = choice == 0 ? 1 : 0;
            // The server save and the locally stored user are each polled, since either may lag
            // the click.
            waitFor(() -> Integer.valueOf(sex).equals(me.data.get("sex")));
            waitFor(() -> AppConfig.getUserInfo().sex == sex);
            assertEquals(screen.getString(sex == 1 ? com.chat.uikit.R.string.male : com.chat.uikit.R.string.female), screen.sexTv.getText().toString());
        }
    }

    /**
     * Through the me tab's security: a wrong current password is refused with the server's message; the right one changes it
     * and signs out to login; signed in again with the new password, a gender chosen in the profile is saved with the server.
     */
    @Test
    public void passwordChangeSignsOut() throws Exception {
        meTab().findViewWithTag("personal_center_secure").performClick();
        SecureActivity secure = (SecureActivity) next();
        secure.pwdTv.performClick();
        UpdateLoginPwdActivity screen = (UpdateLoginPwdActivity) next();
        assertEquals("Change password", screen.binding.titleTv.getText().toString());
        // A wrong old password paired with a valid new one; the new password stays in its field
        // and is reused unchanged below.
        screen.oldPwdEt.setText("nope");
        screen.newPwdEt.setText("better1");
        screen.sureBtn.performClick();
        waitFor(() -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("secret1", me.password);

        // Keeps the token alice held before the change, so the test can check afterwards that the
        // server has dropped it.
        String token = me.token;
        screen.oldPwdEt.setText("secret1");
        screen.sureBtn.performClick();
        // An empty token in AppConfig marks the sign-out.
        waitFor(() -> "".equals(AppConfig.getToken()));
        assertEquals("better1", me.password);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WKLoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(server.tokens.get(token));

        WKLoginActivity login = (WKLoginActivity) ProgramHost.start(next);
        // The login screen is waited on until its appConfig has loaded, before the terms box is
        // ticked and the sign-in is made.
        waitFor(() -> login.appConfig != null);
        login.agreeCb.setChecked(true);
        // Signing in with better1 succeeds only because the server now holds the new password.
        tabs = ProgramHost.logIn(login, "alice", "better1");
        tabs.tabBar.getChildAt(2).performClick();
        ((MeFragment) tabs.shownPage).entries.getChildAt(0).performClick();
        MyInfoActivity profile = (MyInfoActivity) next();
        profile.sexTv.performClick();
        // Item 0 picks male, as in genderChoiceIsSaved; the 1 saved on the server shows the change
        // went through in the new session.
        shadowOf(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView()).performItemClick(0);
        waitFor(() -> profile.getString(com.chat.uikit.R.string.male).equals(profile.sexTv.getText().toString()));
        assertEquals(1, me.data.get("sex"));
    }

    /** Unbinding a phone the server no longer holds is refused and shown; a bound one is unbound on both sides. */
    @Test
    public void phoneIsUnbound() throws Exception {
        // The phone is bound on the server before the profile opens, so the profile and AppConfig
        // load it.
        me.data.put("phone", "13800001111");
        MyInfoActivity screen = profile();
        assertEquals("13800001111", screen.phoneTv.getText().toString());
        // Removing it on the server only, after the profile has loaded, leaves the app showing a
        // bound phone that the server refuses to unbind.
        me.data.remove("phone");
        screen.phoneTv.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "no phone bound".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the local phone untouched.
        assertEquals("13800001111", AppConfig.getUserInfo().phone);

        me.data.put("phone", "13800001111");
        screen.phoneTv.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A successful unbind sets the local phone to an empty string, and the row switches to the
        // not-bound text.
        waitFor(() -> "".equals(AppConfig.getUserInfo().phone));
        assertNull(me.data.get("phone"));
        assertEquals(screen.getString(com.chat.uikit.R.string.phone_not_bound), screen.phoneTv.getText().toString());
    }

    /** My QR code from the profile: refused while signed out on the server, then drawn from my code and saved to the album. */
    @Test
    public void myQrCodeIsSaved() throws Exception {
        MyInfoActivity profile = profile();
        profile.qrTv.performClick();
        // The same intent is started twice below, first with the token revoked and then with it
        // restored.
        Intent qr = shadowOf(profile).getNextStartedActivity();
        String token = me.token;
        // Removing the token from the server's map signs alice out there while the app still holds
        // it.
        server.tokens.remove(token);
        UserQrActivity refused = (UserQrActivity) ProgramHost.start(qr);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The save button stays disabled when the code cannot be loaded.
        assertFalse(refused.saveBtn.isEnabled());

        server.tokens.put(token, me);
        UserQrActivity screen = (UserQrActivity) ProgramHost.start(qr);
        assertEquals("My QR code", screen.binding.titleTv.getText().toString());
        // Save is enabled once the QR code has loaded, and by then the server has recorded a
        // qrcode entry for alice.
        waitFor(screen.saveBtn::isEnabled);
        assertTrue(me.data.containsKey("qrcode"));
        screen.saveBtn.performClick();
        assertEquals(screen.getString(com.chat.uikit.R.string.saved_album), ShadowToast.getTextOfLatestToast());
        // Saving inserts into the shared images collection; only the first insert recorded by the
        // content resolver is checked.
        assertEquals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(screen.getContentResolver()).getInsertStatements().get(0).getUri());
    }

    /** The profile's name row: a blank name is refused with the server's message; a new one is taken, kept with the user and shown on the me tab once back. */
    @Test
    public void nameIsChanged() throws Exception {
        MyInfoActivity profile = profile();
        assertEquals("Alice", profile.nameTv.getText().toString());
        profile.nameTv.performClick();
        UpdateUserInfoActivity screen = (UpdateUserInfoActivity) ProgramHost.start(shadowOf(profile).getNextStartedActivity());
        // Spaces only: the server answers with its message and the edit screen stays open.
        screen.contentEt.setText("  ");
        screen.sureBtn.performClick();
        waitFor(() -> "name is required".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        screen.contentEt.setText("Alicia");
        screen.sureBtn.performClick();
        // The screen finishes once the server accepts the name, and the account and AppConfig then
        // both hold it.
        waitFor(screen::isFinishing);
        assertEquals("Alicia", me.name);
        assertEquals("Alicia", AppConfig.getUserInfo().name);

        profile.onBackPressed();
        // Brings the tab screen back so the me tab's header is read after the change.
        ProgramHost.backTo(tabs);
        assertEquals("Alicia", ((android.widget.TextView) ((MeFragment) tabs.shownPage).entries.getChildAt(0)).getText().toString());
    }

    /**
     * The profile's avatar row: with no picture taken the preview has nothing to use; the newest
     * picture is cropped (leaving the crop screen keeps the avatar), uploaded to the user's avatar and
     * shown, and comes back to the profile; the avatar screen opened again shows it from the server.
     */
    @Test
    public void avatarIsCroppedAndUploaded() throws Exception {
        MyInfoActivity profile = profile();
        profile.avatarTv.performClick();
        // The avatar screen is started for a result, which is later handed to the profile with
        // this same intent.
        Intent headIntent = shadowOf(profile).getNextStartedActivityForResult().intent;
        MyHeadPortraitActivity head = (MyHeadPortraitActivity) ProgramHost.start(headIntent);
        head.changeBtn.performClick();
        // With no picture saved yet the preview has nothing to use, so the use tap leaves it open.
        com.chat.uikit.chat.PreviewNewImgActivity empty = (com.chat.uikit.chat.PreviewNewImgActivity) ProgramHost.start(shadowOf(head).getNextStartedActivityForResult().intent);
        empty.useBtn.performClick();
        assertFalse(empty.isFinishing());

        // Writes a 40 by 20 PNG into the app's pictures folder so the preview has a newest picture
        // to offer.
        java.io.File photo = new java.io.File(head.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        head.changeBtn.performClick();
        Intent pick = shadowOf(head).getNextStartedActivityForResult().intent;
        com.chat.uikit.chat.PreviewNewImgActivity preview = (com.chat.uikit.chat.PreviewNewImgActivity) ProgramHost.start(pick);
        preview.useBtn.performClick();
        assertTrue(preview.isFinishing());
        // Results are delivered by hand with receiveResult, each paired with the intent that asked
        // for it.
        shadowOf(head).receiveResult(pick, Activity.RESULT_OK, shadowOf(preview).getResultIntent());

        Intent crop = shadowOf(head).getNextStartedActivityForResult().intent;
        // The crop screen receives the picked file's path in its path extra.
        assertEquals(photo.getPath(), crop.getStringExtra("path"));
        com.chat.base.act.WKCropImageActivity leftCrop = (com.chat.base.act.WKCropImageActivity) ProgramHost.start(crop);
        leftCrop.backBtn.performClick();
        assertTrue(leftCrop.isFinishing());
        // Passing on whatever code and data the backed-out crop screen set leaves the avatar not
        // drawn from a bitmap.
        shadowOf(head).receiveResult(crop, shadowOf(leftCrop).getResultCode(), shadowOf(leftCrop).getResultIntent());
        assertFalse(head.avatarIv.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // The same crop intent is started again, and this time the crop is confirmed.
        com.chat.base.act.WKCropImageActivity cropper = (com.chat.base.act.WKCropImageActivity) ProgramHost.start(crop);
        cropper.sureBtn.performClick();
        assertTrue(cropper.isFinishing());
        shadowOf(head).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        waitFor(() -> head.avatarIv.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // The bytes uploaded as the avatar equal those of the cropped file at head.croppedPath.
        org.junit.Assert.assertArrayEquals(java.nio.file.Files.readAllBytes(new java.io.File(head.croppedPath).toPath()), (byte[]) me.data.get("avatar"));

        // The profile takes the cropped path from the avatar screen's result.
        shadowOf(profile).receiveResult(headIntent, shadowOf(head).getResultCode(), shadowOf(head).getResultIntent());
        assertEquals(head.croppedPath, profile.avatarPath);
        profile.avatarTv.performClick();
        MyHeadPortraitActivity again = (MyHeadPortraitActivity) ProgramHost.start(shadowOf(profile).getNextStartedActivityForResult().intent);
        // The reopened avatar screen loads the avatar afresh, so the test waits until it is drawn
        // from a bitmap.
        waitFor(() -> again.avatarIv.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        android.graphics.Bitmap cropped = android.graphics.BitmapFactory.decodeFile(head.croppedPath);
        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) again.avatarIv.getDrawable()).getBitmap();
        // The width and height are compared as one text such as 40x20, so a mismatch in either
        // shows both.
        assertEquals(cropped.getWidth() + "x" + cropped.getHeight(), shown.getWidth() + "x" + shown.getHeight());
    }
}
