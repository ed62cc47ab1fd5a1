package com.selvenia.kaagazscanner.docscanner.pattern;

import com.selvenia.kaagazscanner.docscanner.R;

/** Turns the pattern lock off once the stored pattern is touched; a wrong one changes nothing. */
public class DisablePasswordActivity extends PatternLockActivity {

    @Override
    protected void onPattern(String touched) {
        if (!touched.equals(appSharedPrefrence.getPattern())) {
            restart(R.string.wrong_pattern);
            return;
        }
        appSharedPrefrence.setPosition(0);
        appSharedPrefrence.setComman("");
        openSettings();
    }
}
