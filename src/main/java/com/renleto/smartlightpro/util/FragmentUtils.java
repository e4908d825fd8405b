/*
 * Lets a page draw under a transparent status bar and moves its title bar down by the status bar's
 * height. That height is read from the platform's status_bar_height resource on each call.
 */
package com.renleto.smartlightpro.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public final class FragmentUtils {
    private FragmentUtils() {
    }

    /**
     * Lets the page's window reach under a clear status bar and pads its title bar by the status
     * bar's height (a fixed height grows by as much), so the title sits just below it.
     */
    public static void fitTitleBar(Activity activity, View titleBar) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the platform has no such resource, getIdentifier gives 0 and nothing is added.
        int statusBarHeight = id != 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        ViewGroup.LayoutParams params = titleBar.getLayoutParams();
        // Only a fixed height grows, because MATCH_PARENT and WRAP_CONTENT are negative. Example:
        // 144 px with a 72 px status bar becomes 216 px.
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            titleBar.setLayoutParams(params);
        }
    }
}
