package com.dorvavio.sybc.utils;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog whose layout is set at construction, so findViewById works before show().
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int layout, int style) {
        super(context, style);
        setContentView(layout);
    }
}
