package com.example.myapplication;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.yuedu.app.R;

public class MainActivity extends ComponentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
