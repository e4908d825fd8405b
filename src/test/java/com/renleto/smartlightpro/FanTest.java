/*
 * Connects a Light, opens FanActivity, and checks the FFFB writes its controls send and how the
 * screen shows the values the light reports back. Reports and taps both go through the main
 * looper, so each step is followed by an idle before its effects are read. takeWrites empties the
 * recorded writes, so each check sees only what followed the last one.
 */
package com.renleto.smartlightpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renleto.smartlightpro.activity.FanActivity;
import com.renleto.smartlightpro.base.AppContent;
import com.renleto.smartlightpro.light.Light;
import com.renleto.smartlightpro.view.FanProgress;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The fan screen (FanActivity, FanTimerDialog) driving the stand-in light over FFFB. */
@RunWith(RobolectricTestRunner.class)
public class FanTest {
    private Light light;
    private FanActivity screen;

    @Before
    public void connectAndOpen() {
        idle();
        light = new Light("00:11:22:33:44:55", "XKXLED-02", Light.advert("XKXLED-02"));
        AppContent.instance.getSccCommunication().connect(light.device);
        idle();
        // Writes from connecting are cleared, leaving the screen's opening queries as the first
        // ones recorded.
        light.writes.clear();
        screen = Robolectric.buildActivity(FanActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CheckBox box(int id) {
        return screen.findViewById(id);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** The gear whose icon is its fan_gear_select one (-1: none); the others show their fan_gear icon. */
    private int selectedGear() {
        // Icons are matched by the drawable resource they were created from; an icon that is
        // neither its plain one nor its selected one fails the check.
        int[] plain = {R.drawable.fan_gear_1, R.drawable.fan_gear_2, R.drawable.fan_gear_3};
        int[] chosen = {R.drawable.fan_gear_1_select, R.drawable.fan_gear_2_select, R.drawable.fan_gear_3_select};
        RecyclerView gears = screen.findViewById(R.id.fan_gear_list);
        int found = -1;
        for (int i = 0; i < 3; i++) {
            ImageView icon = gears.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_gear_iv);
            int res = shadowOf(icon.getDrawable()).getCreatedFromResId();
            if (res == chosen[i]) {
                found = i;
            } else {
                assertEquals(plain[i], res);
            }
        }
        return found;
    }

    @Test
    public void opensWithQueriesAndShowsTheLightsAnswers() {
        // On opening, the screen asks for codes 18 to 23, one write each, and shows nothing chosen
        // until answers arrive.
        assertEquals(List.of("FFFB [18]", "FFFB [19]", "FFFB [20]", "FFFB [21]", "FFFB [22]", "FFFB [23]"), light.takeWrites());
        assertFalse(box(R.id.fan_direction).isChecked());
        assertEquals(-1, selectedGear());

        // Answers by code: 18 direction, 19 switch, 20 dial value, 21 timer, 22 mode, 23 gear.
        light.report(18, 1);
        light.report(19, 1);
        light.report(20, 40);
        light.report(21, 2);
        light.report(22, 1);
        light.report(23, 2);
        idle();
        assertTrue(box(R.id.fan_direction).isChecked());
        assertTrue(box(R.id.fan_switch).isChecked());
        assertTrue(box(R.id.fan_mode).isChecked());
        assertEquals(40, ((FanProgress) screen.findViewById(R.id.fan_progress)).getProgress());
        // Gear report 2 selects list position 1: gears are reported from 1, while positions count
        // from 0.
        assertEquals(1, selectedGear());

        light.report(19, 0);
        idle();
        assertFalse(box(R.id.fan_switch).isChecked());
    }

    @Test
    public void boxesDialAndGearsSendTheirCodes() {
        light.takeWrites();
        click(R.id.fan_direction);
        click(R.id.fan_switch);
        click(R.id.fan_mode);
        click(R.id.fan_switch);
        // Each box sends its code with its new checked state, so the switch sends 1 and then 0.
        assertEquals(List.of("FFFB [18, 1]", "FFFB [19, 1]", "FFFB [22, 1]", "FFFB [19, 0]"), light.takeWrites());

        // A tap straight above the dial's centre is half way along its arc; it is sent on release.
        FanProgress dial = screen.findViewById(R.id.fan_progress);
        long now = SystemClock.uptimeMillis();
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, dial.getWidth() / 2f, 1, 0));
        idle();
        assertEquals(List.of(), light.takeWrites());
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, dial.getWidth() / 2f, 1, 0));
        idle();
        assertEquals(50, dial.getProgress());
        assertEquals(List.of("FFFB [20, 50]"), light.takeWrites());
        // A drag that a parent takes over (a cancel) ends as a release does, and the next tap counts.
        float r = dial.getWidth() / 2f;
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, r, 1, 0));
        // The move goes up and to the right, 45 degrees past the top, which the dial reads as 67
        // and sends when the cancel ends the drag.
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, r + r * 0.7f, r - r * 0.7f, 0));
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, r + r * 0.7f, r - r * 0.7f, 0));
        idle();
        // A fresh tap after the cancel is still handled, showing that the cancel left no drag in
        // progress.
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, r, 1, 0));
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, r, 1, 0));
        idle();
        assertEquals(List.of("FFFB [20, 67]", "FFFB [20, 50]"), light.takeWrites());

        RecyclerView gears = screen.findViewById(R.id.fan_gear_list);
        // Position 2 is sent as gear 3, matching the one-based gear codes.
        gears.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertEquals(2, selectedGear());
        assertEquals(List.of("FFFB [23, 3]"), light.takeWrites());
    }

    @Test
    public void timerDialogChoosesAndSendsTheTimer() {
        // Timer report 2 makes the fan_timer_2 option checked when the dialog opens, yet the timer
        // box stays unchecked until a timer is sent.
        light.report(21, 2);
        idle();
        light.takeWrites();
        click(R.id.fan_timer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RadioGroup group = dialog.findViewById(R.id.fan_timer_group);
        assertEquals(R.id.fan_timer_2, group.getCheckedRadioButtonId());
        assertFalse(box(R.id.fan_timer).isChecked());

        // A second tap on the checked option unchecks it, leaving none; OK then sends timer 0 and
        // leaves the box unchecked.
        dialog.findViewById(R.id.fan_timer_8).performClick();
        dialog.findViewById(R.id.fan_timer_8).performClick();
        assertEquals(-1, group.getCheckedRadioButtonId());
        dialog.findViewById(R.id.dialog_password_ok).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("FFFB [21, 0]"), light.takeWrites());
        assertFalse(box(R.id.fan_timer).isChecked());

        click(R.id.fan_timer);
        dialog = ShadowDialog.getLatestDialog();
        // The dialog reopens with nothing checked, matching the 0 just sent.
        assertEquals(-1, ((RadioGroup) dialog.findViewById(R.id.fan_timer_group)).getCheckedRadioButtonId());
        // fan_timer_4 is sent as code 3, and a non-zero timer checks the box.
        dialog.findViewById(R.id.fan_timer_4).performClick();
        dialog.findViewById(R.id.dialog_password_ok).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("FFFB [21, 3]"), light.takeWrites());
        assertTrue(box(R.id.fan_timer).isChecked());
    }
}
