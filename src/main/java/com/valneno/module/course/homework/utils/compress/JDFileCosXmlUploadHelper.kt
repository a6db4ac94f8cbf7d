/*
 * Keeps one TransferManager, built on first use, for the bucket named from appId, and sends local
 * files to it. uploadPic and uploadPdf only build the object key from the current user's id, a
 * millisecond timestamp and a type marker. Both then share upload, which starts the transfer and
 * posts each progress, success and failure callback onto the UI thread. On success the listener
 * gets a URL made from the bucket and the key, not from the returned result.
 */
package com.valneno.module.course.homework.utils.compress

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.valneno.smileback.user.token.JDUserHelper
import com.tencent.cos.xml.CosXmlServiceConfig
import com.tencent.cos.xml.CosXmlSimpleService
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener
import com.tencent.cos.xml.model.CosXmlRequest
import com.tencent.cos.xml.model.CosXmlResult
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.QCloudCredentialProvider
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider

/**
 * Uploads homework attachments (photos and a PDF) to COS. Listeners run on the UI thread; success
 * gets the file's URL.
 */
class JDFileCosXmlUploadHelper {

    private val appId = "YOUR_APP_ID"
    /**
     * The bucket name is appId with an "image-" prefix, and the success URL is built from it as
     * well.
     */
    private val bucket = "image-$appId"

    /**
     * The manager is built without locking on the first upload, so that first use must come from
     * one thread at a time.
     */
    private val uploadManager by lazy(LazyThreadSafetyMode.NONE) {
        val config = CosXmlServiceConfig.Builder()
            .setAppidAndRegion(appId, "ap-beijing")
            .setDebuggable(false)
            .builder()
        // ShortTimeCredentialProvider signs each request with a signature valid for 300 seconds.
        val credentialProvider: QCloudCredentialProvider =
            ShortTimeCredentialProvider("YOUR_SECRET_ID", "YOUR_SECRET_KEY", 300)
        // The service gets the application context from Utils, so the manager is not tied to any
        // one screen.
        TransferManager(CosXmlSimpleService(Utils.getApp(), config, credentialProvider), TransferConfig.Builder().build())
    }

    /**
     * The photo's place in the answer is kept in its name ("_homework<index>_"), so the saved
     * photos can be put back in order.
     */
    fun uploadPic(
        srcPath: String,
        index: Int,
        progressListener: ((complete: Long, target: Long) -> Unit)?,
        successListener: (String?) -> Unit,
        failListener: () -> Unit
    ) {
        // For user 42, index 3 at millisecond time T, the key is /homework/42_homework3_T.jpg. The
        // timestamp keeps repeated uploads of one index apart.
        val cosPath = "/homework/${JDUserHelper.get.userId()}_homework${index}_${System.currentTimeMillis()}.jpg"
        upload(cosPath, srcPath, progressListener, successListener, failListener)
    }

    fun uploadPdf(
        srcPath: String,
        progressListener: ((complete: Long, target: Long) -> Unit)?,
        successListener: (String?) -> Unit,
        failListener: () -> Unit
    ) {
        // Uses the same key scheme with the marker _pdf_ and no index.
        val cosPath = "/homework/${JDUserHelper.get.userId()}_pdf_${System.currentTimeMillis()}.pdf"
        upload(cosPath, srcPath, progressListener, successListener, failListener)
    }

    private fun upload(
        cosPath: String,
        srcPath: String,
        progressListener: ((complete: Long, target: Long) -> Unit)?,
        successListener: (String?) -> Unit,
        failListener: () -> Unit
    ) {
        val task = uploadManager.upload(bucket, cosPath, srcPath, null)
        // Progress arrives off the main thread, so each report is posted to the UI thread. A null
        // progressListener simply drops the report.
        task.setCosXmlProgressListener { complete, target ->
            ThreadUtils.runOnUiThread { progressListener?.invoke(complete, target) }
        }
        task.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                ThreadUtils.runOnUiThread { successListener.invoke("https://$bucket.image.myqcloud.com$cosPath") }
            }

            // Client and service errors both end in the same argument-free failListener, so the
            // cause is not passed on.
            override fun onFail(request: CosXmlRequest?, exception: CosXmlClientException?, service: CosXmlServiceException?) {
                ThreadUtils.runOnUiThread { failListener.invoke() }
            }
        })
    }
}
