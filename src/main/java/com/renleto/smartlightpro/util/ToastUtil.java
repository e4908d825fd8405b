/*
 * Shows text through one Toast, created at construction with empty text and long duration, that is
 * reused for every message. Each call sets duration, text, gravity and offsets on that same Toast
 * before showing it, so a new message replaces the text of the shared Toast. The resource form
 * looks up the string through the stored context. The static default form fills in any argument
 * chosen by a mask bit.
 */
package com.renleto.smartlightpro.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.renleto.smartlightpro.R;

/**
 * 软件内需要展示Toast的集中类
 */
public final class ToastUtil {

    private final Context context;

    private final Toast toast;

    public ToastUtil(Context mContext) {
        this.context = mContext;
        // Making the Toast once here means every show call reuses this single Toast object.
        this.toast = Toast.makeText(mContext, "", Toast.LENGTH_LONG);
    }

    public final void showText(CharSequence strCharSequence, int duration, int gravity, int xOffset, int yOffset) {
        this.toast.setDuration(duration);
        this.toast.setText(strCharSequence);
        this.toast.setGravity(gravity, xOffset, yOffset);
        this.toast.show();
    }

    /**
     * Each mask bit picks a default: 1 the app name, 2 LENGTH_SHORT, 4 Gravity.CENTER, 8 and 16
     * zero offsets.
     */
    public static /* synthetic */ void showResourceDefault(ToastUtil toastUtil, int resId, int duration, int gravity, int xOffset, int yOffset, int mask, Object handler) {
        // For example, mask 30 (2 | 4 | 8 | 16) keeps the given resId and uses short duration,
        // centre gravity and zero offsets.
        if ((mask & 1) != 0) {
            resId = R.string.app_name;
        }
        if ((mask & 2) != 0) {
            duration = Toast.LENGTH_SHORT;
        }
        if ((mask & 4) != 0) {
            gravity = Gravity.CENTER;
        }
        if ((mask & 8) != 0) {
            xOffset = 0;
        }
        if ((mask & 16) != 0) {
            yOffset = 0;
        }
        toastUtil.showResource(resId, duration, gravity, xOffset, yOffset);
    }

    public final void showResource(int resId, int duration, int gravity, int xOffset, int yOffset) {
        // getText keeps any styling in the string resource, which then passes through to showText.
        CharSequence text = this.context.getText(resId);
        showText(text, duration, gravity, xOffset, yOffset);
    }
}
