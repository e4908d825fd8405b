/*
 * Turns a GIF drawable resource into a byte-array resource holding the bytes of the drawable's
 * buffer; the options are not consulted.
 */
package com.bumptech.glide.load.p.h;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.load.engine.Resource;

import java.nio.ByteBuffer;

import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.resource.bytes.BytesResource;

public class GifDrawableBytesTranscoder implements ResourceTranscoder<com.bumptech.glide.load.resource.gif.GifDrawable, byte[]> {
    @Override // com.bumptech.glide.load.resource.transcode.ResourceTranscoder
    public Resource<byte[]> transcode(Resource<com.bumptech.glide.load.resource.gif.GifDrawable> toTranscode, Options options) {
        ByteBuffer buffer = toTranscode.get().getBuffer();
        // The buffer's contents are converted as they stand, so the output is the GifDrawable's
        // stored data, not a re-encoding of any frame.
        return new BytesResource(ByteBufferUtil.toBytes(buffer));
    }
}
