/* Stand-in for MultipleImageSelect's Image model (not served here): written from this app's callers. */
package com.darsh.multipleimageselect.models;

/** A picked image: its file path. */
public class Image {

    public String path;

    public Image(String path) {
        this.path = path;
    }
}
