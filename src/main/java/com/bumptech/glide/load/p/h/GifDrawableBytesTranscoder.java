package com.bumptech.glide.load.p.h;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.n.Resource;

import java.nio.ByteBuffer;

import b.a.a.s.ByteBufferUtil;

import com.bumptech.glide.load.p.d.BytesResource;

/**
 * Returns the GIF drawable's buffer contents as a new BytesResource on every call.
 */
public class GifDrawableBytesTranscoder implements ResourceTranscoder<com.bumptech.glide.load.p.g.GifDrawable, byte[]> {
    @Override // com.bumptech.glide.load.p.h.ResourceTranscoder
    public Resource<byte[]> transcode(Resource<com.bumptech.glide.load.p.g.GifDrawable> toTranscode, Options options) {
        ByteBuffer buffer = toTranscode.get().getBuffer();
        return new BytesResource(ByteBufferUtil.toBytes(buffer));
    }
}
