// Stand-in for com.xw.repo.BubbleSeekBar (by woxingxiao), which Maven Central does not serve: a SeekBar over a
// float range set through getConfigBuilder(), reporting whole-number progress to an OnProgressChangedListener.
// It draws no bubble above the thumb.
package com.xw.repo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class BubbleSeekBar extends AppCompatSeekBar {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public class ConfigBuilder {
        private float min = BubbleSeekBar.this.min;
        private float max = BubbleSeekBar.this.min + getMax();
        private float progress = BubbleSeekBar.this.min + getProgress();
        private Integer secondTrackColor;

        public ConfigBuilder min(float min) {
            this.min = min;
            return this;
        }

        public ConfigBuilder max(float max) {
            this.max = max;
            return this;
        }

        public ConfigBuilder progress(float progress) {
            this.progress = progress;
            return this;
        }

        /** Colour of the track from the start to the thumb. */
        public ConfigBuilder secondTrackColor(int color) {
            this.secondTrackColor = color;
            return this;
        }

        public void build() {
            BubbleSeekBar.this.min = min;
            setMax(Math.max(0, Math.round(max - min)));
            setProgress(Math.round(progress - min));
            if (secondTrackColor != null) {
                setProgressTintList(ColorStateList.valueOf(secondTrackColor));
                setThumbTintList(ColorStateList.valueOf(secondTrackColor));
            }
        }
    }

    private float min;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onProgressChanged(BubbleSeekBar.this, value(), value(), fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.getProgressOnActionUp(BubbleSeekBar.this, value(), value());
                    listener.getProgressOnFinally(BubbleSeekBar.this, value(), value(), true);
                }
            }
        });
    }

    private int value() {
        return Math.round(min) + getProgress();
    }

    public ConfigBuilder getConfigBuilder() {
        return new ConfigBuilder();
    }

    /** Moves the bar to a value in the configured range. */
    public void setProgress(float progress) {
        setProgress(Math.round(progress - min));
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /** The real library moves its bubble when a scrolling parent moves the bar; there is no bubble here. */
    public void correctOffsetWhenContainerOnScrolling() {
    }
}
