package ol

import com.quavano.module.net.retrofit.resp.BaseResp
import com.quavano.open.entity.CertifyIdResp
import com.quavano.open.entity.CertifyResultResp
import com.quavano.open.entity.OpenCertifyReq
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Gateway calls of the real-name check: a certify id for the face scan (personal, legal person or
 * the plain "only" check), then the scan's result for that id.
 */
interface CertifyApi {
    @POST("/base-platform/api/certify/certifyId/{type}")
    suspend fun getCertifyId(@Path("type") type: String, @Body body: OpenCertifyReq): BaseResp<CertifyIdResp>

    @POST("/base-platform/api/certify/certifyIdOnly")
    suspend fun getCertifyIdOnly(@Body body: OpenCertifyReq): BaseResp<CertifyIdResp>

    @POST("/base-platform/api/certify/legalPerson/certifyId")
    suspend fun getLegalPersonCertifyId(@Body body: OpenCertifyReq): BaseResp<CertifyIdResp>

    @GET("/base-platform/api/certify/describeFaceVerify")
    suspend fun describeFaceVerify(@Query("certifyId") certifyId: String): BaseResp<CertifyResultResp>

    @GET("/base-platform/api/certify/describeOnlyFaceVerify")
    suspend fun describeOnlyFaceVerify(@Query("certifyId") certifyId: String): BaseResp<CertifyResultResp>

    @GET("/base-platform/api/certify/legalPerson/describeFaceVerify")
    suspend fun describeLegalPersonFaceVerify(@Query("certifyId") certifyId: String): BaseResp<CertifyResultResp>
}
