/*
 * Scans for nearby Bluetooth LE lights, lists the matching ones and follows the connection to one
 * of them. A tap on the scan view runs checkBluetoothAndPermissions, which reaches startScan once
 * Bluetooth is on and the needed permissions are granted. onLeScan then filters results by
 * scan-record content and adds new ones to the devices list it shares with the row adapter. A row
 * tap uses the static accessors to stop scanning, set the device type and show the connecting
 * dialog. Connection events from the event bus close that dialog and refresh the name line, which
 * reads the connected device from the app-wide data controller.
 */
package com.renleto.smartlightpro.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renleto.smartlightpro.R;
import com.renleto.smartlightpro.activity.WebActivity;
import com.renleto.smartlightpro.adapter.InsetDividerDecoration;
import com.renleto.smartlightpro.base.AppContent;
import com.renleto.smartlightpro.base.BaseFragment;
import com.renleto.smartlightpro.binding.DeviceConnectBinding;
import com.renleto.smartlightpro.dialog.ModifyNameDialog;
import com.renleto.smartlightpro.event.EventMessage;
import com.renleto.smartlightpro.util.BleCommands;
import com.renleto.smartlightpro.util.FragmentUtils;
import com.renleto.smartlightpro.util.LocationUtils;
import com.renleto.smartlightpro.util.NumberExtKt;
import com.renleto.smartlightpro.util.ToastUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 蓝牙连接
 */
public final class BluetoothFragment extends BaseFragment implements BluetoothAdapter.LeScanCallback {

    /**
     * Set in onCreateView; every view access below assumes the view has been created.
     */
    private DeviceConnectBinding binding;
    /**
     * The same list instance is handed to the row adapter, so adding, clearing and notifying here
     * change what the list shows.
     */
    private final List<AttachDevice> devices = new ArrayList<>();
    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Built in setupViews, shown by a row tap, and closed by either connection event or by its own
     * cancel button.
     */
    private ProgressDialog connectingDialog;
    private HashMap cache;

    /**
     * One dialog is reused for every rename, and each tap on modifyName replaces its callback.
     */
    private final ModifyNameDialog modifyNameDialog = new ModifyNameDialog();

    // Accessors used by BluetoothDeviceAdapter
    public static final void stopScanning(BluetoothFragment fragment) {
        fragment.stopScanAndResetUi();
    }

    public static final void onDeviceData(BluetoothFragment fragment, byte[] data) {
        fragment.handleDeviceData(data);
    }

    public static final ProgressDialog getConnectingDialog(BluetoothFragment fragment) {
        return fragment.connectingDialog;
    }

    /**
     * Accepts a record if its UTF-8 text holds one of three name markers, or if bytes 5 to 9,
     * printed by Arrays.toString in the form "[a, b, c, d, e]", equal the fixed sequence. "XKXLED"
     * also matches each XKXLED-0 to -3 variant that handleDeviceData later tells apart. The record
     * must be at least ten bytes long, otherwise arraycopy throws.
     */
    private boolean isTargetDevice(byte[] scanRecord) {
        String text = new String(scanRecord, Charsets.UTF_8);
        byte[] record = new byte[5];
        System.arraycopy(scanRecord, 5, record, 0, 5);
        String recordText = Arrays.toString(record);
        return text.contains("XKXLED")
                || text.contains("RZXCLED")
                || text.contains("BUILDWIN")
                || recordText.contains("[48, 35, 0, 1, 81]");
    }

    /**
     * The list is shared with the adapter, so clearing it (and telling the adapter) empties what
     * the list shows. Stopping first keeps this callback from being registered twice when a scan
     * is already running.
     */
    private void startScan() {
        devices.clear();
        binding.connectList.getAdapter().notifyDataSetChanged();
        bluetoothAdapter.stopLeScan(this);
        bluetoothAdapter.startLeScan(this);
    }

