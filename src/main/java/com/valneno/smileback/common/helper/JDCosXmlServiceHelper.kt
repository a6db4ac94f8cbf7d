/*
 * Uploads local image files to a cloud object store and hands back the public address of each one.
 * One transfer manager, built on the first upload, serves every upload after it. The two public
 * methods name the object after the current user's id and the time in milliseconds, then pass it
 * to upload, which starts the task and attaches the listeners. Progress, success and failure
 * callbacks are all posted to the UI thread, so callers may update views from them.
 */
package com.valneno.smileback.common.helper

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
import com.tencent.cos.xml.transfer.COSXMLUploadTask
import com.tencent.cos.xml.transfer.TransferConfig
import com.tencent.cos.xml.transfer.TransferManager
import com.tencent.qcloud.core.auth.QCloudCredentialProvider
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider

class JDCosXmlServiceHelper {
    /**
     * Built once, when upload first runs; NONE mode takes no lock, so this relies on uploads being
     * started from one thread.
     */
    private val uploadManager by lazy(LazyThreadSafetyMode.NONE) {
        val appId = "YOUR_APP_ID"
        val region = "ap-beijing"
        val builder = CosXmlServiceConfig.Builder()
            .setAppidAndRegion(appId, region)
            .setDebuggable(false)
            .builder()
        val decodeValue = "YOUR_SECRET_ID"
        val secreteKeyValue = "YOUR_SECRET_KEY"
        // The provider signs requests with the key pair, and each signature it issues lasts 300
        // seconds.
        val credentialProvider: QCloudCredentialProvider =
            ShortTimeCredentialProvider(
                decodeValue,
                secreteKeyValue,
                300
            )
        val cosXmlService = CosXmlSimpleService(Utils.getApp(), builder, credentialProvider)
        TransferManager(cosXmlService, TransferConfig.Builder().build())
    }

    private fun upload(
        cosPath: String,
        srcPath: String,
        progressListener: ((complete: Long, target: Long) -> Unit)? = null,
        successListener: ((cosBaseUrl: String) -> Unit),
        failListener: (() -> Unit)
    ) {
        val appId = "YOUR_APP_ID"
        val bucket = "image-$appId"
        // A null upload id starts a fresh upload rather than resuming an earlier one.
        val cosXmlFileTask: COSXMLUploadTask = uploadManager.upload(bucket, cosPath, srcPath, null)
        // complete is the number of bytes sent so far, and target is the file's total size.
        cosXmlFileTask.setCosXmlProgressListener { complete, target ->
            ThreadUtils.runOnUiThread {
                progressListener?.invoke(complete, target)
            }
        }
        cosXmlFileTask.setCosXmlResultListener(object : CosXmlResultListener {
            override fun onSuccess(request: CosXmlRequest?, result: CosXmlResult?) {
                ThreadUtils.runOnUiThread {
                    // The bucket host and the object path are joined with exactly one slash:
                    // "a.jpg" becomes ".../a.jpg", and "/a.jpg" gives the same address.
                    val finalPath = buildString {
                        append("https://$bucket.image.myqcloud.com")
                        if (!cosPath.startsWith("/")) {
                            append("/")
                        }
                        append(cosPath)
                    }
                    successListener.invoke(finalPath)
                }
            }

            override fun onFail(
                request: CosXmlRequest?,
                exception: CosXmlClientException?,
                service: CosXmlServiceException?
            ) {
                // The client and service exceptions are dropped, so the caller learns only that
                // the upload failed.
                ThreadUtils.runOnUiThread {
                    failListener.invoke()
                }
            }
        })
    }

    fun uploadAvatar(
        srcPath: String,
        progressListener: ((complete: Long, target: Long) -> Unit)? = null,
        successListener: ((cosBaseUrl: String) -> Unit),
        failListener: (() -> Unit),
    ) {
        // For example, user 42 at time 1700000000000 gives
        // "/cs_upload/42_avatar_1700000000000.jpg".
        val cosPath =
            "/cs_upload/${JDUserHelper.get.userId()}_avatar_${System.currentTimeMillis()}.jpg"
        upload(
            cosPath,
            srcPath,
            progressListener,
            successListener,
            failListener
        )
    }

    fun uploadListenerAvatar(
        srcPath: String,
        progressListener: ((complete: Long, target: Long) -> Unit)? = null,
        successListener: ((cosBaseUrl: String) -> Unit),
        failListener: (() -> Unit),
    ) {
        // Only the "_listen_" marker differs from uploadAvatar, so both kinds of image go to the
        // same folder.
        val cosPath =
            "/cs_upload/${JDUserHelper.get.userId()}_listen_${System.currentTimeMillis()}.jpg"
        upload(
            cosPath,
            srcPath,
            progressListener,
            successListener,
            failListener
        )
    }
}
