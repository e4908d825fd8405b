/*
 * Drives MainActivity's Bluetooth page through Robolectric's Bluetooth adapter and a Light that
 * advertises, records the characteristic writes it receives and reports values back. Each test
 * opens the page in the @Before method, acts through clicks and looper idles, and checks the
 * dialogs, toasts, list rows and writes that follow. RxJava computation work runs on a
 * TestScheduler, so timed steps move only when a test advances it, and the plugins are reset
 * afterwards.
 */
package com.renleto.smartlightpro;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.BLUETOOTH_CONNECT;
import static android.Manifest.permission.BLUETOOTH_SCAN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.renleto.smartlightpro.activity.MainActivity;
import com.renleto.smartlightpro.activity.WebActivity;
import com.renleto.smartlightpro.base.AppContent;
import com.renleto.smartlightpro.light.Light;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Bluetooth tab (MainActivity's page 4) finding, connecting, syncing, renaming and leaving the stand-in light. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothTabTest {
    /**
     * Intent extra key under which the requested permission names travel; answerPermissions copies
     * it back into the result so the activity can tell which permissions the results belong to.
     */
    private static final String PERMISSIONS = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    /**
     * Virtual time for RxJava computation work: delays and intervals fire only on advanceTimeBy or
     * triggerActions, never on their own.
     */
    private final TestScheduler clock = new TestScheduler();
    private final ShadowBluetoothAdapter adapter = shadowOf(BluetoothAdapter.getDefaultAdapter());
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private Light light;

    @Before
    public void openTheBluetoothTab() {
        // Installed before the activity is built, so every computation-scheduler timer the screen
        // sets up uses the virtual clock; io work runs at once on the calling thread.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Bluetooth is on before setup; with it off, the scan button shows the turn-on prompt
        // instead, as withBluetoothOffTheScanButtonAsksToTurnItOn checks.
        adapter.setEnabled(true);
        // The light's address, name and advertisement are fixed here; a test that needs the light
        // not ready changes its fields before tapping.
        light = new Light("00:11:22:33:44:55", "XKXLED-3", Light.advert("XKXLED-3"));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        click(R.id.main_bottom_bluetooth);
    }

    @After
    public void tearDown() {
        // A test may already have destroyed the activity to check that a scan ends on leaving, and
        // a second destroy is skipped.
        if (!main.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        // Resets the scheduler handlers so the next test's schedulers start clean.
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    private TextView text(int id) {
        return main.findViewById(id);
    }

    private RecyclerView list() {
        return main.findViewById(R.id.set_connect_list);
    }

    private TextView row(int position) {
        // Rows are read through their view holders, so only rows already laid out after an idle
        // can be read.
        return list().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_bluetooth_tv);
    }

    private static String clockPacket(long millis) {
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(millis);
        // Expected clock packet for a moment: FFF8, then the ALARM bytes, then 6, 0, 0, then the
        // hour, minute and second of local time, in Arrays.toString form; 14:05:09 ends in 14, 5,
        // 9.
        return "FFF8 " + Arrays.toString(new byte[] {'A', 'L', 'A', 'R', 'M', 6, 0, 0,
                (byte) now.get(Calendar.HOUR_OF_DAY), (byte) now.get(Calendar.MINUTE), (byte) now.get(Calendar.SECOND)});
    }

    /** The write is the clock of one second between since and now (the wall clock may tick on mid-test). */
    private static void assertClockPacket(long since, String write) {
        List<String> packets = new ArrayList<>();
        // One candidate per whole second, from since rounded down to the current time: since
        // 12:00:00.700 and now 12:00:01.200 give packets for 12:00:00 and 12:00:01.
        for (long t = since - since % 1000; t <= System.currentTimeMillis(); t += 1000) packets.add(clockPacket(t));
        assertTrue(write + " not in " + packets, packets.contains(write));
    }

    /** Scan (permissions granted), see the light, tap its row. */
    private void tapTheLight() {
        // Granting first lets the scan start at once, without going through the permission
        // activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BLUETOOTH_SCAN, BLUETOOTH_CONNECT);
        click(R.id.set_scan_view);
        light.advertise();
        idle();
        ((View) row(0).getParent()).performClick();
    }

    private void connect() {
        tapTheLight();
        // The idle after the tap lets the connection finish, and the writes sent on connecting are
        // dropped so tests see only their own.
        idle();
        light.takeWrites();
    }

    /** Answers the permission dialog on screen, as the user would. */
    private void answerPermissions(int... results) {
        // The request shows as an activity started for a result; its intent is kept so the answer
        // can carry the same names and be matched to it.
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PERMISSIONS, ask.getStringArrayExtra(PERMISSIONS))
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    @Test
    public void scanAsksForPermissionsListsEachLightOnceAndStopsOnTheSecondTap() {
        Light other = new Light("00:11:22:33:44:66", "Phone", Light.advert("Phone"));
        Light signed = new Light("00:11:22:33:44:77", "Lamp", new byte[] {2, 1, 6, 6, -1, 48, 35, 0, 1, 81});
        // -1 is PackageManager.PERMISSION_DENIED for both entries.
        answerPermissions(-1, -1); // MainActivity's storage request, answered first as on a device
        click(R.id.set_scan_view);
        assertEquals(List.of(BLUETOOTH_SCAN, BLUETOOTH_CONNECT),
                Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        // Until the permissions are answered, no scan callback is registered.
        assertTrue(adapter.getLeScanCallbacks().isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BLUETOOTH_SCAN, BLUETOOTH_CONNECT);
        // 0 is PERMISSION_GRANTED; the scan starts from this result, and the idle lets it run.
        answerPermissions(0, 0);
        idle();
        assertEquals(1, adapter.getLeScanCallbacks().size());
        light.advertise();
        other.advertise();
        light.advertise();
        signed.advertise();
        idle();
        // Two rows from four adverts: the repeated XKXLED-3 advert is listed once, the one named
        // Phone is left out, and Lamp, with its own advertisement bytes, is kept.
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("XKXLED-3", row(0).getText().toString());
        assertEquals("Lamp", row(1).getText().toString());

        click(R.id.set_scan_view);
        assertTrue(adapter.getLeScanCallbacks().isEmpty());

        // A new scan starts from an empty list; leaving the app ends a scan still running.
        click(R.id.set_scan_view);
        // Zero children right after the restart shows that the old rows were cleared.
        assertEquals(0, list().getChildCount());
        light.advertise();
        idle();
        assertEquals("XKXLED-3", row(0).getText().toString());
        controller.pause().stop().destroy();
        assertTrue(adapter.getLeScanCallbacks().isEmpty());
    }

    @Test
    public void withBluetoothOffTheScanButtonAsksToTurnItOn() {
        // With the adapter off, no scan starts; the alert asks first, and its positive button
        // turns the adapter on.
        adapter.setEnabled(false);
        click(R.id.set_scan_view);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(main.getString(R.string.scan_enable_bluetooth),
                ((TextView) prompt.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(adapter.getLeScanCallbacks().isEmpty());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
    }

    @Test
    public void tappingALightConnectsAndSyncsItOneWriteAtATime() {
        // Taken before the tap, because the clock packet must match a second between here and when
        // it is checked.
        long since = System.currentTimeMillis();
        tapTheLight();
        // Tapping a row stops the scan before connecting.
        assertTrue(adapter.getLeScanCallbacks().isEmpty());
        Dialog connecting = ShadowDialog.getLatestDialog();
        assertTrue(connecting.isShowing());

        // The connection completes only when the looper runs, so the progress dialog is showing
        // before this idle and gone after it.
        idle();
        assertFalse(connecting.isShowing());
        assertEquals(main.getString(R.string.connect_success), ShadowToast.getTextOfLatestToast());
        assertEquals("XKXLED-3", text(R.id.set_connect_name).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.set_modify_name).getVisibility());
        List<String> writes = light.takeWrites();
        // The first write sets the light's clock; queries 17 to 24 on FFFB follow one by one, each
        // as its own write.
        assertClockPacket(since, writes.get(0));
        assertEquals(List.of("FFFB [17]", "FFFB [18]", "FFFB [19]", "FFFB [20]", "FFFB [21]",
                "FFFB [22]", "FFFB [23]", "FFFB [24]"), writes.subList(1, writes.size()));
    }

    @Test
    public void reportSeventeenSetsTheMainSwitch() {
        connect();
        // Report code 17 carries the main switch: 1 turns AppContent's power state on and 0 turns
        // it off.
        light.report(17, 1);
        idle();
        assertTrue(AppContent.instance.getDataController().isPowerOn());
        light.report(17, 0);
        idle();
        assertFalse(AppContent.instance.getDataController().isPowerOn());
    }

    @Test
    public void mainActivitySendsTheClockEveryThirtySeconds() {
        connect();
        // Runs whatever is due at virtual time zero and drops its writes, so the 30-second count
        // starts from here.
        clock.triggerActions();
        idle();
        light.takeWrites();
        // At 29 virtual seconds nothing is sent; the write appears only at the 30th.
        clock.advanceTimeBy(29, TimeUnit.SECONDS);
        idle();
        assertEquals(List.of(), light.takeWrites());
        long since = System.currentTimeMillis();
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        List<String> writes = light.takeWrites();
        assertEquals(1, writes.size());
        assertClockPacket(since, writes.get(0));
    }

    @Test
    public void renameSendsOnlyAValidNameOnce() {
        connect();
        click(R.id.set_modify_name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.modify_ed);
        assertEquals("XKXLED-3", name.getText().toString());
        View ok = dialog.findViewById(R.id.dialog_password_ok);

        // Each bad name gives its own toast and no write: eleven letters is too long, empty is
        // rejected, and * is not an allowed character.
        String[] rejected = {"ABCDEFGHIJK", "", "a*b"};
        int[] tips = {R.string.bluetooth_too_long_tips, R.string.bluetooth_empty_tips, R.string.bluetooth_invalid_tips};
        for (int i = 0; i < rejected.length; i++) {
            name.setText(rejected[i]);
            ok.performClick();
            idle();
            assertEquals(main.getString(tips[i]), ShadowToast.getTextOfLatestToast());
            assertEquals(List.of(), light.takeWrites());
        }
        assertEquals("", name.getText().toString()); // an invalid name is cleared

        name.setText("Desk");
        ok.performClick();
        idle();
        // An accepted name goes out on FFFA as the length 4, a -1 byte, then the bytes of Desk
        // (68, 101, 115, 107), and the shown name updates.
        assertEquals(List.of("FFFA [4, -1, 68, 101, 115, 107]"), light.takeWrites());
        assertEquals("Desk", text(R.id.set_connect_name).getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tappingTheNameAsksThenDisconnects() {
        connect();
        click(R.id.set_connect_name);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.disconnect_tips),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Confirming drops the link, clears the shown name and hides the rename button.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(light.connected());
        assertEquals("", text(R.id.set_connect_name).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.set_modify_name).getVisibility());
    }

    @Test
    public void aLightThatIsNotReadyTenSecondsAfterTheTapIsDisconnected() {
        // Not ready: the link opens but the light never becomes usable, so the ten-second limit on
        // the virtual clock decides the outcome.
        light.ready = false;
        tapTheLight();
        idle();
        Dialog connecting = ShadowDialog.getLatestDialog();
        assertTrue(light.connected());
        // At 9999 ms the link stays; the 10000th ms disconnects, closes the connecting dialog and
        // shows the failure toast.
        clock.advanceTimeBy(9999, TimeUnit.MILLISECONDS);
        idle();
        assertTrue(light.connected());
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        idle();
        assertFalse(light.connected());
        assertFalse(connecting.isShowing());
        assertEquals(main.getString(R.string.connect_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyAndAgreementLinksOpenTheirPages() {
        // The links show only with a location permission.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.privacy_title).getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        // Switching to another tab and back makes the page read the new permission.
        click(R.id.main_bottom_adjust);
        click(R.id.main_bottom_bluetooth);
        assertEquals(View.VISIBLE, main.findViewById(R.id.privacy_title).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.agreement_title).getVisibility());

        click(R.id.privacy_title);
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        // Pages come from app assets through WebActivity, keyed by the url extra; the agreement
        // also passes its title.
        assertEquals("file:///android_asset/smart_light_pro_privacy.html", privacy.getStringExtra("url"));
        click(R.id.agreement_title);
        Intent agreement = shadowOf(main).getNextStartedActivity();
        assertEquals(main.getString(R.string.agreement_title), agreement.getStringExtra("title"));
        assertEquals("file:///android_asset/smart_light_pro_agreement.html", agreement.getStringExtra("url"));
    }
}
