/*
 * Static helpers that show dialog fragments from any Activity. Each one opens a transaction on the
 * activity's platform fragment manager, adds a new fragment built by that fragment's newInstance
 * from the given text, and commits.
 */
package com.dorvavio.sybc.dialog.utlis;

import android.app.Activity;
import android.app.FragmentTransaction;

import com.dorvavio.sybc.dialog.frgment.CurrencyDialogEndFragment;
import com.dorvavio.sybc.dialog.frgment.CurrencyDialogFragment;
import com.dorvavio.sybc.dialog.frgment.PushOrderDialogFragment;

/**
 * Dialog 控制类
 */

public class DiaLogAllUtils {

    public static void Currency(Activity activity, String title, String content) {
        // -------- 创建dialog
      FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
      CurrencyDialogFragment frgment = new CurrencyDialogFragment();

      ft.add(frgment.newInstance(title, content), "Currency");
      // commit is asynchronous and throws IllegalStateException once the activity has saved its
      // state, so these helpers must be called before onSaveInstanceState.
      ft.commit();

    }


    public static void Currencyend(Activity activity, String title, String content) {
        // -------- 创建dialog
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
        CurrencyDialogEndFragment frgment = new CurrencyDialogEndFragment();

        ft.add(frgment.newInstance(title, content), "Currency");
        ft.commit();

    }


    public static void PushOrderDialogFragment(Activity activity, String data) {
        // -------- 创建dialog
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
        PushOrderDialogFragment frgment = new PushOrderDialogFragment();

        ft.add(frgment.newInstance(data), "Currency");
        ft.commit();

    }


}
