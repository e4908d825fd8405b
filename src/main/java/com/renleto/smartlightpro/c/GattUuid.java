/*
 * Names the light's GATT service, characteristics and descriptor, and maps each name to its
 * 128-bit UUID for Bluetooth LE lookups through uuidMap or COMPANION.getUuidMap(). Each UUID
 * places a 16-bit id into the Bluetooth base UUID pattern 0000xxxx-0000-1000-8000-00805f9b34fb. A
 * constant FFn stands for 0xFFFn, and FE0 stands for 0xFFE0.
 */
package com.renleto.smartlightpro.c;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.Map;
import java.util.UUID;

public enum GattUuid {
    SERVICE,
    CONFIG,
    FF1,
    FF2,
    FF3,
    FF4,
    FF5,
    FF6,
    FF7,
    FF8,
    FF9,
    FFA,
    FFB,
    FFC,
    FFD,
    FE0;

    public static final Companion COMPANION = new Companion();
    /**
     * Upper- and lower-case hex parse to the same value, so UUID.equals matches these against
     * UUIDs the device reports whatever their case.
     */
    private static final UUID serviceUuid = UUID.fromString("0000FFF0-0000-1000-8000-00805f9b34fb");
    /**
     * 0x2902 is the standard Client Characteristic Configuration descriptor, which is written to
     * turn notifications on for a characteristic.
     */
    private static final UUID configDescriptorUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final UUID fff1Uuid = UUID.fromString("0000FFF1-0000-1000-8000-00805f9b34fb");
    private static final UUID fff2Uuid = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    private static final UUID fff3Uuid = UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb");
    private static final UUID fff4Uuid = UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb");
    private static final UUID fff5Uuid = UUID.fromString("0000fff5-0000-1000-8000-00805f9b34fb");
    private static final UUID fff6Uuid = UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb");
    private static final UUID fff7Uuid = UUID.fromString("0000fff7-0000-1000-8000-00805f9b34fb");
    private static final UUID fff8Uuid = UUID.fromString("0000fff8-0000-1000-8000-00805f9b34fb");
    private static final UUID fff9Uuid = UUID.fromString("0000fff9-0000-1000-8000-00805f9b34fb");
    private static final UUID fffaUuid = UUID.fromString("0000fffa-0000-1000-8000-00805f9b34fb");
    private static final UUID fffbUuid = UUID.fromString("0000fffb-0000-1000-8000-00805f9b34fb");
    private static final UUID fffcUuid = UUID.fromString("0000fffc-0000-1000-8000-00805f9b34fb");
    private static final UUID fffdUuid = UUID.fromString("0000fffd-0000-1000-8000-00805f9b34fb");
    private static final UUID ffe0Uuid = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    /**
     * Must stay below the UUID fields. Static fields initialize in source order, so declaring the
     * map above them would put null values into it. Every enum constant has an entry, so a lookup
     * by constant does not return null.
     */
    public static final Map<GattUuid, UUID> uuidMap = MapsKt.mapOf(
            TuplesKt.to(SERVICE, serviceUuid),
            TuplesKt.to(CONFIG, configDescriptorUuid),
            TuplesKt.to(FF1, fff1Uuid),
            TuplesKt.to(FF2, fff2Uuid),
            TuplesKt.to(FF3, fff3Uuid),
            TuplesKt.to(FF4, fff4Uuid),
            TuplesKt.to(FF5, fff5Uuid),
            TuplesKt.to(FF6, fff6Uuid),
            TuplesKt.to(FF7, fff7Uuid),
            TuplesKt.to(FF8, fff8Uuid),
            TuplesKt.to(FF9, fff9Uuid),
            TuplesKt.to(FFA, fffaUuid),
            TuplesKt.to(FFB, fffbUuid),
            TuplesKt.to(FFC, fffcUuid),
            TuplesKt.to(FFD, fffdUuid),
            TuplesKt.to(FE0, ffe0Uuid));

    public static final Map<GattUuid, UUID> getUuidMap() {
        return uuidMap;
    }

    /**
     * Gives Kotlin-style Companion access and only forwards to the static getter.
     */
    public static final class Companion {
        private Companion() {
        }

        public final Map<GattUuid, UUID> getUuidMap() {
            return GattUuid.getUuidMap();
        }
    }
}
