/*
 * Names the strings passed between native code and web pages: the function names carried by JS
 * callbacks and H5 actions, plus the bridge version and protocol names.
 */
package app.webbridge

object WebBridgeConstants {

    /**************************JS回调的方法名**************************/
    const val FUN_BACK = "FUN_BACK";//返回
    const val FUN_MODAL_DISMISS = "FUN_MODAL_DISMISS";//关闭页面
    const val FUN_SHARE = "FUN_SHARE";//分享
    const val FUN_FACE = "FUN_FACE";//核身
    const val FUN_FACE_ONLY = "FUN_FACE_ONLY";//核身
    /**
     * The three face constants share one label but have different values, so each one names a
     * separate action.
     */
    const val FUN_FACE_RESULT = "FUN_FACE_RESULT";//核身
    const val FUN_WX_AUTH = "FUN_WX_AUTH";//微信授权
    const val FUN_SHOW_AMAP_POI = "FUN_SHOW_AMAP_POI";//地图显示定位点
    /**
     * This value differs from FUN_MAP_NAVIGATION below, so the two constants never match each
     * other.
     */
    const val FUN_MAP_NAVIGATION_NEW = "FUN_MAP_NAVIGATION_NEW";//路径规划
    const val FUN_DOWNLOAD_FILE = "FUN_DOWNLOAD_FILE" //下载文件
    const val FUN_FILE_PREVIEW = "FUN_FILE_PREVIEW" //预览文件
    const val FUN_ERROR = "FUN_ERROR" //报错
    const val FUN_APPROVE_CENTER = "FUN_APPROVE_CENTER" //审批中心随机code
    const val FUN_OPEN_CODE_OPERA = "FUN_OPEN_CODE_OPERA" //开启随机code审批
    const val FUN_CLOSE_CODE_OPERA = "FUN_CLOSE_CODE_OPERA" //关闭随机code审批

    // H5跳转协议名称
    const val BRIDGE_VERSION = 1
    const val WEBKIT = "webkit"
    const val NATIVE_APP = "nativeApp"
    const val CALL_BY_MOBILE_PHONE = "callByMobilePhone"
    const val TO_H5 = "toH5"
    /**
     * WebJs uses CALL_BY_MOBILE_PHONE as the name of the page function it calls, and toH5Message
     * passes TO_H5 as the first WygWebData constructor argument.
     */
    const val TO_NATIVE = "toNative"

    const val FUN_GET_TOKEN = "FUN_GET_TOKEN";                                  //获取token
    /**
     * Values are spelled exactly as written, NODITY included, and changing one changes the string
     * that every user of the constant sends or compares.
     */
    const val FUN_NODITY_HIDE_SWITCH_ENT = "FUN_NODITY_HIDE_SWITCH_ENT";       //隐藏企业切换
    const val FUN_NODITY_SHOW_SWITCH_ENT = "FUN_NODITY_SHOW_SWITCH_ENT";       //显示企业切换
    const val FUN_SWITCH_ENT = "FUN_SWITCH_ENT";                               //切换企业
    /**
     * Labelled as opening the logout confirmation, unlike FUN_LOGOUT below, which is labelled as
     * leaving the app.
     */
    const val FUN_JUMP_LOGOUT = "FUN_JUMP_LOGOUT";                             //调起退出确认框
    const val FUN_IS_OPEN_LOCATION_PERMISSION = "FUN_IS_OPEN_LOCATION_PERMISSION"; //是否开启位置权限
    const val FUN_GET_LOCAL_POSITION = "FUN_GET_LOCAL_POSITION";                   //获取地址定位信息
    const val FUN_MAP_NAVIGATION = "FUN_MAP_NAVIGATION";                           //地图导航
    const val FUN_USE_CAMERA_PHOTO = "FUN_USE_CAMERA_PHOTO";                       //拍照
    const val FUN_SAVE_TO_ALBUM = "FUN_SAVE_TO_ALBUM";                             //保存图片到相册
    const val FUN_LOGOUT = "FUN_LOGOUT";                                           //退出应用
    const val FUN_VIEW_DID_APPEAR = "FUN_VIEW_DID_APPEAR";                         //页面显示
    const val FUN_VIEW_DID_DISAPPEAR = "FUN_VIEW_DID_DISAPPEAR";                   //页面隐藏
    const val FUN_PUSH = "FUN_PUSH";                                           //页面跳转
    const val FUN_SHOW_NAV = "FUN_SHOW_NAV";                                           //显示NAV
    const val FUN_HIDE_NAV = "FUN_HIDE_NAV";                                           //隐藏NAV
    const val FUN_SET_TITLE = "FUN_SET_TITLE";                                           //设置标题
    const val FUN_SWITCH_ENTERPRISE_SHEET = "FUN_SWITCH_ENTERPRISE_SHEET";             //切换企业弹框
    /**
     * Shares its label with FUN_MODAL_DISMISS, but the values differ, so they are two separate
     * names.
     */
    const val FUN_CLOSE = "FUN_CLOSE";                                           //关闭页面

}
