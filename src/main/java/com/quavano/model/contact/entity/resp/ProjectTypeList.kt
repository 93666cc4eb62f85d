package com.quavano.model.contact.entity.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *   desc   : 机种分类 返回实体
 */
@Parcelize
data class ProjectTypeList (
     /**
      * 上级id
      */
     val parent: String? = null,
     /**
      * 机种分类名称
      */
     val typeName: String? = null
) : Parcelable
