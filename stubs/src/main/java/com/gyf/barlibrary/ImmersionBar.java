// Stand-in for ImmersionBar 2.x's class of this name (not served by any registry),
// written from the app's own calls: with(activity), the options the app chains, init()
// which applies them to the activity's window, and destroy().
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {

    /** Tag of the coloured view put under the translucent status bar on API 19-20. */
    private static final String FAKE_STATUS_BAR_TAG = "ImmersionBar.statusBar";
    /** Keyboard listeners installed by keyboardEnable(true), by decor view. */
    private static final Map<View, KeyboardListener> KEYBOARD_LISTENERS = new WeakHashMap<>();

    private Activity activity;
    private int statusBarColor = Color.TRANSPARENT;
    private boolean darkFont;
    private float darkFontFallbackAlpha;
    private Boolean fitsSystemWindows;
    private View statusBarView;
    private boolean keyboardEnable;
    private boolean navigationBarEnable = true;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("activity is null");
        }
        return new ImmersionBar(activity);
    }

    /** Status bar colour from a colour resource. */
    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        this.statusBarColor = ContextCompat.getColor(activity, statusBarColor);
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        this.statusBarColor = Color.TRANSPARENT;
        return this;
    }

    /** Dark status bar icons and text (API 23+). */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /**
     * Dark status bar icons and text; where the system cannot draw them (below API 23) the
     * status bar colour is darkened by statusAlpha instead, so light icons stay readable.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        this.darkFont = isDarkFont;
        this.darkFontFallbackAlpha = Math.max(0f, Math.min(1f, statusAlpha));
        return this;
    }

    /** Whether the activity's content view is padded below the status bar by the system. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fitsSystemWindows = fits;
        return this;
    }

    /** A view of the layout that init() sizes to the status bar height. */
    public ImmersionBar statusBarView(View view) {
        this.statusBarView = view;
        return this;
    }

    /** Keeps the content above the soft keyboard (the content is drawn under the status bar). */
    public ImmersionBar keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
        return this;
    }

    /** Whether init() may change the navigation bar; this stand-in never changes it. */
    public ImmersionBar navigationBarEnable(boolean enable) {
        this.navigationBarEnable = enable;
        return this;
    }

    /** Applies the options to the activity's window. */
    public void init() {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();

        int color = statusBarColor;
        boolean systemDarkFont = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        if (darkFont && !systemDarkFont && darkFontFallbackAlpha > 0f) {
            color = blendWithBlack(color, darkFontFallbackAlpha);
        }

        int flags = decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (systemDarkFont) {
            if (darkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            paintKitKatStatusBar((ViewGroup) decor, color);
        }
        decor.setSystemUiVisibility(flags);

        if (fitsSystemWindows != null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            View root = content != null && content.getChildCount() > 0 ? content.getChildAt(0) : null;
            if (root != null) {
                root.setFitsSystemWindows(fitsSystemWindows);
                ViewCompat.requestApplyInsets(root);
            }
        }

        if (statusBarView != null) {
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            }
            lp.height = statusBarHeight(activity);
            statusBarView.setLayoutParams(lp);
        }

        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            installKeyboardListener(decor);
        } else {
            removeKeyboardListener(decor);
        }
    }

    /** Removes what init() hooked on the window and releases the activity. */
    public void destroy() {
        if (activity != null) {
            removeKeyboardListener(activity.getWindow().getDecorView());
            activity = null;
        }
        statusBarView = null;
    }

    // ---- helpers ----

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return activity.getResources().getDimensionPixelSize(id);
        }
        return (int) (24 * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static int blendWithBlack(int color, float alpha) {
        float keep = 1f - alpha;
        int a = Math.round(Color.alpha(color) * keep + 255 * alpha);
        return Color.argb(a,
                Math.round(Color.red(color) * keep),
                Math.round(Color.green(color) * keep),
                Math.round(Color.blue(color) * keep));
    }

    /** API 19-20 have no status bar colour: a view of that colour goes under the translucent bar. */
    private void paintKitKatStatusBar(ViewGroup decor, int color) {
        View bar = decor.findViewWithTag(FAKE_STATUS_BAR_TAG);
        if (bar == null) {
            bar = new View(activity);
            bar.setTag(FAKE_STATUS_BAR_TAG);
            decor.addView(bar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight(activity), android.view.Gravity.TOP));
        }
        bar.setBackgroundColor(color);
    }

    /**
     * As the content is laid out under the status bar, adjustResize alone does not move it:
     * a listener pads the content's bottom by the keyboard's height while it is shown.
     */
    private static void installKeyboardListener(View decor) {
        synchronized (KEYBOARD_LISTENERS) {
            View content = decor.findViewById(android.R.id.content);
            if (content == null || KEYBOARD_LISTENERS.containsKey(decor)) {
                return;
            }
            KeyboardListener listener = new KeyboardListener(decor, content);
            decor.getViewTreeObserver().addOnGlobalLayoutListener(listener);
            KEYBOARD_LISTENERS.put(decor, listener);
        }
    }

    private static void removeKeyboardListener(View decor) {
        synchronized (KEYBOARD_LISTENERS) {
            KeyboardListener listener = KEYBOARD_LISTENERS.remove(decor);
            if (listener != null) {
                decor.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                listener.restore();
            }
        }
    }

    /** Holds its views weakly, as the map of listeners is keyed by the decor view. */
    private static final class KeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private final WeakReference<View> decorRef;
        private final WeakReference<View> contentRef;
        private final int basePadding;
        private final Rect visible = new Rect();

        KeyboardListener(View decor, View content) {
            decorRef = new WeakReference<>(decor);
            contentRef = new WeakReference<>(content);
            basePadding = content.getPaddingBottom();
        }

        @Override
        public void onGlobalLayout() {
            View decor = decorRef.get();
            View content = contentRef.get();
            if (decor == null || content == null) {
                return;
            }
            decor.getWindowVisibleDisplayFrame(visible);
            int height = decor.getRootView().getHeight();
            int hidden = height - visible.bottom;
            // Less than a sixth of the screen is the navigation bar, not a keyboard.
            setBottom(content, basePadding + (hidden > height / 6 ? hidden : 0));
        }

        void restore() {
            View content = contentRef.get();
            if (content != null) {
                setBottom(content, basePadding);
            }
        }

        private static void setBottom(View content, int bottom) {
            if (content.getPaddingBottom() != bottom) {
                content.setPadding(content.getPaddingLeft(), content.getPaddingTop(),
                        content.getPaddingRight(), bottom);
            }
        }
    }
}
