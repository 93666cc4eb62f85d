package com.quavano.view.easyintro

import androidx.fragment.app.Fragment

/**
 * 引导页中的一页
 */
open class EasyIntroFragment : Fragment()
