/*
 * Static helpers that convert millisecond durations to mm:ss text, a byte to and from Boolean bit
 * arrays, and "hour:minute" strings to two bytes, with 99:99 used when the time is off or empty.
 */
package com.renleto.smartlightpro.util;

import android.text.TextUtils;

import java.util.List;

public class ConvertUtil
{
    public static String formatDuration(long duration) {
        // Cuts off partial seconds. For example, 125,999 ms becomes 125 s and then "02:05";
        // minutes never roll into hours, so 3,600,000 ms gives "60:00".
        duration/=1000L;
        long minute = duration / 60L;
        long secondTemp = duration % 60L;
        //秒
        String second = (secondTemp < 10L) ?"0"+secondTemp:"" + secondTemp;
        //分钟
        String min = (minute < 10L) ? "0" + minute + ":" : "" + minute + ":";
        return min + second;

    }

    /**
     * 把字节转换成8位二进制的 Boolean数组
     */
    public static Boolean[] toBooleanBits(byte b)
    {
        Boolean[]array = new Boolean[8];
        for (int i = 7; i >= 0; i--)
        {
            // Fills from index 7 down, taking the low bit first, so index 0 holds the most
            // significant bit; 5 gives [f, f, f, f, f, t, f, t].
            array[i]=(b&1) ==1;
            b=(byte)(b>>1);
        }
        return array;
    }

    /**
     * 把 Boolean 列表的前7位转换成字节的高7位
     */
    public static byte toByte(List<Boolean> booleans)
    {
        byte b=0;
        if(booleans!=null&&booleans.size()>0)
        {
            // Element i sets bit 7 - i, so element 0 gives 0x80 and element 6 gives 0x02; bit 0
            // always stays 0. A non-empty list needs at least 7 elements.
            for (int i = 0; i < 7; i++)
            {
                if (booleans.get(i))
                    b += (1 << 7-i);
            }
        }
        return b;
    }


    /**
     * 把 "时:分" 格式的字符串转换成两个字节，未开启或为空时使用 99:99
     */
    public static byte[] parseTimeBytes(Boolean switchon, String endtime) {
        if (!switchon|| TextUtils.isEmpty(endtime)) {
            endtime = "99:99";
        }
        byte[]times=new byte[2];
        String[]timearrays=endtime.split(":");
        // Byte.valueOf accepts only -128 to 127, so "99:99" gives [99, 99], the same marker
        // BleCommands.sendTimer uses.
        times[0] = Byte.valueOf(timearrays[0]);
        times[1] = Byte.valueOf(timearrays[1]);
        return times;
    }

    // 小于10的数字前补0
    public static String padTwoDigits(int minutes) {
        return minutes > 9 ? String.valueOf(minutes) : "0"
                + String.valueOf(minutes);
    }




}
