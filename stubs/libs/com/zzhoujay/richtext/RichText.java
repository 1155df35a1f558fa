// Stand-in for RichText (com.zzhoujay.richtext), not served here: only the members this app calls.
package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Renders HTML into a TextView: text and links through the framework's HTML parser, img tags
 * loaded with Glide and sized to the view. RichText.from(source)...into(textView) starts a render;
 * RichText.clear(tag) stops every render bound to tag.
 */
public final class RichText {
    private static final Map<Object, List<RichText>> BOUND = new HashMap<>();
    private static File cacheDir;

    private final List<Runnable> cancels = new ArrayList<>();
    private boolean cleared;

    RichText() {
    }

    /** Sets the folder renders may keep files in (cacheDir/richText). */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        // cacheDir is read nowhere in this stub, so renders keep no files; the library keeps its
        // disk cache in the folder this call sets.
        if (dir.exists() || dir.mkdirs()) cacheDir = dir;
    }

    public static RichTextConfig from(String source) {
        return new RichTextConfig(source);
    }

    /** Stops the image loads of every render bound to tag and forgets them. */
    public static void clear(Object tag) {
        List<RichText> list;
        synchronized (BOUND) {
            list = BOUND.remove(tag);
        }
        if (list == null) return;
        for (RichText richText : list) richText.clear();
    }

    static void bind(Object tag, RichText richText) {
        if (tag == null) return;
        synchronized (BOUND) {
            List<RichText> list = BOUND.get(tag);
            if (list == null) {
                list = new ArrayList<>();
                BOUND.put(tag, list);
            }
            list.add(richText);
        }
    }

    synchronized void onCancel(Runnable cancel) {
        if (cleared) cancel.run(); else cancels.add(cancel);
    }

    synchronized boolean isCleared() {
        return cleared;
    }

    /** Stops this render's image loads. */
    public synchronized void clear() {
        cleared = true;
        for (Runnable cancel : cancels) {
            try {
                cancel.run();
            } catch (RuntimeException ignored) {
                // the view's activity may be gone already
            }
        }
        cancels.clear();
    }
}
