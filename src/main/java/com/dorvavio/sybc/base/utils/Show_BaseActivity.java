/*
 * Signatures only: finishApp; three finshTogo and three keepTogo overloads, each taking an
 * activity plus a target class, an Intent, or a class with a Bundle; forResultTogo, taking an
 * Intent and an int; and OnKxActivityResult, receiving request code, result code and data.
 */
package com.dorvavio.sybc.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public interface Show_BaseActivity {
    void finishApp();

    void finshTogo(Activity notActivity, Class<?> to);

    void finshTogo(Activity notActivity, Intent itno);

    void finshTogo(Activity notActivity, Class<?> to, Bundle bundle);

    void keepTogo(Activity notActivity, Intent itno);

    void keepTogo(Activity notActivity, Class<?> to);

    void keepTogo(Activity notActivity, Class<?> to, Bundle bundle);

    void forResultTogo(Intent itno, int Res);

    void OnKxActivityResult(int requestCode, int resultCode, Intent data);
}
