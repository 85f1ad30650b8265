// Stand-in for SmartRefreshLayout 1.x's interface of this name (not served by any registry),
// written from the app's own calls: what the listeners receive.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {

    /** The layout view itself. */
    ViewGroup getLayout();
}
