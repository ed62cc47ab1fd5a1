package com.selvenia.kaagazscanner.docscanner;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The app's first screen and its launcher: its button opens the settings screen and closes this one. */
public class selveniaFirstActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        findViewById(R.id.settings).setOnClickListener((view) -> {
            startActivity(new Intent(this, selveniaSetting_Activity.class));
            finish();
        });
    }
}
