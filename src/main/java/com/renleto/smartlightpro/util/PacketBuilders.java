/*
 * Holds one shared PacketBuilder that returns a new array made of a header followed by the
 * payload. The header is either a single byte or the UTF-8 bytes of a string; BleCommands uses it
 * for opcode 3 and for the "ALARM" and "BLMD" prefixes. The input arrays are not changed.
 */
package com.renleto.smartlightpro.util;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Charsets;

import java.nio.charset.Charset;

/**
 * 给数据包拼接头部的工具
 */
public final class PacketBuilders {

    public static final PacketBuilder INSTANCE = new PacketBuilder(null);



    public final static class PacketBuilder {

        public final byte[] prependByte(byte b, byte[] data) {
            byte[] head = {b};
            // The result is one byte longer than data; (3, [10, 20]) gives [3, 10, 20].
            byte[] result = new byte[(data.length + head.length)];
            System.arraycopy(head, 0, result, 0, head.length);
            System.arraycopy(data, 0, result, head.length, data.length);
            return result;
        }

        /**
         * @param head 添加是数据包的头部
         * @param data 原始最初的数据
         * @return byte[]
         */
        public final byte[] prependHead(String head, byte[] data) {
            Charset charset = Charsets.UTF_8;
            // The header length counts UTF-8 bytes, not characters; "ALARM" adds 5 bytes.
            byte[] bytes = head.getBytes(charset);
            byte[] result = new byte[(bytes.length + data.length)];
            System.arraycopy(bytes, 0, result, 0, bytes.length);
            System.arraycopy(data, 0, result, bytes.length, data.length);
            return result;
        }

        private PacketBuilder() {
        }

        /**
         * The public constructor takes a marker and passes to the private one; INSTANCE is built
         * through it with null.
         */
        public /* synthetic */ PacketBuilder(DefaultConstructorMarker marker) {
            this();
        }
    }
}
