package config;

/**
 * Theme state shared by every screen. -1 follows the system, 1 is light and 2 is dark.
 */
public class ThemeConfig {
    public static int nightMode = -1;
    public static int themeMode = -1;
    /**
     * Set when the theme preference changes, so MainActivity handles the next night-mode change
     * once.
     */
    public static boolean themeChanged = false;
}
