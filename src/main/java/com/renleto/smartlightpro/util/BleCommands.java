/*
 * Turns light, fan, sound, timer and name settings into small byte packets and writes each one
 * through the SccCommunication that AppContent holds. The target characteristic is looked up by
 * key in GattUuid's uuid map: FF4 for raw light values and BLMD modes, FFB for fan and power
 * opcode pairs, FFC for EQ and volume, FF8 for ALARM-prefixed time packets, FFA for name chunks
 * and FF1 for AT text commands. Header bytes are added by PacketBuilders. Only sendDeviceName
 * waits between writes, sleeping on the calling thread.
 */
package com.renleto.smartlightpro.util;

import com.renleto.smartlightpro.base.AppContent;
import com.renleto.smartlightpro.c.GattUuid;
import com.renleto.smartlightpro.service.SCCCommunication;

import kotlin.collections.ArraysKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;

import java.util.Calendar;
import java.util.Iterator;
import java.util.UUID;

/**
 * 对应设备的各种指令
 * 低功耗蓝牙种操作指令的使用
 */
public final class BleCommands {

    /**
     * 真正的操作对象
     */
    public static final CommandSender INSTANCE = new CommandSender(null);

    /**
     * Every command goes through the shared SccCommunication from AppContent and picks its target
     * characteristic from the GattUuid uuid map.
     */
    public static final class CommandSender {

        /**
         * These values are the mode bytes sendTimer checks; TIMER_1 (4) and TIMER_2 (5) force both
         * end-time bytes to 99.
         */
        public enum WorkMode {
            AUTO_LIGHT(0),
            AUTO_PLAY(2),
            TIMER_1(4),
            TIMER_2(5);

            private final int value;

            private WorkMode(int value) {
                this.value = value;
            }

            public final int getValue() {
                return value;
            }
        }

        /**
         * Returns the marker 99 in place of a time field when ignored is true; sendTimer passes
         * enabled == 0 as that flag.
         */
        private final int selectValue(int value, boolean ignored) {
            return ignored ? 99 : value;
        }

        /**
         * Writes to FFA, the characteristic sendDeviceName uses for its name chunks.
         */
        private final void send(byte[] packet) {
            AppContent.Companion.getInstance()
                    .getSccCommunication()
                    .sendData(GattUuid.COMPANION.getUuidMap().get(GattUuid.FFA), packet);
        }

        /**
         * Puts the 5 UTF-8 bytes of "ALARM" in front of data, so sendTimer's 7 bytes go out as a
         * 12-byte packet.
         */
        public final void sendAlarm(byte[] data) {
            AppContent.Companion.getInstance()
                    .getSccCommunication()
                    .sendData(GattUuid.COMPANION.getUuidMap().get(GattUuid.FF8),
                            PacketBuilders.INSTANCE.prependHead("ALARM", data));
        }

        /**
         * Sends "BLMD" (4 bytes) followed by the low byte of mode, 5 bytes in total, on FF4.
         */
        public final void sendBlMode(int mode) {
            AppContent.Companion.getInstance()
                    .getSccCommunication()
                    .sendData(GattUuid.COMPANION.getUuidMap().get(GattUuid.FF4),
                            PacketBuilders.INSTANCE.prependHead("BLMD",
                                    new byte[]{(byte) mode}));
        }

        /**
         * Builds the same packet as sendBlMode, byte for byte: "BLMD" and the low byte of mode, on
         * FF4.
         */
        public final void sendMusicDevice(int mode) {
            AppContent.Companion.getInstance()
                    .getSccCommunication()
                    .sendData(GattUuid.COMPANION.getUuidMap().get(GattUuid.FF4),
                            PacketBuilders.INSTANCE.prependHead("BLMD",
                                    new byte[]{(byte) mode}));
        }

        /**
         * Each query writes the single opcode byte of its report (17 to 24) to FFB; the matching
         * sender (sendFanDirection and so on) adds one parameter byte after it.
         */
        public final void queryFanDirection() {
            AppContent.Companion.getInstance()
                    .getSccCommunication()
                    .sendData(GattUuid.COMPANION.getUuidMap().get(GattUuid.FFB), new byte[]{18});
        }

