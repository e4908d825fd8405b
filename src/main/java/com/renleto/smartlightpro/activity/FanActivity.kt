/*
 * Runs a fan control screen. On creation it registers for EventBus messages, fills the widgets
 * from the cached values in AppContent.instance.dataController, then asks the device for each fan
 * setting through BleCommands. A user tap writes the new value into dataController and then sends
 * that same value. Incoming "RECEIVER_DATA" packets pick a widget by their first byte and refresh
 * it from dataController. Gear icons come from two parallel resource arrays shown in a
 * three-column grid, and the EventBus registration lasts from onCreate to onDestroy.
 */
package com.renleto.smartlightpro.activity

import android.os.Bundle
import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.renleto.smartlightpro.R
import com.renleto.smartlightpro.adapter.BindingListAdapter
import com.renleto.smartlightpro.base.AppContent
import com.renleto.smartlightpro.base.BaseActivity
import com.renleto.smartlightpro.binding.FanControlBinding
import com.renleto.smartlightpro.binding.GearItemBinding
import com.renleto.smartlightpro.dialog.FanTimerDialog
import com.renleto.smartlightpro.event.EventMessage
import com.renleto.smartlightpro.util.BleCommands
import com.renleto.smartlightpro.view.FanProgress
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FanActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: FanControlBinding
    /**
     * One dialog instance is reused for every timer tap, and its callback is set again after each
     * show.
     */
    private var timerDialog = FanTimerDialog()

    /**
     * Answers do not come back as return values; they arrive later through handleMessage.
     */
    private fun initDeviceState() {
        BleCommands.INSTANCE.queryFanDirection()
        BleCommands.INSTANCE.queryFanSwitch()
        BleCommands.INSTANCE.queryFanProgress()
        BleCommands.INSTANCE.queryFanTimer()
        BleCommands.INSTANCE.queryFanMode()
        BleCommands.INSTANCE.queryFanGear()
    }

    private fun initViews() {
        binding.titleLayout.titleLayoutCenterTv.setText(R.string.fan_title)
        binding.titleLayout.titleLayoutLeftIv.visibility = View.VISIBLE
        binding.titleLayout.titleLayoutLeftIv.setOnClickListener(this)

        binding.gearList.layoutManager = GridLayoutManager(this, 3)
        val data = mutableListOf<FanGear>()
        // Both typed arrays are read with the same index i, so entry i of fan_gear pairs with
        // entry i of fan_gear_select, and a missing id falls back to 0. Both arrays are recycled
        // once the list is built.
        binding.gearList.resources.obtainTypedArray(R.array.fan_gear).also { icons ->
            binding.gearList.resources.obtainTypedArray(R.array.fan_gear_select).also { selectedIcons ->
                for (i in 0 until icons.length()) {
                    data.add(FanGear(icons.getResourceId(i, 0), selectedIcons.getResourceId(i, 0)))
                }
                selectedIcons.recycle()
                icons.recycle()
            }
        }
        // The list passed as items is the one the base adapter binds.
        binding.gearList.adapter = FanGearAdapter(data, this, R.layout.item_fan_gear, data, this)

        binding.timerCheck.setOnClickListener(this)
        binding.directionCheck.setOnClickListener(this)
        binding.switchCheck.setOnClickListener(this)
        binding.modeCheck.setOnClickListener(this)

        // Only a cached value of exactly 1 checks a box; 0 or any other value leaves it unchecked.
        binding.directionCheck.isChecked = AppContent.instance.dataController.fanDirection == 1
        binding.switchCheck.isChecked = AppContent.instance.dataController.fanSwitch == 1
        binding.progressView.setProgress(AppContent.instance.dataController.fanProgress)
        binding.modeCheck.isChecked = AppContent.instance.dataController.fanMode == 1
        // Only a release sends a command, so one drag sends the final value once and intermediate
        // moves send nothing.
        binding.progressView.setListener(object : FanProgress.ProgressListener {
            override fun onProgressReleased(progressView: FanProgress?, value: Int, angle: Float) {
                BleCommands.INSTANCE.sendFanProgress(value)
            }

            override fun onProgressMoved(progressView: FanProgress?, value: Int, angle: Float) {}
        })
    }

    /**
     * MAIN thread delivery lets the handler touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessage(message: EventMessage) {
        if (message.action == "RECEIVER_DATA") {
            try {
                message.obj?.let { data ->
                    val packet = data as ByteArray
                    // Codes 18 to 23 follow the same order as the queries: direction, switch,
                    // progress, timer, mode, gear. Any other code is ignored. The byte is signed,
                    // so values of 0x80 and above come out negative.
                    when (packet[0].toInt()) {
                        18 -> binding.directionCheck.isChecked = AppContent.instance.dataController.fanDirection == 1
                        19 -> binding.switchCheck.isChecked = AppContent.instance.dataController.fanSwitch == 1
                        20 -> binding.progressView.setProgress(AppContent.instance.dataController.fanProgress)
                        // Code 21 only updates the cached timer from the second byte, for example
                        // packet [21, 5] gives fanTimer 5. A one-byte packet throws and is
                        // swallowed.
                        21 -> AppContent.instance.dataController.fanTimer = packet[1].toInt()
                        22 -> binding.modeCheck.isChecked = AppContent.instance.dataController.fanMode == 1
                        23 -> binding.gearList.adapter?.notifyDataSetChanged()
                    }
                }
            } catch (e: Exception) {
                // Malformed or unexpected packets are ignored
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_layout_left_iv -> {
                finish()
            }
            R.id.fan_timer -> {
                // The dialog callback later overwrites this toggle with fanTimer > 0, so a timer
                // of 0 leaves the box unchecked.
                binding.timerCheck.isChecked = !binding.timerCheck.isChecked
                timerDialog.show(supportFragmentManager, "")
                timerDialog.setCallback {
                    binding.timerCheck.isChecked = AppContent.instance.dataController.fanTimer > 0
                }
            }
            R.id.fan_direction -> {
                // The checked state is stored as 1 or 0 before sending, so the cache and the
                // command carry the same value.
                AppContent.instance.dataController.fanDirection = if (binding.directionCheck.isChecked) 1 else 0
                BleCommands.INSTANCE.sendFanDirection(
                    AppContent.instance.dataController.fanDirection
                )
            }
            R.id.fan_switch -> {
                AppContent.instance.dataController.fanSwitch = if (binding.switchCheck.isChecked) 1 else 0
                BleCommands.INSTANCE.sendFanSwitch(
                    AppContent.instance.dataController.fanSwitch
                )
            }
            R.id.fan_mode -> {
                AppContent.instance.dataController.fanMode = if (binding.modeCheck.isChecked) 1 else 0
                BleCommands.INSTANCE.sendFanMode(
                    AppContent.instance.dataController.fanMode
                )
            }
        }
    }

    /**
     * Equality and hashing use both icon ids, so two gears match only when both ids are equal.
     */
    class FanGear(val res:Int, val resSelect:Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FanGear) return false

            if (res != other.res) return false
            if (resSelect != other.resSelect) return false

            return true
        }

        override fun hashCode(): Int {
            var result = res
            // For example, res 2 and resSelect 3 hash to 31*2+3 = 65.
            result = 31 * result + resSelect
            return result
        }

        override fun toString(): String {
            return "FanGear(res=$res, resSelect=$resSelect)"
        }

    }
    class FanGearAdapter(data: List<FanGear>, context: Context, layoutId: Int, items: List<FanGear>, activity: FanActivity) : BindingListAdapter<FanGear, GearItemBinding>(context, layoutId, items) {
        override fun convert(binding: GearItemBinding, gear: FanGear, position: Int) {
            // fanGear is 1-based while position is 0-based, so fanGear 2 highlights position 1 and
            // fanGear 0 highlights nothing.
            val curGear = AppContent.instance.dataController.fanGear
            binding.itemGearIv.setImageResource(if (curGear - 1 == position) gear.resSelect else gear.res)
            // Stores position+1, then redraws the whole list so the previous highlight clears,
            // then sends the gear.
            binding.rootLayout.setOnClickListener {
                AppContent.instance.dataController.fanGear = position + 1
                notifyDataSetChanged()
                BleCommands.INSTANCE.sendFanGear(
                    AppContent.instance.dataController.fanGear
                )
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<FanControlBinding>(this, R.layout.activity_fan)
        // Registering before initDeviceState means replies to its queries already have a
        // subscriber.
        EventBus.getDefault().register(this)
        initViews()
        initDeviceState()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This matches the register call in onCreate.
        EventBus.getDefault().unregister(this)
    }


}
