/*
 * Only the scheme, host and port come from the property, and the path, query, headers and body
 * stay as the request had them. A property value that HttpUrl.get cannot parse throws
 * IllegalArgumentException and fails the call.
 */
package app.bmob

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each request to the host that the system property [name] gives (for example
 * `-Dbmob.url=http://127.0.0.1:8080/`, the stand-in server in stubs/), keeping its path; without
 * the property the request goes to the URL the API was built with. Read per request, so a test
 * can point the app at a stand-in it starts.
 */
class ServerSetting(private val name: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // When the property is missing, the request passes on unchanged.
        val server = System.getProperty(name)?.let { HttpUrl.get(it) } ?: return chain.proceed(request)
        val url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
