// Part of the stand-in for com.noober.background (BackgroundLibrary by noober), which Maven Central does not
// serve: reads the bl_* attributes (res/values/attrs.xml) of a BL* view and sets the background and
// text colours DrawableCreator builds from them.
package com.noober.background.view;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.noober.background.drawable.DrawableCreator;
import com.welledor.huanhuan.R;

/**
 * Reads the BLBackground attributes of a view's layout into a DrawableCreator.Builder and sets the
 * built drawable as the background, but only when a solid, stroke, gradient or state colour was
 * given; any per-corner radius replaces the single radius, with unset corners at 0. Unset
 * unpressed, unchecked or unselected solid and stroke colours fall back to the plain colour, else
 * transparent. For a TextView, every state text colour shares one resting colour, the last given
 * unPressed, unChecked or unSelected colour in that order, else the current text colour. The
 * TypedArray is recycled even when reading throws.
 */
final class BLAttrs {

    private BLAttrs() {
    }

    static void apply(View view, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.BLBackground);
        try {
            DrawableCreator.Builder builder = new DrawableCreator.Builder();
            boolean any = false;
            if (a.getInt(R.styleable.BLBackground_bl_shape, 0) == 1) {
                builder.setShape(DrawableCreator.Shape.Oval);
            }
            if (a.hasValue(R.styleable.BLBackground_bl_solid_color)) {
                builder.setSolidColor(a.getColor(R.styleable.BLBackground_bl_solid_color, 0));
                any = true;
            }
            builder.setCornersRadius(a.getDimension(R.styleable.BLBackground_bl_corners_radius, 0f));
            if (a.hasValue(R.styleable.BLBackground_bl_corners_topLeftRadius) || a.hasValue(R.styleable.BLBackground_bl_corners_topRightRadius)
                    || a.hasValue(R.styleable.BLBackground_bl_corners_bottomLeftRadius) || a.hasValue(R.styleable.BLBackground_bl_corners_bottomRightRadius)) {
                builder.setCornersRadius(a.getDimension(R.styleable.BLBackground_bl_corners_topLeftRadius, 0f),
                        a.getDimension(R.styleable.BLBackground_bl_corners_topRightRadius, 0f),
                        a.getDimension(R.styleable.BLBackground_bl_corners_bottomLeftRadius, 0f),
                        a.getDimension(R.styleable.BLBackground_bl_corners_bottomRightRadius, 0f));
            }
            if (a.hasValue(R.styleable.BLBackground_bl_stroke_color)) {
                builder.setStrokeColor(a.getColor(R.styleable.BLBackground_bl_stroke_color, 0));
                builder.setStrokeWidth(a.getDimension(R.styleable.BLBackground_bl_stroke_width, 0f));
                any = true;
            }
            if (a.hasValue(R.styleable.BLBackground_bl_gradient_startColor)) {
                builder.setGradientColor(a.getColor(R.styleable.BLBackground_bl_gradient_startColor, 0),
                        a.getColor(R.styleable.BLBackground_bl_gradient_endColor, 0));
                builder.setGradientAngle(a.getInt(R.styleable.BLBackground_bl_gradient_angle, 0));
                any = true;
            }
            if (a.hasValue(R.styleable.BLBackground_bl_pressed_solid_color)) {
                builder.setPressedSolidColor(a.getColor(R.styleable.BLBackground_bl_pressed_solid_color, 0),
                        color(a, R.styleable.BLBackground_bl_unPressed_solid_color, R.styleable.BLBackground_bl_solid_color));
                any = true;
            }
            if (a.hasValue(R.styleable.BLBackground_bl_checked_solid_color)) {
                builder.setCheckedSolidColor(a.getColor(R.styleable.BLBackground_bl_checked_solid_color, 0),
                        color(a, R.styleable.BLBackground_bl_unChecked_solid_color, R.styleable.BLBackground_bl_solid_color));
                any = true;
            }
            if (a.hasValue(R.styleable.BLBackground_bl_selected_solid_color)) {
                builder.setSelectedSolidColor(a.getColor(R.styleable.BLBackground_bl_selected_solid_color, 0),
                        color(a, R.styleable.BLBackground_bl_unSelected_solid_color, R.styleable.BLBackground_bl_solid_color));
                any = true;
            }
            if (a.hasValue(R.styleable.BLBackground_bl_checked_stroke_color)) {
                builder.setCheckedStrokeColor(a.getColor(R.styleable.BLBackground_bl_checked_stroke_color, 0),
                        color(a, R.styleable.BLBackground_bl_unChecked_stroke_color, R.styleable.BLBackground_bl_stroke_color));
                any = true;
            }
            if (a.hasValue(R.styleable.BLBackground_bl_selected_stroke_color)) {
                builder.setSelectedStrokeColor(a.getColor(R.styleable.BLBackground_bl_selected_stroke_color, 0),
                        color(a, R.styleable.BLBackground_bl_unSelected_stroke_color, R.styleable.BLBackground_bl_stroke_color));
                any = true;
            }
            if (any) {
                view.setBackground(builder.build());
            }
            if (view instanceof TextView) {
                int[][] pairs = {
                        {R.styleable.BLBackground_bl_pressed_textColor, R.styleable.BLBackground_bl_unPressed_textColor},
                        {R.styleable.BLBackground_bl_checked_textColor, R.styleable.BLBackground_bl_unChecked_textColor},
                        {R.styleable.BLBackground_bl_selected_textColor, R.styleable.BLBackground_bl_unSelected_textColor}};
                boolean text = false;
                int rest = ((TextView) view).getCurrentTextColor();
                for (int[] pair : pairs) {
                    if (a.hasValue(pair[1])) {
                        rest = a.getColor(pair[1], rest);
                    }
                }
                if (a.hasValue(pairs[0][0])) {
                    builder.setPressedTextColor(a.getColor(pairs[0][0], 0)).setUnPressedTextColor(rest);
                    text = true;
                }
                if (a.hasValue(pairs[1][0])) {
                    builder.setCheckedTextColor(a.getColor(pairs[1][0], 0)).setUnCheckedTextColor(rest);
                    text = true;
                }
                if (a.hasValue(pairs[2][0])) {
                    builder.setSelectedTextColor(a.getColor(pairs[2][0], 0)).setUnSelectedTextColor(rest);
                    text = true;
                }
                ColorStateList colors = text ? builder.buildTextColor() : null;
                if (colors != null) {
                    ((TextView) view).setTextColor(colors);
                }
            }
        } finally {
            a.recycle();
        }
    }

    /** The colour at index; when the layout does not give it, the one at fallback (else transparent). */
    private static int color(TypedArray a, int index, int fallback) {
        return a.getColor(index, a.getColor(fallback, 0));
    }
}
