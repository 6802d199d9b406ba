package com.welledor.huanhuan.utils

import app.common.BackgroundExecutor as ThreadUtil
import android.util.Log
import com.welledor.huanhuan.App
import com.welledor.huanhuan.data.Message
import com.welledor.onehttp.OneHttpClient
import com.volcengine.tos.TOSV2ClientBuilder
import com.volcengine.tos.TosException
import com.volcengine.tos.model.`object`.PutObjectBasicInput
import com.volcengine.tos.model.`object`.PutObjectFromFileInput
import app.api.LogUploader
import app.common.AppHelper as CommonUtils

object UploadOSSUtil {

    fun uploadAvatar(filePath: String, callback: (Boolean, String) -> Unit) {
        OneHttpClient.instance.getOssConfig(onSuccess = {
            // The upload and callback both run on a background thread. Callers must switch threads
            // before touching UI.
            ThreadUtil.runOnBackground {
                // The credentials come from getOssConfig, including a session token, and a new
                // client is built for each upload.
                val ossClient = TOSV2ClientBuilder().build(it.region, it.endpoint, it.AccessKeyId, it.SecretAccessKey, it.SessionToken)
                val bucketName = it.bucket_name // 存储桶名称
                val objectKey = it.file_name // 对象名称
                try {
                    val headObjectInput = PutObjectBasicInput().setBucket(bucketName).setKey(objectKey)
                    val output = ossClient.putObjectFromFile(PutObjectFromFileInput().setPutObjectBasicInput(headObjectInput).setFilePath(filePath))
                    Log.i("putObjectFromFile", "putObject succeed, object's etag is " + output.putObjectOutput.etag)
                    Log.i("putObjectFromFile", "putObject succeed, object's crc64 is " + output.putObjectOutput.hashCrc64ecma)
                    // The reported name is file_name, the same key the object was written under. A
                    // null becomes "null".
                    callback(true, it.file_name.toString())
                } catch (e: TosException) {
                    Log.e("TosException", "putObjectFromFile failed")
                    e.printStackTrace()
                    // Only TosException reports false. Any other exception escapes and callback is
                    // never called.
                    callback(false, "")
                }
            }

        })
    }


    fun uploadLog(traceType: Int, msgData: Message) {
        // One timestamp feeds both client_trace_id and request_time so they match, e.g.
        // "android_42_<millis>".
        val now = System.currentTimeMillis()
        LogUploader.orCreate.uploadTrace(
            arrayOf(
                "trace_id" to msgData.trace_id,
                "client_trace_id" to "android_${App.instance.user.user_id}_$now",
                "trace_type" to traceType,
                "message_id" to msgData.msg_id,
                "message_type" to msgData.msg_type,
                "ai_user_id" to msgData.ai_user_id,
                "request_time" to now,
                "platform" to "Android",
                "version" to CommonUtils.getVersionName(App.instance),
                "machine_info" to CommonUtils.getDeviceInfoJson(App.instance)
            )
        ) {

        }
    }
}
