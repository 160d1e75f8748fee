/*
 * Text view used as a button: startCount disables it and counts down on the main thread, showing
 * the remaining seconds as "n秒" and updating once per second, then restores its saved text and
 * enables it again. The tick Runnable and startCount share remaining and counting. Because
 * counting guards the saved text, a restart in the middle of a countdown keeps the label from
 * before the first start.
 */
package com.qh.scrblibrary.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 获取验证码按钮：startCount 后不可点击，显示“n秒”倒计时，结束后恢复原来的文字
 */
public class CountDownTimerView extends AppCompatTextView {

    /**
     * Bound to the main looper, so ticks run where setText is allowed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 倒计时前的文字
     */
    private CharSequence originalText;
    private int remaining;
    /**
     * True from the first startCount until stopCount; while it is true, originalText is not
     * overwritten.
     */
    private boolean counting;

    /**
     * Each run takes one second off. For example, startCount(3) shows 3秒; the first tick shows 2秒,
     * the second 1秒, and the third reaches 0 and restores the text.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (remaining <= 0) {
                stopCount();
            } else {
                setText(remaining + "秒");
                handler.postDelayed(this, 1000);
            }
        }
    };

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 开始倒计时
     *
     * @param seconds 秒数
     */
    public void startCount(int seconds) {
        // Drops any pending tick so a restart never runs two tick chains at once.
        handler.removeCallbacks(tick);
        if (!counting) {
            originalText = getText();
            counting = true;
        }
        remaining = seconds;
        setEnabled(false);
        // Zero or negative seconds end at once: counting was just set, so stopCount restores the
        // text and enables the view.
        if (remaining <= 0) {
            stopCount();
            return;
        }
        setText(remaining + "秒");
        handler.postDelayed(tick, 1000);
    }

    private void stopCount() {
        handler.removeCallbacks(tick);
        // The guard makes a second stopCount harmless: the text is restored and the view enabled
        // only once.
        if (counting) {
            counting = false;
            setText(originalText);
            setEnabled(true);
        }
    }
}
