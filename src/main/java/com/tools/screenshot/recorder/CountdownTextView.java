/*
 * Shows a countdown as a square text bubble meant to sit in its own overlay window. create builds
 * the view and attaches a listener, and createLayoutParams supplies matching window parameters:
 * 80dp square and centred. The inner CountdownTicker drives the text by reposting its tick
 * runnable on this view once a second until the count runs out, then tells its own listener.
 * onMeasure and draw work as a pair: the first grows the shorter side to make a square and records
 * the difference, and the second shifts drawing by half of it.
 */
package com.tools.screenshot.recorder;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;

import com.tools.screenshot.R;
import com.tools.screenshot.utils.TypefaceUtils;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

@SuppressLint("ViewConstructor")
final class CountdownTextView extends AppCompatTextView {

    /**
     * Sets the listener after construction, so the private constructor only handles styling. The
     * listener stored here belongs to the view and is separate from any CountdownTicker's
     * listener.
     */
    @NonNull static CountdownTextView create(Context context, CountdownListener countdownListener, int seconds) {
        CountdownTextView textView = new CountdownTextView(context, seconds);
        textView.listener = countdownListener;
        return textView;
    }

    interface CountdownListener {

        void onFinished();
    }

    @NonNull static WindowManager.LayoutParams createLayoutParams(Context context) {
        // 80dp converted to pixels for this display, for example 200 at a density of 2.5; the cast
        // drops any fraction.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, context.getResources().getDisplayMetrics());
        // FLAG_NOT_FOCUSABLE keeps key input going to the window underneath while the countdown is
        // showing.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size, WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    private int offsetX;
    private int offsetY;

    /**
     * The count requested at creation; a CountdownTicker takes its own start value in its
     * constructor and does not read this field.
     */
    final int seconds;

    @Nullable CountdownListener listener;

    /**
     * JELLY_BEAN is the level that provides the setBackground call used below.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN) private CountdownTextView(Context context, int seconds) {
        super(context);

        this.seconds = seconds;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // 16sp is converted to pixels and then passed as pixels, so the text follows the font
        // scale just as an sp size would.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, metrics));
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, metrics);
        setPadding(padding, padding, padding, padding);
        setTextColor(ContextCompat.getColor(context, R.color.md_dark_primary_text));
        setTypeface(TypefaceUtils.getRobotoBold(context));
        setBackground(ContextCompat.getDrawable(context, R.drawable.background_countdown));
    }

    // Forces a square size and remembers how far the content must be shifted to stay centred.
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // Example: a measured size of 100 by 60 gives size 100 and offsetY 40, so draw shifts down
        // by 20 and the text is centred in the square. Equal sides leave both offsets at zero.
        int size = Math.max(measuredWidth, measuredHeight);
        if (measuredWidth > measuredHeight) {
            offsetY = measuredWidth - measuredHeight;
            offsetX = 0;
        } else {
            offsetY = 0;
            offsetX = measuredHeight - measuredWidth;
        }
        setMeasuredDimension(size, size);
    }

    @Override public void draw(Canvas canvas) {
        // Integer halving, so an odd offset such as 41 shifts by 20.
        canvas.translate(offsetX / 2, offsetY / 2);
        super.draw(canvas);
    }

    final class CountdownTicker {

        private final long initialSeconds;

        /**
         * Each run shows the current count, decrements it and reschedules itself. Started at 3, it
         * shows 3, 2 and 1 a second apart; on the next run the count is 0, so it calls onFinished
         * once and does not reschedule.
         */
        final Runnable tick = new Runnable() {
            @Override
            public void run() {
                Timber.d("update text left=%d", remainingSeconds);

                if (remainingSeconds > 0) {
                    setText(String.valueOf(remainingSeconds--));
                    postDelayed(this, TimeUnit.SECONDS.toMillis(intervalSeconds));
                } else {
                    if (listener != null) {
                        listener.onFinished();
                    }
                }
            }
        };

        final long intervalSeconds = 1L;

        long remainingSeconds;

        /**
         * The ticker's own listener, taken from its constructor and not from the outer view. When
         * it is null the count simply stops at zero.
         */
        @Nullable CountdownTextView.CountdownListener listener;

        CountdownTicker(long seconds, @Nullable CountdownTextView.CountdownListener listener) {
            this.initialSeconds = seconds;
            this.listener = listener;
            remainingSeconds = initialSeconds;
        }
    }

}
