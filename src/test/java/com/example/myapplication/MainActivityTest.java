package com.example.myapplication;

import static org.junit.Assert.assertNotNull;

import android.widget.Button;

import com.yuedu.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithItsTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull((Button) activity.findViewById(R.id.btn_input));
    }
}
