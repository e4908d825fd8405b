/*
 * Binds each found device to a row that shows its name and starts a connection when tapped. The
 * row's handler first stops the fragment's scan. It then asks the app-wide connection object to
 * connect and lets the fragment set the device type from the saved scan record. Last, it shows the
 * fragment's connecting dialog, which the fragment's connection events later close.
 */
package com.renleto.smartlightpro.fragment;

import android.content.Context;
import android.view.View;

import com.renleto.smartlightpro.adapter.BindingListAdapter;
import com.renleto.smartlightpro.base.AppContent;
import com.renleto.smartlightpro.binding.BluetoothItemBinding;

import java.util.List;

public final class BluetoothDeviceAdapter extends BindingListAdapter<AttachDevice, BluetoothItemBinding> {

    final BluetoothFragment fragment;

    BluetoothDeviceAdapter(Context context, int layoutId, List list, BluetoothFragment fragment) {
        super(context, layoutId, list);
        this.fragment = fragment;
    }

    @Override
    public void convert(BluetoothItemBinding holder, AttachDevice item, int position) {
        holder.bluetoothText.setText(item.getDevice().getName());

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BluetoothFragment.stopScanning(fragment);
                AppContent.Companion.getInstance().getSccCommunication().connect(item.getDevice());
                BluetoothFragment.onDeviceData(fragment, item.getScanRecord());
                BluetoothFragment.getConnectingDialog(fragment).show();
            }
        });
    }
}
