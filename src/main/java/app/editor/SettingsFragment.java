/*
 * Shows the settings screen and keeps its summaries and theme in step with the stored preferences.
 * onCreate inflates the preference XML, and both onCreate and onResume run refreshSummaries. That
 * method applies the saved theme, labels the version, theme, font size and font type entries, and
 * attaches their listeners. A font size change goes through a picker dialog whose seek, reset and
 * confirm listeners share this fragment, and the seek and confirm listeners also share an array
 * holding the pending size.
 */
package app.editor;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.pelromex.texteditor.R;

import config.ThemeConfig;

import dialogs.DialogActionListener;

import ui.ThemeHelper;

public class SettingsFragment extends PreferenceFragment 
{
	public static final int DEFAULT_MODE = 0;
    /**
     * Kept as a field so the font size dialog listeners can rewrite its summary after they store a
     * size.
     */
    public Preference fontSizePref;
    public Preference fontTypePref;
	public String versionName;
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_pref);
		// Summaries are filled in here so the stored values appear on first display.
		refreshSummaries();
	}
	
	public final void refreshSummaries() {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		final ListPreference theme = (ListPreference) findPreference("THEME");
		// The version label comes from this literal, not from the package info.
		versionName = "1.1.7";
		findPreference("VERSION").setSummary("Version " + versionName);
		// "1" is both the default and the follow-system choice, "2" forces light and "3" forces
		// dark; any other stored value leaves the night mode and the theme summary untouched.
		switch (prefs.getString("THEME", "1")) {
            case "1":
                int mask = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
				// Whatever the system flag, following the system stores -1, so a later system
				// change is still followed. Any other mask keeps the previous nightMode.
				switch (mask) {
					case Configuration.UI_MODE_NIGHT_NO:
						ThemeConfig.nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
						Log.d("TextEditorApps", "Night mode no");
						break;
					case Configuration.UI_MODE_NIGHT_YES:
						ThemeConfig.nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
						Log.d("TextEditorApps", "Night mode");
						break;
					case Configuration.UI_MODE_NIGHT_UNDEFINED:
						ThemeConfig.nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
						Log.d("TextEditorApps", "Default");
						break;
				}
                ThemeHelper.setNightMode(ThemeConfig.nightMode);
                theme.setSummary(theme.getEntry());
                break;
            case "2":
                ThemeHelper.setNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                theme.setSummary(theme.getEntry());
                break;
            case "3":
                ThemeHelper.setNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                theme.setSummary(theme.getEntry());
                break;
		}
		// Setting a listener replaces the previous one, so repeated refreshes from onResume do not
		// stack listeners.
		theme.setOnPreferenceChangeListener(ThemePreferenceListener.INSTANCE);
        fontSizePref = findPreference("fontSize");
        // 14 is used when nothing is stored, the same value the reset button writes.
        int fontSize = prefs.getInt("fontSize", 14);
        fontSizePref.setSummary(getString(R.string.font_size_sum) + " " + fontSize);
        // Each click builds a fresh dialog with its own editor and pending-size array, so nothing
        // carries over from an earlier dialog.
        fontSizePref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
				@Override
				public boolean onPreferenceClick(Preference preference) {
					final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_font_size_picker, null);
					builder.setView(view);
					SeekBar seekBar = view.findViewById(R.id.seekBar);
					TextView textTitle = view.findViewById(R.id.textTitle);
					TextView textViewDefault = view.findViewById(R.id.text_view_default);
					TextView textViewOk = view.findViewById(R.id.text_view_ok);
					TextView textViewCancel = view.findViewById(R.id.text_view_cancel);
					SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
					SharedPreferences.Editor editor = prefs.edit();
					int fontSize = prefs.getInt("fontSize", 14);
					textTitle.setText(getString(R.string.font_size) + " " + fontSize);
				
					// Created before the listeners because the reset and confirm listeners each
					// hold the dialog in order to dismiss it.
					final AlertDialog dialog = builder.create();
					final int originalFontSize = fontSize;
					// A one-element array lets the seek listener change the value and the confirm
					// listener read it; a local int could not be shared that way.
					final int[] currentFontSize = {fontSize};

					// the seek bar starts at font size 8
					seekBar.setProgress(fontSize - 8);
					seekBar.setOnSeekBarChangeListener(new FontSizeSeekListener(SettingsFragment.this, currentFontSize, textTitle));
					textViewDefault.setOnClickListener(new FontSizeResetListener(SettingsFragment.this, originalFontSize, editor, dialog));
					textViewCancel.setOnClickListener(new DialogActionListener(dialog, 1));
					textViewOk.setOnClickListener(new FontSizeConfirmListener(SettingsFragment.this, originalFontSize, editor, currentFontSize, dialog));
					dialog.show();
					// Returning false leaves the click open to the preference's default handling.
					return false;
				}
		});
		fontTypePref = findPreference(getResources().getString(R.string.pref_font_type_key));
		// When no font type is stored, the default_font_value string is used.
		String fontType = prefs.getString(getResources().getString(R.string.pref_font_type_key), getResources().getString(R.string.default_font_value));
		String summary;
		// Only the two known values get their own label; any other value, including the default,
		// is shown as the system default.
		switch (fontType) {
			case "mono_space_font_value":
				summary = getResources().getString(R.string.mono_space_font);
				break;
			case "arabic_font_value":
				summary = getResources().getString(R.string.arabic_font);
				break;
			default:
				summary = getResources().getString(R.string.system_default);
				break;
		}
		fontTypePref.setSummary(summary);
		fontTypePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
				 
				 @Override
				 public boolean onPreferenceChange(Preference preference, Object newValue) {
					 String value = (String) newValue;
					 ListPreference list = (ListPreference) preference;
					 // The summary shows the entry label that matches the newly chosen value
					 // before the change is accepted.
					 list.setSummary(list.getEntries()[list.findIndexOfValue(value)]);
					 return true;
				 }
		});
    }

	@Override
	public void onResume() {
		// Summaries are rebuilt before the fragment resumes, so stored values changed while it was
		// paused show when the screen returns.
		refreshSummaries();
		super.onResume();
	}
}
