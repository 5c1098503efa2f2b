/*
 * Receives a dialog's confirm and cancel button clicks.
 */
package com.dorvavio.sybc.dialog.interfaces;

public interface ICurrencyDialog {

    void ClickCurrencyDialogConfirm();

    void ClickCurrencyDialogCancel() ;
}
