/*
 * The "获取验证码" button: startCountDown disables it for 60 seconds, shows the seconds left in the
 * "after" colour, then gives back its own text in the "before" colour and enables it again.
 */
package com.raltano.oqewrsg.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TimerButton extends AppCompatTextView {
    private static final long COUNT_DOWN_MS = 60_000;

    private int mBeforeColor;
    private int mAfterColor;
    private CharSequence mOriginalText;
    private CountDownTimer mTimer;

    public TimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBeforeColor = getCurrentTextColor();
        mAfterColor = mBeforeColor;
    }

    // Text colour while counting down.
    public void setTextAfterColor(String color) {
        mAfterColor = Color.parseColor(color);
    }

    // Text colour when the button can be tapped.
    public void setTextBeforeColor(String color) {
        mBeforeColor = Color.parseColor(color);
        if (mTimer == null) {
            setTextColor(mBeforeColor);
        }
    }

    public void startCountDown() {
        if (mTimer != null) {
            return;
        }
        mOriginalText = getText();
        setEnabled(false);
        setTextColor(mAfterColor);
        mTimer = new CountDownTimer(COUNT_DOWN_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                stopCountDown();
            }
        }.start();
    }

    private void stopCountDown() {
        mTimer.cancel();
        mTimer = null;
        setText(mOriginalText);
        setTextColor(mBeforeColor);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mTimer != null) {
            stopCountDown();
        }
        super.onDetachedFromWindow();
    }
}
