/*
 * Supplies layout resource ids that PlaceholderView inflates for its loading and empty states.
 */
package com.cynevel.hallo.custom.placeholder;

/**
 * placeholder view的layout
 */
public interface PlaceholderLayoutProvider {

    int getLoadingLayoutId();

    int getEmptyLayoutId();

}
