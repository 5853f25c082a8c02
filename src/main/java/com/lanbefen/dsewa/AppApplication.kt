/*
 * Serves as the app's entry point. It declares a Kodein dependency graph, and at startup it
 * initializes Branch and Fresco and reads the app signatures. The interceptor is handed to MyApi,
 * and MainRepository takes three instances resolved by type from the same graph. The view-model
 * factory receives one resolved dependency.
 */
package com.lanbefen.dsewa

import android.app.Application
import android.content.Context
import com.facebook.drawee.backends.pipeline.Fresco
import com.lanbefen.dsewa.data.db.AppDatabase
import com.lanbefen.dsewa.data.network.MyApi
import com.lanbefen.dsewa.data.network.NetworkConnectionInterceptor
import com.lanbefen.dsewa.data.preferences.PreferenceProvider
import com.lanbefen.dsewa.data.repositories.MainRepository
import com.lanbefen.dsewa.ui.factory.MainViewModelFactory
import com.lanbefen.dsewa.util.AppSignatureHelper
import io.branch.referral.Branch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.LazyKodein
import org.kodein.di.android.x.androidXModule
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

open class AppApplication : Application(), KodeinAware {


    /**
     * Kodein.lazy defers building the graph until it is first read, and androidXModule adds the
     * Android bindings.
     */
    override val kodein: LazyKodein = Kodein.lazy{

        import(androidXModule(this@AppApplication))

        bind() from singleton { NetworkConnectionInterceptor(instance()) }

        bind() from singleton { MyApi(instance()) }
        bind() from singleton { AppDatabase(instance()) }
        bind() from singleton { PreferenceProvider(instance()) }
        bind() from singleton { MainRepository(instance(), instance(), instance()) }
        // provider builds a new factory on every retrieval, while the singletons above are created
        // once and shared.
        bind() from provider { MainViewModelFactory(instance()) }
    }

    /**
     * This stays null until some caller assigns it through context.
     */
    var mContext: Context? = null
    var context: Context?
        get() = mContext
        set(value) {
            mContext = value
        }


    private val TAG = "APPAPPLICATION"


    interface onSocketConnected {
        fun onConnected()
        fun onDisconnected()
    }


    override fun onCreate() {
        super.onCreate()
        Branch.getAutoInstance(this)
        Fresco.initialize(this)

        // The getter runs only for what it does when read, and its returned value is discarded.
        AppSignatureHelper(this).appSignatures

    }

}
