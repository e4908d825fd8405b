/*
 * Shows the welcome screen and sends the user on to MainActivity. If the privacy terms were
 * accepted earlier, or DeviceUtil reports that no consent is needed, the main screen opens after
 * one second. Otherwise a privacy dialog is shown, and its callback decides what happens. Option 0
 * stores PRIVACY_KEY and opens the main screen at once, and option 1 finishes this activity. Two
 * other options open the agreement page or the privacy page in WebActivity.
 */
package com.renleto.smartlightpro.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.renleto.smartlightpro.R;
import com.renleto.smartlightpro.base.AppContent;
import com.renleto.smartlightpro.base.BaseActivity;
import com.renleto.smartlightpro.dialog.PrivacyDialog;
import com.renleto.smartlightpro.util.DeviceUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.TimeUnit;

/**
 * APP进入的欢迎界面
 */
public final class WelcomeActivity extends BaseActivity {
    public PrivacyDialog privacyDialog;

    /**
     * A static entry point to scheduleMain, used by the dialog callback.
     */
    public static final void launchMain(WelcomeActivity activity, long delay) {
        activity.scheduleMain(delay);
    }

    private final void scheduleMain(long delay) {
        Observable.timer(delay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).doOnComplete(new Action() {
            @Override
            public final void run() {
                WelcomeActivity.this.startIntent(new Intent(WelcomeActivity.this, MainActivity.class));
                // Finishing after starting MainActivity removes the welcome screen from the back
                // stack.
                WelcomeActivity.this.finish();
            }
        }).subscribe();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        privacyDialog = new PrivacyDialog();
        // Handles the option picked in the privacy dialog
        final class PrivacyCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
            PrivacyCallback() {
                // The 1 passed to Lambda is the number of arguments the callback takes.
                super(1);
            }

            @Override
            public Unit invoke(Integer num) {
                handleOption(num.intValue());
                return Unit.INSTANCE;
            }

            /**
             * 0 accepts, 1 finishes this activity, 2 opens the agreement page, 3 opens the privacy
             * page, and any other value is ignored.
             */
            public final void handleOption(int option) {
                if (option != 0) {
                    Intent intent;
                    String url;
                    if (option == 1) {
                        finish();
                        return;
                    } else if (option != 2) {
                        if (option == 3) {
                            intent = new Intent(WelcomeActivity.this, WebActivity.class);
                            intent.putExtra("title", getString(R.string.privacy_title));
                            url = "file:///android_asset/smart_light_pro_privacy.html";
                        } else {
                            return;
                        }
                    } else {
                        intent = new Intent(WelcomeActivity.this, WebActivity.class);
                        intent.putExtra("title", getString(R.string.agreement_title));
                        url = "file:///android_asset/smart_light_pro_agreement.html";
                    }
                    // Both page options share this step, so the url extra is set once for
                    // whichever page was picked.
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else {
                    // Stored as true so that later launches take the one-second path in onCreate
                    // without showing the dialog.
                    AppContent.Companion.getInstance().putValue("PRIVACY_KEY", Boolean.TRUE);
                    WelcomeActivity.launchMain(WelcomeActivity.this, 0L);
                }
            }
        }
        // The callback is attached before the dialog can be shown.
        privacyDialog.setCallback(new PrivacyCallback());
        if (AppContent.Companion.getInstance().getBoolean("PRIVACY_KEY", false) || !DeviceUtil.needsPrivacyConsent(this)) {
            scheduleMain(1000L);
            return;
        }
        privacyDialog.show(this.getSupportFragmentManager(),"");
    }
}
