/*
 * Parameter map that adds five default request fields the first time put is called, then stores
 * the caller's pair. Defaults come from fixed strings, the host's version setting and the plugin
 * key-value store, which the login callback also writes.
 */
package com.cysaro.plugin.base.model;

import com.cysaro.host.utils.HostCommUtils;
import com.cysaro.host.utils.mode.CommonParams;
import com.cysaro.plugin.manager.PluginManager;

/**
 * cysaro API 的公共参数，在添加 key 值的时候，如果参数包含下面的字段，则会覆盖默认值
 */

public class DefaultApiParams extends CommonParams {

    @Override
    public  CommonParams put( String key,  Object value) {

        // Each default is added only while its key is absent, so later puts leave it alone. An
        // instance on which put is never called gets no defaults.
        if (!getParamsMap().containsKey("cysaroVer")) {
            getParamsMap().put("cysaroVer", HostCommUtils.getInstance().getSpConfig().getInt("cysaro_version", 0) + "");
        }

        if (!getParamsMap().containsKey("isVip")) {
            getParamsMap().put("isVip", "1");
        }

        if (!getParamsMap().containsKey("supportLiveMode")) {
            getParamsMap().put("supportLiveMode", "1");
        }

        if (!getParamsMap().containsKey("localPosition")) {
            getParamsMap().put("localPosition", PluginManager.getInstance().getKeyValueStore().getString("city",""));
        }

        if (!getParamsMap().containsKey("isSupportLovePrice")){
            getParamsMap().put("isSupportLovePrice",PluginManager.getInstance().getKeyValueStore().getString("isSupportLovePrice","0"));
        }

        super.put(key, value);
        return this;
    }
}
