/*
 * Static fields only, read and written directly from anywhere in the process.
 */
package config;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Theme state shared by every screen: an AppCompatDelegate night mode.
 */
public class ThemeConfig {
    /**
     * Both start as MODE_NIGHT_FOLLOW_SYSTEM and, being static, go back to that when the process
     * restarts.
     */
    public static int nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
    public static int themeMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
    /**
     * Set when the theme preference changes, so MainActivity handles the next night-mode change
     * once.
     */
    public static boolean themeChanged = false;
}
