/*
 * Opens MainActivity on Robolectric, connects the app's Bluetooth link to a Light, switches to the
 * scene tab and taps the fourth cell of the scene grid. It then checks three things: scene 3
 * becomes current, only that cell shows its selected icon and text colour, and one scene packet
 * reaches the light. The main looper is idled after each step because the Light posts its GATT
 * callbacks there. Its write log is cleared after connecting, so only writes caused by the tap are
 * compared.
 */
package com.renleto.smartlightpro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.TypedArray;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renleto.smartlightpro.activity.MainActivity;
import com.renleto.smartlightpro.base.AppContent;
import com.renleto.smartlightpro.light.Light;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SceneTest {
    @Test
    public void tappingASceneMakesItCurrentAndSendsIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        Light light = new Light("00:11:22:33:44:55", "XKXLED-01", Light.advert("XKXLED-01"));
        AppContent.instance.getSccCommunication().connect(light.device);
        shadowOf(Looper.getMainLooper()).idle();
        light.writes.clear();

        activity.findViewById(R.id.main_bottom_scene).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.scene_list);
        String[] titles = activity.getResources().getStringArray(R.array.scene_array);
        // One laid-out child per title, so getChildAt(i) below can be matched against titles[i]
        // and against both resource arrays by the same index.
        assertEquals(titles.length, grid.getChildCount());

        grid.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, AppContent.instance.getDataController().getCurrentScene());
        int[] normal = ids(activity, R.array.scene_res_normal);
        int[] select = ids(activity, R.array.scene_res_select);
        for (int i = 0; i < titles.length; i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.item_scene_tv);
            ImageView icon = grid.getChildAt(i).findViewById(R.id.item_scene_iv);
            assertEquals(titles[i], title.getText().toString());
            // getCreatedFromResId gives the drawable resource the shadow recorded, so index 3 must
            // come from scene_res_select and every other index from scene_res_normal.
            assertEquals(i == 3 ? select[i] : normal[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertEquals(ContextCompat.getColor(activity, i == 3 ? R.color.text_color_select : R.color.text_color),
                    title.getCurrentTextColor());
        }
        // FFF4 alone: MainActivity's clock may reach FFF8 meanwhile.
        light.writes.removeIf(write -> write.uuid != 0xFFF4);
        assertEquals("[FFF4 [66, 76, 77, 68, 3]]", light.writes.toString());
        controller.destroy();
    }

    /**
     * Reads each entry of a typed-array resource as a resource id, 0 for an entry that is not one;
     * recycle comes last because the TypedArray may not be read after it.
     */
    private static int[] ids(MainActivity activity, int arrayId) {
        TypedArray array = activity.getResources().obtainTypedArray(arrayId);
        int[] ids = new int[array.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        return ids;
    }
}
