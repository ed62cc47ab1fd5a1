/*
 * Reads and writes four lock and hide values in one private preferences file. Each setter uses
 * apply, so a getter sees the new value at once. Missing keys read as 0 or the empty string.
 */
package com.selvenia.kaagazscanner.docscanner.pattern;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvenia.kaagazscanner.docscanner.selveniaSetting_Activity;

/**
 * The lock and hide settings, kept in the preferences file selveniaSetting_Activity.PREF_NAME.
 */
public class AppSharedPrefrence1 {
    private final SharedPreferences preferences;

    public AppSharedPrefrence1(Context context) {
        // Every instance built from any Context of the app reads the same named file, so the
        // tests' instance sees the activities' writes.
        preferences = context.getSharedPreferences(selveniaSetting_Activity.PREF_NAME, Context.MODE_PRIVATE);
    }

    public int getPosition() {
        // Reads 0 until set; the disable screen writes 0 back when the lock goes off.
        return preferences.getInt("position", 0);
    }

    public void setPosition(int position) {
        preferences.edit().putInt("position", position).apply();
    }

    public int getHidePosition() {
        return preferences.getInt("hidePosition", 0);
    }

    public void setHidePosition(int hidePosition) {
        preferences.edit().putInt("hidePosition", hidePosition).apply();
    }

    /** "PAttern" while a pattern lock is set; never null. */
    public String getComman() {
        return preferences.getString("comman", "");
    }

    public void setComman(String comman) {
        preferences.edit().putString("comman", comman).apply();
    }

    public String getPattern() {
        // Reads the empty string until a pattern is stored. A stored pattern is the labels of the
        // touched dots in order, such as "159".
        return preferences.getString("pattern", "");
    }

    public void setPattern(String pattern) {
        preferences.edit().putString("pattern", pattern).apply();
    }
}
