package com.dorvavio.sybc.base;

import android.app.Activity;

/**
 * Common parent of the app's activities; adds nothing of its own.
 */
public class BaseActivity extends Activity {
}
