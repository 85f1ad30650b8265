/*
 * Shows a loading state or an empty state inside one FrameLayout, which is inflated from a layout
 * holding two ViewStubs. Each state's layout is inflated lazily on its first show from the
 * provider's layout id, falling back to a default provider, and the view is then reused. Showing
 * one state hides the other. Callers add getRootView to their own hierarchy. A provider set after
 * a state's first show has no effect on that state, because each stub inflates only once.
 */
package com.cynevel.hallo.custom.placeholder;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.cynevel.hallo.R;

public class PlaceholderView {
    private ViewStub loadingStub;

    private ViewStub emptyStub;

    private View loadingView;

    private View emptyView;

    private FrameLayout rootView;

    private PlaceholderLayoutProvider layoutProvider;

    public PlaceholderView(Context context) {
        // With a null parent the root is not attached; the caller must add it.
        rootView = (FrameLayout) View.inflate(context, R.layout.view_palce_holder, null);

        loadingStub = (ViewStub) rootView.findViewById(R.id.vs_loading_view);
        emptyStub = (ViewStub) rootView.findViewById(R.id.vs_empty_place_view);
    }

    /**
     * Installs the default provider only when none has been set. It stays in place until
     * setLayoutProvider replaces it.
     */
    private int resolveEmptyLayoutId() {
        if (layoutProvider == null) {
            layoutProvider = new DefaultLayoutProvider();
        }
        return layoutProvider.getEmptyLayoutId();
    }

    private int resolveLoadingLayoutId() {
        if (layoutProvider == null) {
            layoutProvider = new DefaultLayoutProvider();
        }
        return layoutProvider.getLoadingLayoutId();
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Views never shown are still null and are skipped.
     */
    public void hideAll() {
        hideEmpty();
        hideLoading();
    }

    public void hideEmpty() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public View showEmpty() {
        if (emptyView == null) {
            // A ViewStub can be inflated only once, so the result is cached in emptyView and later
            // calls just toggle visibility.
            emptyStub.setLayoutResource(resolveEmptyLayoutId());
            emptyView = emptyStub.inflate();
        }
        emptyView.setVisibility(View.VISIBLE);
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        return emptyView;
    }

    public View showLoading() {
        if (loadingView == null) {
            // Same single inflation as the empty state; loadingView caches the inflated view.
            loadingStub.setLayoutResource(resolveLoadingLayoutId());
            loadingView = loadingStub.inflate();
        }
        loadingView.setVisibility(View.VISIBLE);
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        return loadingView;
    }

    /**
     * 普通页面的默认布局
     */
    private static class DefaultLayoutProvider implements PlaceholderLayoutProvider {

        @Override
        public int getLoadingLayoutId() {
            return R.layout.common_loading_view;
        }

        @Override
        public int getEmptyLayoutId() {
            return R.layout.common_empty_view;
        }
    }

    /**
     * Takes effect only for states not yet shown, since an inflated view is never rebuilt.
     */
    public void setLayoutProvider(PlaceholderLayoutProvider layoutProvider) {
        this.layoutProvider = layoutProvider;
    }
}
