/*
 * Checks the touched dots against the stored pattern. On a match it clears the lock values, moves
 * the hidden folder back to the app-named folder and returns to settings. Otherwise it forgets the
 * dots and shows the wrong-pattern message.
 */
package com.selvenia.kaagazscanner.docscanner.pattern;

import android.os.Environment;

import com.selvenia.kaagazscanner.docscanner.R;
import com.selvenia.kaagazscanner.docscanner.selveniaSetting_Activity;

import java.io.File;

/** Turns the lock off and unhides the folder once the stored pattern is touched. */
public class DisablePasswordActivity extends PatternLockActivity {

    @Override
    protected void onPattern(String touched) {
        if (!touched.equals(appSharedPrefrence.getPattern())) {
            restart(R.string.wrong_pattern);
            return;
        }
        // The lock values are cleared before the folder move, so the lock goes off whatever the
        // move returns; only the hide value depends on the move's result.
        appSharedPrefrence.setPosition(0);
        appSharedPrefrence.setComman("");
        File sdCard = Environment.getExternalStorageDirectory();
        File from = new File(sdCard,   "/.HidenFolder");
        File appFolder = new File(sdCard, getResources().getString(R.string.app_name));
        if (!appFolder.exists()) {
            appFolder.mkdirs();
        }
        String orignalpath = from.getAbsolutePath();
        String newpath = appFolder.getAbsolutePath();
        if (selveniaSetting_Activity.renameFileUseJavaIO(orignalpath, newpath)) {
            appSharedPrefrence.setHidePosition(0);
        }
        openSettings();
    }
}
