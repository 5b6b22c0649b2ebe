/*
 * Runs a multi-tab text editor screen that keeps three parallel lists, indexed alike: document
 * states (path, uri, modified flag), editor fragments and tab titles, with currentIndex pointing
 * at the visible tab in all three. Files arrive from share, view or edit intents, from the system
 * document picker (request 20) or from a file-browser helper (request 503). For each file it first
 * looks for an already open tab, otherwise reuses a single untouched tab or adds a new one, then
 * opens the file 500 ms later. Options-menu toggles change panels on the current fragment and
 * persist them in default shared preferences, which onCreateOptionsMenu reads back. On creation it
 * also applies the stored night mode, starts a consent information update, may initialize ads, and
 * fetches remote config to offer an update when a higher version code is published.
 */
package com.pelromex.texteditor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import config.ThemeConfig;

import c4.g1_2;
import c4.i0_2;

import com.pelromex.texteditor.notes.NotesActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import e3.p_2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import o0.ConsentCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.editor.ApplyDialogListener;
import app.editor.CloseActivityListener;
import app.editor.ConfirmDialogListener;
import app.editor.ConsentUpdateFailureListener;
import app.editor.ConsentUpdateSuccessListener;
import app.editor.DismissDialogListener;
import app.editor.ErrorToastCallback;
import app.editor.FileIconProvider;
import app.editor.GotoLineDialogFragment;
import app.editor.MainDialogClickListener;
import app.editor.OpenFileRunnable;
import app.editor.OpenFileRunnableAlt;
import app.editor.RateAppClickListener;
import app.editor.ResolveUriRunnable;
import app.editor.ResolveUriRunnableAlt;
import app.editor.ShowIntentRunnable;
import app.editor.UriUtils;

import editor.EditorFragment;
import editor.TabTitleAdapter;

import tabs.TabState;
import tabs.TabTitle;

import w2.f3_2;
import w2.j3_2;
import w2.p2_2;
import w2.q2_2;
import w2.r2_2;
import w2.r_2;
import w2.s2_2;

import x2.h_2;

import x3.e30;
import x3.hm;
import x3.lu;
import x3.m30;
import x3.nb1;
import x3.pc;
import x3.wi2;
import x3.xf2;
import x3.xk;

import y2.o0_2;

/**
 * The tab strip adapter built in onCreate is given this activity as its listener.
 */
public class MainActivity extends AppCompatActivity implements TabTitleAdapter.TabListener {

    public static final int defaultValue = 0;
    public static class ThemeConstants {
        public static int firstValue = 0;
        public static int secondValue = 0;
    }
    /**
     * Set by initAds with getAndSet, so the work past that guard runs at most once per activity
     * instance. Being an instance field, it starts again at false in a recreated activity.
     */
    public final AtomicBoolean adsInitStarted = new AtomicBoolean(false);
    /**
     * MIME types passed as EXTRA_MIME_TYPES to the document picker in the open action, next to the
     * picker intent's own text/plain type.
     */
    public final String[] mimeTypes = {"text/*", "application/msword", "application/docs", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/json", "application/sql", "application/php", "application/x-php", "application/x-javascript", "application/javascript", "application/x-tcl", "application/xml", "application/yml", "application/vnd.sun.xml.draw.template", "application/octet-stream"};
    /**
     * Shared AdProvider taken from AdProvider.instance in onCreate. Its consentInformation is cast
     * to g1_2 wherever consent and the privacy options item are handled.
     */
    public AdProvider appManager;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    public PackageInfo packageInfo;
    /**
     * Assigned only in onCreateOptionsMenu. isWrapChecked and showCurrentEditor dereference it
     * directly, so they need the menu to exist already. setModified checks for null, and onResume
     * catches any exception.
     */
    public Menu optionsMenu;
    /**
     * Index of the visible tab, valid for documentStates, editorFragments and tabStates at once.
     * Only selectTab, addNewTab and closeCurrentTab assign it.
     */
    public int currentIndex = 0;
    /**
     * The three lists below are parallel: entry i of each describes the same tab. Every add or
     * remove must touch all three at the same index, as onCreate, addNewTab and closeCurrentTab
     * do.
     */
    public List<TabState> documentStates;
    public List<EditorFragment> editorFragments;
    public List<TabTitle> tabStates;
    public TabTitleAdapter tabAdapter;
    public RecyclerView titleRecycler;
    public FrameLayout editorFrame;
    public o5.b_2 remoteConfig;
    /**
     * Holds the read-only item's new check state and is set only by that item's handler.
     */
    public boolean readOnly = false;
    /**
     * Callback for the file-browser helper set up in the open_saf action. It only records the
     * picked file in pendingPath and pendingUri and stores the file's parent folder as
     * lastOpenPath. The file itself is opened later, when onActivityResult sees request 503.
     */
    public final i6.b_2 fileItemListener = new i6.b_2() {
        @Override
        public void onFileClick(files.FileItem item) {
            File file = new File(item.path);
            pendingPath = item.path;
            pendingUri = Uri.fromFile(file);
            prefsEditor.putString("lastOpenPath", file.getParent());
            prefsEditor.apply();
        }
    };

    /**
     * Written by fileItemListener and read when request 503 returns. Nothing in this class clears
     * them, so they keep their last values between picks.
     */
    public String pendingPath;
    public Uri pendingUri;

    /**
     * Reads the wrap item's check mark. onCreateOptionsMenu must have assigned optionsMenu first.
     */
    public boolean isWrapChecked() {
        return optionsMenu.findItem(R.id.action_wrap).isChecked();
    }

    /**
     * Looks up this package's versionCode and also leaves the PackageInfo in the packageInfo
     * field. The result seeds the remote default for 'new_version_code' and is later compared
     * against the fetched value, so an installed code of 12 gives the default '12'.
     */
    public int getVersionCode() {
        packageInfo = null;

        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.i("MYLOG", "NameNotFoundException: " + e.getMessage());
        }

        return packageInfo.versionCode;
    }

