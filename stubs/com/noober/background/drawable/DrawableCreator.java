// Stand-in for com.noober.background.drawable.DrawableCreator (BackgroundLibrary by noober), which Maven
// Central does not serve. Builds the GradientDrawable / StateListDrawable the app's code asks for.
package com.noober.background.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableCreator {

    public enum Shape {
        Rectangle(GradientDrawable.RECTANGLE), Oval(GradientDrawable.OVAL);

        final int value;

        Shape(int value) {
            this.value = value;
        }
    }

    public static class Builder {
        private Shape shape = Shape.Rectangle;
        private Integer solidColor;
        private float cornersRadius;
        private float[] corners;
        private float strokeWidth;
        private Integer strokeColor;
        private int[] gradientColors;
        private int gradientAngle;
        private Integer pressedSolidColor, unPressedSolidColor;
        private Integer checkedSolidColor, unCheckedSolidColor;
        private Integer selectedSolidColor, unSelectedSolidColor;
        private Integer checkedStrokeColor, unCheckedStrokeColor;
        private Integer selectedStrokeColor, unSelectedStrokeColor;
        private Integer checkedTextColor, unCheckedTextColor;
        private Integer selectedTextColor, unSelectedTextColor;
        private Integer pressedTextColor, unPressedTextColor;

        public Builder setShape(Shape shape) {
            this.shape = shape;
            return this;
        }

        public Builder setSolidColor(int color) {
            this.solidColor = color;
            return this;
        }

        public Builder setCornersRadius(float radius) {
            this.cornersRadius = radius;
            this.corners = null;
            return this;
        }

        /** Some Kotlin callers pass whole pixels. */
        public Builder setCornersRadius(int radius) {
            return setCornersRadius((float) radius);
        }

        public Builder setCornersRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
            this.corners = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
            return this;
        }

        public Builder setStrokeWidth(float width) {
            this.strokeWidth = width;
            return this;
        }

        /** Some Kotlin callers pass whole pixels. */
        public Builder setStrokeWidth(int width) {
            // This int overload exists only in this stub and delegates to the float form, just as
            // setCornersRadius(int) does.
            return setStrokeWidth((float) width);
        }

        public Builder setStrokeColor(int color) {
            this.strokeColor = color;
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            this.gradientColors = new int[]{startColor, endColor};
            return this;
        }

        /** Degrees, counter-clockwise from left-to-right, in steps of 45. */
        public Builder setGradientAngle(int angle) {
            this.gradientAngle = angle;
            return this;
        }

        public Builder setPressedSolidColor(int pressed, int unPressed) {
            this.pressedSolidColor = pressed;
            this.unPressedSolidColor = unPressed;
            return this;
        }

        public Builder setCheckedSolidColor(int checked, int unChecked) {
            this.checkedSolidColor = checked;
            this.unCheckedSolidColor = unChecked;
            return this;
        }

        public Builder setSelectedSolidColor(int selected, int unSelected) {
            this.selectedSolidColor = selected;
            this.unSelectedSolidColor = unSelected;
            return this;
        }

        public Builder setCheckedStrokeColor(int checked, int unChecked) {
            this.checkedStrokeColor = checked;
            this.unCheckedStrokeColor = unChecked;
            return this;
        }

        public Builder setSelectedStrokeColor(int selected, int unSelected) {
            this.selectedStrokeColor = selected;
            this.unSelectedStrokeColor = unSelected;
            return this;
        }

        public Builder setCheckedTextColor(int color) {
            this.checkedTextColor = color;
            return this;
        }

        public Builder setUnCheckedTextColor(int color) {
            this.unCheckedTextColor = color;
            return this;
        }

        public Builder setSelectedTextColor(int color) {
            this.selectedTextColor = color;
            return this;
        }

        public Builder setUnSelectedTextColor(int color) {
            this.unSelectedTextColor = color;
            return this;
        }

        public Builder setPressedTextColor(int color) {
            this.pressedTextColor = color;
            return this;
        }

        public Builder setUnPressedTextColor(int color) {
            this.unPressedTextColor = color;
            return this;
        }

        /** A plain GradientDrawable, or a StateListDrawable when any state colour was given. */
        public Drawable build() {
            // Only the pressed, checked and selected states are built here; the library's Builder
            // also offers colours for other states, such as focused and enabled, which this stub
            // lacks.
            boolean pressed = pressedSolidColor != null;
            boolean checked = checkedSolidColor != null || checkedStrokeColor != null;
            boolean selected = selectedSolidColor != null || selectedStrokeColor != null;
            if (!pressed && !checked && !selected) {
                return shapeOf(solidColor, strokeColor);
            }
            StateListDrawable states = new StateListDrawable();
            if (pressed) {
                states.addState(new int[]{android.R.attr.state_pressed}, shapeOf(pressedSolidColor, strokeColor));
            }
            if (checked) {
                states.addState(new int[]{android.R.attr.state_checked},
                        shapeOf(pick(checkedSolidColor, solidColor), pick(checkedStrokeColor, strokeColor)));
            }
            if (selected) {
                states.addState(new int[]{android.R.attr.state_selected},
                        shapeOf(pick(selectedSolidColor, solidColor), pick(selectedStrokeColor, strokeColor)));
            }
            Integer restSolid = pick(unSelectedSolidColor, pick(unCheckedSolidColor, pick(unPressedSolidColor, solidColor)));
            Integer restStroke = pick(unSelectedStrokeColor, pick(unCheckedStrokeColor, strokeColor));
            states.addState(new int[]{}, shapeOf(restSolid, restStroke));
            return states;
        }

        /** The text colours given by the set*TextColor calls, or null when none was given. */
        public ColorStateList buildTextColor() {
            java.util.List<int[]> stateList = new java.util.ArrayList<>();
            java.util.List<Integer> colors = new java.util.ArrayList<>();
            Integer rest = null;
            if (pressedTextColor != null) {
                stateList.add(new int[]{android.R.attr.state_pressed});
                colors.add(pressedTextColor);
                rest = unPressedTextColor;
            }
            if (checkedTextColor != null) {
                stateList.add(new int[]{android.R.attr.state_checked});
                colors.add(checkedTextColor);
                rest = pick(unCheckedTextColor, rest);
            }
            if (selectedTextColor != null) {
                stateList.add(new int[]{android.R.attr.state_selected});
                colors.add(selectedTextColor);
                rest = pick(unSelectedTextColor, rest);
            }
            if (rest == null) {
                rest = pick(unCheckedTextColor, pick(unSelectedTextColor, unPressedTextColor));
            }
            if (rest != null) {
                stateList.add(new int[]{});
                colors.add(rest);
            }
            if (colors.isEmpty()) {
                return null;
            }
            int[] values = new int[colors.size()];
            for (int i = 0; i < values.length; i++) {
                values[i] = colors.get(i);
            }
            return new ColorStateList(stateList.toArray(new int[0][]), values);
        }

        private static Integer pick(Integer first, Integer fallback) {
            return first != null ? first : fallback;
        }

        private GradientDrawable shapeOf(Integer solid, Integer stroke) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(shape.value);
            if (solid == null && gradientColors != null) {
                drawable.setColors(gradientColors);
                drawable.setOrientation(orientationOf(gradientAngle));
            } else if (solid != null) {
                drawable.setColor(solid);
            }
            if (corners != null) {
                drawable.setCornerRadii(corners);
            } else if (cornersRadius > 0) {
                drawable.setCornerRadius(cornersRadius);
            }
            if (strokeWidth > 0 && stroke != null) {
                drawable.setStroke(Math.round(strokeWidth), stroke);
            }
            return drawable;
        }

        private static GradientDrawable.Orientation orientationOf(int angle) {
            switch (((angle % 360) + 360) % 360) {
                case 45: return GradientDrawable.Orientation.BL_TR;
                case 90: return GradientDrawable.Orientation.BOTTOM_TOP;
                case 135: return GradientDrawable.Orientation.BR_TL;
                case 180: return GradientDrawable.Orientation.RIGHT_LEFT;
                case 225: return GradientDrawable.Orientation.TR_BL;
                case 270: return GradientDrawable.Orientation.TOP_BOTTOM;
                case 315: return GradientDrawable.Orientation.TL_BR;
                default: return GradientDrawable.Orientation.LEFT_RIGHT;
            }
        }
    }
}
