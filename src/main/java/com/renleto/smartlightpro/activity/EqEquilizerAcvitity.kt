/*
 * Shows an equalizer screen with eight vertical band bars and a three-column grid of preset modes,
 * and keeps the bars, the grid and the device in step. onCreate builds the views, and onResume
 * reads the shared data controller's preset and loads that preset's band values from EqPresetStore
 * into the bars. Tapping a tile fills the bars and sends either the preset number or, for the
 * custom tile, the raw values over BleCommands, then persists the mode under modeKey. Dragging a
 * bar moves the grid to the custom tile, and releasing it sends and saves all eight values. Every
 * handler reads and writes the shared fields values and currentMode.
 */
package com.renleto.smartlightpro.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.renleto.smartlightpro.R
import com.renleto.smartlightpro.adapter.BindingListAdapter
import com.renleto.smartlightpro.base.AppContent
import com.renleto.smartlightpro.base.BaseActivity
import com.renleto.smartlightpro.binding.BaseEqualizerBinding
import com.renleto.smartlightpro.binding.EqItemBinding
import com.renleto.smartlightpro.c.EqPresetStore
import com.renleto.smartlightpro.util.BleCommands
import com.renleto.smartlightpro.view.VerticalSeekBar
import java.util.ArrayList
import java.util.HashMap

class EqEquilizerAcvitity : BaseActivity(), View.OnClickListener, VerticalSeekBar.OnSeekBarActionListener {

    private lateinit var binding: BaseEqualizerBinding

    private val seekBars = ArrayList<VerticalSeekBar>()
    /**
     * Holds one level per band in bar order; drag handlers write into it in place, while preset
     * loading replaces it with the array returned by getSeekValues.
     */
    private var values: IntArray = IntArray(8)

    private val modeKey = "KEY_EQ_MODE"

    // Index 6 in the mode list is the custom entry; the stored mode 0xFF means custom values
    private var currentMode: Int = 0

    /**
     * Builds one map per label string, taking the normal and selected image ids at the same index
     * (0 if absent), and recycles both typed arrays once read.
     */
    private fun loadModeItems(): List<Map<String, Any>> {
        val data = ArrayList<Map<String, Any>>()
        val tvs = resources.getStringArray(R.array.lb_equilizer_tv_daytime)
        val images = resources.obtainTypedArray(R.array.lb_equilizer_img_daytime)
        val selectedImages = resources.obtainTypedArray(R.array.lb_equilizer_img_select_daytime)
        for (i in tvs.indices) {
            val item = HashMap<String, Any>(2)
            item["text"] = tvs[i]
            item["img"] = images.getResourceId(i, 0)
            item["img_select"] = selectedImages.getResourceId(i, 0)
            data.add(item)
        }
        selectedImages.recycle()
        images.recycle()
        return data
    }

    private fun syncFromDevice() {
        val content = AppContent.instance
        // A stored 0xFF is mapped to grid position 6; any other value is used directly as the
        // position, so 2 highlights the third tile.
        currentMode = if (content.dataController.eqPreset != 0xFF) content.dataController.eqPreset else 6
        values = EqPresetStore().getSeekValues(currentMode)
        for (i in 0..7) {
            seekBars[i].progress = values[i]
        }
        binding.equalizerList.adapter?.notifyDataSetChanged()
    }

