/*
 * Shows notes stored as values in the private "MyNotes" preferences file as a two-column grid, and
 * moves them to and from a plain text file chosen through the system document picker. onCreate
 * binds the list, opens the preferences and calls loadNotes, which rebuilds the adapter from every
 * stored value. The import and export menu items launch picker intents, and their results arrive
 * in onActivityResult under the two request codes. Export joins the values with a separator line,
 * and import splits on that same line, stores each piece under a new key and reloads the grid. The
 * theme is applied again from the default preferences on create and on every resume.
 */
package com.pelromex.texteditor.notes;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pelromex.texteditor.R;

import config.ThemeConfig;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import ui.ThemeHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * Passes itself to each adapter as the click listener; the adapter's view holders cast that
 * listener back to this class to reach notesList and the current notes.
 */
public class NotesActivity extends AppCompatActivity implements NotesAdapter.NoteClickListener {

    public static final int NONE = 0;

    public RecyclerView notesList;
    public SharedPreferences notesPrefs;
    public NotesAdapter adapter;

    /**
     * Let onActivityResult tell which picker a result answers, so the two codes must stay
     * distinct.
     */
    static final int IMPORT_REQUEST_CODE = 1;
    static final int EXPORT_REQUEST_CODE = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_notes);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME, ActionBar.DISPLAY_SHOW_HOME);
        }
        applyTheme();

        notesList = findViewById(R.id.recyclerView);
        // The same preferences file is read by loadNotes, written by import and read by export;
        // each value is one note, and the keys are never shown.
        notesPrefs = getSharedPreferences("MyNotes", MODE_PRIVATE);

        notesList.setLayoutManager(new GridLayoutManager(this, 2));
        // Must come after notesList and notesPrefs are assigned, since loadNotes reads both.
        loadNotes();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notes_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate closes this screen rather than navigating to a parent
        // screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        if (id == R.id.menu_import) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("text/plain");
            startActivityForResult(intent, IMPORT_REQUEST_CODE);
            return true;
        }
        if (id == R.id.menu_export) {
            Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("text/plain");
            // Only a suggested name; the user may change it in the picker.
            intent.putExtra(Intent.EXTRA_TITLE, "notes_backup.txt");
            startActivityForResult(intent, EXPORT_REQUEST_CODE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // applyTheme runs before super.onResume so that a theme preference changed on another
        // screen takes effect on return here.
        applyTheme();
        super.onResume();
    }

    public final void applyTheme() {
        // Reads the "THEME" preference and falls back to "1" when it is unset; any value other
        // than "1", "2" or "3" leaves the night mode as it is.
        final String theme = PreferenceManager.getDefaultSharedPreferences(this).getString("THEME", "1");
        switch (Objects.requireNonNull(theme)) {
            case "1":
                // Follow the system night mode
                int modeNight = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                // Each branch stores MODE_NIGHT_FOLLOW_SYSTEM and only the log message differs, so
                // ThemeHelper gets the same mode whatever the current system setting is.
                switch (modeNight) {
                    case Configuration.UI_MODE_NIGHT_YES:
                        ThemeConfig.nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
                        Log.d("TextEditorApps", "Night mode");
                        break;
                    case Configuration.UI_MODE_NIGHT_NO:
                        ThemeConfig.nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
                        Log.d("TextEditorApps", "Night mode no");
                        break;
                    case Configuration.UI_MODE_NIGHT_UNDEFINED:
                        ThemeConfig.nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
                        Log.d("TextEditorApps", "Default");
                        break;
                }
                ThemeHelper.setNightMode(ThemeConfig.nightMode);
                break;
            case "2":
                ThemeHelper.setNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case "3":
                ThemeHelper.setNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
        }
    }

    public final void loadNotes() {
        // This local list shadows the notesList field, which is reached through this further down.
        List<String> notesList = new ArrayList<>();
        for (Map.Entry<String, ?> entry : notesPrefs.getAll().entrySet()) {
            // Each stored value becomes one entry through toString, in the map's iteration order,
            // which is not sorted here; keys are dropped.
            notesList.add(entry.getValue().toString());
        }
        // Builds a new adapter on every call, so import refreshes the grid by calling this again
        // instead of notifying the old adapter.
        adapter = new NotesAdapter(notesList, this);
        this.notesList.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Needs an OK result that carries data; a cancelled picker changes nothing.
        if (requestCode == IMPORT_REQUEST_CODE && resultCode == Activity.RESULT_OK && resultData != null) {
            Uri uri = resultData.getData();
            if (uri != null) {
                String fileContent = "";
                // Both streams close automatically; on an IOException the content stays empty, so
                // the block below is skipped and no toast appears.
                try (InputStream inputStream = getContentResolver().openInputStream(uri);
                     BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Each line gets "\n" back, so an exported file reads in with the
                        // separator on its own line, and "\r\n" line endings become "\n".
                        sb.append(line).append("\n");
                    }
                    fileContent = sb.toString();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (!fileContent.isEmpty()) {
                    // Example: "a\n<split_note/>\nb\n<split_note/>\n" splits to ["a", "b"],
                    // because String.split drops the trailing empty piece left after the last
                    // separator.
                    String[] notes = fileContent.split("\n<split_note/>\n");
                    SharedPreferences.Editor editor = notesPrefs.edit();
                    for (String note : notes) {
                        // A fresh random key for each note means importing the same file twice
                        // stores every note twice instead of replacing it.
                        editor.putString("note_" + UUID.randomUUID().toString(), note);
                    }
                    // apply writes to disk in the background, but the in-memory values that
                    // loadNotes reads already hold the new entries.
                    editor.apply();
                    Toast.makeText(this, getString(R.string.notes_imported_successfully), Toast.LENGTH_SHORT).show();
                    loadNotes();
                }
            }
        } else if (requestCode == EXPORT_REQUEST_CODE && resultCode == Activity.RESULT_OK && resultData != null) {
            Uri uri = resultData.getData();
            if (uri != null) {
                StringBuilder fileContent = new StringBuilder();
                for (Map.Entry<String, ?> entry : notesPrefs.getAll().entrySet()) {
                    // Every note, the last included, is followed by the separator, which matches
                    // the split used on import.
                    fileContent.append(entry.getValue().toString()).append("\n<split_note/>\n");
                }

                try (OutputStream outputStream = getContentResolver().openOutputStream(uri);
                     BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream))) {
                    writer.write(fileContent.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
                    // Returning here skips the success toast when the write fails.
                    return;
                }
                Toast.makeText(this, getString(R.string.notes_exported_successfully), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
