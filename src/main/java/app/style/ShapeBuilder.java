/*
 * Collects shape settings in fields through chained setters, and apply paints them into a
 * GradientDrawable set as the view's background. Setters alone change nothing on screen. apply
 * reuses an existing GradientDrawable background, so a setting that is skipped, such as a stroke
 * when strokeWidth is 0, keeps its old value. The fill, solid and short cornerRadius methods only
 * forward to the set methods.
 */
package app.style;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeBuilder {
    public View view;
    /**
     * Zero defaults make apply skip the stroke, size and corner radius. gradientType 0 is a linear
     * gradient, and fillColor 0 is transparent.
     */
    public int strokeWidth, strokeColor, width, height, gradientType, fillColor;
    public float cornerRadius;
    public int[] gradientColors;
    public int shape = GradientDrawable.RECTANGLE;
    /**
     * Holds eight values, an x and y radius for each corner, clockwise from top-left.
     */
    public float[] cornerRadii;
    public GradientDrawable.Orientation gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;

    public ShapeBuilder(View view) {
        gradientType = 0;
        this.view = view;
    }

    public void apply() {
        if (view == null) {
            return;
        }
        GradientDrawable sg;
        if (view.getBackground() instanceof GradientDrawable) {
            sg = (GradientDrawable) view.getBackground();
        } else {
            sg = new GradientDrawable();
        }
        sg.setColor(fillColor);
        sg.setShape(shape);
        if (strokeWidth > 0) {
            sg.setStroke(strokeWidth, strokeColor);
        }
        if (width > 0 && height > 0) {
            sg.setSize(width, height);
        }
        if (cornerRadius > 0) {
            sg.setCornerRadius(cornerRadius);
        }
        // The per-corner array is applied after the single radius, so it wins when both are set.
        if (cornerRadii != null) {
            sg.setCornerRadii(cornerRadii);
        }
        // Gradient colors are set after the fill, so they replace the solid color.
        if (gradientColors != null) {
            sg.setGradientType(gradientType);
            sg.setColors(gradientColors);
            sg.setOrientation(gradientOrientation);
        }
        view.setBackground(sg);
    }

    /**
     * A later apply then builds a new drawable instead of reusing the old one.
     */
    public ShapeBuilder clearBackground() {
        if (view != null) {
            view.setBackground(null);
        }
        return this;
    }

    public ShapeBuilder setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public ShapeBuilder setStroke(int strokeWidth, int strokeColor) {
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        return this;
    }

    public ShapeBuilder setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }
    public ShapeBuilder setCornerRadius(int cornerRadius) {
        return setCornerRadius((float) cornerRadius);
    }

    public ShapeBuilder setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // Each radius is doubled for x and y, so (8, 0, 0, 8) rounds only the left corners.
        cornerRadii = new float[] {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft };
        return this;
    }

    public ShapeBuilder setGradientColors(int[] gradientColors) {
        this.gradientColors = gradientColors;
        return this;
    }

    public ShapeBuilder setGradientOrientation(GradientDrawable.Orientation gradientOrientation) {
        this.gradientOrientation = gradientOrientation;
        return this;
    }

    public ShapeBuilder setGradientType(int gradientType) {
        this.gradientType = gradientType;
        return this;
    }

    public ShapeBuilder setShape(int shape) {
        this.shape = shape;
        return this;
    }

    public ShapeBuilder setFillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public ShapeBuilder fillColor(int fillColor) {
        return setFillColor(fillColor);
    }

    public ShapeBuilder solidColor(int fillColor) {
        return setFillColor(fillColor);
    }

    public ShapeBuilder cornerRadius(float cornerRadius) {
        return setCornerRadius(cornerRadius);
    }

    public ShapeBuilder cornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        return setCornerRadii(topLeft, topRight, bottomRight, bottomLeft);
    }
}
