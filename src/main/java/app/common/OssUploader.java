/*
 * Uploads a local file to object storage in two steps. First, a POST with no parameters fetches an
 * OSSConfig that holds credentials, the bucket and the object key. Then a background task builds a
 * TOS client from that config, puts the file and closes the client. The callback receives (TRUE,
 * object key) on success and (FALSE, "") when the config request or the upload fails. reportTrace
 * separately sends a trace record about a message and the device through the log uploader and
 * discards the reply.
 */
package app.common;

import android.util.Log;

import app.api.LogUploader;

import com.welledor.huanhuan.App;
import com.welledor.huanhuan.data.Message;
import com.welledor.huanhuan.data.OSSConfig;
import com.welledor.onehttp.OneHttpClient;
import com.volcengine.tos.TOSV2;
import com.volcengine.tos.TOSV2ClientBuilder;
import com.volcengine.tos.TosException;
import com.volcengine.tos.model.object.PutObjectBasicInput;
import com.volcengine.tos.model.object.PutObjectFromFileInput;
import com.volcengine.tos.model.object.PutObjectFromFileOutput;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.TuplesKt;
import kotlin.Unit;

/**
 * 文件上传工具类
 * 负责将文件上传到对象存储服务（TOS）
 */
public final class OssUploader {
    
    /** 单例实例 */
    public static final OssUploader INSTANCE = new OssUploader();
    
    /**
     * 上传文件到对象存储
     * @param filePath 文件本地路径
     * @param callback 上传结果回调
     */
    public static void upload(String filePath, kotlin.jvm.functions.Function2 callback) {
        // Upload settings are fetched first. If that request fails, the callback gets a false
        // result.
        OneHttpClient.Companion.getInstance().post(
            new Pair[] {},
            data -> uploadFromConfig(filePath, callback, (OSSConfig) data),
            error -> {
                // The config request failed, so no upload is attempted.
                callback.invoke(Boolean.FALSE, "");
                return Unit.INSTANCE;
            }
        );
    }

    /**
     * 根据配置在后台执行文件上传
     * @param filePath 文件路径
     * @param callback 上传回调
     * @param config OSS 配置信息
     */
    private static Unit uploadFromConfig(String filePath, kotlin.jvm.functions.Function2 callback, OSSConfig config) {
        // Moves the blocking put onto BackgroundExecutor, so the callback runs on that executor's
        // thread rather than on the caller's.
        BackgroundExecutor.INSTANCE.execute(() ->
                putObject(config, filePath, callback));
        return Unit.INSTANCE;
    }

    /**
     * 执行对象存储上传操作
     * @param config OSS 配置
     * @param filePath 文件路径
     * @param callback 上传回调
     */
    private static Unit putObject(OSSConfig config, String filePath, kotlin.jvm.functions.Function2 callback) {
        // A new client is built for each upload from the fetched region, endpoint, key pair and
        // session token. The finally block closes it.
        TOSV2 client = new TOSV2ClientBuilder().build(
            config.getRegion(),
            config.getEndpoint(),
            config.getAccessKeyId(),
            config.getSecretAccessKey(),
            config.getSessionToken()
        );
        try {
            // The object key comes from the config's file name, not from filePath. The local path
            // only supplies the content.
            PutObjectBasicInput request = new PutObjectBasicInput().setBucket(config.getBucket_name()).setKey(config.getFile_name());
            PutObjectFromFileOutput result = client.putObjectFromFile(new PutObjectFromFileInput().setPutObjectBasicInput(request).setFilePath(filePath));
            Log.d("putObjectFromFile", "putObject succeed, object's etag is " + result.getPutObjectOutput().getEtag());
            Log.d("putObjectFromFile", "putObject succeed, object's crc64 is " + result.getPutObjectOutput().getHashCrc64ecma());
            // String.valueOf turns a null file name into the text "null" rather than passing null.
            callback.invoke(Boolean.TRUE, String.valueOf(config.getFile_name()));
        } catch (TosException e) {
            Log.e("TosException", "putObjectFromFile failed");
            e.printStackTrace();
            callback.invoke(Boolean.FALSE, "");
        } finally {
            try {
                // Runs after either callback outcome. A failed close is only logged, because the
                // callback has already been invoked.
                client.close();
            } catch (Exception e) {
                Log.e("TosException", "close failed");
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * 上报用户反馈追踪信息
     * @param traceType 追踪类型
     * @param msgData 消息数据
     */
    public static void reportTrace(int traceType, Message msgData) {
        // One timestamp feeds both client_trace_id and request_time, so the two values always
        // match.
        long requestTime = System.currentTimeMillis();
        // client_trace_id joins "android_", the current user id and requestTime. For example, user
        // 42 with requestTime 12345 gives android_42_12345.
        LogUploader.Companion.getOrCreate().uploadLog(
            new Pair[]{
                TuplesKt.to("trace_id", msgData.getTrace_id()),
                TuplesKt.to("client_trace_id", "android_"
                        + App.Companion.getInstance().getUser().getUser_id()
                        + "_" + requestTime),
                TuplesKt.to("trace_type", traceType),
                TuplesKt.to("message_id", msgData.getMsg_id()),
                TuplesKt.to("message_type", msgData.getMsg_type()),
                TuplesKt.to("ai_user_id", msgData.getAi_user_id()),
                TuplesKt.to("request_time", requestTime),
                TuplesKt.to("platform", "Android"),
                TuplesKt.to("version", AppHelper.getVersionName(App.Companion.getInstance())),
                TuplesKt.to("machine_info", AppHelper.INSTANCE.getDeviceInfoJson(App.Companion.getInstance()))
            },
            data -> onDone((String) data), null, false, true
        );
    }

    /**
     * 上报完成回调
     * @param result 上报结果
     */
    private static Unit onDone(String result) {
        // The reply from the log upload is discarded.
        return Unit.INSTANCE;
    }
}
