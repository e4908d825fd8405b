// Stand-in for the Bluetooth LE light the app drives, built on Robolectric's Bluetooth shadows
// (ShadowBluetoothAdapter, ShadowBluetoothDevice, ShadowBluetoothGatt). It answers as the light does and
// nothing more: it advertises a name and scan record to the LE scan callbacks, accepts the GATT connection,
// offers service FFF0 (characteristics FFF1..FFFD, notify on FFF3/FFFC/FFFD with descriptor 0x2902, write on
// FFF1/FFF4/FFF8/FFFA/FFFB/FFFC), records every packet written and sends notifications, each only on a
// characteristic whose 0x2902 descriptor the app has written.
// Like Android, it delivers the gatt callbacks later, on the main looper (idle it to let them run), and
// allows one outstanding write: a descriptor or characteristic write made before the previous one's
// callback has run is refused (no record, no callback; the shadow still answers true, the app ignores it).
package com.renleto.smartlightpro.light;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothGatt;

public final class Light {
    /** One packet the app wrote: the characteristic's short id (0xFFF8, ...) and the bytes. */
    public static final class Write {
        public final int uuid;
        public final byte[] bytes;

        Write(int uuid, byte[] bytes) {
            this.uuid = uuid;
            this.bytes = bytes;
        }

        /** e.g. "FFFB [17]". */
        @Override
        public String toString() {
            return String.format(Locale.ROOT, "%04X %s", uuid, Arrays.toString(bytes));
        }
    }

    public final BluetoothDevice device;
    /** Every packet written to a characteristic, in order, over all connections. */
    public final List<Write> writes = new ArrayList<>();
    /** false: the light connects but never answers the descriptor write (the link never gets ready). */
    public boolean ready = true;

    private final byte[] scanRecord;
    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    /** The characteristics whose notifications the app has switched on (descriptor written). */
    private final List<UUID> notifying = new ArrayList<>();

    /** A device with this address and name that advertises this scan record. */
    public Light(String address, String name, byte[] scanRecord) {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        this.scanRecord = scanRecord;
    }

    /** A 62-byte scan record: flags, then the complete local name. */
    public static byte[] advert(String localName) {
        byte[] name = localName.getBytes(StandardCharsets.UTF_8);
        byte[] record = new byte[62];
        System.arraycopy(new byte[] {2, 1, 6, (byte) (name.length + 1), 9}, 0, record, 0, 5);
        System.arraycopy(name, 0, record, 5, name.length);
        return record;
    }

    /** The packets written since the last call, each as Write prints it, and forgets them. */
    public List<String> takeWrites() {
        List<String> out = new ArrayList<>();
        for (Write write : writes) {
            out.add(write.toString());
        }
        writes.clear();
        return out;
    }

    public static UUID uuid(int shortId) {
        return UUID.fromString(String.format(Locale.ROOT, "0000%04x-0000-1000-8000-00805f9b34fb", shortId));
    }

    /** Delivers one advertisement to every LE scan running on the default adapter. */
    public void advertise() {
        for (BluetoothAdapter.LeScanCallback callback
                : new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks())) {
            // The RSSI is always -50 here; a real light's signal strength varies from one
            // advertisement to the next.
            callback.onLeScan(device, -50, scanRecord);
        }
    }

    /** The light sends a notification on characteristic shortId (e.g. 0xFFFD, [code, value]). */
    public void notify(int shortId, byte[] value) {
        BluetoothGatt link = gatt;
        BluetoothGattCharacteristic characteristic = link.getService(uuid(0xFFF0)).getCharacteristic(uuid(shortId));
        if (!notifying.contains(characteristic.getUuid())) {
            return;
        }
        main.post(() -> {
            characteristic.setValue(value);
            app.onCharacteristicChanged(link, characteristic, value);
        });
    }

    /** An FFFD report [code, value]. */
    public void report(int code, int value) {
        notify(0xFFFD, new byte[] {(byte) code, (byte) value});
    }

    /** A text on FFF3 (BTPLAY, BTPAUSE, ...). */
    public void text(String text) {
        notify(0xFFF3, text.getBytes(StandardCharsets.UTF_8));
    }

    public boolean connected() {
        return gatt != null && shadowOf(gatt).isConnected();
    }

    /** connectGatt made a client for this device: offer the service and accept the connection. */
    private void accept(BluetoothGatt newGatt) {
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        BluetoothGattService service = new BluetoothGattService(uuid(0xFFF0), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (int id = 0xFFF1; id <= 0xFFFD; id++) {
            boolean notifies = id == 0xFFF3 || id == 0xFFFC || id == 0xFFFD;
            boolean written = id == 0xFFF1 || id == 0xFFF4 || id == 0xFFF8 || id >= 0xFFFA && id <= 0xFFFC;
            int properties = (notifies ? BluetoothGattCharacteristic.PROPERTY_NOTIFY : 0)
                    | (written ? BluetoothGattCharacteristic.PROPERTY_WRITE : 0);
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid(id),
                    properties == 0 ? BluetoothGattCharacteristic.PROPERTY_READ : properties,
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
            if (notifies) {
                characteristic.addDescriptor(new BluetoothGattDescriptor(uuid(0x2902),
                        BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            }
            service.addCharacteristic(characteristic);
            // Android lets an app register for notifications on any characteristic.
            shadow.allowCharacteristicNotification(characteristic);
        }
        shadow.addDiscoverableService(service);
        notifying.clear();
        gatt = newGatt;
        app = shadow.getGattCallback();
        shadow.setGattCallback(new Link(app));
        shadow.notifyConnection(device.getAddress());
    }

    /** Sits between the shadow and the app's callback: records the writes and delivers each callback later. */
    private final class Link extends BluetoothGattCallback {
        private final BluetoothGattCallback app;
        private boolean busy;

        Link(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            main.post(() -> app.onConnectionStateChange(gatt, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            main.post(() -> app.onServicesDiscovered(gatt, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (busy) {
                return;
            }
            busy = true;
            // With ready false, busy is never cleared, so every later write on this link is
            // dropped as well until accept makes a new Link; a real light answers each descriptor
            // write.
            if (ready) {
                // Any value written to 0x2902 switches notifications on, even the disabling value,
                // which on a real light turns them off.
                notifying.add(descriptor.getCharacteristic().getUuid());
                main.post(() -> {
                    busy = false;
                    app.onDescriptorWrite(gatt, descriptor, status);
                });
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (busy) {
                return;
            }
            busy = true;
            writes.add(new Write((int) (characteristic.getUuid().getMostSignificantBits() >>> 32),
                    characteristic.getValue().clone()));
            main.post(() -> {
                busy = false;
                app.onCharacteristicWrite(gatt, characteristic, status);
            });
        }
    }
}
