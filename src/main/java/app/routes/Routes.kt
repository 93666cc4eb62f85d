/*
 * Holds ARouter postcard builders for the base, map, webview and PDF screens. Each nested object
 * pairs a route path with public key constants and returns a Postcard for the caller to navigate.
 * The map builders turn null numbers and strings into zero, empty or true defaults.
 * GrantStoragePermissionRoute also offers a launch helper that works through an Activity Result
 * launcher instead of the postcard. The PDF keys live on Routes itself rather than inside
 * PdfViewRoute.
 */
package app.routes

import androidx.activity.result.ActivityResultLauncher
import com.alibaba.android.arouter.facade.Postcard
import com.quavano.model.file.FileEntity
import com.alibaba.android.arouter.launcher.ARouter as RouteHub
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 路由显式声明：实现统一跳转
 */
object Routes {

    object PcAuthRoute{
        const val  tokenKey="token"
        /**
         * The token defaults to an empty string when omitted, but an explicit null is stored as
         * null.
         */
        fun build(
            token:String?=""):Postcard{
            return ARouter.getInstance().build("/moduleBase/PCAuthActivity")
                .withString(tokenKey,token)
        }
    }

    object MapSearchRoute{
        const val lngKey="lng"
        const val latKey="lat"
        const val scopeKey="scope"
        const val addressKey="address"
        const val canDragKey="canDrag"
        const val sourceKey="source"

        /**
         * Each nullable argument collapses to the same default whether it is omitted or null.
         * Example: build(scope = null, lng = 116.4) stores scope 0, lng 116.4, lat 0.0, address
         * "", canDrag true and source 0.
         */
        fun build(
            scope:Int? = 0,
            lng: Double? =0.0,
            lat: Double?=0.0,
            address:String?="",
            canDrag:Boolean?=true,
            sourceCode:Int?=0
        ):Postcard{
          return   ARouter.getInstance().build("/moduleBase/MapSearchActivity")
                .withInt(scopeKey,scope?:0)
                .withDouble(lngKey,lng?:0.0)
                .withDouble(latKey,lat?:0.0)
                .withString(addressKey, address?:"")
                .withBoolean(canDragKey,canDrag?:true)
                .withInt(sourceKey,sourceCode?:0)

        }
    }


    object MapNavigationRoute{
        const val lngKey="lng"
        const val latKey="lat"
        const val titleKey="title"
        const val addressKey="address"
        fun build(
            lng: Double? =0.0,
            lat: Double?=0.0,
            title:String?="",
            address:String?="",):Postcard{
            return ARouter.getInstance().build("/moduleBase/MapNavigationActivity")
                .withDouble(lngKey,lng?:0.0)
                .withDouble(latKey,lat?:0.0)
                .withString(titleKey,title?:"")
                .withString(addressKey,address?:"")
        }
    }

    object MapRoute{
        const val lngKey="lng"
        const val latKey="lat"
        const val titleKey="title"
        /**
         * There is no null handling here; all three arguments are non-null, so the caller must
         * supply a title and both coordinates.
         */
        fun build(title:String,lng:Double,lat:Double):Postcard{
            return ARouter.getInstance().build("/moduleBase/MapActivity")
                .withString(titleKey,title)
                .withDouble(lngKey,lng)
                .withDouble(latKey,lat)
        }
    }

    object GrantStoragePermissionRoute{
        fun build():Postcard{
            return ARouter.getInstance().build("/moduleBase/grantStoragePermissionActivity")
        }
        /**
         * Does not use build(). It starts whatever contract the launcher was registered with,
         * passing null because the launcher's input type is Void?.
         */
        fun launch(launcher: ActivityResultLauncher<Void?>){
            launcher.launch(null)
        }
    }

    object FilePreviewRoute{
        const val urlKey="url"
        const val fileKey = "file"
        /**
         * url is required, while a missing file is stored as a null parcelable.
         */
        fun build(url:String,file: FileEntity?=null): Postcard {
            return ARouter.getInstance().build("/webview/FilePreviewWebViewActivity")
                .withString(urlKey,url)
                .withParcelable(fileKey,file)
        }
    }

    object WebViewRoute{
        const val urlKey="url"
        fun build(url:String):Postcard{
            return ARouter.getInstance().build("/webview/agentWebViewActivity")
                .withString(urlKey,url)
        }
    }

    object QrCodeScanRoute{
        fun build():Postcard{
            return ARouter.getInstance().build("/moduleBase/qrcodeScanActivity")
        }
    }
    /**
     * These keys sit directly on Routes, so readers refer to Routes.pdfPathKey and
     * Routes.pdfTitleKey rather than to PdfViewRoute.
     */
    const val pdfPathKey="key_pdf_path"
    const val pdfTitleKey="key_pdf_title"
    object PdfViewRoute{
        /**
         * Parameters come as title then path, but the extras are keyed, so the path is read back
         * only under pdfPathKey.
         */
        fun build(title:String,path:String):Postcard{
            return ARouter.getInstance().build("/moduleBase/pdfView")
                .withString(pdfPathKey,path)
                .withString(pdfTitleKey,title)
        }
    }


}
