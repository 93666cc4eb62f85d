/*
 * Wraps the certification calls of ApiServicesFactory.certifyApi so that each one returns a Flow
 * of a nullable response. Every function builds its flow with NetServiceCreator.requestAsFlow and
 * emits the result of requestData around a single service call. The functions returning
 * CertifyIdResp send an OpenCertifyReq body, and the describe functions take a certifyId string.
 */
package com.quavano.open.api

import com.quavano.module.net.retrofit.BaseClient
import com.quavano.module.net.retrofit.NetServiceCreator
import com.quavano.open.entity.CertifyIdResp
import com.quavano.open.entity.CertifyResultResp
import com.quavano.open.entity.OpenCertifyReq
import kotlinx.coroutines.flow.Flow

/**
 * Because this is an object, every caller shares one instance along with its inherited BaseClient
 * members.
 */
object OpenCertifyApiManager : BaseClient() {
    /**
     * The type string goes to the service unchanged, next to the body.
     */
    fun getCertifyId(type: String, body: OpenCertifyReq): Flow<CertifyIdResp?> =
        NetServiceCreator.requestAsFlow {
            emit(requestData { ApiServicesFactory.certifyApi.getCertifyId(type, body) })
        }

    fun describeFaceVerify(certifyId: String): Flow<CertifyResultResp?> =
        NetServiceCreator.requestAsFlow {
            emit(requestData { ApiServicesFactory.certifyApi.describeFaceVerify(certifyId) })
        }

    fun describeOnlyFaceVerify(certifyId: String): Flow<CertifyResultResp?> =
        NetServiceCreator.requestAsFlow {
            emit(requestData { ApiServicesFactory.certifyApi.describeOnlyFaceVerify(certifyId) })
        }

    /**
     * Sends the same kind of body as getCertifyId, but with no type argument.
     */
    fun getCertifyIdOnly(body: OpenCertifyReq): Flow<CertifyIdResp?> =
        NetServiceCreator.requestAsFlow {
            emit(requestData { ApiServicesFactory.certifyApi.getCertifyIdOnly(body) })
        }

    fun getLegalPersonCertifyId(body: OpenCertifyReq): Flow<CertifyIdResp?> =
        NetServiceCreator.requestAsFlow {
            emit(requestData { ApiServicesFactory.certifyApi.getLegalPersonCertifyId(body) })
        }

    fun describeLegalPersonFaceVerify(certifyId: String): Flow<CertifyResultResp?> =
        NetServiceCreator.requestAsFlow {
            emit(requestData { ApiServicesFactory.certifyApi.describeLegalPersonFaceVerify(certifyId) })
        }
}
