package com.cysaro.host.utils;

import android.app.Application;
import android.content.Context;

import com.cysaro.plugin.prefs.PreferenceHelper;

/**
 * 宿主侧的基础配置：应用上下文和配置存储。
 * 配置与插件的 PreferenceHelper 用同一个文件，宿主写入的开关（isOpenGift、isSupportLovePrice、user_info_json 等）插件能读到。
 */
public class BaseManagerConfig {

    private final Application application;
    private final Config spConfig;

    public BaseManagerConfig(Application application) {
        this.application = application;
        this.spConfig = new Config(application, PreferenceHelper.SP_NAME);
    }

    public Context getContext() {
        return application;
    }

    public Config getSpConfig() {
        return spConfig;
    }
}
