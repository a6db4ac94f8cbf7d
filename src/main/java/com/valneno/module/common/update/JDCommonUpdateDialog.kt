/*
 * Shows a non-cancelable update prompt for one JDCommonUpdateVersion and can download the new APK
 * and launch its installer. A download click either opens the Play Store page, on the Google Play
 * channel with the store installed, or asks for storage permissions and then queues an okdownload
 * task into the app's external Downloads directory. While the task runs, the info panel is swapped
 * for a progress panel that the listener updates. end() swaps the panels back on completion,
 * cancel or error. Forced updates hide every button that could dismiss the dialog.
 */
package com.valneno.module.common.update

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.UriUtils
import com.valneno.module.common.R
import com.valneno.module.common.databinding.JdCommonUpdateDialogBinding
import com.valneno.smileback.base.BaseDialog
import com.valneno.smileback.common.track.JDTrack
import com.valneno.smileback.net.JDNetwork
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import com.open.qskit.QSApp
import com.open.qskit.extension.fixAndroidQConnectionError
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.QSToastUtil
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File

internal class JDCommonUpdateDialog(context: Context, private val version: JDCommonUpdateVersion) : BaseDialog(context), View.OnClickListener {

    /**
     * Inflated once from the dialog's context; every view change below goes through this binding.
     */
    private val binding = JdCommonUpdateDialogBinding.inflate(LayoutInflater.from(context))

    init {

        // The back key and outside taps cannot close the dialog, so it closes only through the
        // buttons that call dismiss().
        setCancelable(false)
        setContentView(binding.root)

        // The progress panel stays hidden until download() swaps it in.
        binding.jdCommonUpdateDownloadContainer.visibility = View.GONE
        binding.jdCommonUpdateActionDownload.setOnClickListener(this)
        binding.jdCommonUpdateActionNext.setOnClickListener(this)
        binding.jdCommonUpdateProgressBar.progress = 0
        binding.jdCommonUpdateProgress.text = "0%"
        binding.imgUpdateClose.setOnClickListener(this)

        // The version label appears only for a non-empty downloadVersion; a null or empty value
        // hides it.
        if (!version.downloadVersion.isNullOrEmpty()) {
            binding.jdCommonUpdateVersion.visibility = View.VISIBLE
            binding.jdCommonUpdateVersion.text = "版本号${version.downloadVersion}"
        } else {
            binding.jdCommonUpdateVersion.visibility = View.GONE
        }

        binding.jdCommonUpdateInfo.text = version.versionNote

        // 强制更新
        if (version.forceUpdate) {
            // With a forced update, the close icon, the divider and the "next" button are all
            // hidden, which leaves download as the only action.
            binding.imgUpdateClose.visibility = View.GONE
            binding.viewLine.visibility = View.GONE
            binding.jdCommonUpdateActionNext.visibility = View.GONE
        }
    }

