package com.selvenia.kaagazscanner.docscanner.pattern;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selvenia.kaagazscanner.docscanner.R;
import com.selvenia.kaagazscanner.docscanner.selveniaSetting_Activity;

/** Sets the pattern lock: the pattern is the order in which the nine dots are touched. */
public class PatternLockActivity extends AppCompatActivity {
    public AppSharedPrefrence1 appSharedPrefrence;
    public TextView prompt;
    public GridLayout dots;
    public String pattern = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern);
        appSharedPrefrence = new AppSharedPrefrence1(this);
        prompt = findViewById(R.id.prompt);
        dots = findViewById(R.id.dots);

        for (int i = 1; i <= 9; i++) {
            Button dot = new Button(this);
            dot.setText(String.valueOf(i));
            dot.setOnClickListener((view) -> pattern += dot.getText());
            dots.addView(dot);
        }

        findViewById(R.id.confirm).setOnClickListener((view) -> {
            if (pattern.isEmpty()) {
                restart(R.string.empty_pattern);
            } else {
                onPattern(pattern);
            }
        });
    }

    /** Stores the pattern and marks the lock as set. */
    protected void onPattern(String touched) {
        appSharedPrefrence.setPattern(touched);
        appSharedPrefrence.setComman("PAttern");
        openSettings();
    }

    /** Opens the settings screen and closes this one. */
    protected void openSettings() {
        startActivity(new Intent(this, selveniaSetting_Activity.class));
        finish();
    }

    /** Forgets the touched dots and shows the given message. */
    protected void restart(int message) {
        pattern = "";
        prompt.setText(message);
    }
}
