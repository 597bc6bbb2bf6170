/* Stand-in for TakePhoto's TImage (not served here): written from this app's callers. */
package com.jph.takephoto.model;

import android.net.Uri;

/** A taken or picked image, by file path or by URI, with where it came from. */
public class TImage {

    public enum FromType {
        CAMERA, OTHER
    }

    private String originalPath;
    private Uri uri;
    private final FromType fromType;

    private TImage(FromType fromType) {
        this.fromType = fromType;
    }

    public static TImage of(String path, FromType fromType) {
        TImage image = new TImage(fromType);
        image.originalPath = path;
        return image;
    }

    public static TImage of(Uri uri, FromType fromType) {
        TImage image = new TImage(fromType);
        image.uri = uri;
        return image;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public Uri getUri() {
        return uri;
    }

    public FromType getFromType() {
        return fromType;
    }
}
