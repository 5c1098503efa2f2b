package com.dorvavio.sybc.dialog.frgment;

import android.view.View;

import com.dorvavio.sybc.R;
import com.dorvavio.sybc.beans.CurrencyDialogEventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * 通用提示框：确定/取消通过 EventBus 发出 CurrencyDialogEventbus（取消为 "N"）
 */
public class CurrencyDialogEndFragment extends CurrencyDialogFragment {

    public CurrencyDialogEndFragment() {

    }

    @Override
    public CurrencyDialogEndFragment newInstance(String title, String content) {
        return new CurrencyDialogEndFragment().withArguments(title, content);
    }

    @Override
    public void onClick(View v) {
        CurrencyDialogEventbus event = new CurrencyDialogEventbus();
        event.setType(v.getId() == R.id.dialog_confirm ? "Y" : "N");
        EventBus.getDefault().post(event);
        dismiss();
    }
}
