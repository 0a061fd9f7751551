/*
 * Turns a layout widget's horizontal and vertical dimension behaviours into Android measure specs,
 * measures the widget's companion view with them and reports the size and baseline through the b_2
 * argument. It reads a, b, c, d and j from that argument and writes its results into e to i.
 * measure builds child specs from the padding fields and the parent width and height specs, so
 * these need to hold the parent's current values before it runs. After each real measure the specs
 * are saved on the widget, and isMeasureSpecCompatible compares them on the next call so an
 * unchanged view can skip measuring.
 */
package app.layout.measure;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;
import androidx.constraintlayout.core.widgets.analyzer.b_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.constraintlayout.widget.VirtualLayout;

import app.layout.widgets.ConstraintWidget;
import app.layout.widgets.OptimizationFlags;
import app.layout.widgets.VirtualWidget;
import app.layout.widgets.WidgetContainer;

public final class WidgetMeasurer {
    public int paddingTop;
    public int paddingBottom;
    public int paddingWidth;
    public int paddingHeight;
    public int parentWidthSpec;
    public int parentHeightSpec;
    public final ConstraintLayout layout;
    public final ConstraintLayout parent;

    public WidgetMeasurer(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2) {
        this.layout = constraintLayout;
        this.parent = constraintLayout2;
    }

    /**
     * Returns true if the specs are identical, or if the new spec is EXACTLY (1073741824) with a
     * size equal to size and the old one was AT_MOST (Integer.MIN_VALUE) or UNSPECIFIED (0). A
     * view that settled at size under a looser spec gets the same size when pinned to it. Example:
     * old AT_MOST 300, new EXACTLY 120 and size 120 gives true, while new EXACTLY 100 gives false.
     */
    public static boolean isMeasureSpecCompatible(int lastSpec, int spec, int size) {
        if (lastSpec == spec) {
            return true;
        }
        int lastMode = View.MeasureSpec.getMode(lastSpec);
        View.MeasureSpec.getSize(lastSpec);
        int mode = View.MeasureSpec.getMode(spec);
        int specSize = View.MeasureSpec.getSize(spec);
        return (mode == 1073741824) && (lastMode == Integer.MIN_VALUE || lastMode == 0) && size == specSize;
    }

