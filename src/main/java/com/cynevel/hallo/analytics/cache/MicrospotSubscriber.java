/*
 * Handles the result of a points upload started by LocalMicrospotUtil.submitPoints: a reply with
 * code 200 clears the sent counts, merges held events and stores the submit time; any other code
 * or an error keeps the counts and merges held events, so they are sent next time.
 */
package com.cynevel.hallo.analytics.cache;

import android.util.Log;

import com.cynevel.hallo.model.bean.BuryPointsBean;
import com.cynevel.hallo.util.BaseObserver;

final class MicrospotSubscriber extends BaseObserver<BuryPointsBean> {

    @Override
    public void onError(Throwable e) {
        Log.e("LocalMicrospotUtil", "埋点记录提交失败");
        LocalMicrospotUtil.submitting = false;
        //打点失败，把缓存数据合并进打点数据
        LocalMicrospotUtil.mergeCachedPoints();
    }

    @Override
    public void onComplete() {
        LocalMicrospotUtil.submitting = false;
    }

    @Override
    public void onNext(BuryPointsBean buryPointsBean) {
        if (buryPointsBean.getCode() == 200) {
            Log.e("LocalMicrospotUtil", "埋点记录提交成功");
            //重置打点缓存
            LocalMicrospotUtil.resetPointsFromCache();
            //更新最后提交时间
            LocalMicrospotUtil.saveSubmitTime();
        } else {
            Log.e("LocalMicrospotUtil", "埋点记录提交失败");
            //打点失败，把缓存数据合并进打点数据
            LocalMicrospotUtil.mergeCachedPoints();
        }
    }
}
