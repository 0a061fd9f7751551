/*
 * Supplies drawable copies in three ways, chosen by kind. Kind 0 wraps another ConstantState: each
 * newDrawable variant creates a fresh inner drawable, stores it in a new AnimatedDrawableWrapper
 * and makes the wrapper's drawableCallback its callback. Configuration changes and theme support
 * are also read from the inner state. Kind 1 builds a StateBackedDrawable around this state, and
 * kind 2 returns the shared SelfStateDrawable instance itself, so each copy is the same object.
 */
package app.animation;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import effects.SelfStateDrawable;
import graphics.StateBackedDrawable;

public final class WrappedConstantState extends Drawable.ConstantState {

    public final Object source;
    // 0: wraps another ConstantState, 1: builds a StateBackedDrawable, 2: hands out the shared drawable itself
    public final int kind;

    public WrappedConstantState(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    public WrappedConstantState(SelfStateDrawable source) {
        this.kind = 2;
        this.source = source;
    }

    @Override
    public final Drawable newDrawable() {
        switch (this.kind) {
            case 1:
                return new StateBackedDrawable(this);
            default:
                // Handles kind 2 and any unknown kind; all callers receive the same instance
                // rather than a copy.
                return (SelfStateDrawable) this.source;
            case 0:
                // The callback link makes the inner drawable's invalidate and schedule calls reach
                // the wrapper rather than the inner drawable's previous owner.
                AnimatedDrawableWrapper wrapper = new AnimatedDrawableWrapper(null);
                Drawable d = ((Drawable.ConstantState) this.source).newDrawable();
                wrapper.wrappedDrawable = d;
                d.setCallback(wrapper.drawableCallback);
                return wrapper;
        }
    }

    @Override
    public final int getChangingConfigurations() {
        switch (this.kind) {
            case 0:
                return ((Drawable.ConstantState) this.source).getChangingConfigurations();
            default:
                // Kinds 1 and 2 report no configuration changes.
                return 0;
        }
    }

    @Override
    public boolean canApplyTheme() {
        switch (this.kind) {
            case 0:
                return ((Drawable.ConstantState) this.source).canApplyTheme();
            default:
                return super.canApplyTheme();
        }
    }

    @Override
    public Drawable newDrawable(Resources res) {
        switch (this.kind) {
            case 0:
                AnimatedDrawableWrapper wrapper = new AnimatedDrawableWrapper(null);
                Drawable d = ((Drawable.ConstantState) this.source).newDrawable(res);
                wrapper.wrappedDrawable = d;
                d.setCallback(wrapper.drawableCallback);
                return wrapper;
            case 1:
                return new StateBackedDrawable(this);
            default:
                // For kind 2 the framework default falls back to newDrawable(), so the shared
                // instance is returned.
                return super.newDrawable(res);
        }
    }

    @Override
    public Drawable newDrawable(Resources res, Resources.Theme theme) {
        switch (this.kind) {
            case 0:
                AnimatedDrawableWrapper wrapper = new AnimatedDrawableWrapper(null);
                Drawable d = ((Drawable.ConstantState) this.source).newDrawable(res, theme);
                wrapper.wrappedDrawable = d;
                d.setCallback(wrapper.drawableCallback);
                return wrapper;
            default:
                // The default defers to newDrawable(res), so kind 1 still yields a
                // StateBackedDrawable and the theme is not applied.
                return super.newDrawable(res, theme);
        }
    }
}
