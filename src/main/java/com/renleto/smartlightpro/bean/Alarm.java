/*
 * Holds one alarm's time, light switch and seven day flags, and converts it to and from the byte
 * packets exchanged with the light. Hour and minute are kept as strings so screens can show them
 * directly. alarm2data parses them to numbers, and parse2Alarm pads numbers back into two-digit
 * strings. The day flags are a list that each constructor except the four-argument one fills to
 * seven entries, and index-based access assumes that length.
 */
package com.renleto.smartlightpro.bean;

import android.text.TextUtils;

import com.renleto.smartlightpro.util.ConvertUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Alarm
 *
 * @Desc 闹钟
 */

public class Alarm {
    private String hour = "00";
    private String minute = "00";
    private boolean swLight = true;
    /**
     * The four-argument constructor stores the caller's list itself, so changes the caller makes
     * later show here.
     */
    private List<Boolean> weeks = new ArrayList<>(7);

    /**
     * 前5天开启的闹钟，参数未使用
     */
    public Alarm(String time) {
        for (int i = 0; i < 7; i++) {
            if (i < 5) {
                weeks.add(true);
            } else {
                weeks.add(false);
            }
        }
    }

    public Alarm(boolean checkAll) {
        for (int i = 0; i < 7; i++) {
            weeks.add(checkAll);
        }
    }

    public Alarm() {
        for (int i = 0; i < 7; i++) {
            weeks.add(false);
        }
    }

    public Alarm(String hour, String minute, boolean swLight, ArrayList<Boolean> weeks) {
        this.hour = hour;
        this.minute = minute;
        this.swLight = swLight;
        this.weeks = weeks;
    }

    public String getHour() {
        return hour;
    }

    public String getMinute() {
        return minute;
    }

    public String getTime() {
        return hour + ":" + minute;
    }

    /**
     * Returns a copy, so callers can't change the alarm's days through it; setWeeks likewise
     * copies its input in.
     */
    public List<Boolean> getWeeks() {
        return new ArrayList<>(this.weeks);
    }

    public boolean getWeeksIndex(int index) {
        return weeks.get(index);
    }

    public boolean isSwlight() {
        return swLight;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public void setSwlight(boolean swlight) {
        this.swLight = swlight;
    }

    public void setTime(String time) {
        // Null or empty input becomes midnight. Input without exactly one colon, such as "7" or
        // "1:2:3", leaves the time unchanged, and "7:5" is stored as "7" and "5" without padding.
        String timeStr = TextUtils.isEmpty(time) ? "00:00" : time;
        String[] times = timeStr.split(":");
        if (times.length == 2) {
            this.hour = times[0];
            this.minute = times[1];
        }
    }

    public void setWeekIndex(int index, boolean checked) {
        // Throws IndexOutOfBoundsException for an index outside the list, 0..6 for a seven-day
        // list.
        this.weeks.set(index, checked);
    }

    public void setWeeks(List<Boolean> weeks) {
        this.weeks.clear();
        this.weeks.addAll(weeks);
    }

    @Override
    public String toString() {
        return "Alarm{" +
                "hour='" + hour + '\'' +
                ", minute='" + minute + '\'' +
                ", swLight=" + swLight +
                ", weeks=" + weeks +
                '}';
    }

    /**
     * Alarm模型转数据包
     *
     * @param index 闹钟索引
     */
    public static byte[] alarm2data(Alarm alarm, int index) {
        // The packet is index, switch, hour, minute, day byte. For example, alarm 2 switched on at
        // "07":"30" gives {2, 1, 7, 30, day byte}. A non-numeric hour or minute throws
        // NumberFormatException.
        return new byte[]{(byte) index
                , (byte) (alarm.swLight ? 1 : 0)
                , (byte) Integer.parseInt(alarm.hour)
                , (byte) Integer.parseInt(alarm.minute)
                , ConvertUtil.toByte(alarm.weeks)
        };
    }

    /**
     * 数据包转Alarm模型
     */
    public static Alarm parse2Alarm(byte[] data) {
        Alarm alarm = new Alarm();
        // Reads bytes 2 to 5 only, so the packet must hold at least six bytes; bytes 0 and 1 are
        // not read.
        alarm.swLight = data[2] == 1;
        alarm.hour = ConvertUtil.padTwoDigits(data[3]);
        alarm.minute = ConvertUtil.padTwoDigits(data[4]);
        List<Boolean> weekBools = Arrays.asList(ConvertUtil.toBooleanBits(data[5]));
        alarm.setWeeks(weekBools);
        return alarm;
    }
}
