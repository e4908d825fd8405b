/*
 * A screen built in one pass of onCreate from its starting Intent. The binding is inflated as the
 * content view, the two extras fill the title bar and the WebView, and the bar's left icon becomes
 * the way out. Tapping that icon reaches onClick, which finishes the activity.
 */
package com.renleto.smartlightpro.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renleto.smartlightpro.R;
import com.renleto.smartlightpro.base.BaseActivity;
import com.renleto.smartlightpro.binding.WebViewBinding;

/**
 * Shows the page of the "url" extra under the title of the "title" extra.
 */
public final class WebActivity extends BaseActivity implements View.OnClickListener {
    private WebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        binding.titleLayout.titleLayoutCenterTv.setText(getIntent().getStringExtra("title"));
        binding.titleLayout.titleLayoutLeftIv.setVisibility(View.VISIBLE);
        binding.titleLayout.titleLayoutLeftIv.setOnClickListener(this);
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_layout_left_iv) {
            finish();
        }
    }
}
