// Stand-in for XPopup (com.lxj.xpopup), not served here: only the members this app calls.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/** Loads the images an image-viewer popup shows. */
public interface XPopupImageLoader {
    /** Puts the image for uri into imageView. */
    void loadImage(int position, Object uri, ImageView imageView);

    /** Returns a local file holding the image for uri; may block, so call it off the main thread. */
    File getImageFile(Context context, Object uri);
}
