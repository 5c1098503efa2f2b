package com.dorvavio.sybc.view;

import android.content.Context;

import com.dorvavio.sybc.utils.CustomDialog;

/**
 * Same as CustomDialog: layout set at construction.
 */
public class CustomDialog1 extends CustomDialog {

    public CustomDialog1(Context context, int layout, int style) {
        super(context, layout, style);
    }
}
