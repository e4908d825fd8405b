/*
 * Shows the privacy text in a dialog that cannot be cancelled, is 70 percent of the display wide
 * and is centred. The first and last titles in 《》 brackets are drawn red and made clickable. Every
 * result goes to one integer callback: 0 for confirm, 1 for cancel, 2 for the first title and 3
 * for the last. Confirm and cancel also dismiss, but title clicks leave the dialog open.
 * onCreateView inflates the view and builds the styled text through bindViews; onStart sizes and
 * locks the window.
 */
package com.renleto.smartlightpro.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.renleto.smartlightpro.R;
import com.renleto.smartlightpro.binding.BasePrivacyDialogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;

public final class PrivacyDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Public and assigned in onCreateView; every access checks it and throws while it is still
     * null.
     */
    public BasePrivacyDialogBinding binding;

    /**
     * Read through getCallback by PrivacyLinkSpan at click time, so a later setCallback also
     * affects links that already exist.
     */
    private Function1<? super Integer, Unit> callback;
    private HashMap viewCache;

    /**
     * Requires privacy_content to contain 《 before 》. If a bracket is missing, indexOf returns -1,
     * so a range such as 0 to -1 reaches setSpan and makes it throw.
     */
    private final void bindViews() {
        BasePrivacyDialogBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        currentBinding.confirmText.setOnClickListener(this);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        currentBinding.cancelText.setOnClickListener(this);
        String content = this.getString(R.string.privacy_content);
        Intrinsics.checkExpressionValueIsNotNull(content, "getString(R.string.privacy_content)");
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        TextView contentView = currentBinding.privacyContentText;
        Intrinsics.checkExpressionValueIsNotNull(contentView, "binding.privacyContent");
        // Without LinkMovementMethod the text view ignores taps on ClickableSpans, so the title
        // links would not react.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        // Highlight and link the text inside the first and the last pair of 《》 brackets
        builder.setSpan(new ForegroundColorSpan(Color.RED), StringsKt.indexOf(content, "《", 0, false) + 1, StringsKt.indexOf(content, "》", 0, false), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The +1 skips the 《 and the end index excludes the 》, so only the title is styled. For
        // "see 《Terms》 now", 《 is at 4 and 》 at 10, so the span covers 5 to 10, which is "Terms".
        builder.setSpan(new ForegroundColorSpan(Color.RED), StringsKt.lastIndexOf(content, "《", StringsKt.getLastIndex(content), false) + 1, StringsKt.lastIndexOf(content, "》", StringsKt.getLastIndex(content), false), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The link spans reuse the exact ranges of the red spans. The first title reports 2 and
        // the last reports 3. If the text has only one pair of brackets, both spans cover the same
        // title.
        builder.setSpan(new PrivacyDialog.PrivacyLinkSpan(2), StringsKt.indexOf(content, "《", 0, false) + 1, StringsKt.indexOf(content, "》", 0, false), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new PrivacyDialog.PrivacyLinkSpan(3), StringsKt.lastIndexOf(content, "《", StringsKt.getLastIndex(content), false) + 1, StringsKt.lastIndexOf(content, "》", StringsKt.getLastIndex(content), false), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        contentView = currentBinding.privacyContentText;
        Intrinsics.checkExpressionValueIsNotNull(contentView, "binding.privacyContent");
        // Set only after every span is attached, so the view receives the finished text.
        contentView.setText(builder);
    }

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
        // The display from the activity's WindowManager gives the full width that the 70 percent
        // below is taken from.
        WindowManager windowManager = activity.getWindowManager();
        Intrinsics.checkExpressionValueIsNotNull(windowManager, "m");
        Display display = windowManager.getDefaultDisplay();
        BasePrivacyDialogBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        View root = currentBinding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        Intrinsics.checkExpressionValueIsNotNull(display, "d");
        // The width is 70% of the display width, truncated; for example, a 1080 px display gives
        // 756 px.
        layoutParams.width = (int)((float)display.getWidth() * 0.7F);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ViewGroup rootLayout = currentBinding.rootLayout;
        Intrinsics.checkExpressionValueIsNotNull(rootLayout, "binding.dialogRgbLayout");
        // The root layout gets the computed width, and the window is then set to the same width so
        // the two match.
        rootLayout.setLayoutParams(layoutParams);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(layoutParams.width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        dialog = this.getDialog();
        if (dialog == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog!!");
        Window window = dialog.getWindow();
        if (window == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(window, "dialog!!.window!!");
        // Gravity is set on the attributes object and takes effect only through setAttributes
        // below, which is skipped if the dialog or window is missing.
        WindowManager.LayoutParams attributes;
        (attributes = window.getAttributes()).gravity = Gravity.CENTER;
        dialog = this.getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                window.setAttributes(attributes);
            }
        }

        // Together with the next call, this blocks closing by the back button and by touches
        // outside, so only confirm and cancel close the dialog.
        this.setCancelable(false);
        dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }

    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @SuppressWarnings("unchecked")
    public final Function1<Integer, Unit> getCallback() {
        return (Function1<Integer, Unit>) this.callback;
    }

    /**
     * Accepts null, which clears the callback; each caller of the callback checks for null first.
     */
    public final void setCallback(Function1<? super Integer, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent colour removes the window's default background behind the layout.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        // attachToRoot is false because the DialogFragment attaches the returned root itself.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.dialog_privacy, container, false);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(…rivacy, container, false)");
        this.binding = (BasePrivacyDialogBinding) inflated;
        // Must follow the binding assignment, because bindViews reads binding.
        this.bindViews();
        if ((dialog = this.getDialog()) != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                if (attributes != null) {
                    attributes.windowAnimations = R.style.dialogAnim;
                }
            }
        }

        BasePrivacyDialogBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return currentBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        // Only these two ids act, and a click with any other id is ignored. Each case reports its
        // code before dismissing, so the callback runs while the dialog is still showing.
        switch (v.getId()) {
            case R.id.dialog_rgb_cancel:
                Function1<? super Integer, Unit> callback = this.callback;
                if (callback != null) {
                    callback.invoke(1);
                }
                this.dismiss();
                break;
            case R.id.dialog_rgb_confirm:
                Function1<? super Integer, Unit> confirmCallback = this.callback;
                if (confirmCallback != null) {
                    confirmCallback.invoke(0);
                }
                this.dismiss();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * An inner class, so it can read the enclosing dialog's callback. Each instance carries the
     * code it reports when its text is tapped.
     */
    public final class PrivacyLinkSpan extends ClickableSpan {

        private int index;

        public PrivacyLinkSpan(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View widget) {
            Intrinsics.checkParameterIsNotNull(widget, "widget");
            Function1<Integer, Unit> callback = PrivacyDialog.this.getCallback();
            if (callback != null) {
                // Reports this span's code (2 or 3 from bindViews) and leaves the dialog open.
                callback.invoke(index);
            }

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            Intrinsics.checkParameterIsNotNull(ds, "ds");
            super.updateDrawState(ds);
        }
    }
}