        public final void queryFanGear() {
            AppContent.Companion.getInstance()
                    .getSccCommunication()
                    .sendData(GattUuid.COMPANION.getUuidMap().get(GattUuid.FFB), new byte[]{23});
        }

        public final void queryFanProgress() {
            AppContent.Companion.getInstance()
                    .getSccCommunication()
                    .sendData(GattUuid.COMPANION.getUuidMap().get(GattUuid.FFB), new byte[]{20});
        }

        public final void queryFanSwitch() {
            AppContent.Companion.getInstance()
                    .getSccCommunication()
                    .sendData(GattUuid.COMPANION.getUuidMap().get(GattUuid.FFB), new byte[]{19});
        }

        public final void queryFanTimer() {
            AppContent.Companion.getInstance()
                    .getSccCommunication()
                    .sendData(GattUuid.COMPANION.getUuidMap().get(GattUuid.FFB), new byte[]{21});
        }

        public final void queryFanMode() {
            AppContent.Companion.getInstance()
                    .getSccCommunication()
                    .sendData(GattUuid.COMPANION.getUuidMap().get(GattUuid.FFB), new byte[]{22});
        }

        public final void queryPowerState() {
            AppContent.Companion.getInstance()
                    .getSccCommunication()
                    .sendData(GattUuid.COMPANION.getUuidMap().get(GattUuid.FFB), new byte[]{17});
        }

        public final void queryMusicMode() {
            AppContent.Companion.getInstance()
                    .getSccCommunication()
                    .sendData(GattUuid.COMPANION.getUuidMap().get(GattUuid.FFB), new byte[]{24});
        }