    public final void measure(ConstraintWidget widget, b_2 measurement) {
        if (widget == null) {
            return;
        }
        // Visibility 8 is View.GONE, so such a widget reports zero for e, f and g and is never
        // measured, unless it sits in a placeholder.
        if (widget.visibility == 8 && !widget.inPlaceholder) {
            measurement.e = 0;
            measurement.f = 0;
            measurement.g = 0;
            return;
        }
        // A widget with no parent returns and leaves every field of measurement as the caller set
        // it.
        if (widget.parent == null) {
            return;
        }
        DimensionBehaviour horizontalBehaviour = measurement.a;
        DimensionBehaviour verticalBehaviour = measurement.b;
        int horizontalDimension = measurement.c;
        int verticalDimension = measurement.d;
        // Vertical padding adds top and bottom, but horizontal padding is paddingWidth alone;
        // getChildMeasureSpec subtracts these from the parent spec's size.
        int verticalPadding = this.paddingTop + this.paddingBottom;
        int horizontalPadding = this.paddingWidth;
        View view = widget.companionView;
        int widthSpec;
        switch (horizontalBehaviour) {
            case FIXED:
                widthSpec = View.MeasureSpec.makeMeasureSpec(horizontalDimension, 1073741824);
                break;
            case WRAP_CONTENT:
                // -2 is WRAP_CONTENT: an EXACTLY or AT_MOST parent of 1080 with padding 40 yields
                // AT_MOST 1040, and an UNSPECIFIED parent leaves the child unbounded.
                widthSpec = ViewGroup.getChildMeasureSpec(this.parentWidthSpec, horizontalPadding, -2);
                break;
            case MATCH_PARENT: {
                // Both anchors' margins are added to the padding so a MATCH_PARENT (-1) child
                // leaves room for them: parent EXACTLY 1080, padding 40 and margins 16 and 16 give
                // EXACTLY 1008.
                int horizontalMargins = widget.leftAnchor != null ? widget.leftAnchor.margin : 0;
                if (widget.rightAnchor != null) {
                    horizontalMargins += widget.rightAnchor.margin;
                }
                widthSpec = ViewGroup.getChildMeasureSpec(this.parentWidthSpec, horizontalPadding + horizontalMargins, -1);
                break;
            }
            case MATCH_CONSTRAINT: {
                widthSpec = ViewGroup.getChildMeasureSpec(this.parentWidthSpec, horizontalPadding, -2);
                boolean wrapsWidth = widget.matchConstraintDefaultWidth == 1;
                int strategy = measurement.j;
                if (strategy == 1 || strategy == 2) {
                    boolean heightMatches = view.getMeasuredHeight() == widget.getHeight();
                    // With j at 1 or 2, the loose wrap spec survives only when j is 1,
                    // matchConstraintDefaultWidth is 1, the view's measured height differs from
                    // the widget height, the view is no Placeholder and the width is unresolved.
                    // Every other case pins the width exactly to widget.getWidth().
                    if (measurement.j == 2 || !wrapsWidth || (wrapsWidth && heightMatches) || (view instanceof Placeholder) || widget.isResolvedHorizontally()) {
                        widthSpec = View.MeasureSpec.makeMeasureSpec(widget.getWidth(), 1073741824);
                    }
                }
                break;
            }
            default:
                widthSpec = 0;
                break;
        }
        int heightSpec;
        // Mirrors the width switch using top and bottom margins and vertical padding; under
        // MATCH_CONSTRAINT it tests the measured width against the widget width instead.
        switch (verticalBehaviour) {
            case FIXED:
                heightSpec = View.MeasureSpec.makeMeasureSpec(verticalDimension, 1073741824);
                break;
            case WRAP_CONTENT:
                heightSpec = ViewGroup.getChildMeasureSpec(this.parentHeightSpec, verticalPadding, -2);
                break;
            case MATCH_PARENT: {
                int verticalMargins = widget.topAnchor != null ? widget.topAnchor.margin : 0;
                if (widget.bottomAnchor != null) {
                    verticalMargins += widget.bottomAnchor.margin;
                }
                heightSpec = ViewGroup.getChildMeasureSpec(this.parentHeightSpec, verticalPadding + verticalMargins, -1);
                break;
            }
            case MATCH_CONSTRAINT: {
                heightSpec = ViewGroup.getChildMeasureSpec(this.parentHeightSpec, verticalPadding, -2);
                boolean wrapsHeight = widget.matchConstraintDefaultHeight == 1;
                int strategy = measurement.j;
                if (strategy == 1 || strategy == 2) {
                    boolean widthMatches = view.getMeasuredWidth() == widget.getWidth();
                    if (measurement.j == 2 || !wrapsHeight || (wrapsHeight && widthMatches) || (view instanceof Placeholder) || widget.isResolvedVertically()) {
                        heightSpec = View.MeasureSpec.makeMeasureSpec(widget.getHeight(), 1073741824);
                    }
                }
                break;
            }
            default:
                heightSpec = 0;
                break;
        }
        // reuse the previous result when the view's size still satisfies the new specs
        WidgetContainer container = (WidgetContainer) widget.parent;
        // Reuse requires bit 256 of layout.u and, on both axes, a measured size equal to the
        // widget's and strictly below the container's. It also needs an unchanged baseline, no
        // pending measure request, and both saved specs compatible with the new ones.
        if (container != null && OptimizationFlags.isEnabled(this.layout.u, 256) && view.getMeasuredWidth() == widget.getWidth() && view.getMeasuredWidth() < container.getWidth() && view.getMeasuredHeight() == widget.getHeight() && view.getMeasuredHeight() < container.getHeight() && view.getBaseline() == widget.baselineDistance && !widget.isMeasureRequested() && isMeasureSpecCompatible(widget.lastHorizontalMeasureSpec, widthSpec, widget.getWidth()) && isMeasureSpecCompatible(widget.lastVerticalMeasureSpec, heightSpec, widget.getHeight())) {
            measurement.e = widget.getWidth();
            measurement.f = widget.getHeight();
            measurement.g = widget.baselineDistance;
            return;
        }
        DimensionBehaviour matchConstraint = DimensionBehaviour.MATCH_CONSTRAINT;
        boolean horizontalMatchConstraint = horizontalBehaviour == matchConstraint;
        boolean verticalMatchConstraint = verticalBehaviour == matchConstraint;
        DimensionBehaviour matchParent = DimensionBehaviour.MATCH_PARENT;
        // MATCH_PARENT counts as fixed here, and a ratio only applies to a MATCH_CONSTRAINT axis
        // whose dimensionRatio is above 0.
        boolean verticalFixed = verticalBehaviour == matchParent || verticalBehaviour == DimensionBehaviour.FIXED;
        boolean horizontalFixed = horizontalBehaviour == matchParent || horizontalBehaviour == DimensionBehaviour.FIXED;
        boolean horizontalUsesRatio = horizontalMatchConstraint && widget.dimensionRatio > 0.0f;
        boolean verticalUsesRatio = verticalMatchConstraint && widget.dimensionRatio > 0.0f;
        if (view == null) {
            return;
        }
        ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) view.getLayoutParams();
        int measureStrategy = measurement.j;
        int baseline = 0;
        int width = 0;
        int height = 0;
        // Measuring is skipped only when j is neither 1 nor 2 and both axes are MATCH_CONSTRAINT
        // with default 0; size and baseline then stay 0.
        if (measureStrategy == 1 || measureStrategy == 2 || !horizontalMatchConstraint || widget.matchConstraintDefaultWidth != 0 || !verticalMatchConstraint || widget.matchConstraintDefaultHeight != 0) {
            if ((view instanceof VirtualLayout) && (widget instanceof VirtualWidget)) {
                ((VirtualLayout) view).r((VirtualWidget) widget, widthSpec, heightSpec);
            } else {
                view.measure(widthSpec, heightSpec);
            }
            // Saving the specs and clearing measureRequested feeds the reuse check at the top of
            // the next call.
            widget.lastHorizontalMeasureSpec = widthSpec;
            widget.lastVerticalMeasureSpec = heightSpec;
            widget.measureRequested = false;
            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();
            baseline = view.getBaseline();
            int minWidth = widget.minWidth;
            // The minimum is applied before the maximum, so the maximum wins when they conflict:
            // min 50, max 40 and measured 30 give 50 and then 40. A bound of 0 or less is ignored.
            width = minWidth > 0 ? Math.max(minWidth, measuredWidth) : measuredWidth;
            int maxWidth = widget.maxWidth;
            if (maxWidth > 0) {
                width = Math.min(maxWidth, width);
            }
            int minHeight = widget.minHeight;
            height = minHeight > 0 ? Math.max(minHeight, measuredHeight) : measuredHeight;
            int maxHeight = widget.maxHeight;
            if (maxHeight > 0) {
                height = Math.min(maxHeight, height);
            }
            // When bit 1 of layout.u is clear, the ratio axis is derived from the other and
            // rounded half up. Height 100 with ratio 1.5 gives width 150; width 301 with ratio 1.5
            // gives height (int)(200.67 + 0.5) = 201.
            if (!OptimizationFlags.isEnabled(this.layout.u, 1)) {
                if (horizontalUsesRatio && verticalFixed) {
                    width = (int) ((height * widget.dimensionRatio) + 0.5f);
                } else if (verticalUsesRatio && horizontalFixed) {
                    height = (int) ((width / widget.dimensionRatio) + 0.5f);
                }
            }
            // If clamping or the ratio changed a size, only the changed axis is re-specced as
            // EXACTLY. The view is then measured again and its new size is taken without further
            // clamping.
            if (measuredWidth != width || measuredHeight != height) {
                if (measuredWidth != width) {
                    widthSpec = View.MeasureSpec.makeMeasureSpec(width, 1073741824);
                }
                if (measuredHeight != height) {
                    heightSpec = View.MeasureSpec.makeMeasureSpec(height, 1073741824);
                }
                view.measure(widthSpec, heightSpec);
                widget.lastHorizontalMeasureSpec = widthSpec;
                widget.lastVerticalMeasureSpec = heightSpec;
                widget.measureRequested = false;
                width = view.getMeasuredWidth();
                height = view.getMeasuredHeight();
                baseline = view.getBaseline();
            }
        }
        // A baseline of -1 means the view has none; needsBaseline in the layout params forces h
        // true even then.
        boolean hasBaseline = baseline != -1;
        // i turns true when the size differs from c or d, for example width 120 against c 100, or
        // below when a real baseline differs from widget.baselineDistance.
        measurement.i = width != measurement.c || height != measurement.d;
        if (layoutParams.needsBaseline) {
            hasBaseline = true;
        }
        if (hasBaseline && baseline != -1 && widget.baselineDistance != baseline) {
            measurement.i = true;
        }
        measurement.e = width;
        measurement.f = height;
        measurement.h = hasBaseline;
        measurement.g = baseline;
    }
}
