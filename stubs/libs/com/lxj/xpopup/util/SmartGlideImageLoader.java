// Stand-in for XPopup (com.lxj.xpopup), not served here: only the members this app calls.
package com.lxj.xpopup.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

/** Image loader for the image viewer, backed by Glide. */
public class SmartGlideImageLoader implements XPopupImageLoader {
    private final boolean highQuality;
    private final int errorImg;

    /**
     * @param highQuality load at the image's own size instead of the view's size
     * @param errorImg    drawable resource shown when loading fails, 0 for none
     */
    public SmartGlideImageLoader(boolean highQuality, int errorImg) {
        this.highQuality = highQuality;
        this.errorImg = errorImg;
    }

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        RequestBuilder<?> request = Glide.with(imageView).load(uri);
        if (errorImg != 0) request = request.error(errorImg);
        if (highQuality) request = request.override(Target.SIZE_ORIGINAL);
        request.into(imageView);
    }

    @Override
    public File getImageFile(Context context, Object uri) {
        try {
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            return null;
        }
    }
}
