/*
 * ButterKnife binder for CalculatorActivity. The constructor fills tvDisplay and textureView from
 * the inflated layout and puts one shared debounced listener on the nineteen key views. All key
 * clicks go to click(View), which tells the keys apart by view id. unbind undoes all of this and
 * can run only once.
 */
package com.galsanix.hidefile.ui.calculator;

import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galsanix.hidefile.R;

/**
 * Binds the calculator display, the camera preview and the clicks of every key to
 * CalculatorActivity.click.
 */
public class CalculatorActivity_ViewBinding implements Unbinder {
    /**
     * Digit and operator key ids. Every id must exist in the layout, because findRequiredView
     * throws when one is missing.
     */
    private static final int[] CLICK_IDS = {
            R.id.clear_button, R.id.close_bracket, R.id.decimal_button,
            R.id.divide_button, R.id.equals_button, R.id.minus_button,
            R.id.multiply_button, R.id.open_bracket, R.id.plus_button,
            R.id.zero_button, R.id.one_button, R.id.two_button,
            R.id.three_button, R.id.four_button, R.id.five_button,
            R.id.six_button, R.id.seven_button, R.id.eight_button,
            R.id.nine_button,
    };

    private CalculatorActivity target;
    /**
     * Kept so that unbind can remove the listeners set in the constructor.
     */
    private View[] clickViews;

    public CalculatorActivity_ViewBinding(final CalculatorActivity target, View source) {
        this.target = target;
        target.tvDisplay = Utils.findRequiredViewAsType(source, R.id.calculator_display, "field 'tvDisplay'", TextView.class);
        target.textureView = Utils.findRequiredViewAsType(source, R.id.camerapreview, "field 'textureView'", TextureView.class);
        // One instance serves every key. DebouncingOnClickListener drops a click that follows
        // another too closely.
        DebouncingOnClickListener clickListener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        };
        clickViews = new View[CLICK_IDS.length];
        for (int i = 0; i < CLICK_IDS.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'click'");
            clickViews[i].setOnClickListener(clickListener);
        }
    }

    @Override
    public void unbind() {
        CalculatorActivity target = this.target;
        // target doubles as the bound flag, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDisplay = null;
        target.textureView = null;
        // Removing the listeners drops their reference to the activity.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
