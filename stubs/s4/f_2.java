// Stand-in for Material's FAB internals (Material is served, but these are package-private there): the image button a floating action button is built on.
package s4;

import android.content.Context;
import android.widget.ImageButton;

public class f_2 extends ImageButton {
    public f_2(Context context) {
        super(context);
    }
}
