package com.lansabex.findaccountant.templet;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of every screen of the app.
 */
public class BaseActivity extends AppCompatActivity {
}
