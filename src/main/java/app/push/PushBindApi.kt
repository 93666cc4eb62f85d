/*
 * Retrofit interface with one suspending POST that sends a JPushRegBody as the request body and
 * returns a BaseResp of String.
 */
package app.push

import com.quavano.model.login.body.JPushRegBody
import com.quavano.module.net.retrofit.resp.BaseResp
import retrofit2.http.Body
import retrofit2.http.POST

interface PushBindApi {


    /**
     * 绑定推送，记录registerId
     */
    @POST("/sfsj-event-center/api/v1_0/push/bind")
    suspend fun bindPush(@Body body: JPushRegBody):BaseResp<String>

}
