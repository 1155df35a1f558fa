// Stand-in for ImagePicker (com.ypx.imagepicker), not served here: only the members this app calls.
package com.ypx.imagepicker.bean;

import java.io.Serializable;

/** One picked file: a readable local copy (path) of what the user chose (uri). */
public class ImageItem implements Serializable {
    private String path;
    private String uri;
    private String mimeType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
