/*
 * Handles the combined storage permission result. When permission is granted, it starts a music
 * scan and restores the saved recent songs: all of them go to the recent list, and at most the
 * first three go to the latest list. When permission is denied, it only logs whether a rationale
 * can still be shown.
 */
package com.renleto.smartlightpro.activity;

import com.orhanobut.logger.Logger;

import com.alibaba.fastjson.JSON;
import com.renleto.smartlightpro.base.AppContent;
import com.renleto.smartlightpro.bean.MP3Info;
import com.tbruyelle.rxpermissions2.Permission;

import io.reactivex.functions.Consumer;

import java.util.List;

final class PermissionResultConsumer implements Consumer<Permission> {
    public static final PermissionResultConsumer INSTANCE = new PermissionResultConsumer();

    PermissionResultConsumer() {
    }

    @Override
    public final void accept(Permission permission) {
        if (permission.granted) {
            AppContent.Companion.getInstance().getMusicService().scanMusic();
            List<MP3Info> savedRecent = JSON.parseArray(AppContent.Companion.getInstance().getString("RECENT_MUSIC_LIST", null), MP3Info.class);
            if (savedRecent != null && (!savedRecent.isEmpty())) {
                // Both lists are cleared first, so the restore replaces their contents instead of
                // adding to them.
                AppContent.Companion.getInstance().getDataController().getRecentSongs().clear();
                AppContent.Companion.getInstance().getDataController().getLatestMusicList().clear();
                AppContent.Companion.getInstance().getDataController().getRecentSongs().addAll(savedRecent);
                // For example, 5 saved songs fill the latest list with items 0, 1 and 2 and then
                // return, while 2 saved songs are added as they are below.
                if (savedRecent.size() >= 3) {
                    int i = 0;
                    do {
                        AppContent.Companion.getInstance().getDataController().getLatestMusicList().add(savedRecent.get(i));
                        i++;
                    } while (i <= 2);
                    return;
                }
                AppContent.Companion.getInstance().getDataController().getLatestMusicList().addAll(savedRecent);
            }
        } else if (permission.shouldShowRequestPermissionRationale) {
            Logger.d("At least one denied permission without ask never again !");
        } else {
            Logger.d("At least one denied permission with ask never again");
        }
    }
}
