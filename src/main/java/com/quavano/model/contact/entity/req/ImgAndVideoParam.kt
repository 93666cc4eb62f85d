/*
 * Carries descriptive fields for a single image or video file, such as names, dimensions,
 * duration, size, storage location and parent links, with every property nullable and mutable.
 */
package com.quavano.model.contact.entity.req

/**
 * width, height and fileTime default to 0 and the rest default to null; derivedFile holds another
 * instance of this type, so the generated equals, hashCode and toString follow that nested chain.
 */
data class ImgAndVideoParam(
    var derivedFile:ImgAndVideoParam? = null,
    var originalFileName:String? = null,
    var ossFileName:String? = null,
    var width:Int? = 0,
    var height:Int? = 0,
    var dir:String? = null,
    var bucketName:String? = null,
    var type:String? = null,
    var fileTime:Int? = 0,
    var fileSize:String? = null,
    var url:String? = null,
    var fileName:String? = null,
    var fileKey:String? = null,
    var parentId:Int? = null,
    var groupId:Int? = null,
    var parentPath:String? = null,
    var ossBucketName:String? = null,
    var fileType:String? = null,
    var parentUid:Int? = null,
    var errorMessage:String? = null,
    var localFileType:String? = null
)
