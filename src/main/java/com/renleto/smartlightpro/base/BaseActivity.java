/*
 * Common base for the app's activities. startIntent and getColorCompat are thin helpers, and
 * onBackPressed can be made to need two presses. The presses are timed with
 * SystemClock.elapsedRealtime, so changes to the wall clock have no effect.
 */
package com.renleto.smartlightpro.base;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.renleto.smartlightpro.R;

/**
 * Base of every screen.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * A second back press within this many milliseconds of the first one leaves the screen.
     */
    private static final long EXIT_INTERVAL = 2000L;

    private boolean exitTipsEnabled;
    /**
     * Starts at 0, so the first press after enabling always shows the tip.
     */
    private long exitDeadline;

    public void startIntent(Intent intent) {
        startActivity(intent);
    }

    /**
     * When enabled, the first back press only shows a tip and a second one within two seconds
     * leaves.
     */
    public void setExitTipsEnabled(boolean enabled) {
        this.exitTipsEnabled = enabled;
    }

    public int getColorCompat(@ColorRes int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    @Override
    public void onBackPressed() {
        if (exitTipsEnabled) {
            long now = SystemClock.elapsedRealtime();
            // Example: a press at 10000 ms sets the deadline to 12000. A press at 11500 then
            // leaves, and one at 12500 shows the tip again.
            if (now >= exitDeadline) {
                exitDeadline = now + EXIT_INTERVAL;
                Toast.makeText(this, R.string.exit_tips, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        super.onBackPressed();
    }
}
