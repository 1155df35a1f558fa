// Stand-in for RichText (com.zzhoujay.richtext), not served here: only the members this app calls.
package com.zzhoujay.richtext;

/** Image settings of a render. */
public final class ImageHolder {
    private ImageHolder() {
    }

    /** How an image fills the box it gets in the text. */
    public enum ScaleType {
        /** Fills the box, cutting off what sticks out, centred. */
        center_crop
    }
}