    private fun initViews() {
        val content = AppContent.instance
        // Restores the persisted mode into the controller before the grid exists; with nothing
        // stored, the controller's current value is kept as the default.
        content.dataController.eqPreset = content.getInt(modeKey, content.dataController.eqPreset)

        binding.titleLayout.titleLayoutCenterTv.text = "EQ"

        binding.titleLayout.titleLayoutLeftIv.visibility = View.VISIBLE
        binding.titleLayout.titleLayoutLeftIv.setOnClickListener(this)

        binding.equalizerList.layoutManager = GridLayoutManager(this, 3)
        binding.equalizerList.setHasFixedSize(true)

        binding.equalizerList.adapter = object : BindingListAdapter<Map<String, Any>, EqItemBinding>(this, R.layout.item_equilizer, loadModeItems()) {
            override fun convert(holder: EqItemBinding, item: Map<String, Any>, position: Int) {
                holder.itemText.text = item["text"].toString()
                // The tile whose position equals currentMode gets the selected image and text
                // colour; every other tile gets the normal ones.
                val selected = currentMode == position
                val imgKey = if (selected) "img_select" else "img"
                holder.itemImage.setImageResource(item[imgKey] as Int)
                holder.itemText.setTextColor(getColorCompat(if (selected) R.color.text_color_select else R.color.text_color))
                holder.itemLayout.setOnClickListener {
                    currentMode = position
                    values = EqPresetStore().getSeekValues(position)
                    for (i in 0..7) {
                        seekBars[i].progress = values[i]
                    }
                    notifyDataSetChanged()
                    // Presets are sent by their number alone, while the custom entry stores 0xFF
                    // and sends the full values array, because the device has no fixed values for
                    // it.
                    if (currentMode != 6) {
                        BleCommands.INSTANCE.sendEqPreset(position)
                        AppContent.instance.dataController.eqPreset = position
                    } else {
                        AppContent.instance.dataController.eqPreset = 0xFF
                        sendValues()
                    }
                    val content = AppContent.instance
                    // Persists whichever preset number the branch above chose, so the next
                    // initViews restores it.
                    content.putValue(modeKey, content.dataController.eqPreset)
                }
            }
        }

        // The order of insertion defines the band index: the index handed to each listener is the
        // position used in values and in EqPresetStore.
        seekBars.add(binding.eqSeekBar1)
        seekBars.add(binding.eqSeekBar2)
        seekBars.add(binding.eqSeekBar3)
        seekBars.add(binding.eqSeekBar4)
        seekBars.add(binding.eqSeekBar5)
        seekBars.add(binding.eqSeekBar6)
        seekBars.add(binding.eqSeekBar7)
        seekBars.add(binding.eqSeekBar8)
        for (i in seekBars.indices) {
            seekBars[i].setOnSeekBarActionListener(this, i)
        }
        binding.resetButton.setOnClickListener(this)
        binding.saveButton.setOnClickListener(this)
    }

    /**
     * Rebinds the grid only when the mode actually changes, so continuous dragging does not
     * refresh every tile on each step.
     */
    private fun switchToCustomMode() {
        if (currentMode != 6) {
            currentMode = 6
            binding.equalizerList.adapter?.notifyDataSetChanged()
        }
    }

    private fun sendValues() {
        BleCommands.INSTANCE.sendEqValues(values)
    }

    /**
     * Called once per release; it sends and saves the whole array, not just the moved band, and
     * marks the mode as custom.
     */
    override fun onStopTrackingTouch(index: Int, progress: Int) {
        val content = AppContent.instance
        content.dataController.eqPreset = 0xFF
        sendValues()
        content.putValue(modeKey, content.dataController.eqPreset)
        EqPresetStore().saveSeekValues(values)
    }

    override fun onProgressChanged(seekBar: VerticalSeekBar, progress: Int, fromUser: Boolean, index: Int) {
        // Progress set from code with fromUser false leaves values and the mode untouched.
        if (fromUser) {
            values[index] = progress
            switchToCustomMode()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.lb_eq_reset_btn -> {
                val content = AppContent.instance
                // Reset stores preset 0 but sets every band to 12, highlights the custom tile and
                // sends that flat array.
                content.dataController.eqPreset = 0
                for (i in 0..7) {
                    val item = seekBars[i]
                    values[i] = 12
                    item.progress = 12
                }
                switchToCustomMode()
                sendValues()
                content.putValue(modeKey, content.dataController.eqPreset)
                EqPresetStore().saveSeekValues(values)
            }
            R.id.lb_eq_save_btn -> {
                // Copies the bars' current positions into values before saving; nothing is sent to
                // the device here.
                for (i in 0 until 8) {
                    values[i] = seekBars[i].progress
                }
                EqPresetStore().saveSeekValues(values)
            }
            R.id.title_layout_left_iv -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_equilizer)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bars match whatever preset the shared controller holds at
        // that moment.
        syncFromDevice()
    }
}
