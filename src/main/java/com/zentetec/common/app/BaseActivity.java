package com.zentetec.common.app;

import android.support.v7.app.AppCompatActivity;

/** Base of the common module's plain activities. */
public class BaseActivity extends AppCompatActivity {
}
