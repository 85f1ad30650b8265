/*
 * Opens the payment screen described by a server order. Pay type 2 opens a subscription web page.
 * Any other type opens a native payment activity named by the order, or a posted web page if
 * building or starting that activity throws. The native and web branches both read their
 * parameters by fixed position from the order's parameter lists.
 */
package com.cynevel.hallo.ui.payment.channel;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.cynevel.hallo.R;
import com.cynevel.hallo.model.bean.NewOrderBean;
import com.cynevel.hallo.ui.web.WebActivity;

import java.util.List;

/**
 * <pre>
 *  Title:
 *      NativePayLauncher
 *  Description:
 *      Web类型 Native购买商品页面的启动方法
 * </pre>
 */

public class NativePayLauncher {
    public static void launch(Activity activity, int requestCode, NewOrderBean.DataBean dataBean) {
        // Pay type 2 with no subscribe data opens nothing.
        if (dataBean.getPayType() == 2) {
            // 走H5商品订阅接口
            NewOrderBean.DataBean.SubscribeBean subscribe = dataBean.getSubscribe();
            if (subscribe != null)
                WebActivity.startForResult(activity, activity.getString(R.string.pay_title), subscribe.getUrl(),null, requestCode);
        } else {
            try {
                NewOrderBean.DataBean.NativeBean nativeX = dataBean.getNativeX();
                // 尝试走native接口购买流程
                List<NewOrderBean.DataBean.NativeBean.ParamsBean> params = nativeX.getParams();
                Intent i = new Intent();
                Bundle bundle = new Bundle();
                // Params 0 to 3 go into a bundle: entry 0 is parsed as a double, and entries 1 to
                // 3 are stored as strings. Entry 4 becomes an int extra, and entry 5's key names
                // the extra that holds the bundle, so at least six entries are needed.
                for (int j = 0; j <= 3; j++) {
                    if (j == 0) {

                        bundle.putDouble(params.get(j).getKey(), Double.valueOf(params.get(j)
                                .getValue()));
                    } else {
                        bundle.putString(params.get(j).getKey(), params.get(j)
                                .getValue());
                    }
                }
                i.setComponent(new ComponentName(nativeX.getPackageName(), nativeX.getClassName()));

                i.putExtra(params.get(4).getKey(), Integer.valueOf(params.get(4).getValue()));
                i.putExtra(params.get(5).getKey(), bundle);
                // Any exception in this block switches to the web flow. Causes include a missing
                // native section, too few params, an unparsable number, or no matching activity.
                activity.startActivityForResult(i, requestCode);
            } catch (Exception e) {
                // 走H5购买方式
                NewOrderBean.DataBean.WebBean web = dataBean.getWeb();
                List<NewOrderBean.DataBean.WebBean.ParamsBeanX> params = web.getParams();
                StringBuilder postData = new StringBuilder();

                // The first three web params form the body. With a=1, b=2 and c=3, the body is
                // a=1&b=2&c=3.
                for (int j = 0; j <= 2; j++) {
                    postData.append(params.get(j)
                            .getKey());
                    postData.append("=");
                    postData.append(params.get(j)
                            .getValue());
                    if (j < 2) postData.append("&");
                }
                // The release URL is a format string, filled with the values of params 0 and 2 in
                // that order.
                String url = String.format(web.getReleaseUrl(), params.get(0).getValue(), params
                        .get(2).getValue());
                WebActivity.startForResult(activity, activity.getString(R.string.pay_title), url, postData.toString(), requestCode);
            }
        }
    }
}
