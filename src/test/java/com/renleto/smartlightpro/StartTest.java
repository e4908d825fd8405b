/*
 * Drives the app's launch flow on Robolectric. WelcomeActivity shows the privacy dialog on first
 * start and opens MainActivity after consent, or after one second once consent is stored;
 * MainActivity's five pages follow its bottom tabs and the other way round. A TestScheduler
 * replaces RxJava's computation scheduler for every test, so delays scheduled there run only when
 * a test triggers or advances it. The main looper is idled separately to run what those actions
 * post.
 */
package com.renleto.smartlightpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renleto.smartlightpro.activity.AboutActivity;
import com.renleto.smartlightpro.activity.MainActivity;
import com.renleto.smartlightpro.activity.WebActivity;
import com.renleto.smartlightpro.activity.WelcomeActivity;
import com.renleto.smartlightpro.base.AppContent;
import com.renleto.smartlightpro.binding.MainBinding;
import com.renleto.smartlightpro.dialog.PrivacyDialog;
import com.renleto.smartlightpro.fragment.BluetoothFragment;
import com.renleto.smartlightpro.fragment.DefaultLightFragment;
import com.renleto.smartlightpro.fragment.MusicContentFragment;
import com.renleto.smartlightpro.fragment.SceneFragment;
import com.renleto.smartlightpro.fragment.TimerFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** First start, the later start, the main screen's pages and tabs, and the about screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * JUnit makes a new instance for every test, so each test starts with its own fake clock at
     * time zero.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        // Every request for the computation scheduler gets the fake clock, so timers started there
        // wait until the test triggers or advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        // Removes the handler so later tests, in this class or others in the same JVM, get
        // RxJava's real schedulers again.
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstStartAsksForConsent() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle();
        PrivacyDialog dialog = welcome.privacyDialog;
        assertTrue(dialog.getDialog().isShowing());

        // The two 《…》 titles link the agreement, then the privacy page.
        Spanned content = (Spanned) dialog.binding.privacyContentText.getText();
        ClickableSpan[] links = content.getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(dialog.binding.privacyContentText);
        // getNextStartedActivity removes the intent it returns, so each check sees only what the
        // last click started, and a null later means nothing more was started.
        Intent agreement = shadowOf(welcome).getNextStartedActivity();
        assertEquals("file:///android_asset/smart_light_pro_agreement.html", agreement.getStringExtra("url"));
        links[1].onClick(dialog.binding.privacyContentText);
        Intent privacy = shadowOf(welcome).getNextStartedActivity();
        // The privacy intent is started rather than read: the page must show privacy_title and
        // load the privacy asset.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, privacy).setup().get();
        assertEquals(welcome.getString(R.string.privacy_title),
                ((TextView) web.findViewById(R.id.title_layout_center_tv)).getText().toString());
        assertEquals("file:///android_asset/smart_light_pro_privacy.html",
                shadowOf((WebView) web.findViewById(R.id.tagreweb)).getLastLoadedUrl());

        dialog.binding.confirmText.performClick();
        // triggerActions runs what is due at the clock's current time without moving it, so work
        // scheduled with no delay after the confirm click runs here.
        clock.triggerActions();
        idle();
        assertTrue(AppContent.Companion.getInstance().getBoolean("PRIVACY_KEY", false));
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void disagreeCloses() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle();
        welcome.privacyDialog.binding.cancelText.performClick();
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void laterStartOpensMainAfterOneSecond() {
        // Consent is stored before the activity is built, so it takes the later path, where the
        // dialog is never shown and getDialog stays null.
        AppContent.Companion.getInstance().putValue("PRIVACY_KEY", true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idle();
        assertNull(welcome.privacyDialog.getDialog());
        // 999 ms then 1 ms more pins the delay to exactly 1000 ms: nothing is started at 999,
        // MainActivity is at 1000.
        clock.advanceTimeBy(999, TimeUnit.MILLISECONDS);
        idle();
        assertNull(shadowOf(welcome).getNextStartedActivity());
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        idle();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainShowsFivePagesThatFollowTheTabs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle();
        MainBinding binding = main.getBinding();
        ViewPager pager = binding.mainContent;
        Class<?>[] pages = {DefaultLightFragment.class, SceneFragment.class, MusicContentFragment.class,
                TimerFragment.class, BluetoothFragment.class};
        int[] tabs = {R.id.main_bottom_adjust, R.id.main_bottom_scene, R.id.main_bottom_music,
                R.id.main_bottom_timer, R.id.main_bottom_bluetooth};
        assertEquals(5, pager.getAdapter().getCount());
        // Going from 4 down to 0, every click after the first leaves a page the previous click
        // chose, so no assertion passes only because the pager already stood there.
        for (int i = 4; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            idle();
            assertEquals(i, pager.getCurrentItem());
            // The shown page is taken as the first resumed fragment the manager lists.
            assertEquals(pages[i], main.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f.isResumed()).findFirst().get().getClass());
        }
        // The other direction: moving the pager by code must check the matching radio button, page
        // 3 to the timer tab.
        pager.setCurrentItem(3);
        idle();
        assertEquals(R.id.main_bottom_timer, binding.mainBottomGroup.getCheckedRadioButtonId());
        controller.destroy();
    }

    @Test
    public void aboutShowsTheVersionAndGoesBack() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        about.findViewById(R.id.order_back).performClick();
        assertTrue(about.isFinishing());
    }
}
