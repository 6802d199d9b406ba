/*
 * Uploads a local file to a TOS object storage bucket in two stages: it first asks OneHttpClient
 * for an upload config, then, inside a TaskExecutor task, builds a TOS client from that config's
 * region, endpoint and session credentials and puts the file under the bucket and key the config
 * names. Avatar and voice uploads follow the same path and differ only in which config request
 * they make. Results reach the caller through the callback, and no state is kept between calls.
 */
package com.welledor.huanhuan.utils

import com.welledor.onehttp.OneHttpClient
import com.volcengine.tos.TOSV2ClientBuilder
import com.volcengine.tos.TosException
import com.volcengine.tos.model.`object`.PutObjectBasicInput
import com.volcengine.tos.model.`object`.PutObjectFromFileInput
import app.common.BackgroundExecutor as TaskExecutor

object VolcUtil {

    /**
     * The callback gets the object key chosen by the server config, not the local path, so callers
     * should keep that key to refer to the upload.
     */
    fun uploadAvatar(filePath: String, callback: (Boolean, String) -> Unit) {

        OneHttpClient.instance.getAvatarUploadConfig(emptyArray(), { data ->
            TaskExecutor.execute {
                // A new client is built for every upload from the config just fetched, so each put
                // uses the credentials of its own config response.
                val client = TOSV2ClientBuilder().build(
                    data.region, data.endpoint, data.AccessKeyId, data.SecretAccessKey,data.SessionToken
                )
                try {
                    val putRequest = PutObjectBasicInput()
                        .setBucket(data.bucket_name)
                        .setKey(data.file_name)

                    val output =
                        client.putObjectFromFile(PutObjectFromFileInput().setPutObjectBasicInput(putRequest).setFilePath(filePath));
                    android.util.Log.i(
                        "putObjectFromFile",
                        "putObject succeed, object's etag is " + output.putObjectOutput.etag
                    );
                    android.util.Log.i(
                        "putObjectFromFile",
                        "putObject succeed, object's crc64 is " + output.putObjectOutput.hashCrc64ecma
                    );
                    // The callback runs from inside the executor task, not on the thread that
                    // called uploadAvatar.
                    callback(true, data.file_name.toString())

                } catch (e: TosException) {
                    android.util.Log.e("TosException", "putObjectFromFile failed");
                    e.printStackTrace();
                    // An empty key together with false is how the caller learns that the put threw
                    // a TosException.
                    callback(false, "")
                }
            }
        })


    }




    /**
     * Same flow as uploadAvatar, except the bucket and key come from the voice upload config.
     */
    fun uploadVoice(filePath: String, callback: (Boolean, String) -> Unit) {

        OneHttpClient.instance.getVoiceUploadConfig(emptyArray(), { data ->
            TaskExecutor.execute {
                val client = TOSV2ClientBuilder().build(
                    data.region, data.endpoint, data.AccessKeyId, data.SecretAccessKey,data.SessionToken
                )
                try {
                    val putRequest = PutObjectBasicInput()
                        .setBucket(data.bucket_name)
                        .setKey(data.file_name)

                    val output =
                        client.putObjectFromFile(PutObjectFromFileInput().setPutObjectBasicInput(putRequest).setFilePath(filePath));
                    android.util.Log.i(
                        "putObjectFromFile",
                        "putObject succeed, object's etag is " + output.putObjectOutput.etag
                    );
                    android.util.Log.i(
                        "putObjectFromFile",
                        "putObject succeed, object's crc64 is " + output.putObjectOutput.hashCrc64ecma
                    );
                    callback(true, data.file_name.toString())

                } catch (e: TosException) {
                    android.util.Log.e("TosException", "putObjectFromFile failed");
                    e.printStackTrace();
                    callback(false, "")
                }
            }
        })



    }


}