    /**
     * Wires every control once per view creation; the row adapter and the connecting dialog only
     * exist after this has run.
     */
    private void setupViews() {
        binding.scanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The view's state is flipped first and then read back, so a tap while idle starts
                // the permission path and a tap while searching stops the scan.
                binding.scanView.setSearchStatus(!binding.scanView.isSearching());
                if (binding.scanView.isSearching()) {
                    checkBluetoothAndPermissions();
                } else {
                    stopScanAndResetUi();
                }
            }
        });

        binding.modifyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                modifyNameDialog.show(getChildFragmentManager(), "");
                // Set after show on the shared dialog instance, so only the latest handler
                // receives the entered name.
                modifyNameDialog.setCallback(new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String it) {
                        handleName(it);
                        return Unit.INSTANCE;
                    }

                    public final void handleName(String it) {
                        byte[] bytes = it.getBytes(Charsets.UTF_8);
                        // The limit counts UTF-8 bytes, not characters: "abcdefghij" is 10 bytes
                        // and passes, while four CJK characters take 12 bytes and are rejected.
                        if (bytes.length <= 10) {
                            // When isValid fails, the dialog stays open with its input cleared; on
                            // success the name is sent and the label is updated right after
                            // sending.
                            if (NumberExtKt.isValid(it)) {
                                BleCommands.INSTANCE.sendDeviceName(it);
                                binding.connectName.setText(it);
                                modifyNameDialog.dismiss();
                            } else {
                                modifyNameDialog.clearInput();
                                ToastUtil.showResourceDefault(AppContent.Companion.getInstance().getToastHelper(),
                                        R.string.bluetooth_invalid_tips, 0, 0, 0, 0, 30, null);
                            }
                        } else {
                            ToastUtil.showResourceDefault(AppContent.Companion.getInstance().getToastHelper(),
                                    R.string.bluetooth_too_long_tips, 0, 0, 0, 0, 30, null);
                        }
                    }
                });
            }
        });

        RecyclerView list = binding.connectList;
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.addItemDecoration(new InsetDividerDecoration(list.getContext(), 1, R.drawable.divider_device_list));
        // The adapter receives this fragment so its row handler can call the static accessors
        // above.
        list.setAdapter(new BluetoothDeviceAdapter(getActivity(), R.layout.item_bluetooth, devices, this));

        connectingDialog = new ProgressDialog(getActivity());
        connectingDialog.setTitle(R.string.connecting);
        // Back presses and outside touches cannot close it; only its cancel button or a connection
        // event dismisses it.
        connectingDialog.setCancelable(false);
        connectingDialog.setCanceledOnTouchOutside(false);
        connectingDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                // Only the dialog closes; this handler does nothing to the connection attempt
                // started by the row tap.
                connectingDialog.dismiss();
            }
        });

        binding.connectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The disconnect prompt is offered only while the data controller holds a device;
                // with no device the tap does nothing.
                if (AppContent.Companion.getInstance().getDataController().getBluetoothDevice() != null) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage(R.string.disconnect_tips);
                        builder.setPositiveButton(R.string.confirm, DisconnectConfirmListener.instance);
                        builder.setNegativeButton(R.string.cancel, DisconnectCancelListener.instance);
                        builder.create().show();
                    }
                }
            }
        });

        TextView privacyTitle = binding.privacyTitle;
        // setFlags replaces every existing flag rather than adding this one.
        privacyTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        privacyTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("title", getString(R.string.privacy_title));
                intent.putExtra("url", "file:///android_asset/smart_light_pro_privacy.html");
                startActivity(intent);
            }
        });

        TextView agreementTitle = binding.agreementTitle;
        agreementTitle.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        agreementTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("title", getString(R.string.agreement_title));
                intent.putExtra("url", "file:///android_asset/smart_light_pro_agreement.html");
                startActivity(intent);
            }
        });
    }

    /**
     * Both links are shown only once location permission is held, and INVISIBLE rather than GONE
     * keeps their space in the layout.
     */
    private void updateAgreementVisibility() {
        int visibility;
        if (LocationUtils.hasLocationPermission(getActivity())) {
            binding.agreementTitle.setVisibility(View.VISIBLE);
            visibility = View.VISIBLE;
        } else {
            binding.agreementTitle.setVisibility(View.INVISIBLE);
            visibility = View.INVISIBLE;
        }
        binding.privacyTitle.setVisibility(visibility);
    }

    /**
     * Picks a device type code from the scan record, and the first test that matches wins, so a
     * record holding "RZXCLED" gives 6 even if it also holds "XKXLED-0". "XKXLED1", with no
     * hyphen, is a different marker from "XKXLED-1". A record holding "XKXLED-2" fails the first
     * four tests and sets 2; a record matching none leaves the stored type unchanged.
     */
    private void handleDeviceData(byte[] data) {
        String content = new String(data, Charsets.UTF_8);
        byte[] record = new byte[5];
        // Same ten-byte minimum and bytes 5 to 9 comparison as in isTargetDevice.
        System.arraycopy(data, 5, record, 0, 5);
        String recordText = Arrays.toString(record);
        if (content.contains("XKXLED1")
                || content.contains("RZXCLED")
                || content.contains("BUILDWIN")
                || recordText.contains("[48, 35, 0, 1, 81]")) {
            AppContent.Companion.getInstance().getDataController().setDeviceType(6);
            return;
        }
        if (content.contains("XKXLED-0")) {
            AppContent.Companion.getInstance().getDataController().setDeviceType(5);
            return;
        }
        if (content.contains("XKXLED-3")) {
            AppContent.Companion.getInstance().getDataController().setDeviceType(4);
            return;
        }
        if (content.contains("XKXLED-1")) {
            AppContent.Companion.getInstance().getDataController().setDeviceType(3);
            return;
        }
        if (content.contains("XKXLED-2")) {
            AppContent.Companion.getInstance().getDataController().setDeviceType(2);
        }
    }

    /**
     * With a held device, shows its name and the rename button; without one, clears the name and
     * hides the button.
     */
    private void updateConnectionUi() {
        if (AppContent.Companion.getInstance().getDataController().getBluetoothDevice() != null) {
            BluetoothDevice device = AppContent.Companion.getInstance().getDataController().getBluetoothDevice();
            binding.connectName.setText(device != null ? device.getName() : null);
            binding.modifyName.setVisibility(View.VISIBLE);
        } else {
            binding.connectName.setText("");
            binding.modifyName.setVisibility(View.GONE);
        }
    }

    /**
     * There are three paths. If Bluetooth is off, the user is asked to turn it on and no scan
     * starts. On Android 12 and later the scan and connect permissions are requested. Older
     * versions need location services on, or a version below 6.0, and then request location
     * permissions. requestEachCombined emits one result that is granted only when every requested
     * permission is granted, and startScan runs only then.
     */
    private void checkBluetoothAndPermissions() {
        if (!bluetoothAdapter.isEnabled()) {
            FragmentActivity activity = getActivity();
            // A detached fragment has no activity to host the dialog, so an exception is thrown
            // instead.
            if (activity == null) {
                throw new NullPointerException();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.scan_enable_bluetooth);
            builder.setPositiveButton(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    // Only asks the adapter to turn on; no scan is started from here.
                    bluetoothAdapter.enable();
                }
            });
            builder.setNegativeButton(R.string.dialog_cancel, BluetoothEnableCancelListener.instance);
            builder.show();
        } else {
            int sdkVersion = Build.VERSION.SDK_INT;
            if (sdkVersion >= Build.VERSION_CODES.S) {
                new RxPermissions(this)
                        .requestEachCombined("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
                        .doOnNext(new Consumer<Permission>() {
                            @Override
                            public final void accept(Permission it) {
                                if (it.granted) {
                                    startScan();
                                }
                            }
                        })
                        .doOnError(ScanErrorLogger.instance)
                        .subscribe();
            } else if (LocationUtils.isLocationEnabled(getActivity()) || sdkVersion < Build.VERSION_CODES.M) {
                // Reached below Android 12 when location services are on, or below Android 6.0
                // whatever their state.
                new RxPermissions(this).requestEachCombined("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION").doOnNext(new Consumer<Permission>() {
                    @Override
                    public final void accept(Permission it) {
                        if (it.granted) {
                            startScan();
                        }
                    }
                }).doOnError(PermissionErrorLogger.instance).subscribe();
            } else {
                // Location services are off on Android 6.0 to 11, so a toast explains why and the
                // system location settings open; no scan starts.
                ToastUtil.showResourceDefault(AppContent.Companion.getInstance().getToastHelper(),
                        R.string.need_location, 0, 0, 0, 0, 28, null);
                startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            }
        }
    }

    /**
     * Used by the scan view's off tap and by a row tap before connecting; it ends result delivery
     * and resets the scan view's searching state.
     */
    private void stopScanAndResetUi() {
        bluetoothAdapter.stopLeScan(this);
        binding.scanView.setSearchStatus(false);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    /**
     * Refreshes the name line and link visibility each time onVisible runs, since the connection
     * or the location permission may have changed meanwhile.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        updateConnectionUi();
        updateAgreementVisibility();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bluetooth, container, false);
        setupViews();
        FragmentUtils.fitTitleBar(getActivity(), this.binding.titleLayout);
        // Registration here is paired with the unregister in onDestroy. Events arriving outside that span
        // are not received. A view made again finds it still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A scan still running ends with the fragment.
        bluetoothAdapter.stopLeScan(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * A row is added only for a device with a non-empty name that passes isTargetDevice and is not
     * already in the list by AttachDevice equality.
     */
    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        CharSequence name = device.getName();
        if (name != null && name.length() != 0) {
            if (!isTargetDevice(scanRecord)) {
                return;
            }
            if (devices.contains(new AttachDevice(device, scanRecord))) {
                return;
            }
            Log.e("TAG", "onLeScan: " + device + " ");
            devices.add(new AttachDevice(device, scanRecord));
            // Scan callbacks can arrive off the main thread, so the adapter refresh is posted to
            // the UI thread. With no activity attached, the item is still stored but no refresh is
            // posted.
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        RecyclerView.Adapter adapter = binding.connectList.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    public void clearFindViewByIdCache() {
        HashMap cache = this.cache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void handleEventBus(EventMessage message) {
        // Delivered on the main thread, so the views and the dialog can be touched directly. Other
        // actions are ignored, and a null action makes the string switch throw
        // NullPointerException.
        String action = message.getAction();
        switch (action) {
            case "STATE_DISCONNECTED":
                connectingDialog.dismiss();
                updateConnectionUi();
                ToastUtil.showResourceDefault(AppContent.Companion.getInstance().getToastHelper(),
                        R.string.connect_failed, 0, 0, 0, 0, 30, null);
                break;
            case "STATE_CONNECTED":
                connectingDialog.dismiss();
                ToastUtil.showResourceDefault(AppContent.Companion.getInstance().getToastHelper(),
                        R.string.connect_success, 0, 0, 0, 0, 30, null);
                updateConnectionUi();
                // After a connection the found-device list is emptied, so the next scan starts
                // from nothing.
                devices.clear();
                RecyclerView.Adapter adapter = binding.connectList.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
