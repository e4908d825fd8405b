/*
 * Runs a bound Android service that owns one BLE GATT link to a light. connect opens the link
 * under a ten-second timer, and service discovery turns on notifications for the characteristics
 * of the light's service. Once the last notification descriptor is written, the link is announced
 * and the light is queried for its state. Outgoing packets go through sendData into a queue that
 * is drained one write per onCharacteristicWrite callback, with the service's own monitor guarding
 * the queue and the writing flag. Incoming notifications are routed by UUID to the music player,
 * the shared data controller or EventBus subscribers.
 */
package com.renleto.smartlightpro.service

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.text.TextUtils
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.orhanobut.logger.Logger

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import com.alibaba.fastjson.JSON
import com.renleto.smartlightpro.base.AppContent
import com.renleto.smartlightpro.bean.DataQueue
import com.renleto.smartlightpro.bean.MP3Info
import com.renleto.smartlightpro.c.GattUuid
import com.renleto.smartlightpro.event.EventMessage
import com.renleto.smartlightpro.util.BleCommands

import org.greenrobot.eventbus.EventBus

import java.util.Arrays
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Clients reach this instance through LocalBinder and must call initialize before connect, because
 * connect reads the lateinit bluetoothAdapter that only initialize assigns.
 */
class SCCCommunication : Service() {
    
    /**
     * RxJava's subscribe needs onNext and onError handlers; these do nothing, so only the
     * completion Action in connect reacts to the timer, and a timer error is swallowed.
     */
    private object NoOpLongConsumer : Consumer<Long>{ override fun accept(l: Long) {} }
    private object NoOpErrorConsumer : Consumer<Throwable> { override fun accept(e: Throwable) {} }


    private lateinit var bluetoothAdapter: BluetoothAdapter
    /**
     * It is disposed when the link becomes ready, on an FFC notification or in disconnect(), and
     * set to null by the disconnect callback.
     */
    private var connectTimeout: Disposable? = null