        /**
         * 设备名按每包 14 字节分段发送，最后一包的序号为 255
         */
        public final void sendDeviceName(String deviceName) {
            // Lengths and chunk bounds count UTF-8 bytes, not characters.
            byte[] bytes = deviceName.getBytes(Charsets.UTF_8);
            int length = bytes.length;
            // Gives the chunk starts 0, 14, 28 and so on, up to the last index. An empty name has
            // no indices, so hasRange turns false and nothing is sent.
            IntProgression progression = RangesKt.step(ArraysKt.getIndices(bytes), 14);
            boolean hasRange = true;
            int index = progression.getFirst();
            int last = progression.getLast();
            int increment = progression.getStep();
            // The step is always 14 here, so this check is true only when the name is empty.
            if (increment >= 0 ? index > last : index < last) {
                hasRange = false;
            }
            if (hasRange) {
                int packetIndex = 0;
                while (true) {
                    // A full packet is built only while more than 14 bytes remain past index. A
                    // name of exactly 14 bytes therefore goes out as a single final packet [14,
                    // 255, ...] of 16 bytes.
                    if (index + 14 < length) {
                        packetIndex++;
                        // A full packet is [14, sequence number counting 1, 2, ..., then 14 name
                        // bytes], 16 bytes in all.
                        byte[] packet = new byte[16];
                        byte[] chunk = ArraysKt.copyOfRange(bytes, index, index + 14);
                        packet[0] = 14;
                        packet[1] = (byte) packetIndex;
                        for (int i = 0; i <= 13; i++) {
                            packet[i + 2] = chunk[i];
                        }
                        send(packet);
                        try {
                            // Waits 150 ms after each full packet; no wait follows the final
                            // packet.
                            Thread.sleep(150);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The final packet is [remaining, 255, remaining bytes]. For a 30-byte
                        // name: index 0 sends sequence 1, index 14 sends sequence 2 (28 < 30), and
                        // index 28 sends [2, 255, b28, b29].
                        byte[] chunk = ArraysKt.copyOfRange(bytes, index, length);
                        int remaining = length - index;
                        byte[] packet = new byte[(remaining + 2)];
                        packet[0] = (byte) remaining;
                        packet[1] = (byte) 255;
                        for (int i = 0; i < remaining; i++) {
                            packet[i + 2] = chunk[i];
                        }
                        send(packet);
                    }
                    // last is the largest chunk start, 28 in the 30-byte example, so index lands
                    // on it exactly and the loop ends after the final packet.
                    if (index == last) {
                        return;
                    }
                    index += increment;
                }
            }
        }

        /**
         * Sends plain ASCII commands on FF1: "AT#EXON" is 7 bytes and "AT#EXOFF" is 8.
         */
        public final void sendPeripheralState(boolean on) {
            byte[] bytes;
            SCCCommunication communication = AppContent.Companion
                    .getInstance().getSccCommunication();
            UUID uuid = GattUuid.COMPANION.getUuidMap().get(GattUuid.FF1);
            if (on) {
                bytes = "AT#EXON".getBytes(Charsets.UTF_8);
            } else {
                bytes = "AT#EXOFF".getBytes(Charsets.UTF_8);
            }
            communication.sendData(uuid, bytes);
        }

        /**
         * Each fan sender writes [opcode, low byte of value] to FFB. Values above 255 wrap, so 256
         * is sent as 0 and 300 as 44.
         */
        public final void sendFanDirection(int value) {
            AppContent.Companion.getInstance()
                    .getSccCommunication()
                    .sendData(GattUuid.COMPANION.getUuidMap().get(GattUuid.FFB),
                            new byte[]{18, (byte) value});
        }

        public final void sendFanGear(int value) {
            AppContent.Companion.getInstance()
                    .getSccCommunication()
                    .sendData(GattUuid.COMPANION.getUuidMap().get(GattUuid.FFB),
                            new byte[]{23, (byte) value});
        }

        public final void sendFanProgress(int value) {
            AppContent.Companion.getInstance()
                    .getSccCommunication()
                    .sendData(GattUuid.COMPANION.getUuidMap().get(GattUuid.FFB),
                            new byte[]{20, (byte) value});
        }

        public final void sendFanSwitch(int value) {
            AppContent.Companion.getInstance()
                    .getSccCommunication()
                    .sendData(GattUuid.COMPANION.getUuidMap().get(GattUuid.FFB),
                            new byte[]{19, (byte) value});
        }

        public final void sendFanTimer(int value) {
            AppContent.Companion.getInstance()
                    .getSccCommunication()
                    .sendData(GattUuid.COMPANION.getUuidMap().get(GattUuid.FFB),
                            new byte[]{21, (byte) value});
        }

        public final void sendFanMode(int value) {
            AppContent.Companion.getInstance()
                    .getSccCommunication()
                    .sendData(GattUuid.COMPANION.getUuidMap().get(GattUuid.FFB),
                            new byte[]{22, (byte) value});
        }

        /**
         * 发送灯光的基本命令：红、绿、蓝、黄光、白光
         */
        public final void sendLight(int red, int green, int blue, int yellow, int white) {
            // Each colour is cut to its low byte; 255 becomes (byte) -1, which is still 0xFF when
            // sent. The 5 bytes go unchanged to FF4 through sendRaw.
            sendRaw(new byte[]{(byte) red, (byte) green, (byte) blue, (byte) yellow, (byte) white});
        }

        /**
         * 原始发送的数据
         * @param data 数据
         */
        public final void sendRaw(byte[] data) {
            // Writes data unchanged to FF4, the same characteristic the BLMD packets use.
            AppContent.Companion.getInstance()
                    .getSccCommunication()
                    .sendData(GattUuid.COMPANION.getUuidMap().get(GattUuid.FF4), data);
        }

        /**
         * Uses opcode 17, the same as queryPowerState, followed by 1 for on or 0 for off.
         */
        public final void sendPowerState(boolean on) {
            AppContent.Companion.getInstance()
                    .getSccCommunication()
                    .sendData(GattUuid.COMPANION.getUuidMap().get(GattUuid.FFB),
                            new byte[]{17, on ? (byte) 1 : (byte) 0});
        }

        /**
         * Opcode 1 on FFC, with preset cut to its low 8 bits.
         */
        public final void sendEqPreset(int preset) {
            AppContent.Companion.getInstance()
                    .getSccCommunication()
                    .sendData(GattUuid.COMPANION.getUuidMap().get(GattUuid.FFC), new byte[]{1, (byte) preset});
        }

        /**
         * Opcode 2 on FFC, with volume cut to its low 8 bits.
         */
        public final void sendVolume(int volume) {
            AppContent.Companion.getInstance()
                    .getSccCommunication()
                    .sendData(GattUuid.COMPANION.getUuidMap().get(GattUuid.FFC), new byte[]{2, (byte) volume});
        }

        /**
         * Keeps the low byte of each int and then puts opcode 3 in front; {10, 20} goes to FFC as
         * [3, 10, 20], and an empty array sends just [3].
         */
        public final void sendEqValues(int[] data) {
            byte[] bytes = new byte[data.length];
            Iterator<Integer> it = ArraysKt.getIndices(data).iterator();
            while (it.hasNext()) {
                int index = ((IntIterator) it).nextInt();
                bytes[index] = (byte) data[index];
            }
            AppContent.Companion
                    .getInstance().getSccCommunication()
                    .sendData(GattUuid.COMPANION.getUuidMap().get(GattUuid.FFC),
                            PacketBuilders.INSTANCE.prependByte((byte) 3, bytes));
        }

        /**
         * Sends "ALARM" + [6, 0, 0, hour, minute, second], the hour being HOUR_OF_DAY (0–23).
         */
        public final void sendCurrentTime() {
            // Reads the current local time in the default time zone; hour, minute and second are
            // then read from this one snapshot.
            Calendar instance = Calendar.getInstance();
            AppContent.Companion.getInstance()
                    .getSccCommunication()
                    .sendData(GattUuid.COMPANION.getUuidMap().get(GattUuid.FF8),
                            PacketBuilders.INSTANCE.prependHead("ALARM", new byte[]{6, 0, 0,
                                    (byte) instance.get(Calendar.HOUR_OF_DAY),
                                    (byte) instance.get(Calendar.MINUTE),
                                    (byte) instance.get(Calendar.SECOND)
                            }));

        }

        /**
         * 发送定时/闹钟设置
         * enabled 为 0 时时间字节发送 99；定时模式下后两个字节固定为 99
         */
        public final void sendTimer(int mode, int enabled, int hour, int minute, int endHour, int endMinute) {
            // Packet layout before the ALARM prefix is [mode, enabled, 0, hour, minute, endHour,
            // endMinute]. For example, mode 0 with enabled 1 from 7:30 to 22:15 gives [0, 1, 0, 7,
            // 30, 22, 15]; mode 4 with enabled 0 gives [4, 0, 0, 99, 99, 99, 99].
            byte[] packet = new byte[7];
            packet[0] = (byte) mode;
            packet[1] = (byte) enabled;
            packet[2] = 0;
            packet[3] = (byte) selectValue(hour, enabled == 0);
            packet[4] = (byte) selectValue(minute, enabled == 0);
            // The end minute starts at 99 and is replaced only for modes other than TIMER_1 and
            // TIMER_2.
            byte last = 99;
            packet[5] = (byte) ((mode == WorkMode.TIMER_1.getValue() || mode == WorkMode.TIMER_2.getValue()) ? 99 : selectValue(endHour, enabled == 0));
            if (mode != WorkMode.TIMER_1.getValue() && mode != WorkMode.TIMER_2.getValue()) {
                last = (byte) selectValue(endMinute, enabled == 0);
            }
            packet[6] = last;
            sendAlarm(packet);
        }

        private CommandSender() {
        }

        /**
         * The public constructor takes a marker and passes to the private one; BleCommands builds
         * INSTANCE through it by passing null.
         */
        public /* synthetic */ CommandSender(DefaultConstructorMarker marker) {
            this();
        }
    }
}
