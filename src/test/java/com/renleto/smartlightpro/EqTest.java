/*
 * Connects a Light through AppContent's communication object before each test, then opens the EQ
 * activity. It checks the seven mode rows, the eight band bars, the FFFC writes the light
 * receives, and what EqPresetStore and the KEY_EQ_MODE value hold. Tests seed the stored custom
 * bands and mode before opening, because the screen reads them as it is set up.
 */
package com.renleto.smartlightpro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renleto.smartlightpro.activity.EqEquilizerAcvitity;
import com.renleto.smartlightpro.base.AppContent;
import com.renleto.smartlightpro.c.EqPresetStore;
import com.renleto.smartlightpro.c.EqPresets;
import com.renleto.smartlightpro.light.Light;
import com.renleto.smartlightpro.view.VerticalSeekBar;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The EQ screen (EqEquilizerAcvitity) driving the stand-in light over FFFC. */
@RunWith(RobolectricTestRunner.class)
public class EqTest {
    /**
     * Eight custom band values, each different, so a wrong order fails the array check.
     */
    private static final int[] CUSTOM = {10, 11, 12, 13, 14, 15, 16, 17};
    private Light light;
    private EqEquilizerAcvitity screen;

    @Before
    public void connect() {
        // Clears main-looper work queued at start-up before the light connects.
        shadowOf(Looper.getMainLooper()).idle();
        light = new Light("00:11:22:33:44:55", "XKXLED-02", Light.advert("XKXLED-02"));
        AppContent.instance.getSccCommunication().connect(light.device);
        shadowOf(Looper.getMainLooper()).idle();
        // Connection writes are dropped so each test sees only the screen's writes.
        light.writes.clear();
    }

    private void open() {
        screen = Robolectric.buildActivity(EqEquilizerAcvitity.class).setup().get();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView modes() {
        return screen.findViewById(R.id.equilizer_list);
    }

    private void pick(int mode) {
        modes().findViewHolderForAdapterPosition(mode).itemView.performClick();
        idle();
    }

    /** The mode whose text is in the selected colour; every other one must be in the plain colour. */
    private int highlighted() {
        int found = -1;
        // Seven modes: six presets, and Custom at index 6.
        for (int i = 0; i < 7; i++) {
            TextView text = modes().findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.lb_eq_item_tv);
            if (text.getCurrentTextColor() == screen.getColor(R.color.text_color_select)) {
                found = i;
            } else {
                assertEquals(screen.getColor(R.color.text_color), text.getCurrentTextColor());
            }
        }
        return found;
    }

    private VerticalSeekBar band(int i) {
        // Bar ids are listed in band order, so band(0) is the first bar.
        return screen.findViewById(new int[] {R.id.eq_seekbar1, R.id.eq_seekbar2, R.id.eq_seekbar3, R.id.eq_seekbar4,
                R.id.eq_seekbar5, R.id.eq_seekbar6, R.id.eq_seekbar7, R.id.eq_seekbar8}[i]);
    }

    private int[] bands() {
        int[] values = new int[8];
        for (int i = 0; i < 8; i++) {
            values[i] = band(i).getProgress();
        }
        return values;
    }

    /**
     * Builds the text a FFFC write is compared against; fffc(1, 3) gives FFFC [1, 3].
     */
    private static String fffc(int opcode, int... values) {
        StringBuilder text = new StringBuilder("FFFC [" + opcode);
        for (int value : values) {
            text.append(", ").append(value);
        }
        return text.append("]").toString();
    }

    @Test
    public void showsTheModesAndTheStoredCustomBands() {
        new EqPresetStore().saveSeekValues(CUSTOM);
        // 0xFF in KEY_EQ_MODE is the custom mode, which shows as row 6 with the stored bands.
        AppContent.instance.putValue("KEY_EQ_MODE", 0xFF);
        open();

        assertEquals(7, modes().getAdapter().getItemCount());
        String[] names = screen.getResources().getStringArray(R.array.lb_equilizer_tv_daytime);
        int[] icons = {R.drawable.eq_flat, R.drawable.eq_bright, R.drawable.eq_warm, R.drawable.eq_soft,
                R.drawable.eq_boost, R.drawable.eq_smooth, R.drawable.eq_custom_select};
        for (int i = 0; i < 7; i++) {
            View item = modes().findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i], ((TextView) item.findViewById(R.id.lb_eq_item_tv)).getText().toString());
            ImageView icon = item.findViewById(R.id.lb_eq_item_img);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        assertEquals("Custom", names[6]);
        // Custom is the only highlighted row because the stored mode was 0xFF.
        assertEquals(6, highlighted());
        assertArrayEquals(CUSTOM, bands());
    }

    @Test
    public void pickingAPresetShowsSendsAndStoresIt() {
        open();
        pick(3);

        assertEquals(3, highlighted());
        assertArrayEquals(EqPresets.presets[3], bands());
        // A preset goes out as opcode 1 with its index and is stored under KEY_EQ_MODE.
        assertEquals(List.of(fffc(1, 3)), light.takeWrites());
        assertEquals(3, AppContent.instance.getInt("KEY_EQ_MODE", -1));
    }

    @Test
    public void customBandsAreSentAndStored() {
        new EqPresetStore().saveSeekValues(CUSTOM);
        open();
        pick(6);
        assertArrayEquals(CUSTOM, bands());
        // Custom goes out as opcode 3 followed by all eight band values.
        assertEquals(List.of(fffc(3, CUSTOM)), light.takeWrites());

        // Drag the second band to the top and let go.
        pick(2);
        light.takeWrites();
        int[] dragged = EqPresets.presets[2].clone();
        // 24 is the top of a band's range, where a touch at y 0 puts it.
        dragged[1] = 24;
        long now = SystemClock.uptimeMillis();
        // Pressing moves the bar and highlights Custom, but nothing is sent until the finger
        // lifts.
        band(1).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 0, 0));
        idle();
        assertEquals(6, highlighted());
        assertEquals(List.of(), light.takeWrites());
        band(1).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 0, 0));
        idle();
        assertEquals(List.of(fffc(3, dragged)), light.takeWrites());
        assertArrayEquals(dragged, new EqPresetStore().getSeekValues(6));
        // After the drag, the mode is stored as 0xFF, the custom one, and the new bands are stored
        // as preset 6.
        assertEquals(0xFF, AppContent.instance.getInt("KEY_EQ_MODE", -1));

        screen.findViewById(R.id.lb_eq_reset_btn).performClick();
        idle();
        // Reset sets every band to 12, sends them as custom and stores them.
        int[] flat = {12, 12, 12, 12, 12, 12, 12, 12};
        assertArrayEquals(flat, bands());
        assertEquals(List.of(fffc(3, flat)), light.takeWrites());
        assertArrayEquals(flat, new EqPresetStore().getSeekValues(6));

        // Save keeps the bands on show (here a preset) as the custom preset, and sends nothing.
        pick(4);
        light.takeWrites();
        screen.findViewById(R.id.lb_eq_save_btn).performClick();
        idle();
        assertArrayEquals(EqPresets.presets[4], new EqPresetStore().getSeekValues(6));
        assertEquals(List.of(), light.takeWrites());
    }
}
