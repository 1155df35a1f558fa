// Stand-in for XPopup (com.lxj.xpopup), not served here: only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.core.view.WindowInsetsControllerCompat;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * A popup: a full-size layer added over the activity's content view (android.R.id.content) on
 * show() and removed on dismiss(). The first show inflates the layout into the layer and calls
 * onCreate() once; taps outside the content and the back key dismiss it when the settings allow.
 */
public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;

    /** Settings from the builder; a popup shown without a builder uses the defaults. */
    public PopupInfo popupInfo = new PopupInfo();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean created;
    private boolean showing;
    private OnBackPressedCallback backCallback;
    private Activity hostActivity;
    private Integer savedNavigationBarColor;
    private Integer savedStatusBarColor;
    private Boolean savedLightStatusBar;

    public BasePopupView(Context context) {
        super(context);
        // Drawn above every sibling in the content view, whatever their elevation.
        setOutlineProvider(null);
        setTranslationZ(10000f);
    }

    /** Layout filling the whole popup layer; popups that place an inner layout use getImplLayoutId. */
    protected int getInnerLayoutId() {
        return 0;
    }

    /** Layout of the popup's own content, placed by the popup type (centre, bottom, anchor). */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Largest width of the content in pixels, 0 for none. */
    protected int getMaxWidth() {
        return popupInfo.maxWidth;
    }

    /** Largest height of the content in pixels, 0 for none. */
    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** Called once, after the views are built and the popup is on screen for the first time. */
    protected void onCreate() {
    }

    /** Called after the popup has been taken off the screen. */
    protected void onDismiss() {
    }

    /** Builds the popup's views into this layer; called once before onCreate(). */
    protected void initPopupContent() {
        int id = getInnerLayoutId();
        if (id != 0) LayoutInflater.from(getContext()).inflate(id, this, true);
    }

    /** Colour of the layer behind the content. */
    protected int getOverlayColor() {
        return popupInfo.hasShadowBg ? SHADOW_COLOR : 0;
    }

    /** Adds a holder for the content whose size the popup's max width and height limit. */
    protected FrameLayout addContentBox(int width, int height, int gravity) {
        FrameLayout box = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(cap(widthSpec, BasePopupView.this.getMaxWidth()),
                        cap(heightSpec, BasePopupView.this.getMaxHeight()));
            }
        };
        addView(box, new LayoutParams(width, height, gravity));
        return box;
    }

    private static int cap(int spec, int max) {
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec);
        if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        return MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(spec), max), mode);
    }

    /** The view whose bounds count as "inside" for outside taps. */
    protected View getPopupContentView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Puts the popup on screen; calls from other threads are moved to the main thread. */
    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::show);
            return this;
        }
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("A popup needs an Activity context, got " + getContext());
        }
        if (activity.isFinishing() || activity.isDestroyed()) return this;
        // The layer covers only the content view, so the status and navigation bars stay
        // uncovered, and nothing here reads the hasStatusBar or hasNavigationBar settings; XPopup
        // itself spreads its popup layer over the whole window.
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (host == null) host = (ViewGroup) activity.getWindow().getDecorView();
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(this);
        hostActivity = activity;
        setBackgroundColor(getOverlayColor());
        host.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
        }
        if (!showing) return this; // onCreate dismissed it
        applyWindowColors(activity.getWindow());
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackKey();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        setFocusableInTouchMode(true);
        requestFocus();
        animateIn();
        return this;
    }

    /** Takes the popup off the screen; does nothing when it is not showing. */
    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::dismiss);
            return;
        }
        // This stub takes the layer off at once, with no exit animation, and onDismiss and the
        // callback run before dismiss() returns; XPopup itself plays the dismiss animation first
        // and calls onDismiss after it ends.
        if (!showing) return;
        showing = false;
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(this);
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (hostActivity != null) restoreWindowColors(hostActivity.getWindow());
        hostActivity = null;
        onDismiss();
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null) callback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            created = false;
        }
    }

    /** True while the popup is on screen. */
    public boolean isShow() {
        return showing;
    }

    private void onBackKey() {
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (callback != null && callback.onBackPressed(this)) return;
        if (popupInfo.isDismissOnBackPressed) dismiss();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Activities without a back dispatcher deliver back as a key to the focused popup.
        if (showing && backCallback == null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) onBackKey();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child took: they never reach the views under the popup.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && popupInfo.isDismissOnTouchOutside) {
            View content = getPopupContentView();
            if (content == null || !isInside(content, event.getX(), event.getY())) dismiss();
        }
        return true;
    }

    private static boolean isInside(View v, float x, float y) {
        float left = v.getLeft() + v.getTranslationX();
        float top = v.getTop() + v.getTranslationY();
        return x >= left && x < left + v.getWidth() && y >= top && y < top + v.getHeight();
    }

    private void animateIn() {
        View content = getPopupContentView();
        // Only an explicitly set ScaleAlphaFromCenter gets an entry animation in this stub; XPopup
        // itself gives each popup type a default animation when none is set.
        if (content == null || popupInfo.popupAnimation != PopupAnimation.ScaleAlphaFromCenter) return;
        content.setScaleX(0.85f);
        content.setScaleY(0.85f);
        content.setAlpha(0f);
        content.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200).start();
    }

    private void applyWindowColors(Window window) {
        if (window == null) return;
        if (popupInfo.navigationBarColor != null) {
            savedNavigationBarColor = window.getNavigationBarColor();
            window.setNavigationBarColor(popupInfo.navigationBarColor);
        }
        if (popupInfo.statusBarBgColor != null) {
            savedStatusBarColor = window.getStatusBarColor();
            window.setStatusBarColor(popupInfo.statusBarBgColor);
        }
        if (popupInfo.isLightStatusBar != null) {
            WindowInsetsControllerCompat controller =
                    new WindowInsetsControllerCompat(window, window.getDecorView());
            savedLightStatusBar = controller.isAppearanceLightStatusBars();
            controller.setAppearanceLightStatusBars(popupInfo.isLightStatusBar);
        }
    }

    private void restoreWindowColors(Window window) {
        if (window == null) return;
        if (savedNavigationBarColor != null) window.setNavigationBarColor(savedNavigationBarColor);
        if (savedStatusBarColor != null) window.setStatusBarColor(savedStatusBarColor);
        if (savedLightStatusBar != null) {
            new WindowInsetsControllerCompat(window, window.getDecorView())
                    .setAppearanceLightStatusBars(savedLightStatusBar);
        }
        savedNavigationBarColor = null;
        savedStatusBarColor = null;
        savedLightStatusBar = null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
