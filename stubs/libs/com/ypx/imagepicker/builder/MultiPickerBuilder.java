// Stand-in for ImagePicker (com.ypx.imagepicker), not served here: only the members this app calls.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Collects pick options and opens the system's document picker. Each picked file is copied into
 * the app's cache (imagepicker/) so its path can be read directly, then the listener gets the list.
 * The system picker draws its own screen, so grid, preview, camera and video options are kept only
 * as settings.
 */
public class MultiPickerBuilder {
    private static final AtomicInteger REQUEST_COUNTER = new AtomicInteger();

    private final IPickerPresenter presenter;
    private int maxCount = 9;
    private int columnCount = 4;
    private final Set<MimeType> mimeTypes = EnumSet.allOf(MimeType.class);
    private boolean showCamera;
    private boolean preview;
    private boolean previewVideo;
    private boolean videoSinglePick;
    private boolean singlePickImageOrVideoType;
    private boolean singlePickWithAutoComplete;
    private boolean original;
    private int selectMode;
    private long maxVideoDuration;
    private long minVideoDuration;

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = Math.max(1, maxCount);
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        return this;
    }

    /** Types offered; replaces the earlier set. */
    public MultiPickerBuilder mimeTypes(Set<MimeType> types) {
        mimeTypes.clear();
        if (types != null) mimeTypes.addAll(types);
        return this;
    }

    /** Types never offered nor returned. */
    public MultiPickerBuilder filterMimeTypes(MimeType... types) {
        if (types != null) mimeTypes.removeAll(Arrays.asList(types));
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        this.preview = preview;
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean previewVideo) {
        this.previewVideo = previewVideo;
        return this;
    }

    public MultiPickerBuilder setVideoSinglePick(boolean videoSinglePick) {
        this.videoSinglePick = videoSinglePick;
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean single) {
        this.singlePickImageOrVideoType = single;
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean autoComplete) {
        this.singlePickWithAutoComplete = autoComplete;
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        this.original = original;
        return this;
    }

    public MultiPickerBuilder setSelectMode(int selectMode) {
        this.selectMode = selectMode;
        return this;
    }

    public MultiPickerBuilder setMaxVideoDuration(long millis) {
        this.maxVideoDuration = millis;
        return this;
    }

    public MultiPickerBuilder setMinVideoDuration(long millis) {
        this.minVideoDuration = millis;
        return this;
    }

    /** Opens the picker over activity, which must be a ComponentActivity (AppCompatActivity is). */
    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        if (!(activity instanceof ComponentActivity)) {
            throw new IllegalArgumentException("The picker needs a ComponentActivity, got " + activity);
        }
        ComponentActivity host = (ComponentActivity) activity;
        List<String> mimes = new ArrayList<>();
        for (MimeType type : mimeTypes) mimes.add(type.getMimeTypeName());
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(mimes.size() == 1 ? mimes.get(0) : "image/*");
        if (mimes.size() > 1) intent.putExtra(Intent.EXTRA_MIME_TYPES, mimes.toArray(new String[0]));
        if (maxCount > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        final Context app = host.getApplicationContext();
        @SuppressWarnings("unchecked")
        final ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = host.getActivityResultRegistry().register(
                "imagepicker#" + REQUEST_COUNTER.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    launcher[0].unregister();
                    Intent data = result.getData();
                    if (result.getResultCode() != Activity.RESULT_OK || data == null) return;
                    ArrayList<ImageItem> items = collect(app, data, mimes);
                    if (items.isEmpty()) {
                        if (presenter != null) presenter.tip(host, "所选文件类型不支持");
                        return;
                    }
                    listener.onImagePickComplete(items);
                });
        launcher[0].launch(intent);
    }

    private ArrayList<ImageItem> collect(Context context, Intent data, List<String> allowed) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        for (Uri uri : uris) {
            // Files past maxCount are dropped silently after the pick, because the system picker
            // sets no limit; the library's own grid stops the user at the limit instead.
            if (uri == null || items.size() >= maxCount) continue;
            String mime = typeOf(resolver, uri);
            if (mime == null) {
                String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
            }
            if (mime != null && !allowed.contains(mime)) continue;
            File copy = copyToCache(context, uri, mime);
            if (copy == null) continue;
            ImageItem item = new ImageItem();
            item.setPath(copy.getAbsolutePath());
            item.setUri(uri.toString());
            item.setMimeType(mime);
            items.add(item);
        }
        return items;
    }

    private static String typeOf(ContentResolver resolver, Uri uri) {
        try {
            return resolver.getType(uri);
        } catch (RuntimeException e) {
            return null; // provider that cannot tell; the extension is tried next
        }
    }

    private static File copyToCache(Context context, Uri uri, String mime) {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            File file = new File(uri.getPath());
            return file.canRead() ? file : null;
        }
        File dir = new File(context.getCacheDir(), "imagepicker");
        if (!dir.exists() && !dir.mkdirs()) return null;
        String ext = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        File target = new File(dir, "pick_" + System.nanoTime() + (ext == null ? "" : "." + ext));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return target;
        } catch (Exception e) {
            target.delete();
            return null;
        }
    }
}
