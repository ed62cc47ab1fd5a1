package com.selvenia.kaagazscanner.docscanner.pattern;

import com.selvenia.kaagazscanner.docscanner.R;

/** Asks for the current pattern, then stores a new one in its place; the lock stays on. */
public class ChangePasswordActivity extends PatternLockActivity {
    public boolean verified;

    @Override
    protected void onPattern(String touched) {
        if (verified) {
            super.onPattern(touched);
        } else if (touched.equals(appSharedPrefrence.getPattern())) {
            verified = true;
            restart(R.string.draw_new);
        } else {
            restart(R.string.wrong_pattern);
        }
    }
}
