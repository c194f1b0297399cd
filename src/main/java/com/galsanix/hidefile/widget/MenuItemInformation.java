/*
 * Builds a settings row in code as a horizontal LinearLayout, inflating its children into itself
 * and reading optional title, icon, sub text, description and switch attributes from XML. The
 * public views can be changed afterwards through the setters. A switch change goes to
 * actionListener, which may be set or replaced at any time because it is read on every change.
 */
package com.galsanix.hidefile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.galsanix.hidefile.R;

/**
 * One settings row: icon, title, optional description, a value text on the right (sub text), an
 * optional sub icon and an optional switch. A change of the switch is reported to the action
 * listener with the new state.
 */
public class MenuItemInformation extends LinearLayout {

    public interface OnActionListener {
        void onAction(boolean checked);
    }

    public ImageView imIcon;
    public TextView tvTitle;
    public TextView tvDescription;
    public TextView tvSub;
    public ImageView imSub;
    public SwitchCompat swItem;
    public OnActionListener actionListener;

    public MenuItemInformation(Context context) {
        this(context, null);
    }

    public MenuItemInformation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The minimum height is 56dp converted to pixels and truncated; for example, at density
        // 2.75 it is 154 px.
        setMinimumHeight((int) (56 * getResources().getDisplayMetrics().density));
        // The 16dp side padding is converted the same way; at density 2.0 it is 32 px. Top and
        // bottom padding stay 0, so the minimum height and centre gravity decide the vertical
        // layout.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setClickable(true);
        // attachToRoot is true, so the inflated children become children of this row and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_menu_item_information, this, true);
        imIcon = findViewById(R.id.im_item_icon);
        tvTitle = findViewById(R.id.tv_item_title);
        tvDescription = findViewById(R.id.tv_item_description);
        tvSub = findViewById(R.id.tv_item_sub);
        imSub = findViewById(R.id.im_item_sub);
        swItem = findViewById(R.id.sw_item);

        // When attrs is null (the one-argument constructor), every lookup below returns its
        // default. The title is then empty, the icon keeps its layout visibility and the switch is
        // hidden.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MenuItemInformation);
        tvTitle.setText(a.getString(R.styleable.MenuItemInformation_infTitle));
        // A resource id of 0 means no infIcon was given. In that case the icon view keeps whatever
        // visibility the layout gives it.
        int icon = a.getResourceId(R.styleable.MenuItemInformation_infIcon, 0);
        if (icon != 0) {
            imIcon.setImageResource(icon);
            imIcon.setVisibility(VISIBLE);
        }
        setTextSub(a.getString(R.styleable.MenuItemInformation_infTextSub));
        setDescription(a.getString(R.styleable.MenuItemInformation_infDescription));
        // The switch is GONE unless infShowSwitch is true.
        swItem.setVisibility(a.getBoolean(R.styleable.MenuItemInformation_infShowSwitch, false) ? VISIBLE : GONE);
        // The TypedArray must be recycled only after the last attribute read above.
        a.recycle();

        // CompoundButton also fires this listener when setChecked changes the state. So
        // setSwChecked reports to actionListener too, not only user taps.
        swItem.setOnCheckedChangeListener((button, checked) -> {
            if (actionListener != null) {
                actionListener.onAction(checked);
            }
        });
    }

    public void setTextSub(String text) {
        tvSub.setText(text);
    }

    public void setDescription(String text) {
        tvDescription.setText(text);
        // Both null and "" hide the description, so it takes no space in the row.
        tvDescription.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setIconSub(int drawableRes) {
        imSub.setImageResource(drawableRes);
        // Once shown, the sub icon stays visible. No method here hides it again.
        imSub.setVisibility(VISIBLE);
    }

    public void setSwChecked(boolean checked) {
        swItem.setChecked(checked);
    }

    public void setActionListener(OnActionListener listener) {
        this.actionListener = listener;
    }

    /** Greys the row out and blocks its switch and clicks while disabled. */
    public void setItemEnable(boolean enabled) {
        setEnabled(enabled);
        swItem.setEnabled(enabled);
        // The row is drawn at 40% opacity while disabled. Disabling both this row and the switch
        // is needed because a child view keeps its own enabled state.
        setAlpha(enabled ? 1f : 0.4f);
    }
}
