/*
 * Stand-in for the file storage and upload services that cannot be had here. The upload credentials
 * point the app's object-storage client at this server: endpoint http://127.0.0.1:port, bucket
 * "standin", so objects go to /standin/<key> (PUT, or a multipart POST with a "key" field) and are
 * served back by GET at the same URL, which is also the CDN domain's URL.
 */
package standin.server

import com.google.gson.JsonObject
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

const val BUCKET = "standin"

internal fun BackendStandIn.objectUrl(key: String) = "$gatewayUrl/$BUCKET/$key"

/** The multipart parts of a request: name to (file name, content type, bytes). */
private fun parts(c: Call): Map<String, Triple<String?, String, ByteArray>> {
    val type = c.request.getHeader("Content-Type") ?: return emptyMap()
    val boundary = Regex("boundary=\"?([^\";]+)").find(type)?.groupValues?.get(1) ?: return emptyMap()
    val out = LinkedHashMap<String, Triple<String?, String, ByteArray>>()
    MultipartReader(c.request.body.clone(), boundary).use { r ->
        while (true) {
            val part = r.nextPart() ?: break
            val disposition = part.headers["Content-Disposition"] ?: ""
            val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
            val file = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            out[name] = Triple(file, part.headers["Content-Type"] ?: "application/octet-stream", part.body.readByteArray())
        }
    }
    return out
}

/** Credentials as the app's WygFileUploadHostInfo reads them, with a name and an object key for each requested path. */
private fun BackendStandIn.hostInfo(c: Call): JsonObject {
    val folder = (c.p("serviceEnum") ?: "im").lowercase()
    val day = SimpleDateFormat("yyyyMMdd").format(Date())
    // Each file keeps its own name (the name a file message shows), in a folder of its own.
    val names = c.ids("paths").associateWith { p -> p.substringAfterLast('/') }
    val expiry = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date(System.currentTimeMillis() + 3600_000))
    return obj(
        "accessKeyId" to "standin", "accessKeySecret" to "standin", "securityToken" to "standin",
        "bucket" to BUCKET, "ossBucket" to BUCKET, "endpoint" to gatewayUrl, "cdnDomain" to "$gatewayUrl/$BUCKET",
        "region" to "local", "expiration" to expiry, "fileNameMap" to names,
        "pathMap" to names.mapValues { (_, n) -> "$folder/$day/${store.newId()}/$n" }
    )
}

private fun BackendStandIn.fileRecord(key: String?, name: String?, extra: JsonObject = JsonObject()): JsonObject {
    val size = key?.let { store.objects[it]?.second?.size }
    val f = store.add("file", extra.merge(obj("objectKey" to key, "fileName" to name, "originalFileName" to name,
        "fileUrl" to key?.let { objectUrl(it) }, "fileSize" to (extra.str("fileSize") ?: size?.toString()))))
    return f.put("fileId", f.str("id"))
}

/** Keeps [bytes] as an uploaded file named [name] of [type]; gives its file record (fileUrl serves the bytes). */
internal fun BackendStandIn.keepFile(name: String?, type: String, bytes: ByteArray): JsonObject {
    val key = "upload/${store.newId()}/$name"
    store.objects[key] = type to bytes
    return fileRecord(key, name, obj("fileType" to type))
}

/** Object storage at /standin/<key>: PUT or multipart POST keeps the bytes, GET gives them back. */
internal fun BackendStandIn.objectRequest(method: String, key: String, c: Call): MockResponse {
    when (method) {
        "PUT" -> {
            store.objects[key] = (c.request.getHeader("Content-Type") ?: "application/octet-stream") to c.request.body.clone().readByteArray()
            log("stored object $key (${store.objects[key]!!.second.size} bytes)")
            return MockResponse().setHeader("ETag", "\"${key.hashCode()}\"").setHeader("x-oss-request-id", store.newId())
        }
        "POST" -> {
            val p = parts(c)
            val k = p["key"]?.third?.let { String(it) }?.replace("\${filename}", p["file"]?.first ?: "file") ?: key
            val file = p["file"] ?: p.values.firstOrNull { it.first != null } ?: return MockResponse().setResponseCode(400)
            store.objects[k.removePrefix("$BUCKET/").trim('/')] = file.second to file.third
            return MockResponse().setResponseCode(204).setHeader("ETag", "\"${k.hashCode()}\"")
        }
        else -> {
            val o = store.objects[key] ?: return MockResponse().setResponseCode(404)
            return MockResponse().setHeader("Content-Type", o.first).setBody(okio.Buffer().write(o.second))
        }
    }
}

internal fun BackendStandIn.fileRoutes() {
    for (p in listOf("file/oss/sts/batch", "file/getBatchSTSCredentials", "file/v1/sts/batch", "file/signedFileUrlV2")) route("POST", p) { c -> hostInfo(c) }
    route("POST", "file/putOssFile") { c ->
        val file = parts(c).values.firstOrNull { it.first != null } ?: throw ApiError(FAIL, "没有文件")
        val f = keepFile(file.first, file.second, file.third)
        obj("businessId" to f.str("id"), "fileId" to f.str("id"), "originalFileName" to file.first, "url" to f.str("fileUrl"))
    }
    // After a direct upload the app reports what it put where: bucket, dir and file name.
    route("POST", "file/saveFiles") { c ->
        val reqs = c.bodyObj.getAsJsonArray("reqs")?.map { it.asJsonObject } ?: emptyList()
        obj("resps" to reqs.map { r ->
            val dir = r.str("dir") ?: ""
            val key = listOfNotNull(r.str("originalFileName"), "$dir/${r.str("ossFileName")}".trim('/'), r.str("ossFileName"))
                .firstOrNull { it in store.objects } ?: "$dir/${r.str("ossFileName")}".trim('/')
            val f = fileRecord(key, r.str("ossFileName"), obj("fileTime" to r.str("fileTime"), "width" to r.get("width"),
                "height" to r.get("height"), "fileType" to r.str("type"), "fileSize" to r.str("fileSize")))
            obj("fileId" to f.str("id"), "fileName" to f.str("fileName"), "fileSize" to f.str("fileSize"), "fileText" to "",
                "fileTime" to r.str("fileTime")?.toLongOrNull(), "fileType" to r.str("type"), "fileUrl" to f.str("fileUrl"),
                "width" to r.get("width"), "height" to r.get("height"))
        })
    }
    route("POST", "file/oss/saveBatchFileRecord") { c ->
        (c.body?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()).map { r ->
            val key = r.str("fileKey") ?: ""
            val f = fileRecord(key, r.str("name"), obj("fileType" to r.str("fileType")))
            obj("id" to f.str("id"), "name" to r.str("name"), "objectKey" to key, "uploadResult" to (key in store.objects),
                "url" to f.str("fileUrl"), "errorMsg" to if (key in store.objects) null else "文件未上传")
        }
    }
    route("GET", "common/fileUrlList") { obj("fileUrls" to emptyList<String>()) }
    // No speech service here: the text stays empty.
    route("GET", "file/speechRecognizer") { obj("voiceText" to "") }
}
