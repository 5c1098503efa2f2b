/*
 * Counts down on a verification-code TextView: each tick disables it and shows the whole seconds
 * left, and finishing restores the 获取验证码 label and re-enables it.
 */
package com.dorvavio.sybc.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时：计时中按钮显示剩余秒数且不可点，结束后恢复
 */
public class TimeCountsTextViewUtils extends CountDownTimer {
    private TextView textView;

    public TimeCountsTextViewUtils(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division truncates, so 59,400 ms left shows 59秒.
        textView.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        textView.setText("获取验证码");
        textView.setEnabled(true);
    }
}
