/*
 * Uploads log parameters through the LogService POST call and passes the outcome to caller
 * callbacks on the main thread. uploadLog builds a body from the pairs, turns a nonzero result
 * code into an HttpResult.Exception, runs the request on the io scheduler and delays delivery,
 * then routes success or failure into LogCallback. Callers share one uploader obtained through
 * orCreate.
 */
package app.api

import com.welledor.onehttp.HttpResult
import com.welledor.onehttp.LoadingObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class LogUploader : BaseLogRequest() {

  object ResultMapper : Function<HttpResult<String>, String> {
    override fun apply(httpResult: HttpResult<String>): String {
      // A nonzero code is a failure, so the observer's onError receives this exception instead of
      // data.
      if (httpResult.code != 0) throw HttpResult.Exception(httpResult)
      // A null data field reaches the success callback as an empty string.
      return httpResult.data ?: ""
    }
  }

  class LogCallback(
    loading: Boolean,
    private val onSucc: (Any) -> Unit,
    private val onErr: ((Throwable) -> Unit)?,
    private val showToast: Boolean
  ) : LoadingObserver<Any>(loading) {

    override fun onSuccess(data: Any) {
      onSucc(data)
    }

    override fun onError(throwable: Throwable) {
      // The parent observer's error handling runs only when showToast is true, but onErr is
      // invoked either way.
      if (showToast) super.onError(throwable)
      onErr?.invoke(throwable)
    }
  }

  fun uploadLog(
    params: Array<Pair<Any, Any>>,
    onSucc: (Any) -> Unit,
    onErr: ((Throwable) -> Unit)? = null,
    showLoading: Boolean = false,
    showToast: Boolean = true
  ) {
    val body = buildBody(*params)
    val service = getService() as LogService
    // The two-second delay holds back a successful result; by default an upstream error passes
    // through without waiting.
    service.postLog(body)
      .map(ResultMapper)
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io())
      .delay(2L, TimeUnit.SECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(LogCallback(showLoading, onSucc, onErr, showToast))
  }

  /** uploadLog as the Kotlin callers call it: the pairs as OneHttpClient takes them, then the success callback. */
  @Suppress("UNCHECKED_CAST")
  fun uploadTrace(params: Array<out Pair<String, Any?>>, onSucc: (Any) -> Unit) = uploadLog(params as Array<Pair<Any, Any>>, onSucc)

  companion object {

    private var instance: LogUploader? = null

    val orCreate: LogUploader
      get() {
        if (instance == null) {
          synchronized(LogUploader::class.java) {
            // The second check inside the lock means two threads that both passed the first check
            // create only one uploader.
            if (instance == null) {
              instance = LogUploader()
            }
          }
        }
        return instance!!
      }
  }
}
