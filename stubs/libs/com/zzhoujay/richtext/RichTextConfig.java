// Stand-in for RichText (com.zzhoujay.richtext), not served here: only the members this app calls.
package com.zzhoujay.richtext;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Options of one render, ended by into(textView). */
public class RichTextConfig {
    private final String source;
    private RichType type = RichType.html;
    private Object tag;
    /**
     * Stored and never read, so nothing is cached whatever is set; the library's default is
     * CacheType.all, which keeps images, their sizes and text styles.
     */
    private CacheType cacheType = CacheType.none;
    private boolean autoFix = true;
    /** null fits the image wholly inside its box. */
    private ImageHolder.ScaleType scaleType = null;
    private boolean autoPlay;

    RichTextConfig(String source) {
        this.source = source == null ? "" : source;
    }

    public RichTextConfig type(RichType type) {
        this.type = type;
        return this;
    }

    /** Tag that RichText.clear(tag) uses to stop this render. */
    public RichTextConfig bind(Object tag) {
        this.tag = tag;
        return this;
    }

    public RichTextConfig cache(CacheType cacheType) {
        this.cacheType = cacheType;
        return this;
    }

    /** Widen images to the text width, keeping their aspect ratio. */
    public RichTextConfig autoFix(boolean autoFix) {
        this.autoFix = autoFix;
        return this;
    }

    public RichTextConfig scaleType(ImageHolder.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /** Start animated images (GIF) as soon as they are loaded. */
    public RichTextConfig autoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** Renders the source into textView and starts loading its images. */
    public RichText into(final TextView textView) {
        final RichText richText = new RichText();
        RichText.bind(tag, richText);
        // Parsed and set on the calling thread before into returns; the library parses
        // asynchronously unless sync(true) is set.
        Spanned text = HtmlCompat.fromHtml(source, HtmlCompat.FROM_HTML_MODE_LEGACY,
                src -> loadImage(src, textView, richText), null);
        // Links become tappable on every render; the library makes the text clickable by default
        // only once a click listener is set.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(text);
        return richText;
    }

    private Drawable loadImage(String src, final TextView textView, final RichText richText) {
        final ImageSlot slot = new ImageSlot(scaleType);
        if (src == null || src.trim().isEmpty()) return slot;
        String url = src.trim();
        if (url.startsWith("//")) url = "https:" + url;
        final RequestManager glide;
        try {
            glide = Glide.with(textView);
        } catch (RuntimeException e) {
            return slot; // the view's activity is gone: nothing to draw into
        }
        final CustomTarget<Drawable> target = new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (richText.isCleared()) return;
                slot.setImage(resource, textView);
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                int room = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (width <= 0 || height <= 0) {
                    width = Math.max(room, 1);
                    height = width;
                } else if (autoFix && room > 0) {
                    height = Math.round(height * (room / (float) width));
                    width = room;
                } else if (room > 0 && width > room) {
                    height = Math.round(height * (room / (float) width));
                    width = room;
                }
                slot.setBounds(0, 0, width, height);
                if (autoPlay && resource instanceof Animatable) ((Animatable) resource).start();
                textView.setText(textView.getText()); // lay the text out again around the new size
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                slot.setImage(null, textView);
            }
        };
        richText.onCancel(() -> glide.clear(target));
        glide.load(url).into(target);
        return slot;
    }

    /** Drawable put into the text for an img tag; draws the image once it is loaded. */
    private static final class ImageSlot extends Drawable implements Drawable.Callback {
        private final ImageHolder.ScaleType scaleType;
        private Drawable image;
        private TextView host;

        ImageSlot(ImageHolder.ScaleType scaleType) {
            this.scaleType = scaleType;
            setBounds(0, 0, 0, 0);
        }

        void setImage(Drawable image, TextView host) {
            if (this.image != null) this.image.setCallback(null);
            this.image = image;
            this.host = host;
            if (image != null) image.setCallback(this);
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            Drawable d = image;
            if (d == null) return;
            Rect box = getBounds();
            int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : box.width();
            int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : box.height();
            if (w <= 0 || h <= 0 || box.isEmpty()) return;
            float sx = box.width() / (float) w;
            float sy = box.height() / (float) h;
            float scale = scaleType == ImageHolder.ScaleType.center_crop ? Math.max(sx, sy) : Math.min(sx, sy);
            int dw = Math.round(w * scale);
            int dh = Math.round(h * scale);
            int left = box.left + (box.width() - dw) / 2;
            int top = box.top + (box.height() - dh) / 2;
            canvas.save();
            canvas.clipRect(box);
            d.setBounds(left, top, left + dw, top + dh);
            d.draw(canvas);
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {
            if (image != null) image.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            if (image != null) image.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void invalidateDrawable(Drawable who) {
            invalidateSelf();
            if (host != null) host.invalidate();
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            if (host != null) host.postDelayed(what, when - android.os.SystemClock.uptimeMillis());
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            if (host != null) host.removeCallbacks(what);
        }
    }
}
