/*
 * Checks MainActivity's timer page against a connected Light. Picking a time in the dialog,
 * ticking a timer row and deleting one each store the change in AppContent and write one FFF8
 * packet, and a recreated page shows the stored rows again. Each test seeds storage before
 * timerPage builds the activity, and tearDown destroys it and resets RxJava.
 */
package com.renleto.smartlightpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.renleto.smartlightpro.activity.MainActivity;
import com.renleto.smartlightpro.base.AppContent;
import com.renleto.smartlightpro.light.Light;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {
    private final AppContent app = AppContent.instance;
    private ActivityController<MainActivity> controller;
    private Light light;

    @Before
    public void setUp() {
        // MainActivity's 30 s clock runs on the computation scheduler: held, so only the timers reach FFF8.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> new TestScheduler());
    }

    @After
    public void tearDown() {
        // controller is set only in timerPage, so every test must open the page through it before
        // tearDown runs.
        controller.destroy();
        RxJavaPlugins.reset();
    }

    /** MainActivity on its timer page, connected to the light, its writes cleared. */
    private Activity timerPage() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        light = new Light("00:11:22:33:44:55", "XKXLED-01", Light.advert("XKXLED-01"));
        // Connecting and idling lets the link finish its setup before the log is cleared, so tests
        // compare only what the page sends.
        app.getSccCommunication().connect(light.device);
        idle();
        light.writes.clear();
        controller.get().findViewById(R.id.main_bottom_timer).performClick();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void okWritesTheTimeAndSendsTheRowCancelChangesNothing() {
        app.putValue("timer_light_off", "22:15");
        Activity page = timerPage();
        TextView on = page.findViewById(R.id.light_tv_on);
        on.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPickerView hour = dialog.findViewById(R.id.picker_hour);
        NumberPickerView minute = dialog.findViewById(R.id.picker_minute);
        // With no on time stored, the pickers open at 00:00.
        assertEquals("00:00", hour.getContentByCurrValue() + ":" + minute.getContentByCurrValue());
        hour.setValue(7);
        minute.setValue(30);
        dialog.findViewById(R.id.dialog_time_select_ok).performClick();
        idle();

        assertEquals("07:30", on.getText().toString());
        assertEquals("07:30", app.getString("timer_light_on"));
        assertTrue(((CheckBox) page.findViewById(R.id.light_cb)).isChecked());
        // By position: bytes 8 and 9 are the picked 7 and 30, bytes 10 and 11 the stored off time
        // 22:15; byte 6 is 1 here while the box is ticked and 0 in the unticked packet below.
        assertEquals("[FFF8 [65, 76, 65, 82, 77, 0, 1, 0, 7, 30, 22, 15]]", light.writes.toString());

        on.performClick();
        idle();
        dialog = ShadowDialog.getLatestDialog();
        hour = dialog.findViewById(R.id.picker_hour);
        minute = dialog.findViewById(R.id.picker_minute);
        // The dialog reopens on the stored 07:30; cancelling after moving the hour to 9 must leave
        // the text, storage and write log as they were.
        assertEquals("07:30", hour.getContentByCurrValue() + ":" + minute.getContentByCurrValue());
        hour.setValue(9);
        dialog.findViewById(R.id.dialog_time_select_cancel).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("07:30", on.getText().toString());
        assertEquals("07:30", app.getString("timer_light_on"));
        assertEquals(1, light.writes.size());
    }

    @Test
    public void boxSendsItsRowAndPageComesBackFromStorage() {
        app.putValue("timer_1_time", "06:45");
        Activity page = timerPage();
        CheckBox box = page.findViewById(R.id.timer1_cb);
        box.performClick();
        idle();
        assertTrue(app.getBoolean("timer_1_enabled", false));
        // Byte 5 differs per row in these tests: 0 for the light row, 4 for timer 1, 5 for timer
        // 2; 99 fills the two bytes after 06:45.
        assertEquals("[FFF8 [65, 76, 65, 82, 77, 4, 1, 0, 6, 45, 99, 99]]", light.writes.toString());

        // recreate rebuilds MainActivity on the same controller; the page must show 06:45 and the
        // ticked box again.
        page = controller.recreate().get();
        idle();
        box = page.findViewById(R.id.timer1_cb);
        assertEquals("06:45", ((TextView) page.findViewById(R.id.timer1_tv)).getText().toString());
        assertTrue(box.isChecked());
        light.writes.clear();
        box.performClick();
        idle();
        assertFalse(app.getBoolean("timer_1_enabled", true));
        // Unticked, byte 6 is 0 and all four time bytes are 99, although 06:45 was sent before.
        assertEquals("[FFF8 [65, 76, 65, 82, 77, 4, 0, 0, 99, 99, 99, 99]]", light.writes.toString());
    }

    @Test
    public void deleteClearsTheFieldAndSendsTheRowOff() {
        app.putValue("timer_2_time", "08:00");
        app.putValue("timer_2_enabled", true);
        Activity page = timerPage();
        TextView field = page.findViewById(R.id.timer2_tv);
        // A long click opens a list dialog whose item 0 is the delete entry; performItemClick on
        // position 0 chooses it.
        field.performLongClick();
        idle();
        android.app.AlertDialog menu = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(page.getString(R.string.timer_delete), menu.getListView().getAdapter().getItem(0).toString());
        menu.getListView().performItemClick(null, 0, 0);
        idle();

        assertEquals("", field.getText().toString());
        assertEquals("", app.getString("timer_2_time"));
        assertFalse(((CheckBox) page.findViewById(R.id.timer2_cb)).isChecked());
        assertFalse(app.getBoolean("timer_2_enabled", true));
        // The seeded enabled flag is cleared too, and the row goes out as timer 2 off with no
        // time.
        assertEquals("[FFF8 [65, 76, 65, 82, 77, 5, 0, 0, 99, 99, 99, 99]]", light.writes.toString());
    }
}
