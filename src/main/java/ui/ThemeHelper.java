/*
 * A static wrapper over AppCompat's process-wide default night mode.
 */
package ui;

import androidx.appcompat.app.AppCompatDelegate;

public class ThemeHelper {

    /**
     * Applies the night mode to the whole app.
     */
    public static void setNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
