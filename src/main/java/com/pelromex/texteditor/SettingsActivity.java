/*
 * Activity that hosts the settings fragment and applies the light or dark theme chosen in the
 * "THEME" preference. The theme is applied again on every resume, so a change made in the settings
 * takes effect on return.
 */
package com.pelromex.texteditor;

import android.app.ActionBar;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import ui.ThemeHelper;

import app.editor.SettingsFragment;

import config.ThemeConfig;

public class SettingsActivity extends AppCompatActivity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        
        // The support action bar can be null, so it is set up only when present; the home item
        // shows as an up arrow.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Passing DISPLAY_SHOW_HOME as the mask changes only that display bit and leaves the
            // other options as they were.
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME);
        }
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The platform fragment manager puts the fragment in place of the window's content root,
        // covering the inflated layout.
        ft.replace(android.R.id.content, new SettingsFragment());
        ft.commit();
        applyTheme();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home finishes the activity, but the call still falls through to the superclass result.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onResume() {
        // The preference is read again each time the activity resumes, before the superclass
        // resume runs.
        applyTheme();
        super.onResume();
    }
    
    public final void applyTheme() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Missing preference means "1"; any value other than "1", "2" or "3" leaves the night mode
        // unchanged.
        switch (sharedPreferences.getString("THEME", "1")) {
            case "1":
             int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
             // Each listed case stores MODE_NIGHT_FOLLOW_SYSTEM and differs only in its log line;
             // any other uiMode value keeps the previous ThemeConfig.nightMode.
             switch (currentNightMode) {
              case Configuration.UI_MODE_NIGHT_NO: // Night mode is not active, we're using the light theme
               ThemeConfig.nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
               Log.d("TextEditorApps", "Night mode no");
               break;
                
              case Configuration.UI_MODE_NIGHT_YES: // Night mode is active, we're using dark theme
               ThemeConfig.nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
               Log.d("TextEditorApps", "Night mode");
               break;
                
              case Configuration.UI_MODE_NIGHT_UNDEFINED: // Undefined night 
               ThemeConfig.nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM; 
               Log.d("TextEditorApps", "Default");
               break;
             }
             // The value stored in the shared ThemeConfig.nightMode is applied here, not a local
             // value.
             ThemeHelper.setNightMode(ThemeConfig.nightMode);
             break;
            case "2":
             // "2" and "3" force light and dark.
             ThemeHelper.setNightMode(AppCompatDelegate.MODE_NIGHT_NO);
             break;
            case "3":
             ThemeHelper.setNightMode(AppCompatDelegate.MODE_NIGHT_YES);
             break;
        }
    }
}
