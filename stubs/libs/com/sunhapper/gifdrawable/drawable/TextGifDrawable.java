// Stand-in for GifDrawable of SpEditTool (com.sunhapper.gifdrawable), not served here: only the members this app calls.
package com.sunhapper.gifdrawable.drawable;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.Log;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Animated GIF from the app's assets, decoded with Glide's GIF decoder. It plays from the start,
 * advancing frames whenever it is drawn by a view that set itself as its callback; stop() halts it.
 * An asset that cannot be read or decoded gives an empty drawable (nothing drawn, size 0).
 */
public class TextGifDrawable extends Drawable implements Animatable, Runnable {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private StandardGifDecoder decoder;
    private Bitmap frame;
    private boolean running = true;
    private boolean scheduled;

    public TextGifDrawable(AssetManager assets, String assetName) {
        try (InputStream in = assets.open(assetName)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) bytes.write(buf, 0, n);
            StandardGifDecoder d = new StandardGifDecoder(new Bitmaps());
            if (d.read(bytes.toByteArray()) == GifDecoder.STATUS_OK && d.getFrameCount() > 0) {
                d.advance();
                frame = d.getNextFrame();
                decoder = d;
            }
        } catch (Exception e) {
            Log.w("TextGifDrawable", "cannot read GIF asset " + assetName, e);
        }
        if (decoder == null) running = false;
        setBounds(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
    }

    @Override
    public int getIntrinsicWidth() {
        return decoder == null ? 0 : decoder.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return decoder == null ? 0 : decoder.getHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap f = frame;
        if (f != null) canvas.drawBitmap(f, null, getBounds(), paint);
        if (running && !scheduled) scheduleNext();
    }

    private void scheduleNext() {
        if (decoder == null || decoder.getFrameCount() < 2 || getCallback() == null) return;
        scheduled = true;
        scheduleSelf(this, SystemClock.uptimeMillis() + Math.max(20, decoder.getNextDelay()));
    }

    /** Moves to the next frame. */
    @Override
    public void run() {
        scheduled = false;
        if (!running || decoder == null) return;
        decoder.advance();
        Bitmap next = decoder.getNextFrame();
        if (next != null) frame = next;
        invalidateSelf();
    }

    @Override
    public void start() {
        if (decoder == null || running) return;
        running = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
        if (scheduled) unscheduleSelf(this);
        scheduled = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** Plain allocations for the decoder. */
    private static final class Bitmaps implements GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {
        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] array) {
        }
    }
}
