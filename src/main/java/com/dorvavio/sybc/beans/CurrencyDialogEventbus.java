package com.dorvavio.sybc.beans;

/**
 * EventBus event of the currency dialog: type "N" is cancel, anything else is confirm.
 */
public class CurrencyDialogEventbus {
    private String type;

    public CurrencyDialogEventbus() {
    }

    public CurrencyDialogEventbus(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
