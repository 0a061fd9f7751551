package com.chat.uikit.setting;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Random;

/** A developer screen: each run shows the next number of the given random source. */
public class TestActivity extends Activity {
    public TextView resultTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultTv = new TextView(this);
        setContentView(resultTv);
    }

    public static void runRandomTest(TestActivity activity, Random random) {
        activity.resultTv.setText(String.valueOf(random.nextInt()));
    }
}
