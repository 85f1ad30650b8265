/*
 * Captures the generic type Map<String, List<CityBean>> for Gson deserialization.
 */
package com.cynevel.hallo.util;

import com.google.gson.reflect.TypeToken;
import com.cynevel.hallo.model.bean.CityBean;

import java.util.List;
import java.util.Map;

final class CityMapToken extends TypeToken<Map<String, List<CityBean>>> {
}
