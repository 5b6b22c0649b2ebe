/*
 * Handles a change to the theme list. For the "THEME" key it marks the theme as changed and
 * applies follow-system, light or dark night mode for "1", "2" or "3". It then shows the chosen
 * entry as the summary. It returns true, so the new value is always stored, whatever the key.
 */
package app.editor;

import android.preference.ListPreference;
import android.preference.Preference;

import androidx.appcompat.app.AppCompatDelegate;

import config.ThemeConfig;

import ui.ThemeHelper;

public final class ThemePreferenceListener implements Preference.OnPreferenceChangeListener 
{
    public static final ThemePreferenceListener INSTANCE = new ThemePreferenceListener();

    @Override
    public final boolean onPreferenceChange(Preference preference, Object o)
	{
        String value = (String) o;
        if (preference.getKey().equals("THEME")) {
            // Set before the switch, so it becomes true even for a value outside the three that
            // are handled.
            ThemeConfig.themeChanged = true;
            switch (value) {
                case "1":
                    ThemeHelper.setNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                    break;
                case "2":
                    ThemeHelper.setNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    break;
                case "3":
                    ThemeHelper.setNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    break;
            }
            ListPreference themePref = (ListPreference) preference;
            // Looks up the label through the value's index, so the summary shows the readable
            // entry rather than the stored code.
            themePref.setSummary(themePref.getEntries()[themePref.findIndexOfValue(value)]);
        }
        return true;
    }
}
