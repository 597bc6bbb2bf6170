/* Stand-in for TakePhoto's CropOptions (not served here): written from this app's callers. */
package com.jph.takephoto.model;

/** How to crop: an aspect ratio (aspectX:aspectY) and/or an output size; 0 means not set. */
public class CropOptions {

    private final int aspectX;
    private final int aspectY;
    private final int outputX;
    private final int outputY;

    public CropOptions(int aspectX, int aspectY, int outputX, int outputY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.outputX = outputX;
        this.outputY = outputY;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public int getOutputX() {
        return outputX;
    }

    public int getOutputY() {
        return outputY;
    }
}
