/*
 * Captures the generic type List<ProvinceBean> so Gson can deserialize the province list.
 */
package com.cynevel.hallo.util;

import com.google.gson.reflect.TypeToken;
import com.cynevel.hallo.model.bean.ProvinceBean;

import java.util.List;

final class ProvinceListToken extends TypeToken<List<ProvinceBean>> {
}
