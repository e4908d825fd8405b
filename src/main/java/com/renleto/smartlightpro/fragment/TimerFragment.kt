/*
 * Lets the user set four device timers (a light on/off pair, a play on/off pair and two
 * single-time timers) and sends each change to the device through BleCommands. Each time label and
 * checkbox uses its view tag as its key in AppContent, so the screen opens with the values last
 * stored. Tapping a label opens TimeSelectDialog; the chosen time is stored, the matching checkbox
 * is checked, and its click listener is invoked to send the timer. Deleting a time from the
 * long-press menu clears and stores it, unchecks the box and sends the timer again as disabled.
 */
package com.renleto.smartlightpro.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.renleto.smartlightpro.R
import com.renleto.smartlightpro.base.AppContent
import com.renleto.smartlightpro.base.BaseFragment
import com.renleto.smartlightpro.binding.BaseTimerBinding
import com.renleto.smartlightpro.dialog.TimeSelectDialog
import com.renleto.smartlightpro.event.EventMessage
import com.renleto.smartlightpro.util.BleCommands
import com.renleto.smartlightpro.util.ConvertUtil
import com.renleto.smartlightpro.util.FragmentUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TimerFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: BaseTimerBinding

    private var disposable: io.reactivex.disposables.Disposable? = null

    /**
     * Created on first use and reused for every label; each showTimeDialog call replaces its
     * listener, so the result goes to the label that was just tapped.
     */
    private val timeDialog: TimeSelectDialog by lazy { TimeSelectDialog() }

    /**
     * Builds a one-item delete menu whose item id equals the id of the long-pressed label, which
     * is how onContextItemSelected knows which label to clear.
     */
    private val contextMenuListener = View.OnCreateContextMenuListener { menu, v, _ ->
        menu.setHeaderTitle(R.string.timer_warm)
        when (v.id) {
            R.id.light_tv_off -> menu.add(0, R.id.light_tv_off, 0, R.string.timer_delete)
            R.id.light_tv_on -> menu.add(0, R.id.light_tv_on, 0, R.string.timer_delete)
            R.id.play_tv_off -> menu.add(0, R.id.play_tv_off, 0, R.string.timer_delete)
            R.id.play_tv_on -> menu.add(0, R.id.play_tv_on, 0, R.string.timer_delete)
            R.id.timer1_tv -> menu.add(0, R.id.timer1_tv, 0, R.string.timer_delete)
            R.id.timer2_tv -> menu.add(0, R.id.timer2_tv, 0, R.string.timer_delete)
        }
    }

    private fun setupViews() {
        with(binding){
            lightOnText.run {
                setOnClickListener(this@TimerFragment)
                setOnCreateContextMenuListener(contextMenuListener)
                // Restores the stored time string. The tag doubles as the storage key, so two
                // labels with the same tag would overwrite each other's value.
                text = AppContent.getInstance().getString(tag.toString())
            }
            lightOffText.run {
                setOnClickListener(this@TimerFragment)
                setOnCreateContextMenuListener(contextMenuListener)
                text = AppContent.getInstance().getString(tag.toString())
            }
            playOnText.run {
                setOnClickListener(this@TimerFragment)
                setOnCreateContextMenuListener(contextMenuListener)
                text = AppContent.getInstance().getString(tag.toString())
            }
            playOffText.run {
                setOnClickListener(this@TimerFragment)
                setOnCreateContextMenuListener(contextMenuListener)
                text = AppContent.getInstance().getString(tag.toString())
            }
            timer1Text.run {
                setOnClickListener(this@TimerFragment)
                setOnCreateContextMenuListener(contextMenuListener)
                text = AppContent.getInstance().getString(tag.toString())
            }
            timer2Text.run {
                setOnClickListener(this@TimerFragment)
                setOnCreateContextMenuListener(contextMenuListener)
                text = AppContent.getInstance().getString(tag.toString())
            }
            // The checked state is restored from storage without sending anything; the device is
            // only told when a click happens.
            lightCheckBox.isChecked = AppContent.getInstance().getBoolean(lightCheckBox.tag.toString(), false)
            lightCheckBox.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    val cb=v as CheckBox
                    // parseTimeBytes receives the current checked state along with the label text;
                    // element 0 is passed on as the hour and element 1 as the minute.
                    val time1= ConvertUtil.parseTimeBytes(lightCheckBox.isChecked,lightOnText.text.toString())
                    val time2= ConvertUtil.parseTimeBytes(lightCheckBox.isChecked,lightOffText.text.toString())
                    // The light timer uses id 0 and sends its on and off times together, so a
                    // change to either label resends both.
                    sendCommand(0,lightCheckBox.isChecked,time1[0].toInt(),time1[1].toInt(),time2[0].toInt(),time2[1].toInt())
                    // The new checked state is stored only after the command has been sent.
                    AppContent.getInstance().putValue(cb.tag.toString(),cb.isChecked)
                }
            })
            playCheckBox.isChecked = AppContent.getInstance().getBoolean(playCheckBox.tag.toString(), false)
            playCheckBox.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    val cb=v as CheckBox
                    val time1= ConvertUtil.parseTimeBytes(playCheckBox.isChecked,playOnText.text.toString())
                    val time2= ConvertUtil.parseTimeBytes(playCheckBox.isChecked,playOffText.text.toString())
                    sendCommand(2,playCheckBox.isChecked,time1[0].toInt(),time1[1].toInt(),time2[0].toInt(),time2[1].toInt())
                    AppContent.getInstance().putValue(cb.tag.toString(),cb.isChecked)
                }
            })
            timer1CheckBox.isChecked = AppContent.getInstance().getBoolean(timer1CheckBox.tag.toString(), false)
            timer1CheckBox.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    val cb = v as CheckBox
                    val time1 = ConvertUtil.parseTimeBytes(timer1CheckBox.isChecked, timer1Text.text.toString())
                    // Single-time timers send one time only; the off hour and minute are fixed at
                    // 99.
                    sendCommand(4,timer1CheckBox.isChecked,time1[0].toInt(), time1[1].toInt(),99,99)
                    AppContent.getInstance().putValue(cb.tag.toString(), cb.isChecked)
                }
            })
            timer2CheckBox.isChecked = AppContent.getInstance().getBoolean(timer2CheckBox.tag.toString(), false)
            timer2CheckBox.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    val cb=v as CheckBox
                    val time2 = ConvertUtil.parseTimeBytes(timer2CheckBox.isChecked, timer2Text.text.toString())
                    sendCommand(5,timer2CheckBox.isChecked,time2[0].toInt(), time2[1].toInt(),99,99)
                    AppContent.getInstance().putValue(cb.tag.toString(), cb.isChecked)
                }
            })
        }
    }

    // timerId: 0 light, 2 play, 4 timer 1, 5 timer 2
    private fun sendCommand(timerId: Int, checked: Boolean, onHour:Int,onMinute: Int,offHour:Int, offMinute:Int) {
        // Maps the checkbox state to the 1 or 0 enable flag that sendTimer takes and passes the
        // hour and minute values through unchanged.
        BleCommands.INSTANCE.sendTimer(timerId, if (checked) 1 else 0,onHour,onMinute,offHour,offMinute                                                                                                                                                                                        )
               }

    private fun showTimeDialog(timerText: TextView,checkBox: CheckBox) {
        super.onDataRefresh()
        timeDialog.run {
            // The label's current text is passed as the tag argument of show.
            show(this@TimerFragment.childFragmentManager, timerText.text.toString())
            // The listener is set after show is called and replaces any listener left from the
            // previous label.
            setListener(object :TimeSelectDialog.TimeSelectListener{
                override fun onTimeSelected(timeString:String){
                    timerText.text =timeString
                    AppContent.getInstance().putValue(timerText.tag.toString(), timerText.text)
                    // Checking first and then calling callOnClick sends the timer as enabled.
                    // callOnClick runs only the click listener and does not toggle the box, so the
                    // state set here is the one that is sent and stored.
                    checkBox.isChecked = true
                    checkBox.callOnClick()
                }
            })

        }

    }
    override fun onVisible() {
        super.onVisible()
    }
    override fun onContextItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.light_tv_off -> {
                // The label is emptied and stored as empty text, so the next setupViews restores
                // an empty label.
                binding.lightOffText.text = ""
                // The box is unchecked before callOnClick because the listener reads isChecked to
                // choose the enable flag; this sends the light timer disabled, using the emptied
                // off label and the untouched on label.
                binding.lightCheckBox.isChecked = false
                AppContent.getInstance()
                    .putValue(binding.lightOffText.tag.toString(), binding.lightOffText.text)
                binding.lightCheckBox.callOnClick()
            }

            R.id.light_tv_on -> {
                binding.lightOnText.text = ""
                binding.lightCheckBox.isChecked = false
                AppContent.getInstance()
                    .putValue(binding.lightOnText.tag.toString(), binding.lightOnText.text)
                binding.lightCheckBox.callOnClick()
            }

            R.id.play_tv_off -> {
                // Same clear, uncheck, store and resend sequence as the light labels, here sending
                // the play timer (id 2) disabled.
                binding.playOffText.text = ""
                binding.playCheckBox.isChecked = false
                AppContent.getInstance()
                    .putValue(binding.playOffText.tag.toString(), binding.playOffText.text)
                binding.playCheckBox.callOnClick()
            }

            R.id.play_tv_on -> {
                binding.playOnText.text = ""
                binding.playCheckBox.isChecked = false
                AppContent.getInstance()
                    .putValue(binding.playOnText.tag.toString(), binding.playOnText.text)
                binding.playCheckBox.callOnClick()
            }

            R.id.timer1_tv -> {
                // Timer 1 clears its only label, so the disabled command carries the parse of
                // empty text plus the fixed 99 off values.
                binding.timer1Text.text = ""
                binding.timer1CheckBox.isChecked = false
                AppContent.getInstance()
                    .putValue(binding.timer1Text.tag.toString(), binding.timer1Text.text)
                binding.timer1CheckBox.callOnClick()
            }

            R.id.timer2_tv -> {
                binding.timer2Text.text = ""
                binding.timer2CheckBox.isChecked = false
                AppContent.getInstance()
                    .putValue(binding.timer2Text.tag.toString(), binding.timer2Text.text)
                binding.timer2CheckBox.callOnClick()
            }
        }
        // The base class result is returned whether or not an item here matched.
        return super.onContextItemSelected(item)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEventBus(msg: EventMessage){
        when(msg.action){

        }
       }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_timer, container, false)
        with(binding) {
            // Listeners and stored values are set before the view is returned, so the restored
            // state is already in place when the screen first draws.
            setupViews()
            FragmentUtils.fitTitleBar(requireActivity(), titleLayout)
        }
        // Registration is tied to the view's lifetime. onDestroyView unregisters, which keeps the
        // calls paired, since EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Each label is routed to its own timer's checkbox; both labels of the light pair
            // share one checkbox, and so do both labels of the play pair.
            R.id.light_tv_off,R.id.light_tv_on ->  showTimeDialog(view as TextView,binding.lightCheckBox)
            R.id.play_tv_off,R.id.play_tv_on ->  showTimeDialog(view as TextView,binding.playCheckBox)
            R.id.timer1_tv ->  showTimeDialog(view as TextView,binding.timer1CheckBox)
            R.id.timer2_tv ->  showTimeDialog(view as TextView,binding.timer2CheckBox)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.run { dispose() }
        // Unregistering here matches the register call in onCreateView, so a recreated view can
        // register again.
        EventBus.getDefault().unregister(this)
    }
}
