package com.renleto.smartlightpro.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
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
import com.renleto.smartlightpro.util.ToastHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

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

    private DeviceConnectBinding binding;
    private final List<AttachDevice> devices = new ArrayList<>();
    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private ProgressDialog searchDialog;
    private HashMap cache;

    private final ModifyNameDialog connectionManager = new ModifyNameDialog();

    // Accessors used by BluetoothDeviceAdapter
    public static final void stopScanning(BluetoothFragment fragment) {
        fragment.stopScanAndResetUi();
    }

    public static final void onDeviceData(BluetoothFragment fragment, byte[] data) {
        fragment.handleDeviceData(data);
    }

    public static final ProgressDialog getSearchDialog(BluetoothFragment fragment) {
        return fragment.searchDialog;
    }

    /**
     * The scan record must be at least 10 bytes long, because bytes 5..9 are copied out and a
     * shorter array makes arraycopy throw. Devices that fail this check are never listed.
     */
    private boolean isTargetDevice(byte[] scanRecord) {
        String str = new String(scanRecord, Charsets.UTF_8);
        byte[] record = new byte[5];
        // Arrays.toString turns the five bytes into text such as "[48, 35, 0, 1, 81]". Byte values
        // are matched in that exact bracketed, comma-and-space form.
        System.arraycopy(scanRecord, 5, record, 0, 5);
        String record2 = Arrays.toString(record);
        // The record is tested two ways: as UTF-8 text against the names, and by the text form of
        // bytes 5..9. Any one match is enough.
        return e.t.d_2.c(str, "XKXLED", false, 2, null)
                || e.t.d_2.c(str, "RZXCLED", false, 2, null)
                || e.t.d_2.c(str, "BUILDWIN", false, 2, null)
                || e.t.d_2.c(record2, "[48, 35, 0, 1, 81]", false, 2, null);
    }

    /**
     * The list is shared with the adapter, so clearing it empties what the list shows. Stopping
     * first keeps this callback from being registered twice when a scan is already running.
     */
    private void startScan() {
        devices.clear();
        bluetoothAdapter.stopLeScan(this);
        bluetoothAdapter.startLeScan(this);
    }

    private void setupViews() {
        binding.setScanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The status is flipped first, and the branch below reads the new value. So a tap
                // while idle starts the search, and a tap while searching stops it.
                binding.setScanView.setSearchStatus(!binding.setScanView.isSearching());
                if (binding.setScanView.isSearching()) {
                    checkBluetoothAndPermissions();
                } else {
                    stopScanAndResetUi();
                }
            }
        });

        binding.setModifyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                connectionManager.show(r(), "");
                // The callback is replaced each time the dialog opens, so only the latest one acts
                // on input.
                connectionManager.setCallback(new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String it) {
                        handleName(it);
                        return Unit.INSTANCE;
                    }

                    public final void handleName(String it) {
                        byte[] bytes = it.getBytes(Charsets.UTF_8);
                        // The limit counts UTF-8 bytes, not characters. Ten ASCII letters pass,
                        // but four CJK characters are 12 bytes and fail.
                        if (bytes.length <= 10) {
                            if (NumberExtKt.isValid(it)) {
                                BleCommands.INSTANCE.saveName(it);
                                binding.setConnectName.setText(it);
                                connectionManager.dismiss();
                            } else {
                                connectionManager.clearInput();
                                ToastHelper.show$default(AppContent.Companion.getInstance().getToastHelper(),
                                        R.string.bluetooth_invalid_tips, 0, 0, 0, 0, 30, null);
                            }
                        } else {
                            ToastHelper.show$default(AppContent.Companion.getInstance().getToastHelper(),
                                    R.string.bluetooth_too_long_tips, 0, 0, 0, 0, 30, null);
                        }
                        BleCommands.INSTANCE.saveName(it);
                    }
                });
            }
        });

        RecyclerView list = binding.setConnectList;
        list.setLayoutManager(new LinearLayoutManager(m()));
        list.g(new InsetDividerDecoration(list.getContext(), 1, R.drawable.divider_device_list));
        // The adapter gets this same devices list object, so changes here show up after a notify.
        list.setAdapter(new BluetoothDeviceAdapter(m(), R.layout.item_bluetooth, devices, this));

        searchDialog = new ProgressDialog(m());
        searchDialog.setTitle(R.string.connecting);
        // Neither back nor an outside tap closes the dialog. It closes only through the cancel
        // button or a connection event. Dismissing it does not stop the connection attempt.
        searchDialog.setCancelable(false);
        searchDialog.setCanceledOnTouchOutside(false);
        searchDialog.setButton(DialogInterface.BUTTON_NEGATIVE, L(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                searchDialog.dismiss();
            }
        });

        binding.setConnectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Disconnect is offered only while a device is connected. Otherwise the tap does
                // nothing.
                if (AppContent.Companion.getInstance().getDataController().getConnectedDevice() != null) {
                    FragmentActivity activity = m();
                    if (activity != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.f(R.string.disconnect_tips);
                        builder.i(R.string.confirm, DisconnectConfirmListener.instance);
                        builder.g(R.string.cancel, DisconnectCancelListener.instance);
                        builder.a().show();
                    }
                }
            }
        });

        TextView privacyTitle = binding.privacyTitle;
        TextPaint paint = privacyTitle.getPaint();
        // 8 is Paint.UNDERLINE_TEXT_FLAG. setFlags replaces every existing flag rather than adding
        // this one.
        paint.setFlags(8);
        privacyTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent intent = new Intent(m(), WebActivity.class);
                intent.putExtra("title", L(R.string.privacy_title));
                intent.putExtra("url", "file:///android_asset/smart_light_pro_privacy.html");
                A1(intent);
            }
        });

        TextView agreementTitle = binding.agreementTitle;
        TextPaint paintAgreement = agreementTitle.getPaint();
        paintAgreement.setFlags(8);
        agreementTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                Intent intent = new Intent(m(), WebActivity.class);
                intent.putExtra("title", L(R.string.agreement_title));
                intent.putExtra("url", "file:///android_asset/smart_light_pro_agreement.html");
                A1(intent);
            }
        });
    }

    private void updateAgreementVisibility() {
        int visibility;
        // INVISIBLE keeps the links' layout space. Both links are always shown or hidden together.
        if (LocationUtils.hasLocationPermission(m())) {
            binding.agreementTitle.setVisibility(View.VISIBLE);
            visibility = View.VISIBLE;
        } else {
            binding.agreementTitle.setVisibility(View.INVISIBLE);
            visibility = View.INVISIBLE;
        }
        binding.privacyTitle.setVisibility(visibility);
    }

    /**
     * Same 10-byte minimum as isTargetDevice. Checks run in order and the first match sets the
     * type, so type 6 wins over the hyphenated names. When nothing matches, the type stays as it
     * was.
     */
    private void handleDeviceData(byte[] data) {
        String content = new String(data, Charsets.UTF_8);
        byte[] record = new byte[5];
        System.arraycopy(data, 5, record, 0, 5);
        String record2 = Arrays.toString(record);
        if (e.t.d_2.c(content, "XKXLED1", false, 2, null)
                || e.t.d_2.c(content, "RZXCLED", false, 2, null)
                || e.t.d_2.c(content, "BUILDWIN", false, 2, null)
                || e.t.d_2.c(record2, "[48, 35, 0, 1, 81]", false, 2, null)) {
            AppContent.Companion.getInstance().getDataController().setDeviceType(6);
            return;
        }
        if (e.t.d_2.c(content, "XKXLED-0", false, 2, null)) {
            AppContent.Companion.getInstance().getDataController().setDeviceType(5);
            return;
        }
        if (e.t.d_2.c(content, "XKXLED-3", false, 2, null)) {
            AppContent.Companion.getInstance().getDataController().setDeviceType(4);
            return;
        }
        if (e.t.d_2.c(content, "XKXLED-1", false, 2, null)) {
            AppContent.Companion.getInstance().getDataController().setDeviceType(3);
            return;
        }
        if (e.t.d_2.c(content, "XKXLED-2", false, 2, null)) {
            AppContent.Companion.getInstance().getDataController().setDeviceType(2);
        }
    }

    /**
     * The rename button appears only while a device is connected. Without one, the name is
     * cleared.
     */
    private void updateConnectionUi() {
        ImageView visibility;
        if (AppContent.Companion.getInstance().getDataController().getConnectedDevice() != null) {
            BluetoothDevice device = AppContent.Companion.getInstance().getDataController().getConnectedDevice();
            binding.setConnectName.setText(device != null ? device.getName() : null);
            visibility = binding.setModifyName;
            visibility.setVisibility(View.VISIBLE);
        } else {
            binding.setConnectName.setText("");
            visibility = binding.setModifyName;
            visibility.setVisibility(View.GONE);
        }
    }

    private void checkBluetoothAndPermissions() {
        // After Bluetooth is enabled from this dialog, no scan starts. The user has to tap search
        // again.
        if (!bluetoothAdapter.isEnabled()) {
            FragmentActivity activity = m();
            if (activity == null) {
                // A detached fragment fails here with an exception instead of skipping the dialog.
                throw new NullPointerException();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.k(R.string.scan_enable_bluetooth);
            builder.i(R.string.dialog_confirm, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    bluetoothAdapter.enable();
                }
            });
            builder.g(R.string.dialog_cancel, BluetoothEnableCancelListener.instance);
            builder.m();
        } else {
            int sdkVersion = Build.VERSION.SDK_INT;
            // From API 31 the scan needs the Bluetooth scan/connect permissions. Earlier versions
            // need location permissions and, from API 23, location services turned on.
            if (sdkVersion >= 31) {
                new b.c.a.b_2(this)
                        .n("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
                        .t(new c.a.l.e_2<b.c.a.a_2>() {
                            @Override
                            public final void a(b.c.a.a_2 it) {
                                if (it.b) {
                                    startScan();
                                }
                            }
                        })
                        .s(ScanErrorLogger.instance)
                        .I();
            } else if (LocationUtils.isLocationEnabled(m()) || sdkVersion < 23) {
                new b.c.a.b_2(this).n("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION").t(new c.a.l.e_2<b.c.a.a_2>() {
                    @Override
                    public final void a(b.c.a.a_2 it) {
                        if (it.b) {
                            startScan();
                        }
                    }
                }).s(PermissionErrorLogger.instance).I();
            } else {
                // No scan starts from this path. The user returns from location settings and taps
                // search again.
                ToastHelper.show$default(AppContent.Companion.getInstance().getToastHelper(),
                        R.string.need_location, 0, 0, 0, 0, 28, null);
                A1(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            }
        }
    }

    /**
     * Also resets the search toggle, so the button matches a stopped scan.
     */
    private void stopScanAndResetUi() {
        bluetoothAdapter.stopLeScan(this);
        binding.setScanView.setSearchStatus(false);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Refreshed on every show, since connection state and location permission can change while
        // the fragment is hidden.
        updateConnectionUi();
        updateAgreementVisibility();
    }

    @Override
    public View m0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bluetooth, container, false);
        this.binding = (DeviceConnectBinding) binding;
        setupViews();
        FragmentUtils.fitTitleBar(m(), this.binding.titleLayout);
        // Registration here is paired with the unregister in n0. Events arriving outside that span
        // are not received.
        EventBus.c().o(this);
        return this.binding.n();
    }

    @Override
    public void n0() {
        super.n0();
        EventBus.c().q(this);
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        CharSequence name = device.getName();
        // Devices with a null or empty name are ignored, even when their record matches.
        if (name != null && name.length() != 0) {
            if (!isTargetDevice(scanRecord)) {
                return;
            }
            // Duplicate filtering depends on AttachDevice equality. Without it, each advertisement
            // would add another row.
            if (devices.contains(new AttachDevice(device, scanRecord))) {
                return;
            }
            Log.e("TAG", "onLeScan: " + device + " ");
            devices.add(new AttachDevice(device, scanRecord));
            Activity activity = m();
            if (activity != null) {
                // onLeScan may run off the main thread, so the adapter refresh is posted to the UI
                // thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        RecyclerView connectList = binding.setConnectList;
                        RecyclerView.Adapter adapter = connectList.getAdapter();
                        if (adapter != null) {
                            adapter.g();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void p0() {
        super.p0();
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
        String action = message.getAction();
        // Each case constant must equal the hashCode of its string. equals still guards against
        // collisions. Renaming an action means changing both values.
        switch (action.hashCode()) {
            case -1874807991:
                if (action.equals("STATE_DISCONNECTED")) {
                    searchDialog.dismiss();
                    updateConnectionUi();
                    ToastHelper.show$default(AppContent.Companion.getInstance().getToastHelper(),
                            R.string.connect_failed, 0, 0, 0, 0, 30, null);
                    break;
                } else {
                    break;
                }
            case -1594904421:
                if (action.equals("STATE_CONNECTED")) {
                    searchDialog.dismiss();
                    ToastHelper.show$default(AppContent.Companion.getInstance().getToastHelper(),
                            R.string.connect_success, 0, 0, 0, 0, 30, null);
                    updateConnectionUi();
                    // After a successful connect the scan results are dropped and the list is
                    // emptied.
                    devices.clear();
                    RecyclerView connectList = binding.setConnectList;
                    RecyclerView.Adapter adapter = connectList.getAdapter();
                    if (adapter != null) {
                        adapter.g();
                    }
                    break;
                } else {
                    break;
                }
        }
    }
}
