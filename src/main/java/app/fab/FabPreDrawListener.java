package app.fab;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.c_2;

/**
 * A pre-draw listener for the FAB. It responds when the FAB has rotated.
 */
public class FabPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    /**
     * The FAB implementation.
     */
    public final c_2 fab;

    public FabPreDrawListener(c_2 fab) {
        this.fab = fab;
    }

    /**
     * Stores the new rotation; on API 19 uses a software layer while it is not a multiple of 90 degrees.
     */
    @Override
    public boolean onPreDraw() {
        c_2 fab = this.fab;
        float rotation = fab.o.getRotation();
        // The rotation is cached in fab.h, so layer changes happen only on frames where the
        // rotation actually changed.
        if (fab.h != rotation) {
            fab.h = rotation;
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                // For example, 45 % 90 = 45 switches to a software layer, while 180 % 90 = 0
                // switches back to none.
                if (fab.h % 90.0f != 0.0f) {
                    if (fab.o.getLayerType() != View.LAYER_TYPE_SOFTWARE) {
                        fab.o.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    }
                } else {
                    if (fab.o.getLayerType() != View.LAYER_TYPE_NONE) {
                        fab.o.setLayerType(View.LAYER_TYPE_NONE, null);
                    }
                }
            }
        }
        // Returning true lets the pending draw continue.
        return true;
    }

}
