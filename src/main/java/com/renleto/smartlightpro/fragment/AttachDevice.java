/*
 * Pairs a Bluetooth device with its raw scan record. Equality and hashing depend only on the
 * device, so repeated scan results for one device count as a single entry in hash-based
 * collections.
 */
package com.renleto.smartlightpro.fragment;

import android.bluetooth.BluetoothDevice;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class AttachDevice {
    private final BluetoothDevice device;
    private final byte[] scanRecord;

    public AttachDevice(BluetoothDevice device, byte[] scanRecord) {
        this.device = device;
        this.scanRecord = scanRecord;
    }

    public final BluetoothDevice getDevice() {
        return this.device;
    }

    public final byte[] getScanRecord() {
        return this.scanRecord;
    }

    /**
     * Matches another AttachDevice holding an equal device, or a bare BluetoothDevice equal to
     * this one's device. Intrinsics.areEqual treats two null devices as equal. Null and other
     * types fall back to identity, so null gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return super.equals(obj);
        }
        if (obj instanceof BluetoothDevice) {
            return Intrinsics.areEqual(this.device, obj);
        }
        if (obj instanceof AttachDevice) {
            return Intrinsics.areEqual(this.device, ((AttachDevice) obj).device);
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        BluetoothDevice bluetoothDevice = this.device;
        // The device's hash alone, as equality looks only at the device (a null one counts as 0).
        return bluetoothDevice != null ? bluetoothDevice.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the scan record byte by byte, or "null" if it is absent.
        return "AttachDevice(device=" + this.device + ", scanRecord=" + Arrays.toString(this.scanRecord) + ")";
    }
}
