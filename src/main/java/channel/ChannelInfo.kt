package channel

/**
 * Where the app's server is: the base URL comes from the system property `huanhuan.base.url`
 * (the start command and the tests point it at the local stand-in). Retrofit needs it to end with "/".
 */
object ChannelInfo {

    const val BASE_URL_PROPERTY = "huanhuan.base.url"

    @JvmStatic
    fun getChannel(): String {
        val url = System.getProperty(BASE_URL_PROPERTY)
            ?: throw IllegalStateException("system property $BASE_URL_PROPERTY is not set")
        return if (url.endsWith("/")) url else "$url/"
    }
}
