// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker): not served; written from this app's calls.
package com.github.gzuliyujiang.wheelpicker.entity

class ProvinceEntity(val code: String, val name: String, val cityList: List<CityEntity>)

class CityEntity(val code: String, val name: String, val countyList: List<CountyEntity>)

class CountyEntity(val code: String, val name: String)