    public final void initAds() {
        // getAndSet returns the previous value, so only the first call sees false and goes on.
        // Every later call returns here and does not try to load an ad either.
        if (adsInitStarted.getAndSet(true)) {
            return;
        }

        // Mobile Ads SDK initialization, skipped when already started or done
        s2_2 sdk = s2_2.b();
        boolean initialize = true;
        // Under the lock sdk.a, the setup block is skipped when flag c or d is already set.
        // Otherwise c is set before the lock is released, so a concurrent caller skips it too. The
        // ad load at the end of the method runs in both cases.
        synchronized (sdk.a) {
            if (sdk.c || sdk.d) {
                initialize = false;
            } else {
                sdk.c = true;
            }
        }

        if (initialize) {
            synchronized (sdk.e) {
                // A RemoteException from these setup calls is only logged, and the thread choice
                // below still runs.
                try {
                    sdk.a(this);
                    sdk.f.j1(new r2_2(sdk));
                    sdk.f.k4(new lu());
                    Objects.requireNonNull(sdk.g);
                    Objects.requireNonNull(sdk.g);
                } catch (RemoteException e) {
                    m30.h("MobileAdsSettingManager initialization failed", e);
                }
                xk.a(this);
                // The first two branches each need their own hm flag and the shared xk.w9 setting
                // to be true, and the first match wins. With neither, the work runs synchronously
                // on this thread.
                if (((Boolean) hm.a.e()).booleanValue() && ((Boolean) r_2.d.c.a(xk.w9)).booleanValue()) {
                    m30.b("Initializing on bg thread");
                    e30.a.execute(new p2_2(sdk, this, 0));
                } else if (((Boolean) hm.b.e()).booleanValue() && ((Boolean) r_2.d.c.a(xk.w9)).booleanValue()) {
                    e30.b.execute(new q2_2(sdk, this, 0));
                } else {
                    m30.b("Initializing on calling thread");
                    sdk.d(this);
                }
            }
        }

        // Runs whenever the first guard passed, even if the block above was skipped because
        // initialization had already begun.
        MyApplication.AppOpenAdManager.tryLoadAd(((MyApplication) getApplication()).adManager, this);
    }

