/*
 * Receives the province and city chosen in the city picker, shows both names in the address field
 * separated by two spaces, and stores them on the activity, where the save click listener later
 * reads them as city and province.
 */
package com.cynevel.hallo.ui.my.details

import android.view.View
import android.widget.TextView
import com.cynevel.hallo.R
import com.cynevel.hallo.custom.picker.CityPicker
import com.cynevel.hallo.model.bean.CityBean
import com.cynevel.hallo.model.bean.ProvinceBean

internal class AddressPickCallback(private val activity: UserInfoEditActivity) : CityPicker.CitySelectListener {

    override fun onCitySelected(provinceBean: ProvinceBean, cityBean: CityBean, view: View?) {
        val tvAddress = activity.findViewById<TextView>(R.id.tv_address)
        tvAddress.text = provinceBean.name + "  " + cityBean.name
        activity.province = provinceBean.name
        activity.city = cityBean.name
    }
}
