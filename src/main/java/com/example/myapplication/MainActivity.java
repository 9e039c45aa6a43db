package com.example.myapplication;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.core.ContextHolder;

import com.yuedu.app.R;

public class MainActivity extends FragmentActivity {
    // read by NamedThreadFactory (kinds 2, 3) only to load this class first
    public static int initFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextHolder.REF.context = getApplicationContext();
        setContentView(R.layout.activity_main);
    }

    // the fragment manager the licence dialog is shown in (MenuClickListener action 2)
    public FragmentManager getConfig() {
        return getSupportFragmentManager();
    }
}
