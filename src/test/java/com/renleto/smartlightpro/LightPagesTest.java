/*
 * Drives MainActivity's light page under Robolectric, one page per stored light mode, and checks
 * what reaches a `Light` test device that records every write. `start` stores the mode and builds
 * a fresh activity. `page` then connects the device through the app-wide `AppContent.instance`,
 * feeds it reports and flips the bottom bar away and back. Each test taps or touches views by id
 * and compares `sent()`, the device's writes rendered as text, with the expected packet list. The
 * RxJava computation scheduler is swapped for a `TestScheduler` that is never advanced, so the
 * activity's timed work stays still.
 */
package com.renleto.smartlightpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renleto.smartlightpro.activity.FanActivity;
import com.renleto.smartlightpro.activity.MainActivity;
import com.renleto.smartlightpro.base.AppContent;
import com.renleto.smartlightpro.fragment.LightFragment;
import com.renleto.smartlightpro.light.Light;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The light pages (page 0 of MainActivity, one per light mode) on a connected stand-in light. */
@RunWith(RobolectricTestRunner.class)
public class LightPagesTest {
    /**
     * Null until the first `start`; a later `start` destroys the previous activity, so only one
     * MainActivity is alive at a time.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Reassigned by `connectingALightShowsThePageOfItsType` before `start`, so that test connects
     * a device with a different address and advert.
     */
    private Light light = new Light("00:11:22:33:44:55", "XKXLED", Light.advert("XKXLED-0"));

    /** MainActivity's 30 s clock runs on RxJava's computation scheduler: held still, it writes nothing. */
    @Before
    public void holdTheClock() {
        // The handler hands out a new `TestScheduler` that nothing advances, so any interval or
        // delay on the computation scheduler never fires.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new TestScheduler());
    }

    @After
    public void close() {
        // The activity is destroyed before the plugins are reset, so its teardown still sees the
        // held scheduler.
        controller.destroy();
        RxJavaPlugins.reset();
    }

    private void idle() {
        // Runs every task posted to the paused main looper, so clicks, touches and connection
        // callbacks finish before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void start(int lightMode) {
        // The mode is stored before the activity is built because the page shown is chosen from it
        // at creation.
        AppContent.instance.putValue("KEY_LIGHT_MODE", lightMode);
        if (controller != null) {
            controller.destroy();
        }
        // `setup()` takes the activity through create, start, resume and the first layout, so
        // views have sizes for `touch`.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
    }

