// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker): not served; written from this app's calls.
package com.github.gzuliyujiang.wheelpicker

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import org.json.JSONArray

/**
 * A bottom dialog with wheels for province, city and (in mode PROVINCE_CITY_COUNTY) county; its
 * OK button reports the choice. The addresses come from the asset [ADDRESS_ASSET]: a JSON array of
 * {code, name, cityList: [{code, name, areaList: [{code, name}]}]}.
 */
class AddressPicker(private val activity: Activity) : Dialog(activity) {

    private var mode = PROVINCE_CITY_COUNTY
    private var listener: OnAddressPickedListener? = null
    private val provinces: List<ProvinceEntity> by lazy { loadAddresses() }
    private val provinceWheel = NumberPicker(activity)
    private val cityWheel = NumberPicker(activity)
    private val countyWheel = NumberPicker(activity)

    fun setAddressMode(mode: Int) {
        this.mode = mode
    }

    fun setOnAddressPickedListener(listener: OnAddressPickedListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val wheels = LinearLayout(activity).apply { orientation = LinearLayout.HORIZONTAL }
        val wheelParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        wheels.addView(provinceWheel, wheelParams)
        wheels.addView(cityWheel, wheelParams)
        if (mode == PROVINCE_CITY_COUNTY) wheels.addView(countyWheel, wheelParams)
        // This stub gives the dialog only an OK button under the wheels, while AndroidPicker's
        // AddressPicker is a modal dialog whose header also has a cancel button and a title.
        val ok = Button(activity).apply {
            text = activity.getString(android.R.string.ok)
            setOnClickListener { pick() }
        }
        setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setBackgroundColor(Color.WHITE) // the app's BottomDialog window is see-through
            addView(wheels)
            addView(ok)
        })
        fill(provinceWheel, provinces.map { it.name })
        provinceWheel.setOnValueChangedListener { _, _, _ -> showCities() }
        cityWheel.setOnValueChangedListener { _, _, _ -> showCounties() }
        showCities()
    }

    private fun cities(): List<CityEntity> = provinces.getOrNull(provinceWheel.value)?.cityList.orEmpty()

    private fun counties(): List<CountyEntity> = cities().getOrNull(cityWheel.value)?.countyList.orEmpty()

    private fun showCities() {
        fill(cityWheel, cities().map { it.name })
        showCounties()
    }

    private fun showCounties() {
        fill(countyWheel, counties().map { it.name })
    }

    private fun pick() {
        val province = provinces.getOrNull(provinceWheel.value) ?: return
        val city = cities().getOrNull(cityWheel.value) ?: return
        val county = if (mode == PROVINCE_CITY_COUNTY) counties().getOrNull(countyWheel.value) else null
        listener?.onAddressPicked(province, city, county)
        dismiss()
    }

    private fun fill(wheel: NumberPicker, names: List<String>) {
        wheel.displayedValues = null
        wheel.minValue = 0
        wheel.maxValue = maxOf(0, names.size - 1)
        wheel.displayedValues = if (names.isEmpty()) arrayOf("") else names.toTypedArray()
        wheel.value = 0
    }

    private fun loadAddresses(): List<ProvinceEntity> {
        val json = try {
            activity.assets.open(ADDRESS_ASSET).bufferedReader().use { it.readText() }
        } catch (e: java.io.IOException) {
            return emptyList()
        }
        val array = JSONArray(json)
        return List(array.length()) { p ->
            val province = array.getJSONObject(p)
            val cities = province.optJSONArray("cityList") ?: JSONArray()
            ProvinceEntity(province.optString("code"), province.optString("name"), List(cities.length()) { c ->
                val city = cities.getJSONObject(c)
                val areas = city.optJSONArray("areaList") ?: JSONArray()
                CityEntity(city.optString("code"), city.optString("name"), List(areas.length()) { a ->
                    val area = areas.getJSONObject(a)
                    CountyEntity(area.optString("code"), area.optString("name"))
                })
            })
        }
    }

    companion object {
        const val PROVINCE_CITY_COUNTY = 0
        const val PROVINCE_CITY = 1
        const val ADDRESS_ASSET = "china_address.json"
    }
}
