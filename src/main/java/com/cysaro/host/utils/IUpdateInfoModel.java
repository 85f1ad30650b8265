/*
 * Contract for a model that refreshes the diamond balance, updates a thumbnail from an image path
 * and user info, and is released by destroyModel.
 */
package com.cysaro.host.utils;

import com.cysaro.host.utils.mode.CommonParams;

public interface IUpdateInfoModel
{
    void getLatestDiamonds();

    void updateThumb(String imgPath);

    void updateUserInfo(CommonParams commonParams);

    void destroyModel();
}
