/*
 * Robolectric tests of the update check MainActivity runs at launch, which reads Remote Config
 * from the URL in the system property "remote.config.url". start writes the given JSON to a
 * temporary file, sets the property to that file's URI, launches the activity and runs the loopers
 * until the check is done. updateDialog then picks the dialog with the update message out of every
 * dialog shown. A remote new_version_code of 118 yields a dialog that cannot be cancelled, whose
 * buttons open a store listing or finish the activity; 117 yields no dialog, and a missing URL
 * only writes a log line.
 */
package com.pelromex.texteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest extends EditorTestBase {

    /**
     * The Robolectric application; its shadow records the activities started from the update
     * dialog.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clearUrl() {
        // Removes the property after each test so that a URL set by one test never reaches the
        // next, such as noUrlOnlyLogs, which needs it unset.
        System.clearProperty("remote.config.url");
    }

    /** Starts MainActivity with the given Remote Config values (none: no URL) and lets the check finish. */
    MainActivity start(String json) throws Exception {
        if (json != null) {
            File file = File.createTempFile("remote", ".json");
            file.deleteOnExit();
            Files.writeString(file.toPath(), json);
            System.setProperty("remote.config.url", file.toURI().toString());
        }
        Intent intent = new Intent(app, MainActivity.class).setAction(Intent.ACTION_MAIN);
        MainActivity activity = launch(MainActivity.class, intent).get();
        // The fetch runs on a background looper; the listener then runs on the main one.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
        // Runs whatever falls due on the main looper within 600 ms of virtual time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Forgets activities started during launch, so getNextStartedActivity later returns only
        // what the dialog buttons start.
        shadowOf(app).clearNextStartedActivities();
        return activity;
    }

    /**
     * Finds the dialog by its message text, so other dialogs shown at launch are ignored; returns
     * null when no showing dialog has that message.
     */
    AlertDialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && app.getString(R.string.update_msg).contentEquals(shadowOf((AlertDialog) dialog).getMessage())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void newerVersionShowsUpdateDialogThatCannotBeCancelled() throws Exception {
        start("{\"new_version_code\": \"118\"}");
        AlertDialog dialog = updateDialog();
        assertNotNull(dialog);
        // Not cancellable: a back press leaves the dialog showing.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void updateOpensStoreListing() throws Exception {
        MainActivity activity = start("{\"new_version_code\": \"118\"}");
        updateDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), started.getData());
    }

    @Test
    public void updateOpensWebListingWhenNoStoreAnswers() throws Exception {
        MainActivity activity = start("{\"new_version_code\": \"118\"}");
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(app).checkActivities(true);
        updateDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(web.getData(), shadowOf(app).getNextStartedActivity().getData());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void closeFinishesActivity() throws Exception {
        MainActivity activity = start("{\"new_version_code\": \"118\"}");
        // The negative button finishes the activity.
        updateDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sameVersionShowsNoDialog() throws Exception {
        start("{\"new_version_code\": \"117\"}");
        assertNull(updateDialog());
    }

    @Test
    public void noUrlOnlyLogs() throws Exception {
        start((String) null);
        assertNull(updateDialog());
        // With no URL the fetch fails, which shows up as this message under the tag "MYLOG".
        assertTrue(ShadowLog.getLogsForTag("MYLOG").stream()
                .anyMatch(log -> log.msg.equals("mFirebaseRemoteConfig.fetchAndActivate() NOT Successful")));
    }
}
