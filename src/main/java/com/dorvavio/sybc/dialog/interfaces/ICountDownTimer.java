/*
 * Countdown callbacks: onTick with a long value, then onFinish.
 */
package com.dorvavio.sybc.dialog.interfaces;

public interface ICountDownTimer {

    public void onFinish() ;

    public void onTick(long timeout_date);
}
