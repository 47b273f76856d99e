// Stand-in for the Umeng share SDK (com.umeng.socialize): an image to share, from bytes, a file
// or a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    public enum CompressStyle {
        SCALE
    }

    public CompressStyle compressStyle;
    public byte[] bytes;
    public File file;
    public int resId;
    public UMImage thumb;

    public UMImage(Context context, byte[] bytes) {
        this.bytes = bytes;
    }

    public UMImage(Context context, File file) {
        this.file = file;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
