package app.api

import A8.e_2
import Ja.x_2
import com.welledor.onehttp.HttpResult
import nb.a_2
import nb.o

interface LogService {
  /**
   * The response is unwrapped by LogUploader.ResultMapper, which throws on a nonzero code.
   */
  @o("api/collect/im?key=YOUR_API_KEY")
  fun postLog(@a_2 body: x_2): e_2<HttpResult<String>>
}
