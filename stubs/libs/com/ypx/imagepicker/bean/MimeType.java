// Stand-in for ImagePicker (com.ypx.imagepicker), not served here: only the members this app calls.
package com.ypx.imagepicker.bean;

import java.util.EnumSet;
import java.util.Set;

/** File types the picker can offer. */
public enum MimeType {
    /**
     * Only image types exist in this stub, while the library's enum also lists video types, so
     * EnumSet.allOf(MimeType.class) gives images alone here.
     */
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/bmp"),
    WEBP("image/webp");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    public String getMimeTypeName() {
        return mimeTypeName;
    }

    /** Every image type. */
    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }
}
