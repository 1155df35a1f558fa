/*
 * Builds COS clients from temporary upload credentials and sends files through them. A caller
 * first calls initCosService with the key pair, token and validity window from the upload policy.
 * It then calls upload on the returned service with a bucket and object key, and progress, success
 * and failure come back through the three callbacks. The endpoint follows the configured server
 * address rather than a region host, so scheme, host and port all come from Configuration.
 */
package com.dalvinia.ae.extend.manager

import android.content.Context
import com.dalvinia.ae.BuildConfig
import com.dalvinia.ae.view.network.Configuration
import com.tencent.cos.xml.CosXmlService
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import okhttp3.HttpUrl
import java.io.File

/**
 * Tencent COS (object storage) client for the photo and avatar uploads.
 *
 * Each upload first gets temporary credentials from the app's server (getUploadPolicy); a client
 * is made from them with [initCosService] and the file goes up with [upload]. The storage host is
 * the app's server, as [Configuration] names it (scheme, host and port): the storage stand-in
 * there keeps the objects and serves them back.
 */
object CosManager {

    /** COS region of the buckets; the host does not name it, as the host is the app's server. */
    private const val REGION = "ap-guangzhou"

    /** The base URL App.initAPI uses, for when no server has been set. */
    private const val DEFAULT_SERVER = "https://service.example/api-saas/"

    /**
     * A client signing with the temporary key pair [secretId]/[secretKey] and [sessionToken],
     * valid from [startTime] to [expiredTime] (Unix seconds, as the upload policy gives them).
     */
    fun initCosService(
        context: Context,
        secretId: String,
        secretKey: String,
        sessionToken: String,
        startTime: Long,
        expiredTime: Long,
    ): CosXmlService {
        val builder = CosXmlServiceConfig.Builder()
            .setRegion(REGION)
            .setDebuggable(BuildConfig.DEBUG)
        // When the configured address cannot be parsed, the host settings are left unset and only
        // the region and debug flag are applied.
        HttpUrl.parse(Configuration.getServer(context, DEFAULT_SERVER))?.let { server ->
            builder.isHttps(server.isHttps)
                .setHostFormat(server.host())
                .setPort(server.port())
        }
        // fetchNewCredentials only ever returns these fixed values, so the credentials are not
        // renewed within this service; uploads after expiredTime need a service built from a fresh
        // policy.
        val credentialProvider = object : BasicLifecycleCredentialProvider() {
            override fun fetchNewCredentials(): QCloudLifecycleCredentials =
                SessionQCloudCredentials(secretId, secretKey, sessionToken, startTime, expiredTime)
        }
        // The application context is passed so the service does not hold on to an activity.
        return CosXmlService(context.applicationContext, builder.builder(), credentialProvider)
    }
}

/**
 * Uploads [file] as object [key] of [bucket]. The callbacks run on the upload's background thread,
 * so callers post view work to the main thread. On success the third argument is the object's
 * key; on failure exactly one of the two exceptions is set.
 */
fun CosXmlService.upload(
    file: File,
    key: String,
    bucket: String,
    progressCallback: (Long, Long) -> Unit,
    successCallback: (CosXmlRequest, CosXmlResult, String) -> Unit,
    errorCallback: (CosXmlRequest, CosXmlClientException?, CosXmlServiceException?) -> Unit,
) {
    // A new TransferManager with default transfer settings is made on each call; nothing of it is
    // kept after the task is set up.
    val transferManager = TransferManager(this, TransferConfig.Builder().build())
    // No upload id: every upload starts anew.
    val task = transferManager.upload(bucket, key, file.absolutePath, null)
    // complete and target are byte counts as the SDK reports them, passed straight through.
    task.setCosXmlProgressListener { complete, target -> progressCallback(complete, target) }
    task.setCosXmlResultListener(object : CosXmlResultListener {
        override fun onSuccess(request: CosXmlRequest, result: CosXmlResult) {
            // The key given to upload is handed back, so callers can store it without reading the
            // result.
            successCallback(request, result, key)
        }

        override fun onFail(
            request: CosXmlRequest,
            clientException: CosXmlClientException?,
            serviceException: CosXmlServiceException?,
        ) {
            errorCallback(request, clientException, serviceException)
        }
    })
}
