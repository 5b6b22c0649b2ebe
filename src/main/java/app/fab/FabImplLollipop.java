/*
 * Drives the elevation and translationZ of the ImageButton held in o, depending on its view state.
 * On API 21, i only refreshes the drawable state and h sets the values directly. On other levels,
 * i installs a StateListAnimator that animates them. d computes padding insets from the current
 * elevation, and j applies them as an InsetDrawable, but only while the owning
 * FloatingActionButton's r flag is set. Otherwise, d returns zero insets and j clears the
 * drawable.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.c_2;

import java.util.ArrayList;

/**
 * FAB implementation that drives elevation and translation through a StateListAnimator.
 */
public class FabImplLollipop extends c_2 {

    public FabImplLollipop(s4.f_2 shadowDrawable, u4.b_2 shadowViewDelegate) {
        super(shadowDrawable, shadowViewDelegate);
    }

    @Override
    public void f() {
    }

    /**
     * Returns the elevation of the button.
     */
    @Override
    public float c() {
        return this.o.getElevation();
    }

    @Override
    public void i(float elevation, float hovered, float pressed) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk == Build.VERSION_CODES.LOLLIPOP) {
            this.o.refreshDrawableState();
        } else {
            StateListAnimator stateListAnimator = new StateListAnimator();
            // The first state set animates translationZ to pressed and the next three to hovered.
            // Each also snaps elevation to the base value in 0 ms.
            stateListAnimator.addState(u, createAnimator(elevation, pressed));
            stateListAnimator.addState(v, createAnimator(elevation, hovered));
            stateListAnimator.addState(w, createAnimator(elevation, hovered));
            stateListAnimator.addState(x, createAnimator(elevation, hovered));

            AnimatorSet set = new AnimatorSet();
            ArrayList<Animator> animators = new ArrayList<>();
            // For state y, elevation snaps to the base value. Then, on API 22 to 24 only,
            // translationZ animates to its current value over 100 ms. Finally translationZ
            // animates to 0 over 100 ms, and playSequentially runs these in list order.
            animators.add(ObjectAnimator.ofFloat(this.o, "elevation", elevation).setDuration(0L));

            if (sdk >= Build.VERSION_CODES.LOLLIPOP_MR1 && sdk <= Build.VERSION_CODES.N) {
                ImageButton button = this.o;
                animators.add(ObjectAnimator.ofFloat(button, View.TRANSLATION_Z, button.getTranslationZ()).setDuration(100L));
            }
            animators.add(ObjectAnimator.ofFloat(this.o, View.TRANSLATION_Z, 0f).setDuration(100L));
            set.playSequentially(animators.toArray(new Animator[0]));
            set.setInterpolator(t);
            stateListAnimator.addState(y, set);

            // For state z, elevation and translationZ both go to 0.
            Animator createAnimator = createAnimator(0.f, 0.f);
            stateListAnimator.addState(z, createAnimator);
            this.o.setStateListAnimator(stateListAnimator);
        }
        if (((FloatingActionButton.b_2) this.p).this$0.r) {
            n();
        }
    }

    @Override
    public void l(ColorStateList rippleColor) {
    }

    @Override
    public void g() {
        n();
    }

    @Override
    public void d(Rect rect) {
        if (((FloatingActionButton.b_2) this.p).this$0.r) {
            ((FloatingActionButton.b_2) this.p).this$0.getSizeDimension();
            // With elevation 6 and k 2 the sum is 8, giving insets of ceil(8) = 8 left and right
            // and ceil(12) = 12 top and bottom.
            float elevation = this.o.getElevation() + k;
            int horizontal = (int) Math.ceil(elevation);
            int vertical = (int) Math.ceil(elevation * 1.5f);
            rect.set(horizontal, vertical, horizontal, vertical);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void h(int[] stateSet) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            if (this.o.isEnabled()) {
                this.o.setElevation(i);
                if (this.o.isPressed()) {
                    // Pressed wins over focus and hover; neither focused nor hovered gives 0,
                    // otherwise j.
                    o.setTranslationZ(k);
                } else if (!o.isFocused() && !o.isHovered()) {
                    this.o.setTranslationZ(0.f);
                } else {
                    this.o.setTranslationZ(j);
                }
            } else {
                // A disabled button gets neither elevation nor translation.
                this.o.setElevation(0.f);
                this.o.setTranslationZ(0.f);
            }
        }
    }

    /**
     * Both animators start together: elevation snaps to the first argument at once, while
     * translationZ animates to the second over 100 ms.
     */
    public final Animator createAnimator(float initialElevation, float elevation) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(this.o, "elevation", initialElevation).setDuration(0L)).with(ObjectAnimator.ofFloat(this.o, View.TRANSLATION_Z, elevation).setDuration(100L));
        set.setInterpolator(t);
        return set;
    }

    @Override
    public void j(Rect rect) {
        FloatingActionButton button = ((FloatingActionButton.b_2) this.p).this$0;
        if (button.r) {
            // The rect's four sides become the insets of an InsetDrawable with no inner drawable,
            // which is passed to FloatingActionButton.c.
            InsetDrawable drawable = new InsetDrawable(null, rect.left, rect.top, rect.right, rect.bottom);
            FloatingActionButton.c(((FloatingActionButton.b_2) this.p).this$0, drawable);
        } else {
            FloatingActionButton.c(button, null);
        }
    }
}
