/*
 * The process-wide hub, reached through AppContent.instance. onCreate sets up logging, the
 * "app_content" preference file, the toast helper and the DataController, and then binds
 * LocalMusicService and SCCCommunication. The two connection objects fill the service fields when
 * binding completes, and SCCCommunication is initialized with this application as soon as it
 * arrives. Settings go in through putValue and come back through the typed getters, which must ask
 * for the type that putValue chose.
 */
package com.renleto.smartlightpro.base

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.os.IBinder
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.renleto.smartlightpro.c.DataController
import com.renleto.smartlightpro.service.LocalMusicService
import com.renleto.smartlightpro.service.SCCCommunication
import com.renleto.smartlightpro.util.ToastUtil

/**
 * The application: holds the shared state, both bound services, the toast helper and the stored
 * key/value settings.
 */
class AppContent : Application() {
    /**
     * These are lateinit, so reading one before it is set throws. The two service fields are set
     * only in the connection callbacks, which arrive after onCreate returns.
     */
    lateinit var dataController: DataController
    lateinit var musicService: LocalMusicService
    lateinit var sccCommunication: SCCCommunication
    lateinit var toastHelper: ToastUtil
    private lateinit var preferences: SharedPreferences

    /**
     * Both services are bound for the life of the process; the binders are in-process LocalBinders.
     */
    private val musicConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            musicService = (service as LocalMusicService.LocalBinder).service
        }

        // Nothing is cleared on disconnect, so the field keeps the last service instance.
        override fun onServiceDisconnected(name: ComponentName) {}
    }

    private val sccConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            sccCommunication = (service as SCCCommunication.LocalBinder).getService()
            sccCommunication.initialize(this@AppContent)
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first in onCreate, so everything created below can already reach the instance.
        instance = this
        Logger.addLogAdapter(AndroidLogAdapter())
        preferences = getSharedPreferences("app_content", Context.MODE_PRIVATE)
        toastHelper = ToastUtil(this)
        dataController = DataController(this)
        bindService(Intent(this, LocalMusicService::class.java), musicConnection, Context.BIND_AUTO_CREATE)
        bindService(Intent(this, SCCCommunication::class.java), sccConnection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Stores a Boolean or an Int as such and anything else as its text.
     */
    fun putValue(key: String, value: Any?) {
        val editor = preferences.edit()
        // Example: a Long 5 is stored as the text "5" and can be read back only through getString.
        // A null value passes null to putString, which removes the key.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            else -> editor.putString(key, value?.toString())
        }
        // apply changes the in-memory values at once and writes them to disk in the background.
        editor.apply()
    }

    fun getString(key: String): String? = preferences.getString(key, null)

    fun getString(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    /**
     * A missing key reads as 0. A key that was stored as text makes getInt throw a
     * ClassCastException.
     */
    fun getInt(key: String): Int = preferences.getInt(key, 0)

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    companion object {
        /**
         * Its backing field is the public static AppContent.instance; the getter is renamed so
         * that getInstance() below can serve Kotlin and Java callers alike.
         */
        @get:JvmName("instance")
        lateinit var instance: AppContent

        fun getInstance(): AppContent = instance
    }
}
