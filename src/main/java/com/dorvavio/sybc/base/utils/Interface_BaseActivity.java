/*
 * Contract of setup hooks, a click handler that receives the clicked View, and a setter for a
 * fragment-activity flag.
 */
package com.dorvavio.sybc.base.utils;

import android.view.View;

public interface Interface_BaseActivity {

    void isFragmentActivity(boolean isFragApp);

    void initRoot();

    void stupView();

    void stupData();

    void viewClick(View v);
}