    /** The page of this light mode on a connected light that has a fan; the page is shown again. */
    private void page(int lightMode) {
        start(lightMode);
        // The connection lives in `AppContent.instance`, which outlives the activity, so it
        // carries over to the page reopened below.
        AppContent.instance.getSccCommunication().connect(light.device);
        idle();
        // Without a report the fan and main switch stay hidden;
        // `eachPageShowsTheLightsMainSwitchAndFan` shows them appear once reports arrive.
        light.report(18, 0);
        // Switching to the scene tab and back to adjust shows the light page again, now built for
        // the connected device.
        tap(R.id.main_bottom_scene);
        tap(R.id.main_bottom_adjust);
        // Discards the writes caused by connecting and reshowing the page, so each test's `sent()`
        // holds only its own actions.
        sent();
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    /** A finger put down and lifted at (x, y) of the view, as fractions of its size. */
    private void touch(int id, float x, float y) {
        View view = main.findViewById(id);
        long now = SystemClock.uptimeMillis();
        // Fractions become pixels. On a 400 px wide view, x = 0.5 gives 200.
        x *= view.getWidth();
        y *= view.getHeight();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event is stamped 50 ms after the down at the same point, which makes a tap rather
        // than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** What the light received since the last call, a packet a line ("FFF4 0 0 0 255 255"; FFF1 as text). */
    private String sent() {
        // Idles first so writes still queued on the looper are counted.
        idle();
        StringBuilder text = new StringBuilder();
        for (Light.Write write : light.writes) {
            // The UUID is printed as four upper-case hex digits, for example 0xFFF4 gives "FFF4".
            text.append(String.format("%04X", write.uuid));
            for (byte b : write.bytes) {
                // FFF1 bytes are appended as characters with no separator. Other bytes are
                // appended unsigned after a space, so byte -1 prints as " 255".
                text.append(write.uuid == 0xFFF1 ? String.valueOf((char) b) : " " + (b & 0xFF));
            }
            text.append('\n');
        }
        // Clearing makes each call return only what arrived since the previous call.
        light.writes.clear();
        return text.toString();
    }

    private boolean shows(int id) {
        // Only `VISIBLE` counts; `INVISIBLE` and `GONE` both read as hidden.
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void mode2DialPresetsBrightnessLampAndPower() {
        page(2);
        // White and yellow go to full brightness with the dial at their end (as on page 5); a tap at the
        // dial's left sets 42 of 255.
        tap(R.id.light_radio_white);
        // The left end of the dial splits full brightness as 213 and 42, which sum to 255 (the
        // second packet expected below).
        touch(R.id.temp_progress, 0, 0.5f);
        tap(R.id.light_radio_yellow);
        tap(R.id.light_radio_middle);
        tap(R.id.light_radio_night);
        // After the night preset, the brightness slider at its right end sends 255 in the fourth
        // byte and 0 in the fifth.
        touch(R.id.light_progress_bright, 1, 0.5f);
        tap(R.id.light_lamp_switch);
        tap(R.id.light_lamp_switch);
        tap(R.id.light_switch);
        // Each tap or touch above adds one line in order. The two lamp-switch taps give "0 0" then
        // "255 0", and the power switch ends with the FFFB packet.
        assertEquals("FFF4 0 0 0 0 255\nFFF4 0 0 0 213 42\nFFF4 0 0 0 255 0\nFFF4 0 0 0 255 255\n"
                + "FFF4 0 0 0 48 48\nFFF4 0 0 0 255 0\nFFF4 0 0 0 0 0\nFFF4 0 0 0 255 0\nFFFB 17 1\n", sent());
    }

    @Test
    public void mode3ColoursBrightnessAndSwitches() throws InterruptedException {
        page(3);
        // Each preset colour sends its RGB in the first three bytes. Purple, for example, is 255 0
        // 255.
        for (int id : new int[] {R.id.light_radio_purple, R.id.light_radio_orange, R.id.light_radio_yellow,
                R.id.light_radio_blue_purple, R.id.light_radio_red, R.id.light_radio_green, R.id.light_radio_blue}) {
            tap(id);
        }
        // The picker touched at 15% across and half way down gives 255 255 0, the same value the
        // following tests expect for this point.
        touch(R.id.adjust_picker, 0.15f, 0.5f);
        // The slider at half scales the colour to 128 128 0, that is 255 × 0.5 rounded up.
        touch(R.id.light_progress_bright, 0.5f, 0.5f);
        // Switching the colour off sends all zeros; switching it back on restores 255 255 0 at
        // full brightness.
        tap(R.id.light_color_switch);
        // The colour is off: moving the brightness sends nothing until the switch is on again.
        touch(R.id.light_progress_bright, 1, 0.5f);
        tap(R.id.light_color_switch);
        tap(R.id.light_switch);
        tap(R.id.light_switch);
        // The touch made while the colour switch was off adds no line: only two colour packets
        // come between the 128 line and the FFFB pair.
        assertEquals("FFF4 255 0 255 0 0\nFFF4 255 165 0 0 0\nFFF4 255 255 0 0 0\nFFF4 159 95 159 0 0\n"
                + "FFF4 255 0 0 0 0\nFFF4 0 255 0 0 0\nFFF4 0 0 255 0 0\nFFF4 255 255 0 0 0\nFFF4 128 128 0 0 0\n"
                + "FFF4 0 0 0 0 0\nFFF4 255 255 0 0 0\nFFFB 17 1\nFFFB 17 0\n", sent());

        // A drag on the picker lifted at once after its last move still sends where it is lifted.
        Thread.sleep(150);
        View picker = main.findViewById(R.id.adjust_picker);
        // Both coordinates below are scaled by the width.
        float w = picker.getWidth();
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0.15f * w, 0.5f * w, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 0.15f * w, 0.5f * w, 0));
        // Down and move share one timestamp with the up, so the lift comes at once after the move
        // and at a different point.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0.5f * w, 0.15f * w, 0));
        // The first line comes from the down/move point, as for the earlier picker touch. The
        // second comes from the lift point.
        assertEquals("FFF4 255 255 0 0 0\nFFF4 0 255 128 0 0\n", sent());
    }

    @Test
    public void mode4ColourAndLampExcludeEachOther() {
        page(4);
        tap(R.id.light_radio_red);
        tap(R.id.light_radio_green);
        tap(R.id.light_radio_blue);
        tap(R.id.light_radio_white);
        touch(R.id.adjust_picker, 0.15f, 0.5f);
        CheckBox lamp = main.findViewById(R.id.light_lamp_switch);
        CheckBox colour = main.findViewById(R.id.light_color_switch);
        // Picking a colour on the picker checks the colour switch and leaves the lamp switch
        // unchecked.
        assertTrue(colour.isChecked() && !lamp.isChecked());
        touch(R.id.light_progress_bright, 0.5f, 0.5f);
        // Turning the lamp on unchecks the colour switch. The lamp goes out at the current half
        // brightness as "0 0 0 0 128".
        tap(R.id.light_lamp_switch);
        assertTrue(lamp.isChecked() && !colour.isChecked());
        touch(R.id.light_progress_bright, 1, 0.5f);
        tap(R.id.light_lamp_switch);
        touch(R.id.light_progress_bright, 0.5f, 0.5f);
        tap(R.id.light_color_switch);
        tap(R.id.light_switch);
        // The lamp at full sends 255 in the fifth byte. Turning it off sends zeros, and switching
        // colour back on sends 128 128 0 at the half brightness set just before.
        assertEquals("FFF4 255 0 0 0 0\nFFF4 0 255 0 0 0\nFFF4 0 0 255 0 0\nFFF4 0 0 0 0 255\nFFF4 255 255 0 0 0\n"
                + "FFF4 128 128 0 0 0\nFFF4 0 0 0 0 128\nFFF4 0 0 0 0 255\nFFF4 0 0 0 0 0\n"
                + "FFF4 128 128 0 0 0\nFFFB 17 1\n", sent());
    }

    @Test
    public void mode5ColourLampSlidersPresetsAndPower() {
        page(5);
        // On this mode the peripheral switch is hidden; mode 6 shows it instead.
        assertFalse(shows(R.id.light_peripheral));
        for (int id : new int[] {R.id.light_radio_red, R.id.light_radio_green, R.id.light_radio_blue,
                R.id.light_radio_white, R.id.light_radio_yellow, R.id.light_radio_middle, R.id.light_radio_night}) {
            tap(id);
        }
        // Here the picker's yellow comes out at 127 each. It reaches 255 only after the brightness
        // slider is touched at its end.
        touch(R.id.adjust_picker, 0.15f, 0.5f);
        touch(R.id.light_progress_bright, 1, 0.5f);
        touch(R.id.light_progress_temp, 1, 0.5f);
        tap(R.id.light_lamp_switch);
        tap(R.id.light_color_switch);
        tap(R.id.light_color_switch);
        tap(R.id.light_switch);
        // The temperature slider at its end sends 255 in the fifth byte; the lamp switch then
        // sends zeros.
        assertEquals("FFF4 255 0 0 0 0\nFFF4 0 255 0 0 0\nFFF4 0 0 255 0 0\nFFF4 0 0 0 0 255\nFFF4 0 0 0 255 0\n"
                + "FFF4 0 0 0 255 255\nFFF4 0 0 0 48 48\nFFF4 127 127 0 0 0\nFFF4 255 255 0 0 0\n"
                + "FFF4 0 0 0 0 255\nFFF4 0 0 0 0 0\nFFF4 255 255 0 0 0\nFFF4 0 0 0 0 0\nFFFB 17 1\n", sent());
    }

    /** Each page's brightness slider starts at full: its first lamp or colour goes out at full strength. */
    @Test
    public void aPageJustOpenedSendsAtFullBrightness() {
        // `page` restarts the activity each time, so every block below sees a newly built page
        // with its slider at its initial position.
        page(2);
        tap(R.id.light_lamp_switch);
        assertEquals("FFF4 0 0 0 255 0\n", sent());
        // `start` destroys the previous activity before building the next, so the pages never
        // overlap.
        page(3);
        touch(R.id.adjust_picker, 0.15f, 0.5f);
        assertEquals("FFF4 255 255 0 0 0\n", sent());
        page(4);
        tap(R.id.light_lamp_switch);
        assertEquals("FFF4 0 0 0 0 255\n", sent());
        page(5);
        touch(R.id.adjust_picker, 0.15f, 0.5f);
        assertEquals("FFF4 255 255 0 0 0\n", sent());
    }

    @Test
    public void mode6ShowsThePeripheralSwitchInsteadOfFanAndPower() {
        page(6);
        // Mode 6 swaps the fan and power switch for the peripheral switch.
        assertTrue(shows(R.id.light_peripheral) && !shows(R.id.light_fan) && !shows(R.id.light_switch));
        tap(R.id.light_peripheral);
        tap(R.id.light_peripheral);
        // The two taps send the on text and then the off text as FFF1 writes, printed as
        // characters by `sent()`.
        assertEquals("FFF1AT#EXON\nFFF1AT#EXOFF\n", sent());
    }

    @Test
    public void eachPageShowsTheLightsMainSwitchAndFan() {
        // Connects once; the connection persists across the activity rebuilds in the loops because
        // it is held by `AppContent.instance`.
        start(5);
        AppContent.instance.getSccCommunication().connect(light.device);
        idle();
        // With no report yet, no page shows the fan or main switch.
        for (int mode = 2; mode <= 5; mode++) {
            start(mode);
            assertTrue(!shows(R.id.light_fan) && !shows(R.id.light_switch));
        }
        // After these two reports every mode's page shows both views and starts with the main
        // switch checked.
        light.report(17, 1);
        light.report(18, 0);
        for (int mode = 2; mode <= 5; mode++) {
            start(mode);
            assertTrue(shows(R.id.light_fan) && shows(R.id.light_switch));
            assertTrue(((CheckBox) main.findViewById(R.id.light_switch)).isChecked());
            tap(R.id.light_fan);
            // The fan button opens FanActivity; Robolectric records the started intent rather than
            // running it.
            assertEquals(FanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void connectingALightShowsThePageOfItsType() {
        // A different address and advert; the assertions below expect mode 2 after connecting it.
        light = new Light("00:11:22:33:44:66", "XKXLED", Light.advert("XKXLED-2"));
        // Scanning needs these runtime permissions and an enabled adapter, or the scan view finds
        // nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        start(5);
        // Nothing is connected yet, so mode 5's page hides the fan and switch.
        assertTrue(!shows(R.id.light_fan) && !shows(R.id.light_switch));
        tap(R.id.main_bottom_bluetooth);
        tap(R.id.set_scan_view);
        // The advert reaches the scan started by the tap above; idling lets the list adapter add
        // the row.
        light.advertise();
        idle();
        RecyclerView list = main.findViewById(R.id.set_connect_list);
        // The first row is the only device found, so clicking it connects this light.
        list.getChildAt(0).performClick();
        idle();
        tap(R.id.main_bottom_adjust);
        assertEquals(LightFragment.class, FragmentManager.findFragment(main.findViewById(R.id.temp_progress)).getClass());
        // The default 5 is the mode stored by `start(5)` earlier, so reading 2 proves that
        // connecting wrote the device's mode.
        assertEquals(2, AppContent.instance.getInt("KEY_LIGHT_MODE", 5));
    }
}
