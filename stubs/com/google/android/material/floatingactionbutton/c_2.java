// Stand-in for Material's FAB internals (Material is served, but these are package-private there): the base of a floating action button's implementation.
package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.view.animation.AccelerateInterpolator;

public abstract class c_2 {
    public static final TimeInterpolator t = new AccelerateInterpolator();
    public static final int[] u = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] v = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] w = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] x = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] y = {android.R.attr.state_enabled};
    public static final int[] z = {};

    /** The button. */
    public final s4.f_2 o;
    /** Its shadow view. */
    public final u4.b_2 p;
    /** Rotation last seen. */
    public float h;
    /** Elevation, hovered/focused translationZ and pressed translationZ. */
    public float i, j, k;

    public c_2(s4.f_2 o, u4.b_2 p) {
        this.o = o;
        this.p = p;
    }

    public abstract void f();

    public abstract float c();

    public abstract void i(float elevation, float hovered, float pressed);

    public abstract void l(ColorStateList rippleColor);

    public abstract void g();

    public abstract void d(Rect rect);

    public abstract void h(int[] stateSet);

    public abstract void j(Rect rect);

    /** Measures the shadow padding and applies it. */
    public final void n() {
        Rect rect = new Rect();
        d(rect);
        j(rect);
    }
}