    private fun requestPermission() {
        // RxPermissions needs a FragmentActivity, so the dialog's context is resolved to its
        // activity and cast; the cast throws if that activity is not a FragmentActivity.
        RxPermissions(ActivityUtils.getActivityByContext(context) as FragmentActivity)
                .request(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
                .subscribe(object : Observer<Boolean> {

                    override fun onSubscribe(d: Disposable) {

                    }

                    // The download starts whether or not the permissions were granted
                    override fun onNext(aBoolean: Boolean) {
                        download()
                    }

                    override fun onError(e: Throwable) {}

                    override fun onComplete() {}
                })
    }

    private fun getPath(): File? {
        // Returns null when shared storage is not available, and download() then stops without
        // starting.
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
    }

    private fun download() {

        // Falls back to a timestamp when the version carries no downloadVersion, so the file name
        // is never "null.apk".
        val downloadPath = version.downloadVersion ?: System.currentTimeMillis().toString()
        val path = getPath() ?: return
        // Keeps the version-based name only if the file resolves directly inside the download
        // directory; for example, "1.2.3" gives "1.2.3.apk", while a value such as "../x" resolves
        // elsewhere and is replaced by a timestamp name.
        val file = File(path, "$downloadPath.apk").takeIf { it.canonicalFile.parentFile == path.canonicalFile }
                ?: File(path, "${System.currentTimeMillis()}.apk")

        binding.jdCommonUpdateStatus.text = context.getString(R.string.jd_common_update_status_new)
        binding.jdCommonUpdateInfoContainer.visibility = View.GONE
        binding.jdCommonUpdateDownloadContainer.visibility = View.VISIBLE
        binding.imgUpdateClose.visibility = View.GONE

        // The server address is turned into a full URL, and the task writes into the same
        // directory and file name that the installer step later reads.
        val builder = DownloadTask.Builder(JDNetwork.getFileURL(version.downloadAddress), path.absolutePath, file.name)

        fixAndroidQConnectionError(builder)

        // okdownload calls progress() at most once every 30 ms, which limits how often the UI is
        // updated.
        builder.setMinIntervalMillisCallbackProcess(30)
        // If this file has already been fully downloaded, the task ends as COMPLETED without
        // fetching again and goes straight to install.
        builder.setPassIfAlreadyCompleted(true)
        builder.build().enqueue(object : DownloadListener1() {

            override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {

                binding.jdCommonUpdateProgressBar.progress = 0
                binding.jdCommonUpdateProgress.text = "正在下载0%"

            }

            override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {

            }

            @SuppressLint("SetTextI18n")
            override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                // Whole percent of bytes received; for example, 512 of 2048 bytes gives 25.
                val progress = (currentOffset * 100.0 / totalLength).toInt()

                binding.jdCommonUpdateProgressBar.progress = progress
                binding.jdCommonUpdateProgress.text = "正在下载$progress%"
            }

            override fun retry(task: DownloadTask, cause: ResumeFailedCause) {}

            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, model: Listener1Assist.Listener1Model) {
                when (cause) {
                    EndCause.COMPLETED -> {

                        // Restores the info panel first, so the dialog is back in its prompt state
                        // when the installer opens or the install fails.
                        end()

                        // 跳转安装
                        try {

                            val intent = Intent(Intent.ACTION_VIEW)
                            // The file is turned into a content URI, and the read-grant flag lets
                            // the package installer open it; NEW_TASK is needed because the
                            // context need not be an activity.
                            val uri = UriUtils.file2Uri(file)
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.setDataAndType(uri, "application/vnd.android.package-archive")
                            context.startActivity(intent)

                        } catch (e: Throwable) {
                            QSToastUtil.show("安装失败, 请从应用市场更新")
                        }
                    }
                    EndCause.CANCELED -> {
                        // A cancelled download returns to the prompt so the user can tap download
                        // again.
                        end()
                        QSToastUtil.show(R.string.jd_common_update_cancel)
                    }
                    EndCause.ERROR -> {
                        end()
                        // With no underlying exception, the panel is restored but no toast is
                        // shown.
                        if (realCause == null) return
                        // TextUtils.isEmpty covers both null and "", so an empty localized message
                        // falls back to the plain message.
                        val s = realCause.localizedMessage.let { if (TextUtils.isEmpty(it)) realCause.message else it }
                        QSToastUtil.show(s)
                    }
                    else -> {

                    }
                }
            }
        })
    }

    private fun end() {
        binding.jdCommonUpdateInfoContainer.visibility = View.VISIBLE
        binding.jdCommonUpdateDownloadContainer.visibility = View.GONE
        binding.jdCommonUpdateStatus.text = context.getString(R.string.jd_common_update_status_new)
        // A forced update keeps the close icon hidden even after a failed or cancelled download.
        binding.imgUpdateClose.visibility = if (version.forceUpdate) View.GONE else View.VISIBLE
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.jd_common_update_action_download -> {
                track("AppUpdate")
                QSTrackerClick(v).track("update")
                // On the Google Play channel, and only when the Play Store app can be launched,
                // this opens the store page for this package instead of downloading in the app.
                if (QSApp.getChannel() == "GooglePlay" && IntentUtils.getLaunchAppIntent("com.android.vending") != null) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setPackage("com.android.vending")
                    intent.data = Uri.parse("market://details?id=${context.packageName}")
                    context.startActivity(intent)
                } else {
                    requestPermission()
                }
            }
            R.id.jd_common_update_action_next -> {
                track("NextUpdate")
                QSTrackerClick(v).track("next_update")
                // Skipping closes the dialog only; nothing about the skip is saved here.
                dismiss()
            }
            R.id.imgUpdateClose -> {
                dismiss()
            }
        }
    }

    private fun track(name: String) {
        // Unwraps one ContextWrapper layer so that a wrapped activity can still be tracked; the
        // event is sent only when the result implements ScreenAutoTracker.
        val trackContext = context.let { if (it is ContextWrapper) it.baseContext else it }
        if (trackContext is ScreenAutoTracker) {
            JDTrack(trackContext).track(name)
        }
    }
}
