/*
 * Drives MainActivity and MyApplication under Robolectric with the app's consent and ad classes
 * running in process. Progress is observed through log lines, toasts, menu item visibility and the
 * fields of the app-open ad manager. Each test gives the application a fresh AppOpenAdManager, so
 * ad state set in one test starts empty in the next. Offline cases clear the active network, which
 * makes the consent update fail with code 2.
 */
package com.pelromex.texteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MenuItem;

import androidx.lifecycle.ProcessLifecycleOwner;

import appopen.OpenAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Consent flow and ad init at start, the privacy options form, and the app-open ad on foreground. */
@RunWith(RobolectricTestRunner.class)
public class AdsConsentTest extends EditorTestBase {
    MyApplication app;

    @Before
    public void setUp() {
        // AdProvider.instance is static; the application of an earlier test must not leak in.
        AdProvider.instance = null;
        app = (MyApplication) RuntimeEnvironment.getApplication();
        // An inner-class instance, so the manager is tied to this application object.
        app.adManager = app.new AppOpenAdManager();
    }

    @After
    public void tearDown() {
        AdProvider.instance = null;
    }

    /**
     * Idles the main looper after launching so that the consent flow and ad loading queued during
     * start finish before any assert.
     */
    public MainActivity start() {
        MainActivity activity = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN)).get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    void offline() {
        // With no active network info, the consent update fails and logs "2: No network
        // connection.".
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    static long logs(String tag, String message) {
        // Counts every entry under the tag whose message matches exactly; logs pile up during a
        // test, so callers compare counts.
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.equals(message)).count();
    }

    @Test
    public void startGathersConsentThenInitsAdsOnce() {
        MainActivity activity = start();
        // After start, ads have been initialised and an app-open ad is loaded.
        assertTrue(activity.adsInitStarted.get());
        assertNotNull(app.adManager.appOpenAd);

        app.adManager.appOpenAd = null;
        activity.initAds();
        ShadowLooper.idleMainLooper();
        // A second initAds after clearing the ad loads nothing, which shows that initialisation
        // runs only once.
        assertNull(app.adManager.appOpenAd);
    }

    @Test
    public void failedUpdateReachesConsentCallback() {
        offline();
        MainActivity activity = start();
        // The failure reaches ConsentCallback and is logged once as "code: message"; ads do not
        // start and the privacy item stays hidden.
        assertEquals(1, logs("MainActivity", "2: No network connection."));
        assertFalse(activity.adsInitStarted.get());
        assertFalse(activity.optionsMenu.findItem(R.id.privacy_settings).isVisible());
    }

    @Test
    public void privacyItemShowsAndOpensFormOnceConsentObtained() {
        MainActivity activity = start();
        MenuItem item = activity.optionsMenu.findItem(R.id.privacy_settings);
        assertTrue(item.isVisible());
        // Counting before the click makes the assertion depend only on the form that the menu item
        // opens.
        long shown = logs("UserMessagingPlatform", "Consent form shown.");

        activity.onOptionsItemSelected(item);
        ShadowLooper.idleMainLooper();
        assertEquals(shown + 1, logs("UserMessagingPlatform", "Consent form shown."));
        // No toast means the form opened without an error.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void privacyItemWithoutFormToastsError() {
        offline();
        MainActivity activity = start();
        // The item is hidden while offline but can still be selected in code; with no completed
        // update, a toast appears instead of a form.
        activity.onOptionsItemSelected(activity.optionsMenu.findItem(R.id.privacy_settings));
        ShadowLooper.idleMainLooper();
        assertEquals("No consent information update has completed yet.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void processStartLoadsThenShowsAppOpenAd() {
        start();
        app.adManager.appOpenAd = null;
        // With the ad cleared, this first foreground only loads a new ad.
        app.onStart(ProcessLifecycleOwner.get());
        ShadowLooper.idleMainLooper();
        OpenAd loaded = app.adManager.appOpenAd;
        assertNotNull(loaded);

        // The second foreground shows the loaded ad: isShowingAd is set at once, and after idling,
        // the shown and dismissed callbacks have each logged once. The flag is then false again
        // and a different ad has been loaded in its place.
        app.onStart(ProcessLifecycleOwner.get());
        assertTrue(app.adManager.isShowingAd);
        ShadowLooper.idleMainLooper();
        assertEquals(1, logs("AppOpenAdManager", "onAdShowedFullScreenContent."));
        assertEquals(1, logs("AppOpenAdManager", "onAdDismissedFullScreenContent."));
        assertFalse(app.adManager.isShowingAd);
        assertNotNull(app.adManager.appOpenAd);
        assertNotSame(loaded, app.adManager.appOpenAd);
    }

    @Test
    public void adOlderThanFourHoursIsReloadedNotShown() {
        start();
        OpenAd old = app.adManager.appOpenAd;
        // Moving loadTime back by four hours, 14,400,000 ms, makes the ad too old, so onStart
        // replaces it and never shows it.
        app.adManager.loadTime -= 4 * 60 * 60 * 1000;
        app.onStart(ProcessLifecycleOwner.get());
        ShadowLooper.idleMainLooper();
        assertEquals(0, logs("AppOpenAdManager", "onAdShowedFullScreenContent."));
        assertNotSame(old, app.adManager.appOpenAd);
    }
}
