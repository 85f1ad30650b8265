package com.cysaro.plugin.body.version.model;

import com.cysaro.host.utils.mode.BaseModel;

/**
 * 应用版本检查的 Model（noss/checkUpdate.do）
 */
public class CheckUpdateVersionModel extends BaseModel {

    public CheckUpdateVersionModel() {
        super();
    }
}
