/*
 * Settings screen that restores two stored flags from AppSharedPrefrence1 into a pattern-lock
 * switch and a hide switch, and shows the lock-related rows only when the lock is recorded as on.
 * Toggling the pattern switch stores its flag and hands off to PatternLockActivity or
 * DisablePasswordActivity, finishing this screen. Toggling the hide switch moves the app's folder
 * between its named location and a dot-folder through renameFileUseJavaIO. The hide flag is
 * written only when that move reports success. Both flags are read once, in onCreate, before any
 * listener is attached.
 */
package com.selvenia.kaagazscanner.docscanner;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.selvenia.kaagazscanner.docscanner.pattern.AppSharedPrefrence1;
import com.selvenia.kaagazscanner.docscanner.pattern.ChangePasswordActivity;
import com.selvenia.kaagazscanner.docscanner.pattern.DisablePasswordActivity;
import com.selvenia.kaagazscanner.docscanner.pattern.PatternLockActivity;

import java.io.File;

public class selveniaSetting_Activity extends AppCompatActivity {
    public static final String PREF_NAME = "preferences";


    public static SharedPreferences spref;
    public static boolean on;
    public Switch patternSwitch, hideSwitch;

    public AppSharedPrefrence1 appSharedPrefrence;
    public RelativeLayout extraLayout;
    public LinearLayout relateLayout, hideLayout;
    public View separatorView;

    @Override
    public void onBackPressed() {
        // Back always opens selveniaFirstActivity and closes this screen, rather than returning to
        // whatever screen was below it.
        startActivity(new Intent(this, selveniaFirstActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parvtechactivity_setting_);

        appSharedPrefrence = new AppSharedPrefrence1(this);
        // Only the value 1 counts as on for either flag below; any other value falls to the off
        // branch.
        int position = appSharedPrefrence.getPosition();
        int hidePosition = appSharedPrefrence.getHidePosition();


        patternSwitch = findViewById(R.id.switchh);
        extraLayout = findViewById(R.id.extra);
        relateLayout = findViewById(R.id.relate);
        hideLayout = findViewById(R.id.hidelayout);
        separatorView = findViewById(R.id.view1);
        hideSwitch = findViewById(R.id.hideswitch);

        // The checked state is set before the listener is attached further down, so restoring it
        // here does not move any folder.
        if (hidePosition == 1) {
            hideSwitch.setChecked(true);
            hideSwitch.setText(R.string.on);
        } else {
            hideSwitch.setChecked(false);
            hideSwitch.setText(R.string.Off);
        }


        // Both conditions must hold, and equals is case-sensitive. For example, position 1 with
        // any other stored string still shows the switch as off and hides all four lock rows.
        if (position == 1 && appSharedPrefrence.getComman().equals("PAttern")) {
            patternSwitch.setChecked(true);
            patternSwitch.setText(R.string.on);
            extraLayout.setVisibility(View.VISIBLE);
            relateLayout.setVisibility(View.VISIBLE);
            hideLayout.setVisibility(View.VISIBLE);
            separatorView.setVisibility(View.VISIBLE);
        } else {

            patternSwitch.setText(R.string.Off);
            patternSwitch.setChecked(false);
            extraLayout.setVisibility(View.GONE);
            hideLayout.setVisibility(View.GONE);
            separatorView.setVisibility(View.GONE);
            relateLayout.setVisibility(View.GONE);

        }


        // The row is only tappable while visible, which the check above limits to the lock-on
        // state.
        extraLayout.setOnClickListener((view) -> {
            startActivity(new Intent(this,
                    ChangePasswordActivity.class));
            finish();
        });


        // Moves the app's folder into a hidden dot-folder on external storage, or back again.
        hideSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // Reads the switch itself rather than the isChecked argument; inside this callback
            // both hold the same value.
            if (hideSwitch.isChecked()) {


                File sdCard = Environment.getExternalStorageDirectory();
                File from = new File(sdCard, getResources().getString(R.string.app_name));



                // java.io.File joins the leading-slash child onto sdCard, so this resolves to a
                // folder directly under external storage.
                File hiden_folder = new File(sdCard, "/.HidenFolder");



                if (!hiden_folder.exists()) {
                    hiden_folder.mkdirs();
                }


                String orignalpath = from.getAbsolutePath();
                String newpath = hiden_folder.getAbsolutePath();


                // If renameTo fails, the stored flag keeps its old value. The next onCreate then
                // restores the switch from that value, even though the text set below says on.
                if (renameFileUseJavaIO(orignalpath, newpath)) {
                    appSharedPrefrence.setHidePosition(1);
                }


                hideSwitch.setEnabled(true);
                hideSwitch.setText(R.string.on);

            } else {



                File sdCard = Environment.getExternalStorageDirectory();
                File from = new File(sdCard,  "/.HidenFolder");

                File appFolder = new File(sdCard, getResources().getString(R.string.app_name));

                // The destination is created before renaming, mirroring the hide branch above.
                if (!appFolder.exists()) {
                    appFolder.mkdirs();
                }


                String orignalpath = from.getAbsolutePath();

                String newpath = appFolder.getAbsolutePath();



                if (renameFileUseJavaIO(orignalpath, newpath)) {
                    appSharedPrefrence.setHidePosition(0);
                }

                hideSwitch.setEnabled(true);
                hideSwitch.setText(R.string.Off);


            }


        });


        patternSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if (patternSwitch.isChecked()) {
                // The flag is stored before leaving, so it stays 1 even if the pattern screen is
                // abandoned.
                appSharedPrefrence.setPosition(1);
                patternSwitch.setEnabled(true);


                startActivity(new Intent(this, PatternLockActivity.class));
                finish();

                // finish() only schedules teardown, so these visibility changes still run on this
                // finishing instance.
                extraLayout.setVisibility(View.VISIBLE);
                relateLayout.setVisibility(View.VISIBLE);
                hideLayout.setVisibility(View.VISIBLE);
                separatorView.setVisibility(View.VISIBLE);


            } else {


                // Turning the lock off opens DisablePasswordActivity, which unhides the folder
                // once the pattern is confirmed.
                startActivity(new Intent(this, DisablePasswordActivity.class));
                finish();

                // The hide switch is disabled while the lock is being turned off. It is never
                // re-enabled on this path.
                hideSwitch.setEnabled(false);
                hideSwitch.setText(R.string.Off);

                // Reads the stored flag after launching DisablePasswordActivity. The else branch
                // re-stores 1, keeping the lock rows visible.
                if (appSharedPrefrence.getPosition() == 0) {
                    extraLayout.setVisibility(View.GONE);
                    relateLayout.setVisibility(View.GONE);
                    hideLayout.setVisibility(View.GONE);
                    separatorView.setVisibility(View.GONE);
                } else {
                    appSharedPrefrence.setPosition(1);
                    patternSwitch.setEnabled(true);

                    extraLayout.setVisibility(View.VISIBLE);
                    relateLayout.setVisibility(View.VISIBLE);
                    hideLayout.setVisibility(View.VISIBLE);
                        separatorView.setVisibility(View.VISIBLE);
                }


            }


        });


    }

    /**
     * Returns whether the folder moved; false, doing nothing, unless both paths are non-blank.
     */
    public static boolean renameFileUseJavaIO(String orignalpath , String newpath) {


        // Whitespace-only paths count as blank. For example, "  " trims to length 0 and the method
        // returns false without touching the file system.
        if (orignalpath != null  && orignalpath.trim().length() > 0
                && newpath != null && newpath.trim().length() > 0) {

            File orignal_f = new File(orignalpath);

            File new_f = new File(newpath);

            // File.renameTo reports failure by returning false rather than throwing, so the caller
            // relies on this boolean alone.
            boolean renameResult = orignal_f.renameTo(new_f);

            // The outcome is logged to standard output only; the caller gets the same result from
            // the return value.
            System.out.println("Use java io to move from " + orignalpath + " to " + newpath);
            if (renameResult) {
                System.out.println(" success. ");
            } else {
                System.out.println(" fail. ");
            }
            return renameResult;
        }
        return false;
    }
}
