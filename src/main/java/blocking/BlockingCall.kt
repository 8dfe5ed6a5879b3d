/*
 * Runs a Retrofit call synchronously, blocking the calling thread until the response arrives.
 */
package blocking

import retrofit2.Call
import retrofit2.Response

/** retrofit2.Call.execute() */
object BlockingCall {
    fun <T> execute(call: Call<T>): Response<T> = call.execute()
}
