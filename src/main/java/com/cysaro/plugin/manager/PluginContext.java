/*
 * Keeps the Application and a PreferenceHelper built from it when constructed. PluginManager
 * reaches both the app and its key-value store through this one object.
 */
package com.cysaro.plugin.manager;

import android.app.Application;
import android.support.annotation.NonNull;

import com.cysaro.plugin.prefs.PreferenceHelper;

public class PluginContext {

    private final Application application;

    private PreferenceHelper store;

    public PluginContext(@NonNull Application application) {
        this.application = application;
        this.store = new PreferenceHelper(application);
    }


    protected Application getApplication() {
        return application;
    }

    protected PreferenceHelper getStore() {
        return store;
    }
}
