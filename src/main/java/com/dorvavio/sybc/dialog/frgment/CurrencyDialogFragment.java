/*
 * Shows a confirm/cancel dialog with an optional title and a content text, reports the tapped
 * button to a static ICurrencyDialog listener, then dismisses itself. newInstance and
 * withArguments store both strings in the argument Bundle, and onCreateView reads them back from
 * there, so they survive the framework recreating the fragment. setmICurrencyDialog must be called
 * before any button is tapped.
 */
package com.dorvavio.sybc.dialog.frgment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvavio.sybc.R;
import com.dorvavio.sybc.dialog.interfaces.ICurrencyDialog;

/**
 * 通用提示框：确定/取消回调给 ICurrencyDialog
 */
public class CurrencyDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final String TITLE_KEY = "title";
    public static final String CONTENT_KEY = "content";

    /**
     * Static, so one listener is shared by every instance and the most recent setmICurrencyDialog
     * call wins.
     */
    public static ICurrencyDialog mICurrencyDialog;

    public static void setmICurrencyDialog(ICurrencyDialog mICurrencyDialog) {
        CurrencyDialogFragment.mICurrencyDialog = mICurrencyDialog;
    }

    public CurrencyDialogFragment() {

    }

    public CurrencyDialogFragment newInstance(String title, String content) {
        return new CurrencyDialogFragment().withArguments(title, content);
    }

    @SuppressWarnings("unchecked")
    <T extends CurrencyDialogFragment> T withArguments(String title, String content) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE_KEY, title);
        bundle.putString(CONTENT_KEY, content);
        setArguments(bundle);
        return (T) this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_currency, container, false);
        String title = getArguments().getString(TITLE_KEY);
        TextView dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        // Only a non-empty title is shown; for null or "" the title view keeps whatever visibility
        // the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            dialogTitle.setText(title);
            dialogTitle.setVisibility(View.VISIBLE);
        }
        ((TextView) view.findViewById(R.id.dialog_content)).setText(getArguments().getString(CONTENT_KEY));
        view.findViewById(R.id.dialog_confirm).setOnClickListener(this);
        view.findViewById(R.id.dialog_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm and cancel views get this listener, so any id other than confirm is
        // reported as cancel.
        if (v.getId() == R.id.dialog_confirm) {
            mICurrencyDialog.ClickCurrencyDialogConfirm();
        } else {
            mICurrencyDialog.ClickCurrencyDialogCancel();
        }
        dismiss();
    }
}