    /**
     * Order matters here. Night mode and the content view come first, then consent and ads, then
     * the three tab lists with their first tab, which must exist before updateTitle reads
     * tabStates.get(0). Intent handling is posted for later, and the remote config work comes
     * last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setTheme is called before setContentView so the inflated layout uses AppTheme.
        setTheme(R.style.AppTheme);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Stored values "1", "2" and "3" follow the system, force light and force dark. Others leave
        // ThemeConfig.nightMode and the applied mode unchanged. showCurrentEditor reapplies
        // ThemeConfig.nightMode on every tab switch.
        String selectedTheme = prefs.getString("THEME", "1");
        // Memilih tema berdasarkan nilai yang dipilih oleh pengguna
        switch (selectedTheme) {
            case "1":
                ThemeConfig.nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case "2":
                ThemeConfig.nightMode = AppCompatDelegate.MODE_NIGHT_NO;
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case "3":
                ThemeConfig.nightMode = AppCompatDelegate.MODE_NIGHT_YES;
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
        }

        setContentView(R.layout.activity_main);

        // Buat instansi AdProvider hanya jika belum ada
        Context applicationContext = getApplicationContext();
        // AdProvider.instance is static state shared with later activities. It is created with the
        // application context, not with this activity.
        if (AdProvider.instance == null) {
            AdProvider.instance = new AdProvider(applicationContext);
        }
        appManager = AdProvider.instance;

        // Builds the consent update request: a debug settings object with one test device entry is
        // wrapped into the request. The request goes to the update call below with a success and a
        // failure listener, and both listeners share consentInfoCallback.
        ConsentCallback consentInfoCallback = new ConsentCallback(this);
        y4.a_2.a_3 debugSettingsBuilder = new y4.a_2.a_3(this);
        debugSettingsBuilder.a.add("TEST-DEVICE-HASHED-ID");
        y4.a_2 debugSettings = debugSettingsBuilder.a();
        y4.d_2.a_2 builder = new y4.d_2.a_2();
        builder.a = debugSettings;
        y4.d_2 request = new y4.d_2(builder);
        y4.c_2 consentInformation = appManager.consentInformation;

        ConsentUpdateSuccessListener listener = new ConsentUpdateSuccessListener(this, consentInfoCallback);
        ConsentUpdateFailureListener onFailureListener = new ConsentUpdateFailureListener(consentInfoCallback);
        g1_2 formInfo = (g1_2) consentInformation;
        synchronized (formInfo.d) {
            formInfo.f = true;
        }
        // The request is kept in formInfo.h, and the privacy-settings retry passes info.h again
        // when it reissues the update.
        formInfo.h = request;
        formInfo.b.a(this, request, listener, onFailureListener);

        // Ads start here only when the provider already reports ready. Otherwise this method does
        // not call initAds.
        if (appManager.isAdReady()) {
            initAds();
        }

        // prefsEditor is shared by the menu handlers and fileItemListener, which each call apply
        // after their puts.
        prefsEditor = prefs.edit();

        documentStates = new ArrayList<>();
        editorFragments = new ArrayList<>();
        tabStates = new ArrayList<>();

        // First tab: a document with no path and no changes, an EditorFragment added to
        // editor_frame, and a selected title, each at index 0 of its list.
        TabState firstTabState = new TabState();
        firstTabState.path = null;
        firstTabState.modified = false;

        documentStates.add(firstTabState);

        titleRecycler = findViewById(R.id.recycler_view_title);
        editorFrame = findViewById(R.id.editor_frame);

        tabAdapter = new TabTitleAdapter(tabStates, this);
        titleRecycler.setAdapter(tabAdapter);

        EditorFragment firstFragment = new EditorFragment();
        editorFragments.add(firstFragment);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.editor_frame, firstFragment, null);
        transaction.commit();

        TabTitle firstTabTitle = new TabTitle();
        firstTabTitle.title = getResources().getString(R.string.default_page_title);
        firstTabTitle.selected = true;

        tabStates.add(firstTabTitle);

        // With one fragment this hides the tab strip and shows the default page title in the
        // action bar.
        updateTitle();
        tabAdapter.notifyDataSetChanged();

        SharedPreferences.Editor editor = prefs.edit();

        // Default toggles are written on the first run only. isFirstTime becomes false in the same
        // apply, so later runs keep the user's choices. onCreateOptionsMenu reads these keys back.
        if (prefs.getBoolean("isFirstTime", true)) {
            editor.putBoolean("camel", true);
            editor.putBoolean("replace", true);
            editor.putBoolean("enable_mini", true);
            editor.putBoolean("word_count", false);
            editor.putBoolean("isFirstTime", false);
            editor.putBoolean("wrap_checked", true);
            editor.apply();
        }

        // Both storage permissions must be granted. If either is missing, both are requested with
        // request code 1, and only on API 23 and later, where runtime requests exist.
        boolean hasReadExternalStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean hasPermission = hasReadExternalStoragePermission && hasWriteExternalStoragePermission;

        if (!hasPermission) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }

        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();

        Runnable runnable;

        // Opening intents are handled 500 ms later on the main thread, not during onCreate.
        // ACTION_SEND is skipped when the activity is being restored. An intent without an action
        // opens nothing.
        switch (action != null ? action : "") {
            case Intent.ACTION_SEND:
                if (savedInstanceState == null) {
                    runnable = new ShowIntentRunnable(this, intent);
                    new Handler().postDelayed(runnable, 500);
                }
                break;

            case Intent.ACTION_EDIT:
            case Intent.ACTION_VIEW:
                runnable = new ResolveUriRunnable(this, data);
                new Handler().postDelayed(runnable, 500);
                break;
        }
        // The installed version code becomes the default for 'new_version_code', so a device that
        // never receives a fetched value compares equal and sees no update prompt.
        int versionCode = getVersionCode();
        HashMap<String, String> firebaseDefaults = new HashMap<>();
        firebaseDefaults.put("new_version_code", String.valueOf(versionCode));

        a5.a_2 firebaseApp = a5.a_2.b();
        firebaseApp.a();
        remoteConfig = ((o5.j_2) firebaseApp.d.b(o5.j_2.class)).c();

        o5.g_2.b_2 settingsBuilder = new o5.g_2.b_2();
        settingsBuilder.a = 3600L;
        o5.g_2 configSettings = new o5.g_2(settingsBuilder, null);
        Tasks.call(remoteConfig.b, new p_2(remoteConfig, configSettings, 1));

        // Remote config defaults: byte arrays become strings, other values use toString()
        HashMap<String, String> defaultValues = new HashMap<>();
        // Every value in firebaseDefaults is a String, so each entry takes the toString path. With
        // versionCode 12 the map becomes new_version_code to '12'.
        for (Map.Entry<String, String> entry : firebaseDefaults.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                defaultValues.put(entry.getKey(), new String((byte[]) value));
                continue;
            }
            defaultValues.put(entry.getKey(), value.toString());
        }
        p5.d_2 defaultsContainer;
        // If the defaults cannot be turned into JSON, the error is logged and no defaults are set.
        try {
            defaultsContainer = new p5.d_2(new JSONObject(defaultValues), p5.d_2.f, new JSONArray(), new JSONObject());
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
            defaultsContainer = null;
        }
        if (defaultsContainer != null) {
            remoteConfig.e.c(defaultsContainer).onSuccessTask(o0_2.o);
        }

        // Fetch and activate the remote config
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = remoteConfig.f;
        // A stored 'minimum_fetch_interval_in_seconds' preference takes precedence over the class
        // default i.
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", com.google.firebase.remoteconfig.internal.a_2.i);
        // Chains the fetch and the later steps on remoteConfig.b and delivers the Boolean outcome
        // to the listener below. The listener is registered with this activity, so the Tasks
        // library drops it when the activity stops.
        fetchHandler.e.b().continueWithTask(fetchHandler.c, new wi2(fetchHandler, minimumFetchInterval)).onSuccessTask(u3.a_2.l).onSuccessTask(remoteConfig.b, new h_2(remoteConfig, 14)).addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                // On success, 'new_version_code' is read from the activated configs first and from
                // the defaults second. When neither holds it, a warning is logged and the value
                // becomes an empty string.
                if (task.isSuccessful()) {
                    // Reads "new_version_code" from the activated configs, else from the defaults
                    p5.f_2 getHandler = MainActivity.this.remoteConfig.g;
                    p5.d_2 activatedConfigs = p5.f_2.a(getHandler.c);
                    String versionValue;
                    if (activatedConfigs != null) {
                        try {
                            versionValue = activatedConfigs.b.getString("new_version_code");
                        } catch (JSONException e) {
                            versionValue = null;
                        }
                    } else {
                        versionValue = null;
                    }
                    // When the activated value exists, each listener registered in getHandler.a
                    // receives the key and the configs through getHandler.b. The loop runs while
                    // holding that list's own lock.
                    if (versionValue != null) {
                        p5.d_2 configs = p5.f_2.a(getHandler.c);
                        if (configs != null) {
                            synchronized (getHandler.a) {
                                for (t3.b_2<String, p5.d_2> configListener : getHandler.a) {
                                    getHandler.b.execute(new xf2(configListener, "new_version_code", configs, 1));
                                }
                            }
                        }
                    } else {
                        p5.d_2 defaultConfigs = p5.f_2.a(getHandler.d);
                        if (defaultConfigs != null) {
                            try {
                                versionValue = defaultConfigs.b.getString("new_version_code");
                            } catch (JSONException e) {
                                versionValue = null;
                            }
                        } else {
                            versionValue = null;
                        }
                        if (versionValue == null) {
                            Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "String", "new_version_code"));
                            versionValue = "";
                        }
                    }
                    // Worked case: installed code 12 and fetched '13' give 13 > 12, so the dialog
                    // appears. With no fetched value the default '12' is used, 12 > 12 is false,
                    // and nothing is shown.
                    long current_version = Integer.parseInt(versionValue);

                    if (current_version > MainActivity.this.getVersionCode()) {
                        MainActivity activity = MainActivity.this;
                        final AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                .setTitle(R.string.update)
                                .setIcon(activity.getApplicationContext().getApplicationInfo().icon)
                                .setMessage(R.string.update_msg)
                                .setPositiveButton(R.string.update, null)
                                .setNegativeButton(R.string.close, null)
                                .setCancelable(false)
                                .show();
                        // Button listeners are attached after show(), because getButton returns
                        // null until the dialog is shown. Attached this way, they replace the
                        // builder's click handling, so a click does not dismiss the dialog by
                        // itself. setCancelable(false) also blocks dismissal by back or by
                        // touching outside.
                        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new RateAppClickListener(activity));
                        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new CloseActivityListener(activity));
                    }
                } else {
                    Log.e("MYLOG", "mFirebaseRemoteConfig.fetchAndActivate() NOT Successful");
                }
            }
        });

    }

    /**
     * With more than one tab, the strip is visible and the action bar shows the app name. With a
     * single tab, the strip is hidden and the bar shows that tab's title, including any '*' added
     * by setModified.
     */
    public void updateTitle() {
        boolean hasMultipleTabs = editorFragments.size() > 1;
        if (hasMultipleTabs) {
            titleRecycler.setVisibility(View.VISIBLE);
            if (getSupportActionBar() != null) {
                ActionBar actionBar = getSupportActionBar();
                String appName = getResources().getString(R.string.app_name);
                actionBar.setTitle(appName);
            }
        } else {
            titleRecycler.setVisibility(View.GONE);
            if (getSupportActionBar() != null) {
                ActionBar actionBar = getSupportActionBar();
                String title = tabStates.get(0).title;
                actionBar.setTitle(title);
            }
        }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Calling setOptionalIconsVisible on the appcompat MenuBuilder makes item icons appear in
        // the overflow menu.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }

        getMenuInflater().inflate(R.menu.menu_main, menu);
        optionsMenu = menu;
        // Check marks come from preferences with mixed polarity. hide_camel, replace and
        // mini_toolbar are checked when their pref is false, while wrap and word_count are checked
        // when it is true. For replace only, a missing key reads as false, so the item starts
        // checked.
        boolean wrapChecked = prefs.contains("wrap_checked") && prefs.getBoolean("wrap_checked", false);
        menu.findItem(R.id.action_wrap).setChecked(wrapChecked);
        menu.findItem(R.id.action_hide_camel).setChecked(prefs.contains("camel") && !prefs.getBoolean("camel", false));
        boolean replaceChecked = prefs.getBoolean("replace", false);
        menu.findItem(R.id.action_replace).setChecked(!replaceChecked);
        menu.findItem(R.id.action_mini_toolbar).setChecked(prefs.contains("enable_mini") && !prefs.getBoolean("enable_mini", false));
        menu.findItem(R.id.action_word_count).setChecked(prefs.contains("word_count") && prefs.getBoolean("word_count", false));
        boolean lineNumberEnabled = prefs.getBoolean("lineNumber", false);
        // Goto-line is enabled only while the 'lineNumber' pref is true. onPrepareOptionsMenu and
        // onResume repeat this check so a change made in settings takes effect.
        optionsMenu.findItem(R.id.action_goto_line).setEnabled(lineNumberEnabled);

        if (!editorFragments.isEmpty()) {
            // The first fragment receives the negated wrap check state together with the item. The
            // wrap action passes the state unnegated for the current fragment.
            editorFragments.get(0).setWrapChecked(!menu.findItem(R.id.action_wrap).isChecked(), menu.findItem(R.id.action_wrap));
        }
        MenuItem privacySettingsItem = menu.findItem(R.id.privacy_settings);
        // The privacy options item is visible only when the consent information's b() returns 3.
        // onPrepareOptionsMenu does not re-evaluate this.
        boolean isPrivacyOption = ((g1_2) appManager.consentInformation).b() == 3;
        privacySettingsItem.setVisible(isPrivacyOption);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles intents delivered to a running instance. Unlike onCreate, share and view/edit may
     * first add a tab. A single tab is reused only when it is unmodified, even if it already holds
     * a file.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String action = intent.getAction();
        Uri data = intent.getData();
        if (action == null) {
            return;
        }

        switch (action) {
            case Intent.ACTION_SEND:
                if (editorFragments.size() == 1) {
                    if (documentStates.get(currentIndex).modified) {
                        addNewTab();
                    }
                } else {
                    addNewTab();
                }
                new Handler().postDelayed(new ShowIntentRunnable(this, intent), 500);
                return;

            case Intent.ACTION_EDIT:
            case Intent.ACTION_VIEW: {
                String path;
                if (data.toString().contains("//com.google.android") || data.toString().contains("content://0@media")) {
                    path = UriUtils.getDocumentPath(getApplicationContext(), data);
                } else if (data.toString().contains("content://com.whatsapp.provider.media")) {
                    path = data.getPath();
                } else {
                    path = UriUtils.getPath(getApplicationContext(), data);
                }

                // If the resolved path is already open, that tab is selected and the file is not
                // opened again.
                int index = indexOfPath(path);
                if (index > -1) {
                    selectTabAt(index);
                    return;
                }

                if (editorFragments.size() == 1) {
                    if (documentStates.get(currentIndex).modified) {
                        addNewTab();
                    }
                } else {
                    addNewTab();
                }
                // Opening is posted 500 ms later on the main thread, after addNewTab has committed
                // its fragment replace.
                new Handler().postDelayed(new ResolveUriRunnableAlt(this, data), 500);
                return;
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean lineNumberEnabled = prefs.getBoolean("lineNumber", false);
        menu.findItem(R.id.action_goto_line).setEnabled(lineNumberEnabled);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        // optionsMenu is assigned only in onCreateOptionsMenu. Any exception here, such as the
        // menu still being null, is printed and ignored so that super.onResume always runs.
        try {
            boolean lineNumberEnabled = prefs.getBoolean("lineNumber", false);
            optionsMenu.findItem(R.id.action_goto_line).setEnabled(lineNumberEnabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only the night bits of the current and the new configuration are compared.
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        int newNightMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        Log.d("TextEditorApps", "Theme changed " + currentNightMode + " current config " + newConfig.uiMode);

        // ThemeConfig.themeChanged takes priority: it is reset, then the activity is recreated
        // unless a tab has unsaved changes. With unsaved changes, only a warning dialog is shown
        // and the activity is not recreated. Without the flag, the activity is recreated only when
        // the night bits differ.
        if (ThemeConfig.themeChanged) {
            ThemeConfig.themeChanged = false;
            boolean isModified = false;

            for (TabState documentState : documentStates) {
                if (documentState.modified) {
                    isModified = true;
                    break;
                }
            }

            if (isModified) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

                builder.setTitle(R.string.theme);
                builder.setMessage(R.string.theme_warning);
                builder.setPositiveButton(R.string.ok, DismissDialogListener.INSTANCE);

                androidx.appcompat.app.AlertDialog dialog = builder.create();
                dialog.show();
            } else {
                this.recreate();
            }

        } else if (currentNightMode != newNightMode) {
            this.recreate();
        }

        super.onConfigurationChanged(newConfig);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent intent1;

        switch (item.getItemId()) {
            case R.id.action_open_saf: {
                // Configures the shared file-browser helper for a single file (maxCount 1) with
                // request code 503, which onActivityResult matches, and with fileItemListener to
                // capture the pick.
                k6.a_2 helper = k6.a_2.b_2.a;

                helper.a.initDefaultConfig(this);
                helper.a.buildType = 0;
                b6.a_2 buildController = helper.a.buildController;
                // The build controller is replaced only when it is absent or not a c6.a_2, so
                // repeated opens reuse an existing one.
                if (null == buildController || !(buildController instanceof c6.a_2)) {
                    helper.a.buildController = new c6.a_2();
                }

                // Browsing starts from the last opened folder, with one trailing separator
                // dropped, so '/sdcard/Docs/' becomes '/sdcard/Docs'. An empty or missing value
                // keeps the root set by initDefaultConfig.
                String lastPath = prefs.getString("lastOpenPath", "");
                if (!TextUtils.isEmpty(lastPath)) {
                    if (lastPath.endsWith(File.separator)) {
                        helper.a.rootPath = lastPath.substring(0, lastPath.length() - 1);
                    } else {
                        helper.a.rootPath = lastPath;
                    }
                }
                helper.a.maxCount = 1;
                helper.a.requestCode = 503;
                helper.a.fileItemListener = fileItemListener;

                helper.a.fileShowFragment = new y5.a_2();
                helper.a.titlebarFragment = new y5.d_2();
                helper.a.fileBeanController = new FileIconProvider(this);
                // Failures while creating the fragments or the controller are only printed, and
                // the build call below still runs.
                try {
                    helper.a.initAllFragment();
                    helper.a.initController();
                } catch (IllegalAccessException e2) {
                    e2.printStackTrace();
                } catch (InstantiationException e2) {
                    e2.printStackTrace();
                }
                helper.a.buildController.b();
            }
            return true;

            case R.id.action_new:
                addNewTab();
                return true;
            case R.id.action_open:
                // Opens the system document picker. Its result comes back to onActivityResult with
                // request code 20.
                Intent pickerIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                pickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                pickerIntent.setType("text/plain");
                pickerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                pickerIntent.addCategory(Intent.CATEGORY_OPENABLE);

                Intent chooserIntent = Intent.createChooser(pickerIntent, "Choose a file");

                startActivityForResult(chooserIntent, 20);
                return true;
            case R.id.action_save:
                // The save item is disabled at once and the modified flag cleared before saving. A
                // document without a path goes to createDocument, otherwise saveFile is used.
                // setModified(false) then drops the '*' from the tab title.
                item.setEnabled(false);

                TabState documentState = documentStates.get(currentIndex);
                if (documentState != null) {
                    documentState.modified = false;
                    EditorFragment fragment = editorFragments.get(currentIndex);

                    if (documentState.path == null) {
                        fragment.createDocument();
                    } else {
                        fragment.saveFile();
                    }
                }

                setModified(false);
                return true;
            case R.id.action_save_as:
                // Always goes through createDocument, even when the tab already has a path.
                editorFragments.get(currentIndex).createDocument();
                return true;
            case R.id.action_close:
                // An unsaved tab asks for confirmation first. 'No' has no listener, so it only
                // dismisses the dialog. A saved tab closes at once.
                boolean isDocumentModified = documentStates.get(this.currentIndex).modified;

                if (isDocumentModified) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                    builder.setMessage(getString(R.string.close_confirm));
                    builder.setCancelable(false);

                    DialogInterface.OnClickListener onClick = new ConfirmDialogListener(this);
                    builder.setPositiveButton(R.string.yes, onClick);
                    builder.setNegativeButton(R.string.no, null);

                    final androidx.appcompat.app.AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    closeCurrentTab();
                }
                return true;
            case R.id.action_settings:
                intent1 = new Intent(this, SettingsActivity.class);
                startActivity(intent1);
                return true;
            case R.id.privacy_settings: {
                // Shows the privacy options form, retrying the consent update when it is not ready
                ErrorToastCallback callback = new ErrorToastCallback(this);
                c4.o_2 consentMgr = c4.a_2.a(this).c();
                i0_2.a();
                g1_2 info = c4.a_2.a(this).b();

                // There are four outcomes: no consent information, no stored form while b() is not
                // 2, b() equal to 2, or a stored form that gets shown. In each of the first three,
                // a task wrapping the callback is posted to i0_2.a.
                if (info == null) {
                    i0_2.a.post(new pc(callback, 8));
                } else if (info.c.c.get() == null && info.b() != 2) {
                    i0_2.a.post(new f3_2(callback, 7));
                    // A retry starts only when d() is true and no retry is in progress.
                    // info.c(true) is called, then the update is reissued with the saved request
                    // info.h, and the method returns without logging. In all other cases the
                    // warning below logs both conditions.
                    if (info.d()) {
                        boolean retryInProgress;
                        synchronized (info.e) {
                            retryInProgress = info.g;
                        }
                        if (!retryInProgress) {
                            info.c(true);
                            info.b.a(this, info.h, new nb1(info, 24), new c4.j_2(info));
                            return true;
                        }
                    }
                    boolean updateCalled = info.d();
                    boolean retryInProgress;
                    synchronized (info.e) {
                        retryInProgress = info.g;
                    }
                    Log.w("UserMessagingPlatform", "Retry request is not executed. consentInfoUpdateHasBeenCalled=" + updateCalled + ", retryRequestIsInProgress=" + retryInProgress);
                } else if (info.b() == 2) {
                    i0_2.a.post(new y2.d_2(callback, 2));
                } else {
                    y4.b_2 form = (y4.b_2) consentMgr.d.get();
                    if (form == null) {
                        i0_2.a.post(new j3_2(callback, 16));
                    } else {
                        // The stored form is shown with the callback, then a follow-up task runs
                        // on consentMgr.b.
                        form.a(this, callback);
                        consentMgr.b.execute(new y2.e_2(consentMgr, 1));
                    }
                }
                return true;
            }
            case R.id.action_goto_line:
                EditorFragment currentFragment = editorFragments.get(currentIndex);
                String text = currentFragment.textEditor.getText().toString();
                ArrayList<Integer> lineNumbers = currentFragment.findLineBreakEnds(text);

                new GotoLineDialogFragment(lineNumbers.size() + 1, currentFragment)
                        .show(currentFragment.requireActivity().getSupportFragmentManager(), "example dialog");
                return true;
            case R.id.action_hide_camel:
                // The pref receives the check state from before the toggle, which is the inverse
                // of the new mark. This matches onCreateOptionsMenu checking this item when
                // 'camel' is false. The panel is hidden when the item was checked before the tap
                // and shown otherwise.
                currentFragment = editorFragments.get(currentIndex);
                boolean checked = item.isChecked();
                item.setChecked(!checked);

                if (checked) {
                    currentFragment.recyclerView.setVisibility(View.GONE);
                } else {
                    currentFragment.recyclerView.setVisibility(View.VISIBLE);
                }
                prefsEditor.putBoolean("camel", checked);
                prefsEditor.apply();
                return true;
            case R.id.action_replace:
                // Same pattern for the replace panel and the 'replace' key.
                currentFragment = editorFragments.get(currentIndex);
                checked = item.isChecked();
                item.setChecked(!checked);

                if (checked) {
                    currentFragment.replaceLayout.setVisibility(View.GONE);
                } else {
                    currentFragment.replaceLayout.setVisibility(View.VISIBLE);
                }
                prefsEditor.putBoolean("replace", checked);
                prefsEditor.apply();
                return true;
            case R.id.action_mini_toolbar:
                // Same pattern for the mini toolbar and the 'enable_mini' key, except that the
                // pref is written before the visibility change.
                currentFragment = editorFragments.get(currentIndex);
                checked = item.isChecked();
                item.setChecked(!checked);
                prefsEditor.putBoolean("enable_mini", checked);
                prefsEditor.apply();

                if (checked) {
                    currentFragment.miniToolbar.setVisibility(View.GONE);
                } else {
                    currentFragment.miniToolbar.setVisibility(View.VISIBLE);
                }
                return true;

            case R.id.action_save_note:
                currentFragment = editorFragments.get(currentIndex);
                String noteContent = currentFragment.textEditor.getText().toString();
                // The note goes into the 'MyNotes' preferences under 'note_' plus a random UUID,
                // so each save adds a new entry. The text gets a suffix line with the time and
                // date in the HH:mm:ss | dd-MM-yyyy pattern, formatted with the device locale.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss | dd-MM-yyyy", Locale.getDefault());
                String dateTime = sdf.format(new Date());
                String noteId = "note_" + UUID.randomUUID().toString();
                SharedPreferences notesPrefs = currentFragment.context.getSharedPreferences("MyNotes", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = notesPrefs.edit();
                editor.putString(noteId, noteContent + "\n(Saved on: " + dateTime + ")");
                editor.apply();

                Toast.makeText(currentFragment.requireActivity(), currentFragment.getString(R.string.saved), Toast.LENGTH_SHORT).show();
                return true;
            case R.id.action_word_count:
                currentFragment = editorFragments.get(currentIndex);
                // Unlike the panel toggles, word_count stores the new state, which matches
                // onCreateOptionsMenu checking this item when the pref is true. When the counter
                // is shown, the counts are refreshed from the current text at once.
                checked = !item.isChecked();
                item.setChecked(checked);
                prefsEditor.putBoolean("word_count", checked);
                prefsEditor.apply();
                currentFragment.wordCountVisible = checked;

                if (checked) {
                    currentFragment.characterCountContainer.setVisibility(View.VISIBLE);
                } else {
                    currentFragment.characterCountContainer.setVisibility(View.GONE);
                }

                if (currentFragment.wordCountVisible) {
                    currentFragment.updateCounts(currentFragment.textEditor.getText().toString());
                }
                return true;
            case R.id.action_notes:
                intent1 = new Intent(this, NotesActivity.class);
                startActivity(intent1);
                return true;
            case R.id.action_wrap:
                currentFragment = editorFragments.get(currentIndex);
                // The check mark is not changed here. setWrapChecked gets the item together with its
                // current state.
                boolean wrapChecked = item.isChecked();
                currentFragment.setWrapChecked(wrapChecked, item);
                return true;
            case R.id.action_read_only:
                currentFragment = editorFragments.get(currentIndex);
                checked = item.isChecked();
                item.setChecked(!checked);
                // readOnly takes the new check state. The editor's focus, click and cursor are
                // enabled only while it is false. Only the current tab's editor changes, and the
                // value is stored under 'read_only'.
                readOnly = !checked;

                checked = !readOnly;
                currentFragment.textEditor.setFocusableInTouchMode(checked);
                currentFragment.textEditor.setFocusable(checked);
                currentFragment.textEditor.setClickable(checked);
                currentFragment.textEditor.setCursorVisible(checked);

                prefsEditor.putBoolean("read_only", readOnly);
                prefsEditor.apply();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // Checks each fragment's own tab state, skipping fragments without one, and stops at the
        // first modified document.
        boolean isAnyDocumentModified = false;

        for (EditorFragment fragment : editorFragments) {
            TabState documentState = fragment.tab;
            if (documentState != null) {
                isAnyDocumentModified = documentState.modified;
                if (isAnyDocumentModified) {
                    break;
                }
            }
        }

        // Offers Save, Don't save and Cancel. Cancel has no listener, so it only dismisses the
        // dialog.
        if (isAnyDocumentModified) {
            final MainActivity mainActivityContext = this;
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mainActivityContext);
            builder.setTitle(R.string.exit);
            builder.setMessage(R.string.exit_confirm);

            ApplyDialogListener applyListener = new ApplyDialogListener(mainActivityContext);
            builder.setPositiveButton(R.string.action_save, applyListener);

            MainDialogClickListener discardListener = new MainDialogClickListener(mainActivityContext);
            builder.setNegativeButton(R.string.don_t_save, discardListener);

            builder.setNeutralButton(R.string.cancel, null);

            final androidx.appcompat.app.AlertDialog create = builder.create();
            create.show();
        } else {
            // With nothing unsaved, back handling goes to the dispatcher.
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // For request 20, the picked document is mapped to a path. If that mapping throws, nothing
        // is opened.
        if (resultCode == RESULT_OK && requestCode == 20 && intent != null) {
            Uri data = intent.getData();
            Log.i("AndroidExample", "Uri: " + data);

            String path;
            try {
                path = UriUtils.getDocumentPath(getApplicationContext(), data);
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }

            int indexOfPath = this.indexOfPath(path);
            if (indexOfPath > -1) {
                this.selectTabAt(indexOfPath);
                return;
            }

            // A new tab is needed unless there is exactly one tab and it is unmodified and has no
            // path. The untouched first tab after launch is therefore reused, while a tab already
            // holding a file is kept and a new tab is added.
            boolean needsNewTab = false;
            if (this.editorFragments.size() != 1) {
                needsNewTab = true;
            } else {
                TabState firstDocumentState = this.documentStates.get(this.currentIndex);
                if (firstDocumentState.modified || !TextUtils.isEmpty(firstDocumentState.path))
                    needsNewTab = true;
            }

            if (needsNewTab)
                addNewTab();

            // Opening is delayed 500 ms, so it runs after any new tab has been committed.
            new Handler().postDelayed(new OpenFileRunnable(this, path, data), 500);
        }


        // Request 503 does not check resultCode. It relies on pendingPath and pendingUri set by
        // fileItemListener and picks a tab the same way as request 20.
        if (requestCode == 503) {
            String path = pendingPath;
            if (path != null) {
                Uri uri = pendingUri;
                if (uri != null) {
                    int indexOfPath = this.indexOfPath(path);
                    if (indexOfPath > -1) {
                        this.selectTabAt(indexOfPath);
                    } else {
                        boolean needsNewTab = false;
                        if (this.editorFragments.size() != 1) {
                            needsNewTab = true;
                        } else {
                            TabState firstDocumentState = this.documentStates.get(this.currentIndex);
                            if (firstDocumentState.modified || !TextUtils.isEmpty(firstDocumentState.path))
                                needsNewTab = true;
                        }

                        if (needsNewTab)
                            addNewTab();

                        new Handler().postDelayed(new OpenFileRunnableAlt(this, path, uri), 500);
                    }
                }
            }
        }
    }

    /**
     * Returns the index of the first tab whose path equals the given one exactly, or -1. Tabs
     * without a path never match, and a null path matches nothing.
     */
    public final int indexOfPath(String path) {
        for (int i = 0; i < this.documentStates.size(); i++) {
            TabState tab = this.documentStates.get(i);
            String tabPath = tab.path;
            if (tabPath != null && tabPath.equals(path))
                return i;
        }
        return -1;
    }


    /**
     * Selects a tab by position, and the index must be valid for tabStates.
     */
    public final void selectTabAt(int index) {
        TabTitle tab = this.tabStates.get(index);
        this.selectTab(tab, index);
    }

    /**
     * Clears every selection flag so that only the tab marked afterwards is highlighted.
     */
    public final void clearTabSelection() {
        for (TabTitle tab : this.tabStates) {
            if (tab.selected) tab.selected = false;
        }
    }

    /**
     * Sets the current tab's title to the path with every 'primary:' removed, so
     * '/document/primary:Docs/a.txt' becomes '/document/Docs/a.txt'. Only the title changes here;
     * setDocumentSource updates the document state.
     */
    public void setDocumentPath(String path) {
        if (path.contains("primary:")) {
            path = path.replace("primary:", "");
        }

        TabTitle currentTab = this.tabStates.get(this.currentIndex);
        currentTab.title = path;
        this.updateTitle();
        this.tabAdapter.notifyItemChanged(this.currentIndex);
    }

    /**
     * currentIndex is moved first because showCurrentEditor swaps in the fragment at currentIndex.
     */
    public void selectTab(TabTitle tab, int index) {
        this.currentIndex = index;
        this.clearTabSelection();

        TabTitle currentTab = this.tabStates.get(index);
        currentTab.selected = true;

        this.showCurrentEditor();
        this.tabAdapter.notifyDataSetChanged();
    }

    /**
     * Records path and uri on the current tab. 'primary:' is removed only when it appears in the
     * last name segment: 'primary:a.txt' becomes 'a.txt', while '/x/primary:dir/a.txt' keeps it
     * because its name is 'a.txt'.
     */
    public void setDocumentSource(String path, Uri uri) {
        TabState documentState = this.documentStates.get(this.currentIndex);
        if (path.contains("primary:")) {
            try {
                File file = new File(path);
                if (file.getName().contains("primary:")) {
                    path = path.replace("primary:", "");
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        documentState.path = path;
        documentState.uri = uri;
    }

    /**
     * Replaces the frame's content with the current fragment, reapplies ThemeConfig.nightMode and
     * enables Save to match the tab's modified flag. optionsMenu must already exist.
     */
    public final void showCurrentEditor() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.editor_frame, this.editorFragments.get(this.currentIndex), null);
        transaction.commit();

        AppCompatDelegate.setDefaultNightMode(ThemeConfig.nightMode);

        TabState currentDocumentState = this.documentStates.get(this.currentIndex);
        this.optionsMenu.findItem(R.id.action_save).setEnabled(currentDocumentState.modified);
    }

    /**
     * Adds or removes a single leading '*' on the current title: 'notes.txt' becomes '*notes.txt'
     * when modified and returns to 'notes.txt' when saved. Repeated calls never stack asterisks.
     * Save is set to match only when the menu exists.
     */
    public void setModified(boolean modified) {
        Menu menu = optionsMenu;
        if (menu != null) {
            menu.findItem(R.id.action_save).setEnabled(modified);
        }

        TabTitle tab = tabStates.get(currentIndex);
        String title = tab.title;

        if (modified) {
            if (!title.startsWith("*")) {
                title = "*" + title;
            }
        } else {
            if (title.startsWith("*")) {
                title = title.substring(1);
            }
        }
        tab.title = title;

        updateTitle();

        tabAdapter.notifyItemChanged(currentIndex);
    }

    /**
     * Appends a tab to all three lists, selects it and shows its new fragment. clearTabSelection
     * runs before the new title is added, so the new title stays selected. Any exception is
     * printed and not rethrown.
     */
    public void addNewTab() {
        try {
            TabState newDocumentState = new TabState();
            newDocumentState.path = null;
            newDocumentState.modified = false;
            documentStates.add(newDocumentState);

            EditorFragment newFragment = new EditorFragment();
            editorFragments.add(newFragment);

            TabTitle newTab = new TabTitle();
            newTab.title = getResources().getString(R.string.default_page_title);
            newTab.selected = true;

            clearTabSelection();
            tabStates.add(newTab);

            updateTitle();
            tabAdapter.notifyDataSetChanged();

            // The new tab is the last entry, and showCurrentEditor needs this index.
            currentIndex = editorFragments.size() - 1;

            showCurrentEditor();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the current entry from all three lists, and closing the only tab finishes the
     * activity. Otherwise the selection moves to the previous tab, or stays at 0, where the former
     * second tab now sits. With tabs A, B, C: closing C selects B, closing B selects A, and
     * closing A selects B at index 0.
     */
    public final void closeCurrentTab() {
        boolean isLastEditor = editorFragments.size() == 1;

        editorFragments.remove(currentIndex);
        documentStates.remove(currentIndex);
        tabStates.remove(currentIndex);

        if (isLastEditor) {
            finish();
        } else {
            int previousIndex = currentIndex;
            if (previousIndex != 0) {
                currentIndex = previousIndex - 1;
            }

            TabTitle tab = tabStates.get(currentIndex);
            tab.selected = true;

            // The fragment replace also takes the closed tab's fragment out of the frame.
            showCurrentEditor();
            updateTitle();
            tabAdapter.notifyDataSetChanged();
        }
    }

}
