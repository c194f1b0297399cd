package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the image-slider library's SliderView (com.smarteist autoimageslider, not served):
 * a FrameLayout around androidx ViewPager with auto-cycling, a page listener and page transforms
 * chosen by index.
 */
public class SliderView extends FrameLayout implements Runnable {
    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    public static final int AUTO_CYCLE_DIRECTION_LEFT = 1;

    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SliderViewAdapter<?> adapter;
    private OnSliderPageListener pageListener;
    private boolean autoCycle;
    private int autoCycleDirection = AUTO_CYCLE_DIRECTION_RIGHT;
    private long scrollTimeMillis = 2000;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pageListener != null) {
                    pageListener.onSliderPageChanged(position);
                }
            }
        });
    }

    public void setSliderAdapter(@NonNull SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
    }

    public SliderViewAdapter<?> getSliderAdapter() {
        return adapter;
    }

    /** index: 0 plain slide, 1 fade, 2 zoom out, 3 depth, 4 cube rotation; others wrap round. */
    public void setSliderTransformAnimation(int index) {
        // Only five transforms exist here, chosen by an int, while the library takes a
        // SliderAnimations value and offers many more.
        final int kind = Math.abs(index) % 5;
        pager.setPageTransformer(false, kind == 0 ? null : (page, position) -> {
            float offset = Math.abs(position);
            page.setTranslationX(0);
            page.setAlpha(1);
            page.setScaleX(1);
            page.setScaleY(1);
            page.setRotationY(0);
            if (offset >= 1) {
                return;
            }
            if (kind == 1) {
                page.setTranslationX(-position * page.getWidth());
                page.setAlpha(1 - offset);
            } else if (kind == 2) {
                float scale = Math.max(0.85f, 1 - offset);
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setAlpha(0.5f + (scale - 0.85f) / 0.15f * 0.5f);
            } else if (kind == 3 && position > 0) {
                page.setTranslationX(-position * page.getWidth());
                page.setAlpha(1 - position);
                page.setScaleX(0.75f + 0.25f * (1 - position));
                page.setScaleY(0.75f + 0.25f * (1 - position));
            } else if (kind == 4) {
                page.setPivotX(position < 0 ? page.getWidth() : 0);
                page.setRotationY(90 * position);
            }
        });
    }

    /**
     * Any value other than AUTO_CYCLE_DIRECTION_LEFT steps right in run(); the library also has a
     * back-and-forth direction that this stub lacks.
     */
    public void setAutoCycleDirection(int direction) {
        this.autoCycleDirection = direction;
    }

    public void setScrollTimeInSec(int seconds) {
        this.scrollTimeMillis = seconds * 1000L;
    }

    public void setCurrentPageListener(OnSliderPageListener listener) {
        this.pageListener = listener;
    }

    public void setCurrentPagePosition(int position) {
        pager.setCurrentItem(position, false);
    }

    public int getCurrentPagePosition() {
        return pager.getCurrentItem();
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
    }

    public void startAutoCycle() {
        handler.removeCallbacks(this);
        handler.postDelayed(this, scrollTimeMillis);
    }

    public void stopAutoCycle() {
        handler.removeCallbacks(this);
    }

    /** One auto-cycle step: the next page (or the previous one), wrapping at the ends. */
    @Override
    public void run() {
        if (!autoCycle || adapter == null || adapter.getCount() == 0) {
            return;
        }
        int count = adapter.getCount();
        int step = autoCycleDirection == AUTO_CYCLE_DIRECTION_LEFT ? -1 : 1;
        int next = ((pager.getCurrentItem() + step) % count + count) % count;
        pager.setCurrentItem(next, true);
        handler.postDelayed(this, scrollTimeMillis);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    public interface OnSliderPageListener {
        void onSliderPageChanged(int position);
    }
}