    /**
     * Assigned only once the link reports connected and nulled on disconnect; while it is null,
     * sendData and writeCharacteristic send nothing.
     */
    private var gatt: BluetoothGatt? = null
    private val binder = LocalBinder()
    /**
     * Called for every notification; FF3 payloads are read as text commands and FFD payloads as
     * raw bytes. A UUID matching no branch is only logged.
     */
    private fun handleCharacteristic(characteristic: BluetoothGattCharacteristic) {
        Logger.d(
            "通道：%s,Value:%s,origin:%s",
            characteristic.uuid.toString(), String(characteristic.value),
            Arrays.toString(characteristic.value)
        )
        when (characteristic.uuid) {
            // Any notification on this channel cancels the connect timeout, even if descriptor
            // writes are still going on.
            GattUuid.uuidMap[GattUuid.FFC] -> connectTimeout?.dispose()

            GattUuid.uuidMap[GattUuid.FF3] -> {
                val source = String(characteristic.value)
                // Matching is by prefix, so bytes after the command word are ignored; for example,
                // BTNEXT followed by a line ending still plays the next track.
                if (source.startsWith("BTPLAY")) {
                    // Restores the last chosen track and play mode from saved JSON before playing;
                    // with nothing saved, the current song plays, or the first one when none is current.
                    val savedSong = AppContent.getInstance().getString("SETTING_PLAY_MUSIC")
                    if (!TextUtils.isEmpty(savedSong)){
                        val selectedMP3 = JSON.parseObject(savedSong, MP3Info::class.java)
                        AppContent.getInstance().musicService.setCurrentMusic(selectedMP3)
                        AppContent.getInstance().musicService.setPlayMode(AppContent.getInstance().dataController.getPlayMode())
                    }
                    val index = AppContent.getInstance().musicService.getCurrentIndex()
                    AppContent.getInstance().musicService.playSong(if (index == -1) 0 else index)
                } else if (source.startsWith("BTPAUSE")) {
                    // A BTPAUSE that arrives while nothing is playing does nothing.
                    if (AppContent.getInstance().musicService.isPlaying()) {
                        AppContent.getInstance().musicService.pause()
                    }
                } else if (source.startsWith("BTNEXT")) {
                    AppContent.getInstance().musicService.playNext(true)
                } else if (source.startsWith("BTPREV")) {
                    AppContent.getInstance().musicService.playPrevious()
                }
            }

            GattUuid.uuidMap[GattUuid.FFD] -> {
                // Byte 0 is a type code and byte 1 its value; an empty payload throws here. The
                // codes 17 to 24 mirror queryPowerState() to queryMusicMode().
                when (characteristic.value[0]) {
                    17.toByte() -> {
                        // Only the exact byte 1 counts as on; any other value, such as 0 or 2,
                        // stores off.
                        AppContent.getInstance().dataController.setPowerOn(characteristic.value[1] == 1.toByte())
                        EventBus.getDefault().post(EventMessage("STATE_MAIN_SWITCH"))
                    }
                    18.toByte() -> {
                        // toInt sign-extends the byte, so for this code and the ones below, a raw
                        // 0xFF arrives as -1 rather than 255.
                        AppContent.getInstance().dataController.setFanDirection(characteristic.value[1].toInt())
                    }
                    19.toByte() -> {
                        AppContent.getInstance().dataController.setFanSwitch(characteristic.value[1].toInt())
                    }
                    20.toByte() -> {
                        AppContent.getInstance().dataController.setFanProgress(characteristic.value[1].toInt())
                    }
                    21.toByte() -> {
                        AppContent.getInstance().dataController.setFanTimer(characteristic.value[1].toInt())
                    }
                    22.toByte() -> {
                        AppContent.getInstance().dataController.setFanMode(characteristic.value[1].toInt())
                    }
                    23.toByte() -> {
                        AppContent.getInstance().dataController.setFanGear(characteristic.value[1].toInt())
                    }
                    24.toByte() -> {
                        AppContent.getInstance().dataController.setMusicMode(characteristic.value[1] == 1.toByte())
                    }
                }
                // 数据处理完成后 发送数据
                EventBus.getDefault().post(EventMessage("RECEIVER_DATA", characteristic.value))
            }
        }
    }

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onDescriptorWrite(
            gatt: BluetoothGatt,
            descriptor: BluetoothGattDescriptor,
            status: Int
        ) {
            super.onDescriptorWrite(gatt, descriptor, status)
            // A client has one request out at a time, so the notification descriptors are written
            // in turn: the next one goes out here.
            if (pendingDescriptors.isNotEmpty()) {
                // Taking index 0 writes the descriptors in the order enableNotifications collected
                // them, which follows the service's characteristic list.
                gatt.writeDescriptor(pendingDescriptors.removeAt(0))
                return
            }
            // The link is treated as ready only after the last notification descriptor is
            // written, not on the raw GATT connect.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                connectTimeout?.dispose()
                AppContent.getInstance().dataController.setBluetoothDevice(gatt.device)
                EventBus.getDefault().post(EventMessage("STATE_CONNECTED"))
                AppContent.getInstance().putValue("KEY_LIGHT_MODE",AppContent.getInstance().dataController.getDeviceType())
                EventBus.getDefault().post(EventMessage("STATE_LIGHT_CONNECTING"))
                // Runs after notifications are on, so replies on the notified channels can reach
                // handleCharacteristic.
                initializeLightSettings()
                Logger.d("onDescriptorWrite: %strue")
            }else{
                Logger.d("onDescriptorWrite: %sfalse")
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            super.onServicesDiscovered(gatt, status)
            Logger.d("发现服务")
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // A failed discovery leaves notifications off and the connect timer running, so
                // the timeout ends the attempt.
                gatt.enableNotifications()
            }
        }

        override fun onReadRemoteRssi(gatt: BluetoothGatt, rssi: Int, status: Int) {
        }

        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            super.onConnectionStateChange(gatt, status, newState)
            Logger.d("连接状态:%s", newState)
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    try {
                        // The half-second pause delays discovery after the link comes up; an
                        // interrupt is only logged, and the steps go on.
                        Thread.sleep(500)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    // Publishing the reference lets disconnect() reach this link. Until discovery
                    // finishes, getService finds nothing, so sendData drops what it gets.
                    this@SCCCommunication.gatt = gatt
                    gatt.discoverServices()
                    AppContent.getInstance().dataController.setConnected(true)
                }
                BluetoothProfile.STATE_DISCONNECTED -> {
                    AppContent.getInstance().dataController.setBluetoothDevice(null)
                    // Uses the same lock as sendData and onCharacteristicWrite, so a racing send
                    // sees either the old state or the cleared one, never a mix of the two.
                    synchronized(this@SCCCommunication) {
                        dataQueue.clear()
                        writing = false
                    }
                    pendingDescriptors.clear()
                    // Closing and then nulling the field means that a later connect builds a new
                    // BluetoothGatt rather than reusing this one.
                    gatt.close()
                    this@SCCCommunication.gatt = null
                    AppContent.getInstance().dataController.setConnected(false)
                    if (AppContent.getInstance().musicService.isPlaying()) {
                        AppContent.getInstance().musicService.pause()
                    }
                    connectTimeout = null
                    EventBus.getDefault().post(EventMessage("STATE_DISCONNECTED"))
                }
                else -> {
                }
            }
        }

        override fun onCharacteristicWrite(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            super.onCharacteristicWrite(gatt, characteristic, status)
            Log.e(
                "TAG", "数据发送成功: " + characteristic.uuid.toString() + "-->" +
                        Arrays.toString(characteristic.value)
            )
            // Writes are serialized: the next queued packet goes out only after the previous one
            // is acknowledged here. Note that this runs whatever the write status was. The queue
            // and the flag are shared with sendData on other threads, under one lock.
            synchronized(this@SCCCommunication) {
                if (!dataQueue.isEmpty()) {
                    writing = true
                    val info = dataQueue.removeAt(0)
                    writeCharacteristic(info.uuid, info.data)
                } else {
                    writing = false
                }
            }
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            super.onCharacteristicChanged(gatt, characteristic)
            handleCharacteristic(characteristic)
        }
    }

    /**
     * Sends the clock first, then one query per state; it is called once per completed link
     * set-up.
     */
    private fun initializeLightSettings() {
        BleCommands.INSTANCE.sendCurrentTime()
        BleCommands.INSTANCE.queryPowerState()
        BleCommands.INSTANCE.queryFanDirection()
        BleCommands.INSTANCE.queryFanSwitch()
        BleCommands.INSTANCE.queryFanProgress()
        BleCommands.INSTANCE.queryFanTimer()
        BleCommands.INSTANCE.queryFanMode()
        BleCommands.INSTANCE.queryFanGear()
        BleCommands.INSTANCE.queryMusicMode()
    }

    private var writing = false
    /**
     * Callers hold the service's lock. The characteristic is looked up afresh on each write, and
     * the outcome comes back later through onCharacteristicWrite.
     */
    private fun writeCharacteristic(uuid: UUID?, data: ByteArray?) {

        gatt?.let {
            val characteristic = it.getService(GattUuid.uuidMap[GattUuid.SERVICE])
                .getCharacteristic(uuid)
            if (characteristic.properties or BluetoothGattCharacteristic.PROPERTY_NOTIFY > 0) {
                characteristic.value = data
                if (it.writeCharacteristic(characteristic)) return
            }
        }
        // Nothing went out, so no write callback will come: the next send writes at once.
        writing = false
    }

    /**
     * Packets waiting for the previous write to be acknowledged, oldest first. Only their uuid and
     * data are used when sending.
     */
    private val dataQueue = ArrayList<DataQueue>()
    /**
     * Notification descriptors still to be written, oldest first. enableNotifications fills the
     * list, each onDescriptorWrite takes one, and a disconnect clears it.
     */
    private val pendingDescriptors = ArrayList<BluetoothGattDescriptor>()
    /**
     * Data for an unknown characteristic, or sent while disconnected, is dropped silently rather
     * than queued; so is data sent before the light's services are found.
     */
    @Synchronized
    fun sendData(uuid: UUID?, data: ByteArray) {
        // With no write in flight, the packet is queued and taken straight back off. For example,
        // the first of three quick calls goes out at once, and the other two wait for one write
        // callback each.
        if (uuid == null) return
        gatt?.let { connectedGatt ->
            val characteristic = connectedGatt.getService(GattUuid.uuidMap[GattUuid.SERVICE])?.getCharacteristic(uuid)
            if (characteristic != null) {
                dataQueue.add(DataQueue(connectedGatt.device, data, uuid))
                if (!writing) {
                    writing = true
                    val info = dataQueue.removeAt(0)
                    writeCharacteristic(info.uuid, info.data)
                }
            }
        }
    }

    @Synchronized
    private fun BluetoothGatt.enableNotifications() {
        // A descriptor write is queued only for characteristics whose local notification switch
        // succeeded and which have the CONFIG descriptor.
        getService(GattUuid.uuidMap[GattUuid.SERVICE])?.let { service ->
            service.characteristics.forEach { c ->
                if (setCharacteristicNotification(c, true)) {
                    val descriptor = c.getDescriptor(GattUuid.uuidMap[GattUuid.CONFIG])
                    if (descriptor != null) {
                        descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        pendingDescriptors.add(descriptor)
                    }
                }
            }
        }
        // The first goes out now; onDescriptorWrite writes the others one after another.
        if (pendingDescriptors.isNotEmpty()) writeDescriptor(pendingDescriptors.removeAt(0))
    }
    fun connect(device: BluetoothDevice) {
        val address = device.address

        if (address != null) {
            val remoteDevice = bluetoothAdapter.getRemoteDevice(address)
            if (remoteDevice != null) {
                // The client is kept in a local so the timeout can close it, because the gatt
                // field is set only when the link reports connected.
                val client = device.connectGatt(this, false, gattCallback)
                // The link gets 10 seconds to become ready; a cancel from the FFC notification or
                // from the last descriptor write stops the timer, otherwise disconnect() runs.
                connectTimeout = Observable.timer(10, TimeUnit.SECONDS)
                    .subscribe(NoOpLongConsumer, NoOpErrorConsumer, object : Action {
                        override fun run() {
                            //连接超时: an attempt that never connected has no gatt yet, so its
                            // client is closed here.
                            if (gatt == null) client?.close()
                            // disconnect() acts only on a gatt that has connected; the close above
                            // covers an attempt that is still pending.
                            disconnect()
                        }
                    })
            }
        }
    }

    /**
     * Clears the queue at once so no further queued packet is written. Closing the client and
     * clearing the pending descriptors wait for the STATE_DISCONNECTED callback.
     */
    @Synchronized
    fun disconnect() {
        gatt?.disconnect()
        dataQueue.clear()
        connectTimeout?.dispose()
    }

    /**
     * Every client gets the same binder, which hands out this service instance directly.
     */
    override fun onBind(intent: Intent): LocalBinder {
        return binder
    }

    /**
     * Must run before connect, which reads bluetoothAdapter.
     */
    fun initialize(context: Context) {
        val bluetoothManager = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothAdapter = bluetoothManager.adapter
        LocalBroadcastManager.getInstance(context)
    }

    /**
     * Gives a bound component in the same process direct access to methods such as initialize,
     * connect and sendData.
     */
    inner class LocalBinder : Binder() {
        fun getService(): SCCCommunication {
            return this@SCCCommunication
        }
    }

}
