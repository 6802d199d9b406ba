/*
 * Declares the one Retrofit POST call that sends a log body and returns the wrapped string result.
 */
package app.api

import io.reactivex.rxjava3.core.Observable
import okhttp3.RequestBody
import com.welledor.onehttp.HttpResult
import retrofit2.http.Body
import retrofit2.http.POST

interface LogService {
  @POST("api/collect/im?key=YOUR_API_KEY")
  fun postLog(@Body body: RequestBody): Observable<HttpResult<String>>
}
