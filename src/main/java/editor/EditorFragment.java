/*
 * Shows one editor tab in an EditText: it loads text from a file path or content URI, saves it
 * back, and keeps a line-number gutter, word and character counts, wrap layout, theme and font in
 * step with shared preferences. onCreateView takes the tab's TabState from MainActivity and
 * assigns every view, so the other methods depend on it having run. Each edit passes through the
 * tab's UndoHistory, a watcher that copies text to SearchStore, reapplies wrap and schedules
 * refreshLineNumbers, and the fragment itself, which marks the tab modified. Search and replace
 * share HighlightUtil's static match list and current index across the search watcher,
 * highlightMatches and the click handlers.
 */
package editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import config.ThemeConfig;

import app.editor.GotoLineDialogFragment;
import app.editor.HighlightUtil;
import app.editor.Line;
import app.editor.UriUtils;

import com.pelromex.texteditor.MainActivity;
import com.pelromex.texteditor.R;

import ui.ThemeHelper;

import options.OptionsAdapter;
import options.SearchStore;

import undo.UndoHistory;

import tabs.TabState;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves as click listener for the undo, redo, arrow and replace buttons, as the editor
 * TextWatcher that flags the tab modified, and as the OptionsAdapter listener set in onCreateView.
 */
public class EditorFragment extends Fragment implements
OptionsAdapter.OptionListener,
View.OnClickListener, GotoLineDialogFragment.GotoLineListener, TextWatcher, UndoHistory.Listener {
    /**
     * Default shared preferences, assigned in onCreateView; setWrapChecked writes "wrap_checked"
     * through the editor in the next field, and onConfigurationChanged reads it back.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;
    public EditText textEditor;
    /**
     * The MainActivity document state at currentIndex when the view was created; it carries path,
     * uri, the undo history in watcher and the modified flag across view recreation.
     */
    public TabState tab;
    public TextView lineNumberView;
    public TextView characterCountView;
    public TextView wordCountView;
    public LinearLayout miniToolbar;
    public ConstraintLayout replaceLayout;
    public ConstraintLayout characterCountContainer;
    /**
     * Where the text is read from and saved to; saveFile needs filePath non-null even when it
     * writes through fileUri, and onActivityResult replaces both after a save-as.
     */
    public String filePath = null;
    public Uri fileUri = null;
    public Context context;
    /**
     * Rebuilt on each refreshLineNumbers pass: one Line per numbered gutter row, starting with
     * Line(1, 1).
     */
    public ArrayList<Line> lineRanges = new ArrayList<>();
    public ScrollView scrollView;
    public HorizontalScrollView horizontalScrollView;
    /**
     * The same object as tab.watcher, so undo and redo act on the tab's own history.
     */
    public UndoHistory history;
    public EditText replaceInput;
    public ImageButton replaceButton;
    public ImageButton replaceAllButton;
    public ImageButton arrowUpButton;
    public ImageButton arrowDownButton;
    public EditText searchInput;
    public RecyclerView recyclerView;
    public OptionsAdapter optionsAdapter;
    public int lineNumberStart = 2;
    /**
     * Copied from the "word_count" preference in onCreateView; refreshLineNumbers calls
     * updateCounts only when it is true.
     */
    public boolean wordCountVisible = false;
    public ProgressBar progressBar;
    public ImageView undoButton;
    public ImageView redoButton;
    /**
     * Attached to searchInput, so every change in the search box recomputes the matches.
     */
    public TextWatcher searchWatcher;
    /**
     * Only builds searchWatcher; the editor fields it reads are assigned later in onCreateView,
     * and the watcher is attached there after them, so it never runs before they exist.
     */
    public EditorFragment() {
        searchWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                try {

                    if (textEditor.getText().toString().contains(s.toString()) && s.length() != 0) {
                        int position = textEditor.getText().toString().indexOf(s.toString());
                        int line = textEditor.getLayout().getLineForOffset(position);

                        textEditor.post(
                                new ScrollToLineTask(EditorFragment.this, line));
                        highlightMatches(s.toString(), textEditor, true);
                    } else {
                        // Setting the plain String back drops every span, which clears old
                        // highlights when the query is empty or absent; this also runs the
                        // editor's own text watchers.
                        textEditor.setText(textEditor.getText().toString());
                    }
                    System.out.println("ummm");

                } catch (Exception e) {
                    // Exceptions such as a null layout before the first layout pass are only
                    // printed.
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                System.out.println("ummm");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs before afterTextChanged, so matches from the previous query are cleared
                // before the new search fills the list.
                HighlightUtil.reset();
                HighlightUtil.matches = new ArrayList<>();
            }

        };
    }

    /**
     * Rebuilds HighlightUtil.matches from the occurrences of string, paints each one in the light
     * colour and the one at HighlightUtil.currentIndex in the darker colour, then writes the
     * result back into the view. reset decides whether HighlightUtil.reset() runs before the
     * search; the replace handler passes false.
     */
    public static void highlightMatches(String string, EditText textView, boolean reset) {
        ArrayList<HighlightUtil.Match> oldMatches = HighlightUtil.matches;
        // Highlight this range by searching the string.
        HighlightUtil.matches = new ArrayList<>();
        if (reset) HighlightUtil.reset();

        // clear old span.
        SpannableString spannableString = new SpannableString(textView.getText());
        // Only BackgroundColorSpans are removed, so any other spans on the copied text stay in
        // place.
        BackgroundColorSpan[] backgroundSpans = spannableString.
                getSpans(0, spannableString.length(), BackgroundColorSpan.class);
        for (BackgroundColorSpan span : backgroundSpans) {
            spannableString.removeSpan(span);
        }
        // Each search starts at the end of the previous match, so matches never overlap. The first
        // flag lets an occurrence at index 0 be recorded although the loop test asks for sIndex >
        // 0. For "abab" and "ab": 0, then indexOf from 2 gives 2, then from 4 gives -1 and the
        // loop ends, leaving matches at 0 and 2. For "aaa" and "aa" only 0 is kept.
        int sIndex = spannableString.toString().indexOf(string);
        boolean first = true;
        while (sIndex > 0 || first) {
            first = false;
            HighlightUtil.Match match = new HighlightUtil.Match(sIndex, sIndex + string.length(),
                    textView.getText().toString().substring(sIndex, sIndex + string.length()));
            HighlightUtil.matches.add(match);
            spannableString.setSpan(new BackgroundColorSpan(Color.parseColor("#ffcc99")),
                    sIndex, sIndex + string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sIndex = spannableString.toString().indexOf(string, sIndex + string.length());
        }
        // When currentIndex lies outside the new list, the get throws, the exception is printed,
        // and all matches keep only the light colour.
        try {
            HighlightUtil.applyHighlight("#ff9933", HighlightUtil.matches.get(HighlightUtil.currentIndex), spannableString);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        // setText runs the editor's watchers, so the undo history, the line-number refresh and the
        // modified flag all see this call.
        textView.setText(spannableString);
    }

    /**
     * The argument and the stored state are opposite: wrap goes to applyWrapLayout, while the menu
     * check and "wrap_checked" receive !wrap. onCreateView passes !isWrapChecked(), so with
     * isWrapChecked() true the layout gets false and the menu item and preference get true. The
     * gutter is recomputed afterwards because changing the editor width moves visual line breaks.
     */
    public void setWrapChecked(boolean wrap, MenuItem menuItem) {
        applyWrapLayout(wrap);
        if (menuItem != null) {
            menuItem.setChecked(!wrap);
        }
        preferencesEditor.putBoolean("wrap_checked", !wrap);
        preferencesEditor.apply();
        refreshLineNumbers();
    }
    /**
     * Re-applies the night mode held in ThemeConfig.themeMode before swapping between the normal
     * and the "reselect" redo drawables and toggling clicks.
     */
    public final void setRedoEnabled(boolean enabled) {
        ThemeHelper.setNightMode(ThemeConfig.themeMode);
        if (enabled) {
            redoButton.setEnabled(true);
            redoButton.setImageResource(R.drawable.ic_redo);
        } else {
            redoButton.setEnabled((false));
            redoButton.setImageResource(R.drawable.ic_redo_reselect);
        }
    }

    /**
     * Same pattern as setRedoEnabled for the undo button; the load methods call it with false
     * after setting new text.
     */
    public final void setUndoEnabled(boolean enabled) {
        ThemeHelper.setNightMode(ThemeConfig.themeMode);
        if (enabled) {
            undoButton.setImageResource(R.drawable.ic_undo);
        } else {
            undoButton.setImageResource(R.drawable.ic_undo_reselect);
        }
        undoButton.setEnabled(enabled);
    }

    /**
     * Returns the offset just past each line break, which is where the next logical line starts.
     * "\r\n" is tried first in the alternation, so it counts once: "a\r\nb\nc" gives [3, 5]. Text
     * without breaks gives an empty list.
     */
    public final ArrayList<Integer> findLineBreakEnds(String editable) {
        Pattern lineBreakPattern = Pattern.compile("\r\n|\r|\n");
        Matcher matcher = lineBreakPattern.matcher(editable);

        ArrayList<Integer> positions = new ArrayList<>();
        while (matcher.find())
        {
            int end = matcher.end();
            positions.add(end);
        }
        return positions;
    }

    /**
     * true makes the editor fill its parent in both directions; false gives it a fixed width that
     * leaves room for the gutter and a 16 dp margin. With a 1080 px screen, densityDpi 480 (16 dp
     * = 48 px) and a gutter measured at 40 px, the width is 1080 - 48 - (10 + 40) = 982 px.
     */
    public final void applyWrapLayout(boolean wrap) {
        if (wrap) {
            Log.e("EditTextTest", "matchEditTextEnable");
            textEditor.setLayoutParams(
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT));
            textEditor.setGravity(Gravity.LEFT);
        } else {
            // UNSPECIFIED specs yield the gutter's natural width even before it has been laid out.
            lineNumberView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int lineNumberWidth = 10 + lineNumberView.getMeasuredWidth();
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // dp are converted with the system display metrics, densityDpi / 160 pixels per dp.
            int maxScreenWidth = size.x - Math.round((Resources.getSystem().getDisplayMetrics().densityDpi / (float)160) * 16);
            int width = maxScreenWidth - lineNumberWidth;
            textEditor.setLayoutParams(
                    new RelativeLayout.LayoutParams(
                            width,
                            RelativeLayout.LayoutParams.MATCH_PARENT));
            textEditor.setGravity(Gravity.NO_GRAVITY);
        }

    }

    /**
     * Reads the file synchronously on the calling thread. readLine strips "\n", "\r" and "\r\n"
     * alike, and each line is re-joined with "\n", so line endings become "\n"; the last appended
     * "\n" is then cut, so "a\nb\n" and "a\nb" both load as "a\nb". An IOException is only
     * printed, leaving the editor unchanged.
     */
    public void loadFileFromPath(String targetPath, Uri targetUri) {
        filePath = targetPath;
        fileUri = targetUri;
        StringBuilder text = new StringBuilder();
        // setDocumentSource and setDocumentPath hand the source and the file's name to
        // MainActivity before the read starts.
        if(context!=null)((MainActivity)context).setDocumentSource(targetPath, fileUri);

        try {
            File file = new File(targetPath);
            if (!TextUtils.isEmpty(file.getName())) {
                ((MainActivity) context).setDocumentPath(file.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            BufferedReader br = new BufferedReader(new FileReader(targetPath));

            String line;

            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append("\n");
            }
            br.close();
            if (text.length() > 0) text.setLength(text.length() - 1);
            // setText runs every editor watcher, so afterTextChanged marks the tab modified and
            // the watcher from onCreateView refreshes line numbers; the undo button is then shown
            // disabled.
            textEditor.setText(text);
            setUndoEnabled(false);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as loadFileFromPath, but the content comes from the URI through the
     * ContentResolver and the path only supplies the displayed name.
     */
    public void loadFileFromUri(Uri loadUri,String path) {
        fileUri = loadUri;
        filePath = path;
        if(context!=null)((MainActivity)context).setDocumentSource(path, fileUri);
        try {
            File file = new File(path);
            if (!TextUtils.isEmpty(file.getName())) {
                if(context!=null)((MainActivity) context).setDocumentPath(file.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringBuilder text = new StringBuilder();

        try {
            BufferedReader br;
            if(context==null){
                Log.d("AndroidExample","activity null");
            }
            // Line handling matches loadFileFromPath: endings become "\n" and one trailing newline
            // is dropped.
            InputStream is = context.getContentResolver().openInputStream(loadUri);
            br = new BufferedReader(new InputStreamReader(
                    is));

            String line;
            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append("\n");
            }
            br.close();
            if (text.length() > 0) text.setLength(text.length() - 1);
            textEditor.setText(text);
            setUndoEnabled(false);

        } catch (IOException e) {

            e.printStackTrace();
        }

    }
    /**
     * Words are runs of non-whitespace in the trimmed text; characters count every char,
     * whitespace included. "  hi there\n" gives 2 words and 11 characters; null or empty text
     * gives 0 and 0.
     */
    public final void updateCounts(String text) {
        int characterCount = 0;
        int wordCount = 0;
        if (!TextUtils.isEmpty(text)) {
            wordCount = text.trim().isEmpty() ? 0 : text.trim().split("\\s+").length;
            characterCount = text.length();
        }
        Activity activity = getActivity();
        // A detached fragment has no activity, so the counts are left as they were.
        if (activity == null) {
            return;
        }
        // Called from refreshLineNumbers on the UI thread, where runOnUiThread runs at once.
        activity.runOnUiThread(
                new UpdateCountsRunnable(this, characterCount, wordCount));
    }

    /**
     * Shows the progress bar, reads on a background thread through AsyncTask.execute, then sets
     * the text on the UI thread. The URI is tried first; any exception falls back to reading path
     * as a File. The progress bar is hidden by the onCreateView watcher when setText fires. With
     * no activity, nothing is read and only a log line is written.
     */
    public void openFileAsync(String targetPath, Uri targetUri) {
        try {
            filePath = targetPath;
            fileUri = targetUri;

            // A final copy so the background Runnable can read the path.
            final String path = targetPath;
            if (getActivity() != null) {
                progressBar.setVisibility(View.VISIBLE);
                ((MainActivity) getActivity()).setDocumentSource(targetPath, fileUri);

                try {
                    File file = new File(targetPath);
                    if (!TextUtils.isEmpty(file.getName()) && getActivity() != null) {
                        ((MainActivity) getActivity()).setDocumentPath(file.getName());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                AsyncTask.execute(new Runnable() {

                    @Override
                    public void run() {

                        InputStream inputStream = null;
                        try {
                            // getActivity() is queried again here because the fragment can detach
                            // while the task waits to run.
                            inputStream = getActivity().getContentResolver().openInputStream(fileUri);
                            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                            StringBuilder stringBuilder = new StringBuilder();
                            String currentline;
                            while ((currentline = reader.readLine()) != null) {
                                stringBuilder.append(currentline).append('\n');
                            }
                            reader.close();
                            if (stringBuilder.length() > 0)
                                stringBuilder.setLength(stringBuilder.length() - 1);
                            // When the fragment detached during the read, the text is discarded.
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String content = stringBuilder.toString();
                                        textEditor.setText(content);
                                        setUndoEnabled(false);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Fallback: the same read through a FileReader on the path, with the
                            // same newline handling.
                            e.printStackTrace();
                            BufferedReader br;
                            try {
                                File file = new File(path);
                                br = new BufferedReader(new FileReader(file));
                                StringBuilder stringBuilder = new StringBuilder();
                                String currentline;
                                while ((currentline = br.readLine()) != null) {
                                    stringBuilder.append(currentline).append('\n');
                                }
                                if (stringBuilder.length() > 0)
                                    stringBuilder.setLength(stringBuilder.length() - 1);
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String content = stringBuilder.toString();
                                            textEditor.setText(content);
                                            setUndoEnabled(false);
                                        }
                                    });
                                }
                                br.close();
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                });
            } else {
                Log.e("AndroidExample", "getActivity null");
            }

        } catch (Exception e) {
            // Reached by exceptions outside the background task, for example from the UI calls
            // made before it is queued.
            Toast.makeText(getActivity(), "Error occured on opening file", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

    }




    public void saveFile() {
        // A null filePath, such as for a tab that was never saved, gives only the generic error
        // toast.
        if (filePath != null) {
            try {
                // On Q and later a tab with a URI writes through it. Mode "rwt" truncates, so a
                // shorter text leaves no tail of the old content. A tab with only a path writes it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && fileUri != null) {
                    OutputStream outputStream = getActivity().getContentResolver().openOutputStream(fileUri, "rwt");
                    OutputStreamWriter writer = new OutputStreamWriter(outputStream);
                    writer.write(textEditor.getText().toString());
                    writer.flush();
                    writer.close();
                    outputStream.flush();
                    outputStream.close();

                } else {
                    File ff = new File(filePath);
                    FileWriter writer = new FileWriter(ff);
                    writer.append(textEditor.getText().toString());
                    writer.flush();
                    writer.close();

                }
                Toast.makeText(getActivity(), "Successfully Saved", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                // The first attempt failed; a second attempt is made only for tabs that have a
                // URI.
                Log.d("Save", e.getLocalizedMessage());

                e.printStackTrace();
                if (fileUri != null) {
                    try {
                        // On API 30 and later the retry writes through the URI without "rwt";
                        // below that it writes the path. So on API 29 the first try used the URI
                        // and the retry the path, while below 29 both tries use the path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            OutputStream outputStream = getActivity().getContentResolver().openOutputStream(fileUri);
                            OutputStreamWriter writer = new OutputStreamWriter(outputStream);
                            writer.append(textEditor.getText().toString());
                            writer.close();
                            outputStream.close();
                        } else {
                            File ff = new File(filePath);
                            FileWriter writer = new FileWriter(ff);
                            writer.append(textEditor.getText().toString());
                            writer.flush();
                            writer.close();

                        }
                        Toast.makeText(getActivity(), "Successfully Saved", Toast.LENGTH_LONG).show();
                    } catch (Exception e1) {
                        Log.d("Save", e1.getLocalizedMessage());
                        e1.printStackTrace();
                        Toast.makeText(getActivity(), "Save failed: This file could be written to external sdcard", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "Something wrong", Toast.LENGTH_LONG).show();
                }

            }
        } else {
            Toast.makeText(getActivity(), "Something wrong", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Opens the system create-document picker for a text file with a suggested name; request code
     * 10 ties the result to onActivityResult.
     */
    public void createDocument() {
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("text/*");
        intent.putExtra(Intent.EXTRA_TITLE, "FileName.txt");
        startActivityForResult(intent, 10);
    }

    /**
     * The preference holds a hidden flag: true makes the view GONE, false or missing makes it
     * VISIBLE.
     */
    public final void applyVisibilityPref(String name, @NonNull SharedPreferences preferences,
                                     @NonNull View view) {
        final boolean isHidden = preferences.getBoolean(name, false);
        if (isHidden) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 10, from createDocument, is handled; every
        // result still reaches super.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10) {
                Uri uri = data.getData();

                try {
                    // Writes the text as bytes in the platform default charset to the newly
                    // created document.
                    OutputStream mOutput = getActivity().getContentResolver().openOutputStream(uri);
                    mOutput.write(textEditor.getText().toString().getBytes());
                    mOutput.flush();
                    mOutput.close();
                    Toast.makeText(getActivity(), R.string.saved, Toast.LENGTH_SHORT).show();
                    String fileName = null;

                    // Picks a path resolver by URI string: one provider prefix uses the URI's own
                    // path, the rest go through UriUtils.getPath, and getDocumentPath is the
                    // fallback when that yields null.
                    if (uri.toString().contains("//com.google.android") || uri.toString().contains("content://0@media")) {
                        fileName = UriUtils.getPath(getActivity().getApplicationContext(), uri);
                    } else if (uri.toString().contains("content://com.whatsapp.provider.media")) {
                        fileName = uri.getPath();
                    } else {
                        fileName = UriUtils.getPath(getActivity().getApplicationContext(), uri);
                    }

                    if (fileName == null) {
                        fileName = UriUtils.getDocumentPath(getActivity().getApplicationContext(), uri);
                    }
                    // Tab and fragment both point at the new document, so later saveFile calls
                    // write there.
                    tab.path = fileName;
                    tab.uri = uri;
                    filePath = fileName;
                    fileUri = uri;
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).setDocumentSource(fileName, uri);
                    }

                    File file = new File(fileName);
                    if (!TextUtils.isEmpty(file.getName()) && getActivity() != null) {
                        ((MainActivity) getActivity()).setDocumentPath(file.getName());
                    }

                } catch (IOException e) {
                    Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT).show();

                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ThemeHelper.setNightMode(ThemeConfig.themeMode);
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters: context and tab come first, the undo history is set up before the other
     * watchers are added, applyPreferences needs lineNumberView, textEditor and context, and the
     * wrap setup runs last when every view is assigned.
     */
    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parentViewGroup,
            @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_editor,
                parentViewGroup, false);
        if (getActivity() != null) {
            context = getActivity();
            final MainActivity activity = (MainActivity) getActivity();
            // The tab currently selected in MainActivity; its path and URI seed filePath and
            // fileUri.
            tab = activity.documentStates.get(activity.currentIndex);
            if (tab != null) {
                filePath = tab.path;
                fileUri = tab.uri;
            }

        }
        progressBar = view.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        preferencesEditor = preferences.edit();
        lineNumberView = view.findViewById(R.id.lineNumber);
        textEditor = view.findViewById(R.id.enterText);
        characterCountView = view.findViewById(R.id.text_character_count);
        wordCountView = view.findViewById(R.id.text_word_count);

        boolean historyReused = false;
        // A first view for this tab creates its UndoHistory; a recreated view reuses the kept
        // history along with its undo and redo entries.
        if (tab.watcher == null) {
            tab.watcher = new UndoHistory(textEditor, this);
        } else {
            // historyReused later makes the buttons reflect those kept entries.
            historyReused = true;
            // Reattach the tab's existing undo history to the new editor view.
            tab.watcher.enabled = true;
            tab.watcher.changeCount = 0;
            tab.watcher.editText = textEditor;
            textEditor.addTextChangedListener(tab.watcher);
        }
        history = tab.watcher;

        // The tag acts as a flag for the watcher below: when it is null, the next afterTextChanged
        // restores it and skips copying the text to SearchStore once.
        textEditor.setTag("arbitrary value");
        applyPreferences();
        textEditor.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        if (textEditor.getTag() == null) {
                            textEditor.setTag("arbitrary value");
                        } else {
                            SearchStore.text = editable.toString();
                        }

                        try {
                            if (getActivity() != null) {
                                // Each edit reapplies the wrap layout with the inverse of
                                // isWrapChecked(), the same argument setWrapChecked receives.
                                applyWrapLayout(!((MainActivity) getActivity()).isWrapChecked());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        refreshLineNumbers();
                        // Hides the progress bar shown by openFileAsync once its text has been
                        // set.
                        progressBar.setVisibility(View.GONE);

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }
                });
        // Registered last, so the tab is flagged modified after the other watchers have run.
        textEditor.addTextChangedListener(this);
        miniToolbar = view.findViewById(R.id.lin_mini_toolbar);
        scrollView = view.findViewById(R.id.scroller);
        replaceLayout = view.findViewById(R.id.replaceLayout);
        characterCountContainer = view.findViewById(R.id.character_count_container);
        horizontalScrollView = view.findViewById(R.id.scrollview);
        undoButton = view.findViewById(R.id.undo_image);
        redoButton = view.findViewById(R.id.redo_image);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        // A new history leaves the buttons in their layout state; a reused one sets them from
        // whether undo and redo entries exist.
        if (historyReused) {
            setUndoEnabled(history.edits.undoEntry != null);
            setRedoEnabled(history.edits.redoEntry != null);
        }
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(
                getActivity());

        replaceInput = view.findViewById(R.id.editTextReplace);
        searchInput = view.findViewById(R.id.editText_search);
        replaceButton = view.findViewById(R.id.replace_action_replace);
        replaceAllButton = view.findViewById(R.id.replace_action_replaceAll);
        arrowUpButton = view.findViewById(R.id.replace_arrow_up);
        arrowDownButton = view.findViewById(R.id.replace_arrow_down);

        replaceButton.setOnClickListener(this);
        replaceAllButton.setOnClickListener(this);
        arrowUpButton.setOnClickListener(this);
        arrowDownButton.setOnClickListener(this);
        searchInput.addTextChangedListener(searchWatcher);

        LinearLayoutManager linearLayoutManager = new
                LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        recyclerView = view.findViewById(R.id.recycler);
        optionsAdapter = new OptionsAdapter();
        optionsAdapter.listener = this;
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(optionsAdapter);

        // Each view is hidden when its preference is true, per applyVisibilityPref.
        applyVisibilityPref("camel", settings, recyclerView);
        applyVisibilityPref("replace", settings, replaceLayout);
        applyVisibilityPref("enable_mini", settings, miniToolbar);
        // Here the sense is reversed: "word_count" true shows the count container, and it also
        // turns on the counts in refreshLineNumbers.
        final boolean value = settings.getBoolean("word_count", false);
        final ConstraintLayout layout = characterCountContainer;
        if (value) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
        wordCountVisible = value;
        try {
            if (getActivity() != null) {
                // An exception here, for example when the options menu is not yet created, is
                // printed and the wrap setup is skipped.
                setWrapChecked(!((MainActivity) getActivity()).isWrapChecked(), ((MainActivity) getActivity()).optionsMenu.findItem(R.id.action_wrap));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }


    /**
     * Flags the tab modified on its first change and tells MainActivity; later edits find the flag
     * set and do nothing. Nothing here clears it, and loading a file sets it too, since setText
     * calls this method.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (tab != null) {
            if (!tab.modified) {
                tab.modified = true;
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).setModified(true);
                }
            }
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Re-reads preferences on every resume, so changes made while the fragment was paused take
     * effect.
     */
    @Override
    public void onResume() {
        super.onResume();
        applyPreferences();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ThemeHelper.setNightMode(ThemeConfig.themeMode);
        if (getActivity() != null) {
            // In read-only mode the editor cannot take focus or clicks and shows no cursor, so it
            // cannot be typed into.
            boolean editEnabled = !((MainActivity) getActivity()).readOnly;
            textEditor.setFocusableInTouchMode(editEnabled);
            textEditor.setFocusable(editEnabled);
            textEditor.setClickable(editEnabled);
            textEditor.setCursorVisible(editEnabled);
        }
    }

    /**
     * Navigation and replace act on HighlightUtil.matches from the last search; each match stores
     * its start, end and text as they were at search time.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.replace_arrow_up: {
                if (HighlightUtil.matches.size() == 0) return;

                // previousIndex keeps the match being left, so it can be set back to the light
                // colour. "Up" moves forward and wraps from last to 0; with 3 matches, index 2
                // becomes 0.
                HighlightUtil.previousIndex = HighlightUtil.currentIndex;
                if (HighlightUtil.currentIndex < HighlightUtil.matches.size() - 1) {
                    ++HighlightUtil.currentIndex;
                } else {
                    HighlightUtil.currentIndex = 0;
                }
                SpannableString spannableString;
                // Re-painting the previous match in the light colour and the current one in the
                // darker colour moves the dark highlight. If either index is out of range,
                // HighlightUtil.reset() is called and the same steps run again.
                try {
                    HighlightUtil.Match match = HighlightUtil.matches
                            .get(HighlightUtil.previousIndex);
                    spannableString = new SpannableString(textEditor.getText());
                    HighlightUtil.applyHighlight("#ffcc99", match, spannableString);
                    HighlightUtil.applyHighlight("#ff9933",
                            HighlightUtil.matches.get(HighlightUtil.currentIndex), spannableString);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    HighlightUtil.reset();
                    HighlightUtil.Match match = HighlightUtil.matches
                            .get(HighlightUtil.previousIndex);
                    spannableString = new SpannableString(textEditor.getText());
                    HighlightUtil.applyHighlight("#ffcc99", match, spannableString);
                    HighlightUtil.applyHighlight("#ff9933",
                            HighlightUtil.matches.get(HighlightUtil.currentIndex), spannableString);
                }

                // The spans are written back with setText, which also runs the editor's watchers.
                textEditor.setText(spannableString);

            }
            break;
            case R.id.replace_arrow_down: {
                if (HighlightUtil.matches.size() == 0) return;
                HighlightUtil.previousIndex = HighlightUtil.currentIndex;
                // "Down" moves backward and wraps from 0 to the last index: with 3 matches, index
                // 0 becomes 2.
                if (HighlightUtil.currentIndex != 0) {
                    --HighlightUtil.currentIndex;
                } else {
                    HighlightUtil.currentIndex = HighlightUtil.matches.size() - 1;
                }
                SpannableString spannableString;
                try {
                    HighlightUtil.Match match = HighlightUtil.matches
                            .get(HighlightUtil.previousIndex);
                    spannableString = new SpannableString(textEditor.getText());
                    HighlightUtil.applyHighlight("#ffcc99", match, spannableString);
                    HighlightUtil.applyHighlight("#ff9933",
                            HighlightUtil.matches.get(HighlightUtil.currentIndex), spannableString);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    HighlightUtil.reset();
                    HighlightUtil.Match match = HighlightUtil.matches
                            .get(HighlightUtil.previousIndex);
                    spannableString = new SpannableString(textEditor.getText());
                    HighlightUtil.applyHighlight("#ffcc99", match, spannableString);
                    HighlightUtil.applyHighlight("#ff9933",
                            HighlightUtil.matches.get(HighlightUtil.currentIndex), spannableString);
                }

                textEditor.setText(spannableString);

            }
            break;
            // The redo button steps the history with false, the undo button with true.
            case R.id.redo_image:
                history.step(false);
                break;
            case R.id.undo_image:
                history.step(true);
                break;
            case R.id.replace_action_replace:
                // Replaces the range of the current match with the replace text, drops that match,
                // and highlights again using the text of the match that moved into currentIndex.
                // With "cat cat", matches 0..3 and 4..7, index 0 and replacement "dog", the text
                // becomes "dog cat" and the new search finds "cat" at 4.
                try {
                    SpannableString span = new SpannableString(textEditor.getText());
                    HighlightUtil.Match match = HighlightUtil.matches
                            .get(HighlightUtil.currentIndex);
                    String replaceText = replaceInput.getText().toString();

                    SpannableStringBuilder builder = new SpannableStringBuilder(span);
                    builder.replace(match.start,
                            match.end, replaceText);

                    // Remove the performed replace index.
                    HighlightUtil.matches.remove(HighlightUtil.currentIndex);

                    // If no match is left at currentIndex after the removal, the get in the next
                    // call throws; the catch prints it and the replaced text stays without new
                    // highlights.
                    textEditor.setText(SpannableString.valueOf(builder));
                    // Now again bring highlights.
                    highlightMatches(HighlightUtil.matches
                            .get(HighlightUtil.currentIndex).text, textEditor, false);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.replace_action_replaceAll:
                try {
                    // All matches come from one search, so the first one's text is the search
                    // term; an empty list throws into the catch and nothing changes.
                    String searchTerm = HighlightUtil.matches
                            .get(0).text;
                    // Pattern.quote and Matcher.quoteReplacement make regex characters in the search
                    // term and "$" or "\" in the replacement literal.
                    String result = textEditor.getText().toString()
                            .replaceAll(Pattern.quote(searchTerm), Matcher.quoteReplacement(replaceInput.getText().toString()));
                    // The plain String result carries no spans, so all highlights are removed.
                    textEditor.setText(result);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only a non-empty editor with "wrap_checked" true is resized, because that mode's width
        // is computed from the screen size that just changed.
        if (preferences != null && textEditor != null) {
            if (!TextUtils.isEmpty(textEditor.getText().toString())) {
                if (preferences.getBoolean("wrap_checked", false)) {
                    applyWrapLayout(false);
                    refreshLineNumbers();
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Applies theme, gutter visibility, font size and typeface from preferences, then schedules a
     * gutter refresh; onCreateView and onResume call it.
     */
    public final void applyPreferences() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Theme
        String key = preferences.getString("THEME", "1");
        // "1" follows the system night mode, while "2" and "3" force light and dark.
        switch (key) {
            case "1":
                // The mask keeps only the night-mode bits of uiMode; each outcome of case "1"
                // still stores MODE_NIGHT_FOLLOW_SYSTEM.
                int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                switch (nightModeFlags) {
                    case Configuration.UI_MODE_NIGHT_YES:
                        ThemeConfig.themeMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
                        Log.d("TextEditorApps", "Night mode");
                        break;
                    case Configuration.UI_MODE_NIGHT_NO:
                        ThemeConfig.themeMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
                        Log.d("TextEditorApps", "Night mode no");
                        break;
                    case Configuration.UI_MODE_NIGHT_UNDEFINED:
                        ThemeConfig.themeMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
                        Log.d("TextEditorApps", "Default");
                        break;
                }
                ThemeHelper.setNightMode(ThemeConfig.themeMode);
                break;
            case "2":
                ThemeConfig.themeMode = AppCompatDelegate.MODE_NIGHT_NO;
                ThemeHelper.setNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case "3":
                ThemeConfig.themeMode = AppCompatDelegate.MODE_NIGHT_YES;
                ThemeHelper.setNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
        }
        // A visible gutter replaces the editor's left padding; without it the padding keeps text
        // off the edge.
        if (preferences.getBoolean("lineNumber", false)) {
            lineNumberView.setVisibility(View.VISIBLE);
            textEditor.setPadding(0, 0, 0, 0);
        } else {
            lineNumberView.setVisibility(View.GONE);
            textEditor.setPadding(getResources().getDimensionPixelOffset(R.dimen.left_padding), 0, 0, 0);
        }
        // Size in sp, 14 by default, also applied to the gutter at the end so its rows line up
        // with the editor's lines.
        int fontSize = preferences.getInt("fontSize", 14);
        textEditor.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        // Both views get the same typeface so their rows match; any other value restores the
        // default typeface with null.
        String fontType = preferences.getString(getString(R.string.pref_font_type_key), getString(R.string.default_font_value));
        switch (fontType) {
            case "arabic_font_value":
                Typeface typeface2 = Typeface.createFromAsset(context.getAssets(), "fonts/arabic_quran.ttf");
                textEditor.setTypeface(typeface2);
                lineNumberView.setTypeface(typeface2);
                break;
            case "mono_space_font_value":
                Typeface typeface1 = Typeface.createFromAsset(context.getAssets(), "fonts/spaceMono-regular.ttf");
                textEditor.setTypeface(typeface1);
                lineNumberView.setTypeface(typeface1);
                break;
            default:
                textEditor.setTypeface(null);
                lineNumberView.setTypeface(null);
                break;
        }
        // With text present, the editor's watcher reapplies the layout on each change; an empty
        // editor gets it here.
        if (TextUtils.isEmpty(textEditor.getText())) {
            try {
                boolean isWrapChecked = ((MainActivity) getActivity()).isWrapChecked();
                applyWrapLayout(!isWrapChecked);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        refreshLineNumbers();
        lineNumberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
    }

    /**
     * Rebuilds the gutter text and lineRanges from the editor's layout, then the counts when they
     * are enabled.
     */
    public final void refreshLineNumbers() {
        // The 20 ms delay and the post let the edit and layout pass finish first. The count runs
        // on the main thread, because it reads the editor's text and layout and the lineRanges
        // that go-to-line reads.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Logical line starts come from the raw text and visual rows from the
                        // layout; the gutter shows a number only on a row where a logical line
                        // begins.
                        ArrayList<Integer> ends = findLineBreakEnds(textEditor.getText().toString());
                        Log.d("AndroidExample", "line count: " + ends.size());
                        StringBuilder lineNumberText = new StringBuilder("1 \n");
                        final Layout layout = textEditor.getLayout();
                        if (layout != null) {
                            final int lineCount = layout.getLineCount();
                            HashSet<Integer> linesToNumber = new HashSet<>();
                            // Each break end maps to the visual row its next line starts on; the
                            // set drops duplicates.
                            for (int i = 0; i <= ends.size() - 1; i++) {
                                int curLine = layout.getLineForOffset(ends.get(i));
                                linesToNumber.add(curLine);
                            }
                            try {
                                Collections.max(linesToNumber);
                            } catch (Exception ignored) {
                            }

                            int lineCounter = 2;
                            lineRanges.clear();
                            Line initialLine = new Line(1, 1);
                            lineRanges.add(initialLine);
                            // Rows 1 to lineCount get either the next number or a blank line. For
                            // "ab\ncd" without wrapping, ends is [3], row 1 holds offset 3, and
                            // the gutter text is "1 \n2\n\n". If "abcdef" wraps onto rows 0 and 1
                            // in "abcdef\ng", the "2" moves to row 2 and row 1 stays blank.
                            for (int i = 1; i <= lineCount; i++) {
                                if (linesToNumber.contains(i)) {
                                    lineNumberText.append(lineCounter);
                                    lineNumberText.append(
                                            "\n");
                                    // Records the logical line number with its 1-based visual row,
                                    // i + 1.
                                    Line line = new Line(lineCounter, i + 1);
                                    lineRanges.add(line);
                                    lineCounter++;
                                } else {
                                    lineNumberText
                                            .append(
                                                    "\n");
                                }
                            }
                            // Already on the main thread, so runOnUiThread runs
                            // SetLineNumbersRunnable at once.
                            if (getActivity() != null) {
                                getActivity()
                                        .runOnUiThread(
                                                new SetLineNumbersRunnable(EditorFragment.this, lineNumberText));
                            }
                        } else if (ends.size() > 0) {
                            // Without a layout and with at least one line break, the whole refresh
                            // is scheduled again 20 ms later until a layout exists; text without
                            // breaks leaves the gutter unchanged.
                            refreshLineNumbers();
                        }
                        // Counts are only computed while the count container is enabled.
                        if (wordCountVisible) {
                            String text = textEditor.getText().toString();
                            updateCounts(text);
                        }
                    }
                });
            }
        }, 20);
    }

}
