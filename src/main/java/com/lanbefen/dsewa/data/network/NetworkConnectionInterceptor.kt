package com.lanbefen.dsewa.data.network

import android.content.Context
import android.net.ConnectivityManager
import com.lanbefen.dsewa.util.NoInternetException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stops every request before it leaves the device when there is no active connection, so callers
 * get a NoInternetException instead of a timeout.
 */
class NetworkConnectionInterceptor(context: Context) : Interceptor {

    private val applicationContext = context.applicationContext

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isInternetAvailable())
            throw NoInternetException("Make sure you have an active data connection")
        return chain.proceed(chain.request())
    }

    private fun isInternetAvailable(): Boolean {
        val connectivityManager =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
