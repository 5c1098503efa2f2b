/*
 * Plain holder for one tab: its label, its icon and a selected flag. Setting the flag changes no
 * view until MainViewTabFragmentUtils.UPDataUI copies it onto both views.
 */
package com.dorvavio.sybc.base;

import android.widget.ImageView;
import android.widget.TextView;

import java.io.Serializable;

public class MainEndTebView implements Serializable {
    private TextView mText;
    private ImageView mImag;
    private boolean isSelect;

    public TextView getmText() {
        return mText;
    }

    public void setmText(TextView mText) {
        this.mText = mText;
    }

    public ImageView getmImag() {
        return mImag;
    }

    public void setmImag(ImageView mImag) {
        this.mImag = mImag;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean select) {
        isSelect = select;
    }
}
