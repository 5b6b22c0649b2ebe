// Stand-in for Material's FAB internals (Material is served, but these are package-private there): the floating action button.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class FloatingActionButton extends s4.f_2 {

    /** Compat padding: room for the shadow is kept around the button. */
    public boolean r;

    public FloatingActionButton(Context context) {
        super(context);
    }

    /** @return the button's size (56dp) in pixels */
    public int getSizeDimension() {
        // Always 56dp in this stub, unlike Material, which gives the mini size or a custom size
        // when one is set.
        return Math.round(56 * getResources().getDisplayMetrics().density);
    }

    /** Pads the button by the drawable's padding (its insets), or not at all for null. */
    public static void c(FloatingActionButton button, Drawable padding) {
        Rect rect = new Rect();
        if (padding != null) {
            padding.getPadding(rect);
        }
        button.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }

    /** The shadow view of a button. */
    public static final class b_2 implements u4.b_2 {
        public final FloatingActionButton this$0;

        public b_2(FloatingActionButton button) {
            this$0 = button;
        }
    }
}
