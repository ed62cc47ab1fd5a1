/*
 * Robolectric tests that drive the screens by clicks, starting from the launcher activity, and
 * check the preferences and folders they leave behind. Helpers start the activity an intent names,
 * follow a closing screen to the one it opened, set a lock straight in preferences, and draw a
 * pattern by clicking dot buttons.
 */
package com.selvenia.kaagazscanner.docscanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import com.selvenia.kaagazscanner.docscanner.pattern.*;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    Context app = RuntimeEnvironment.getApplication();
    AppSharedPrefrence1 prefs = new AppSharedPrefrence1(app);
    File sd = Environment.getExternalStorageDirectory();
    /**
     * These are the two folders the hide switch moves between: the app-named folder and the hidden
     * one.
     */
    File appFolder = new File(sd, app.getString(R.string.app_name)), hidden = new File(sd, ".HidenFolder");

    static <T extends Activity> T start(Intent intent) throws Exception {
        // The class comes from the intent's component name; the caller's expected type fixes T by
        // an unchecked cast.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the action; the screen closes and the one it opened is returned. */
    static <T extends Activity> T open(Activity from, Runnable action) throws Exception {
        action.run();
        // Each navigation here starts a screen and closes the current one, so the old screen must
        // be finishing.
        assertTrue(from.isFinishing());
        return start(shadowOf(from).getNextStartedActivity());
    }

    selveniaSetting_Activity settings() throws Exception {
        // The test starts from the launcher intent, so the launcher entry is exercised too.
        Activity first = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return open(first, first.findViewById(R.id.settings)::performClick);
    }

    void lockWith(String pattern) {
        // This writes all three values at once; the first test shows that position 1 alone still
        // reads as unlocked.
        prefs.setPosition(1);
        prefs.setComman("PAttern");
        prefs.setPattern(pattern);
    }

    static void assertLock(selveniaSetting_Activity s, boolean on) {
        assertEquals(on, s.patternSwitch.isChecked());
        // All four rows are visible only with the lock on and gone otherwise.
        for (View row : new View[]{s.extraLayout, s.relateLayout, s.hideLayout, s.separatorView}) {
            assertEquals(on ? View.VISIBLE : View.GONE, row.getVisibility());
        }
    }

    static void refused(PatternLockActivity screen, String dots, int message) throws Exception {
        // A refused pattern keeps the same screen open and shows the message.
        assertEquals(screen, draw(screen, dots));
        assertEquals(screen.getString(message), screen.prompt.getText().toString());
    }

    /** Touches the dots and confirms; returns the screen that is then shown. */
    static <T extends Activity> T draw(PatternLockActivity screen, String dots) throws Exception {
        for (char dot : dots.toCharArray()) {
            // Dot '1' is child 0, so "159" clicks children 0, 4 and 8.
            screen.dots.getChildAt(dot - '1').performClick();
        }
        screen.findViewById(R.id.confirm).performClick();
        // A finishing screen has moved on, so the screen it started is built; otherwise the same
        // screen is returned.
        return screen.isFinishing() ? start(shadowOf(screen).getNextStartedActivity()) : (T) screen;
    }

    @Test
    public void settingsRestoreSavedState() throws Exception {
        assertLock(settings(), false);
        // Position 1 without the flag and pattern still shows the lock off.
        prefs.setPosition(1);
        assertLock(settings(), false);
        lockWith("12");
        prefs.setHidePosition(1);
        selveniaSetting_Activity s = settings();
        assertLock(s, true);
        assertTrue(s.hideSwitch.isChecked());
    }

    @Test
    public void hideSwitchMovesTheFolderAndBack() throws Exception {
        selveniaSetting_Activity s = settings();
        // With no app folder yet, this click leaves the hide value at 0, and the next click turns
        // the switch back before a folder exists.
        s.hideSwitch.performClick();
        assertEquals(0, prefs.getHidePosition());
        s.hideSwitch.performClick();
        assertTrue(new File(appFolder, "scan").mkdirs());
        // Now the folder and its contents move to the hidden name, and the next click moves them
        // back.
        s.hideSwitch.performClick();
        assertTrue(new File(hidden, "scan").exists());
        assertEquals(1, prefs.getHidePosition());
        s.hideSwitch.performClick();
        assertTrue(new File(appFolder, "scan").exists());
        assertEquals(0, prefs.getHidePosition());
    }

    @Test
    public void backOpensTheFirstScreen() throws Exception {
        selveniaSetting_Activity s = settings();
        // Assigning the result checks that back starts the first screen.
        selveniaFirstActivity first = open(s, s::onBackPressed);
    }

    @Test
    public void lockOnStoresThePattern() throws Exception {
        selveniaSetting_Activity s = settings();
        // With the lock off, the switch opens the plain lock screen.
        PatternLockActivity lock = open(s, s.patternSwitch::performClick);
        refused(lock, "", R.string.empty_pattern);
        assertLock(draw(lock, "1593"), true);
    }

    @Test
    public void lockOffNeedsThePatternAndUnhidesTheFolder() throws Exception {
        lockWith("159");
        prefs.setHidePosition(1);
        assertTrue(new File(hidden, "scan").mkdirs());
        selveniaSetting_Activity s = settings();
        DisablePasswordActivity disable = open(s, s.patternSwitch::performClick);
        refused(disable, "123", R.string.wrong_pattern);
        // A wrong pattern leaves the hide value unchanged.
        assertEquals(1, prefs.getHidePosition());
        assertLock(draw(disable, "159"), false);
        assertTrue(new File(appFolder, "scan").exists());
        assertEquals(0, prefs.getHidePosition());
    }

    @Test
    public void changeReplacesThePattern() throws Exception {
        lockWith("159");
        selveniaSetting_Activity s = settings();
        ChangePasswordActivity change = open(s, s.extraLayout::performClick);
        refused(change, "357", R.string.wrong_pattern);
        // The current pattern is accepted, but the screen stays and asks for a new one.
        refused(change, "159", R.string.draw_new);
        // The new pattern replaces the old one and the lock stays on.
        assertLock(draw(change, "357"), true);
        assertEquals("357", prefs.getPattern());
    }
}
