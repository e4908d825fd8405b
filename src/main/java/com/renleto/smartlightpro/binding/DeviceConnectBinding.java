/*
 * Typed holder for the views of a device connection screen: a scan animation, a RecyclerView list,
 * a name label with an edit icon, agreement and privacy titles, and a title bar layout. The
 * protected constructor stores all seven views, and DeviceConnectBindingImpl looks them up and
 * supplies them.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class DeviceConnectBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView agreementTitle;
    @NonNull
    public final android.widget.TextView privacyTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView connectList;
    @NonNull
    public final android.widget.TextView connectName;
    @NonNull
    public final android.widget.ImageView modifyName;
    @NonNull
    public final com.renleto.smartlightpro.view.ScanAnimationView scanView;
    @NonNull
    public final android.widget.RelativeLayout titleLayout;

    /**
     * Parameters arrive in the order DeviceConnectBindingImpl casts its bindings array; three of
     * them are TextViews, so the compiler cannot catch a swap among agreementTitle, privacyTitle
     * and connectName.
     */
    protected DeviceConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView agreementTitle, android.widget.TextView privacyTitle,
        androidx.recyclerview.widget.RecyclerView connectList, android.widget.TextView connectName,
        android.widget.ImageView modifyName, com.renleto.smartlightpro.view.ScanAnimationView scanView,
        android.widget.RelativeLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementTitle = agreementTitle;
        this.privacyTitle = privacyTitle;
        this.connectList = connectList;
        this.connectName = connectName;
        this.modifyName = modifyName;
        this.scanView = scanView;
        this.titleLayout = titleLayout;
    }

}
