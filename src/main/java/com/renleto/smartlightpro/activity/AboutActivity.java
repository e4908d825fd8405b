/*
 * Shows the about screen: a back button that closes it and a version label made from AppInfoUtil's
 * version name with a "V" in front, so "1.2" becomes "V1.2".
 */
package com.renleto.smartlightpro.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.renleto.smartlightpro.R;
import com.renleto.smartlightpro.base.BaseActivity;
import com.renleto.smartlightpro.binding.BaseOrderBinding;
import com.renleto.smartlightpro.util.AppInfoUtil;

public final class AboutActivity extends BaseActivity {
    private BaseOrderBinding binding;

    private final void setupViews() {
        binding.orderBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AboutActivity.this.finish();
            }
        });
        String version = String.format("V%s", AppInfoUtil.INSTANCE.getVersionName(this));
        binding.aboutVersionText.setText(version);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must be set before setupViews runs, because setupViews reads its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        setupViews();
    }
}
