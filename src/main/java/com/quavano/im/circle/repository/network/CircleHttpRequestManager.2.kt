package com.quavano.im.circle.repository.network

import com.quavano.im.circle.api.CircleApiServicesFactory
import com.quavano.model.circle.entity.req.SaveCommentLikeReq
import com.quavano.model.circle.entity.req.SaveCommentReq
import com.quavano.model.circle.entity.req.SaveInfoReq
import com.quavano.model.circle.entity.resp.CommentResp
import com.quavano.model.circle.entity.resp.SaveInfoResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each function returns a cold flow: nothing is sent until it is collected, and every new
 * collector sends the request again.
 */
object CircleHttpRequestManager {

    fun saveInfo(saveInfoReq:SaveInfoReq):Flow<SaveInfoResp> {
        return flow {
            // The flow emits once, with whatever requestData returns for this service call.
            instance.requestData {
                CircleApiServicesFactory.circleService.saveInfo(saveInfoReq)
            }.also {
                emit(it)
            }
        }
    }

    /**
     * trendId goes to the service unchecked, so an empty or blank id is sent as given.
     */
    fun saveLike( trendId:String):Flow<String>{
       return  flow {
            instance.requestData {
                CircleApiServicesFactory.circleService.saveLike(trendId)
            }.also {result->
                emit(result)
            }
       }
    }

    fun saveComment( param: SaveCommentReq): Flow<CommentResp> {
        return flow {
            instance.requestData {
                CircleApiServicesFactory.circleService.saveComment(param)
            }.also {
                emit(it)
            }
        }
    }

    fun saveCommentLike(param:SaveCommentLikeReq):Flow<String> {
      return flow {
          instance.requestData {
              CircleApiServicesFactory.circleService.saveCommentLike(param)
          }.also {result->
              emit(result)
          }
      }
    }
}
