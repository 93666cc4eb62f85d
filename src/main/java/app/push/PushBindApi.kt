package app.push

import com.quavano.model.login.body.JPushRegBody
import com.quavano.module.net.retrofit.resp.BaseResp
import qv.a_2
import qv.o

/**
 * bindPush is a suspend function, so call it only from a coroutine.
 */
interface PushBindApi {


    /**
     * 绑定推送，记录registerId
     */
    @o("/sfsj-event-center/api/v1_0/push/bind")
    suspend fun bindPush(@a_2 body: JPushRegBody):BaseResp<String>

}
