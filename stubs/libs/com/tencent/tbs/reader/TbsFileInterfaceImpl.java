// Stand-in for the TBS file reader (com.tencent.tbs.reader), not served here: only the members this app calls.
package com.tencent.tbs.reader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * File reader drawn into a container the app gives: plain text files as scrolling text, images
 * fitted to the width, PDFs as their rendered pages. Other types (Office documents and the like)
 * are not shown; the container then says so and openFileReader returns a non-zero code.
 */
public class TbsFileInterfaceImpl {
    /** Action reported once the engine has started; args is 0 on success. */
    public static final int ACTION_ENGINE_INIT = 7002;
    /** The start's status when the licence is refused. */
    public static final int ERROR_LICENSE_REFUSED = -1;
    /** Returned by openFileReader when the file cannot be shown. */
    public static final int ERROR_CANNOT_OPEN = -1;

    private static final Set<String> TEXT = new HashSet<>(Arrays.asList("txt", "log", "md", "csv", "json", "xml", "ini", "conf"));
    private static final Set<String> IMAGE = new HashSet<>(Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp"));
    private static final Set<String> PDF = new HashSet<>(Arrays.asList("pdf"));
    private static final int MAX_TEXT_BYTES = 2 * 1024 * 1024;
    private static final int MAX_PDF_PAGES = 100;

    private static final TbsFileInterfaceImpl INSTANCE = new TbsFileInterfaceImpl();

    private FrameLayout container;
    private View readerView;
    private PdfRenderer pdfRenderer;
    private ParcelFileDescriptor pdfFile;

    private TbsFileInterfaceImpl() {
    }

    public static TbsFileInterfaceImpl getInstance() {
        return INSTANCE;
    }

    /** The key goes to the licence check, which no server answers here. */
    public static void setLicenseKey(String key) {
    }

    /** The engine never loads here: its start is refused. */
    public static boolean isEngineLoaded() {
        return false;
    }

    /**
     * The engine's start is its licence check. No licence server is reachable here, so the start
     * always reports ACTION_ENGINE_INIT with ERROR_LICENSE_REFUSED on the main thread, whatever
     * key was set.
     */
    public static void initEngineAsync(Context context, ITbsReaderCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onCallBackAction(ACTION_ENGINE_INIT, ERROR_LICENSE_REFUSED, null);
        });
    }

    /** Whether files with this extension (without dot, any case) can be shown. */
    public static boolean canOpenFileExt(String ext) {
        String e = normalise(ext);
        // Only text, image and PDF extensions pass here, so this returns false for Office formats
        // such as docx, xlsx or pptx, which the TBS reader exists to open.
        return TEXT.contains(e) || IMAGE.contains(e) || PDF.contains(e);
    }

    /**
     * Shows the file named by the bundle's "filePath" (type from "fileExt", else from the name)
     * inside container, replacing what an earlier open showed. Returns 0 when it is shown.
     * The reader draws no title bar or menus of its own, so it reports no actions to callback.
     */
    public int openFileReader(Context context, Bundle bundle, ITbsReaderCallback callback, FrameLayout container) {
        closeFileReader();
        this.container = container;
        String path = bundle == null ? null : bundle.getString("filePath");
        String ext = bundle == null ? null : bundle.getString("fileExt");
        if (ext == null || ext.isEmpty()) ext = path == null ? "" : path.substring(path.lastIndexOf('.') + 1);
        ext = normalise(ext);
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile() || !file.canRead()) {
            return say(context, "文件不存在或无法读取");
        }
        View view;
        try {
            if (TEXT.contains(ext)) {
                view = textView(context, file);
            } else if (IMAGE.contains(ext)) {
                view = imageView(context, file);
            } else if (PDF.contains(ext)) {
                view = pdfView(context, file, container.getWidth());
            } else {
                return say(context, "暂不支持打开该类型文件: ." + ext);
            }
        } catch (Throwable t) {
            releasePdf();
            return say(context, "无法打开此文件: " + t.getClass().getSimpleName());
        }
        if (view == null) return say(context, "无法打开此文件");
        show(view);
        return 0;
    }

    /** Removes what openFileReader showed and frees its resources. */
    public void closeFileReader() {
        if (container != null && readerView != null) container.removeView(readerView);
        readerView = null;
        container = null;
        releasePdf();
    }

    private static String normalise(String ext) {
        if (ext == null) return "";
        String e = ext.trim().toLowerCase(Locale.ROOT);
        while (e.startsWith(".")) e = e.substring(1);
        return e;
    }

    private int say(Context context, String message) {
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.DKGRAY);
        text.setGravity(Gravity.CENTER);
        show(text);
        return ERROR_CANNOT_OPEN;
    }

    private void show(View view) {
        if (container == null) return;
        readerView = view;
        container.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static View textView(Context context, File file) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0 && bytes.size() < MAX_TEXT_BYTES) bytes.write(buf, 0, n);
        }
        TextView text = new TextView(context);
        text.setTextIsSelectable(true);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        ScrollView scroll = new ScrollView(context);
        scroll.addView(text);
        return scroll;
    }

    private static View imageView(Context context, File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int target = Math.max(1, context.getResources().getDisplayMetrics().widthPixels);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= target) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) return null;
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(bitmap);
        return image;
    }

    private View pdfView(Context context, File file, int width) throws Exception {
        pdfFile = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        pdfRenderer = new PdfRenderer(pdfFile);
        int pageWidth = width > 0 ? width : context.getResources().getDisplayMetrics().widthPixels;
        LinearLayout pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        int count = Math.min(pdfRenderer.getPageCount(), MAX_PDF_PAGES);
        for (int i = 0; i < count; i++) {
            try (PdfRenderer.Page page = pdfRenderer.openPage(i)) {
                int height = Math.max(1, Math.round(page.getHeight() * (pageWidth / (float) page.getWidth())));
                Bitmap bitmap = Bitmap.createBitmap(pageWidth, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                ImageView image = new ImageView(context);
                image.setAdjustViewBounds(true);
                image.setImageBitmap(bitmap);
                pages.addView(image);
            }
        }
        releasePdf();
        ScrollView scroll = new ScrollView(context);
        scroll.addView(pages);
        return scroll;
    }

    private void releasePdf() {
        try {
            if (pdfRenderer != null) pdfRenderer.close();
        } catch (RuntimeException ignored) {
        }
        try {
            if (pdfFile != null) pdfFile.close();
        } catch (Exception ignored) {
        }
        pdfRenderer = null;
        pdfFile = null;
    }
}
