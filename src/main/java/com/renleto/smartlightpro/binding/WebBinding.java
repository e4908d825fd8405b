/*
 * Typed holder for a web page screen: an included title bar binding, a WebView and a
 * RelativeLayout container, all stored by the protected constructor.
 */
package com.renleto.smartlightpro.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class WebBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.renleto.smartlightpro.binding.AbstractTitleBarBinding titleLayout;
    /**
     * titleLayout above is a nested binding object, not a View, so a subclass must pass the
     * binding created for the included layout.
     */
    @NonNull
    public final android.webkit.WebView webView;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;

    protected WebBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.renleto.smartlightpro.binding.AbstractTitleBarBinding titleLayout,
        android.webkit.WebView webView, android.widget.RelativeLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.webView = webView;
        this.contentLayout = contentLayout;
    }

}
