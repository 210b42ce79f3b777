/*
 * Radio button whose button drawable is tinted either from a layout attribute or from colors
 * resolved out of the current theme. The constructor reads both settings. onAttachedToWindow
 * applies the theme tint only when the flag is on and no tint is set yet. That tint is built
 * lazily and cached in materialTintList.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import internal.TypedArrayHelper;

import resources.ColorStateListHelper;

import org.litepal.R;

import styleable.StyleableAttrs;

import theme.ThemeEnforcer;

import color.ThemeColors;

public class TintedRadioButton extends AppCompatRadioButton {
    /**
     * Ordered to match the colors array: enabled checked, enabled unchecked, disabled checked,
     * disabled unchecked. ColorStateList uses the first set that matches.
     */
    public static final int[][] TINT_STATES = new int[][] { { android.R.attr.state_enabled, android.R.attr.state_checked }, { android.R.attr.state_enabled, -android.R.attr.state_checked }, { -android.R.attr.state_enabled, android.R.attr.state_checked }, { -android.R.attr.state_enabled, -android.R.attr.state_checked } };

    @Nullable
    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public TintedRadioButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        // getContext() below returns the context built by ThemeEnforcer.enforce, so attributes
        // resolve against it.
        super(ThemeEnforcer.enforce(context, attrs, R.attr.radioButtonStyle, 2131821235), attrs, R.attr.radioButtonStyle);
        Context themedContext = this.getContext();
        TypedArray attributes = TypedArrayHelper.obtainStyledAttributes(themedContext, attrs, StyleableAttrs.RADIO_BUTTON_ATTRS, R.attr.radioButtonStyle, 2131821235);
        // An explicit tint at index 0 is applied here, which stops onAttachedToWindow from
        // replacing it.
        if (attributes.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, ColorStateListHelper.getColorStateList(themedContext, attributes, 0));
        }

        this.useMaterialThemeColors = attributes.getBoolean(1, false);
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialTintList == null) {
            int checkedColor = ThemeColors.resolveThemeColor(this, R.attr.colorControlActivated);
            int uncheckedColor = ThemeColors.resolveThemeColor(this, 2130968780);
            int baseColor = ThemeColors.resolveThemeColor(this, 2130968787);
            int[] colors = new int[TINT_STATES.length];
            // Checked color at 1.0; unchecked color at 0.54 when enabled and at 0.38 in both
            // disabled states.
            colors[0] = ThemeColors.blendColors(baseColor, checkedColor, 1.0F);
            colors[1] = ThemeColors.blendColors(baseColor, uncheckedColor, 0.54F);
            colors[2] = ThemeColors.blendColors(baseColor, uncheckedColor, 0.38F);
            colors[3] = ThemeColors.blendColors(baseColor, uncheckedColor, 0.38F);
            this.materialTintList = new ColorStateList(TINT_STATES, colors);
        }

        return this.materialTintList;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            this.setUseMaterialThemeColors(true);
        }

    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        ColorStateList tintList = null;
        if (useMaterialThemeColors) {
            tintList = this.getMaterialThemeColorsTintList();
        }

        // Null, when the flag is false, clears any button tint, including one from the layout.
        CompoundButtonCompat.setButtonTintList(this, tintList);
    }

}
