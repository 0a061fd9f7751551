package com.lorvevan.tsdd.demo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;


/**
 * The program's start in Robolectric, its host: starts the stand-in server (server ID 10001),
 * launches the manifest's launcher activity, lets the start run, follows each screen it opens
 * (typing the server ID on the server-ID screen and joining), then prints the texts the last
 * screen shows and writes target/screen.png. Run with: mvn -ntp test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void run() throws Exception {
        standin.StandInServer server = ProgramHost.server("10001");
        Activity activity = ProgramHost.launch();
        android.app.AlertDialog dialog = ProgramHost.dialog();
        if (dialog != null) {
            System.out.println("Dialog:");
            printTexts(dialog.getWindow().getDecorView());
            ProgramHost.agree(dialog);
        }
        for (Activity next; (next = ProgramHost.followStarted(activity)) != null; ) {
            activity = next;
            if (activity instanceof com.chat.login.ui.IDSettingActivity) {
                System.out.println("Server ID: 10001");
                ((android.widget.EditText) activity.findViewById(com.chat.login.R.id.idEt)).setText("10001");
                activity.findViewById(com.chat.login.R.id.loginTv).performClick();
                Activity joining = activity;
                ProgramHost.waitFor(joining::isFinishing);
            }
        }
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
        ProgramHost.writePng(activity, "target/screen.png");
        System.out.println("Picture: target/screen.png");
        server.stop();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
