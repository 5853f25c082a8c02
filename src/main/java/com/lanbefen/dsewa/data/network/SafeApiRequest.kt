/*
 * Runs a suspending Retrofit call and returns its body when the response succeeds. Otherwise it
 * throws an ApiException with a readable message. That message is the error body's JSON "message"
 * field, if there is one, followed by the HTTP code. Any exception raised while building it is
 * caught, and its message is rethrown as an ApiException.
 */
package com.lanbefen.dsewa.data.network

import com.lanbefen.dsewa.util.ApiException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

abstract class SafeApiRequest
{
    suspend fun <T : Any> apiRequest(
        call: suspend () -> Response<T>
    ):T{
        val response = call.invoke()

        if (response.isSuccessful){
            // A successful response with no body, such as a 204, makes the !! throw here, outside
            // the try.
            return response.body()!!
        }else{

            try {
                var error = ""

                // Use the server's "message" field when the error body is JSON
                response.errorBody()?.string()?.let {
                    error = try{
                        val jsonString=JSONObject(it).getString("message")
                        jsonString
                    }catch (e: JSONException){
                        ""
                    }
                    error+= "\n"
                }
                // A 401 with the body {"message":"Invalid PIN"} gives "Invalid PIN\nError Code:
                // 401", and a non-JSON body gives "\nError Code: 401".
                error+="Error Code: ${response.code()}"
                throw ApiException(error)
            }catch (e:Exception){
                e.printStackTrace()
                val exception = e.message
                if (exception != null){
                    if (exception.isNotEmpty()){
                        throw ApiException(exception)
                    }
                }
                // This generic text is used only when the caught exception's message is null or
                // empty.
                throw ApiException("Unable to connect with server")
            }
        }
    }
}
