package app.config

/**
 * Desc：跳转链接
 */
object DeepLinks {

    // 工作台首页
    const val WORKBENCH_HOME_URL = "demoapp://workbench/home"
    //发现首页
    const val FIND_HOME_URL = "demoapp://find/home"


}
