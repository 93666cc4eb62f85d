/*
 * Opens driving directions between two points in Amap if it is installed, otherwise in Baidu Maps,
 * and otherwise only shows a toast.
 */
package app.webbridge

import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils

/**
 * Desc：地图导航
 */
object MapNavigator {

    fun startNavigation(startAddress: String,
                        startLatitude: Double,
                        startLongitude: Double,
                        endAddress: String,
                        endLatitude: Double,
                        endLongitude: Double) {
        if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
            //调用高德地图app  androidamap://route?sourceApplication=softname&dev=0&t=0
            val intent = Intent()
            // Start and end go in as slat/slon/sname and dlat/dlon/dname, each Double written by
            // its toString, so 30.25 becomes slat=30.25.
            val myUri = Uri.parse("androidamap://route?sourceApplication=demoapp&slat=" + startLatitude + "&slon=" + startLongitude + "&sname=" + startAddress + "&dlat=" + endLatitude + "&dlon=" + endLongitude + "&dname=" + endAddress + "&dev=0&m=0&t=0&showType=1")
            intent.setData(myUri)
            // No package is set on the intent, so the URI scheme alone decides which app opens it.
            ActivityUtils.startActivity(intent)
        } else if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {
            //调用百度地图app
            val intent = Intent()
            // Baidu takes each point as name:address|latlng:lat,lon with a fixed region, and
            // mode=driving asks for a driving route.
            val myUri = Uri.parse("baidumap://map/direction?region=杭州" + "&origin=name:" + startAddress + "|latlng:" + startLatitude + "," + startLongitude + "&destination=name:" + endAddress + "|latlng:" + endLatitude + "," + endLongitude + "&mode=driving")
            intent.setData(myUri)
            ActivityUtils.startActivity(intent)
        } else {
            ToastUtils.showShort("请安装高德地图或百度地图,才能使用导航功能")
        }
    }

}
