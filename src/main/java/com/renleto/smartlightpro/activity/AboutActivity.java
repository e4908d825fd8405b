package com.renleto.smartlightpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renleto.smartlightpro.R;
import com.renleto.smartlightpro.base.BaseActivity;
import com.renleto.smartlightpro.binding.BaseOrderBinding;
import com.renleto.smartlightpro.util.AppInfoUtil;

import java.util.Arrays;

public final class AboutActivity extends BaseActivity {
    private BaseOrderBinding binding;

    /**
     * Runs only after onCreate has assigned binding; both views are read from it.
     */
    private final void setupViews() {
        BaseOrderBinding baseOrderBinding = this.binding;
        baseOrderBinding.orderBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AboutActivity.this.finish();
            }
        });
        BaseOrderBinding baseOrderBinding2 = this.binding;
        TextView versionView = baseOrderBinding2.aboutVersionText;
        // The version name is prefixed with "V", so a version name of "1.2.0" is shown as
        // "V1.2.0".
        String version = String.format("V%s", Arrays.copyOf(new Object[]{AppInfoUtil.INSTANCE.getVersionName(this)}, 1));
        versionView.setText(version);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        // setupViews needs this assignment first, since it reads binding.
        binding = (BaseOrderBinding) contentBinding;
        setupViews();
    }
}
