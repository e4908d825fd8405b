/*
 * Bundles a Bluetooth device, a byte payload and a UUID together.
 */
package com.renleto.smartlightpro.bean

import android.bluetooth.BluetoothDevice
import java.util.UUID

data class DataQueue(val device: BluetoothDevice, val data: ByteArray, val uuid: UUID)
