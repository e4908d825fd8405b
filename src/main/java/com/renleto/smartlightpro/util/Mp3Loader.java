/*
 * Queries the device's external audio media sorted by title key and turns each row into an
 * MP3Info. Each entry gets its id, title, artist, file path and album id. It also gets a sort
 * letter and a search string taken from SpellingConverter's spelling of the title. Rows with an
 * empty title are left out. The result is a new list, empty when there is no cursor or no rows.
 */
package com.renleto.smartlightpro.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.renleto.smartlightpro.bean.MP3Info;

import java.util.ArrayList;

/**
 * 加载本地Mp3文件的基础工具类
 */
@SuppressLint("DefaultLocale")
public class Mp3Loader {

    public static ArrayList<MP3Info> loadMp3List(Context context) {
        Cursor aCursor = context.getContentResolver()
                .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        null, null, null, MediaStore.Audio.Media.TITLE_KEY);
        ArrayList<MP3Info> songList = new ArrayList<>();
        // No cursor (no media provider, or no right to read it) finds no songs.
        if (aCursor == null) {
            return songList;
        }
        // getColumnIndex gives -1 when a column is absent, while the getColumnIndexOrThrow calls
        // throw IllegalArgumentException, which makes the whole load fail.
        int nameColumn = aCursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
        int singerColumn = aCursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
        int idColumn = aCursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
        int urlColumn = aCursor.getColumnIndex(MediaStore.Audio.Media.DATA);
        int albumColumn = aCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID);
        // These three calls throw if the duration, album or year column is absent from the result.
        aCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION);
        aCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM);
        aCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.YEAR);
        // Checks that the cursor has rows before moving to the first one.
        if (aCursor.getCount() != 0) {
            aCursor.moveToFirst();
            do {
                MP3Info mp3Info = new MP3Info();
                mp3Info.setId(aCursor.getLong(idColumn));
                mp3Info.setName(aCursor.getString(nameColumn));
                mp3Info.setSingerName(aCursor.getString(singerColumn));
                mp3Info.setUrl(aCursor.getString(urlColumn));
                mp3Info.setPictureID(aCursor.getLong(albumColumn));
                String pinYin = SpellingConverter.getInstance().getSpelling(mp3Info.getName());
                // Takes the first character of the spelling, upper-cased; an empty spelling gives
                // "#". "hello" gives "H", while "3am" gives "3", which fails the A-Z match below
                // and becomes "#".
                String sortString = TextUtils.isEmpty(pinYin) ? "#" : pinYin.substring(0, 1)
                        .toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    mp3Info.setSortLetters(sortString.toUpperCase());
                } else {
                    mp3Info.setSortLetters("#");
                }
                mp3Info.setSearchStr(pinYin);
                // A row with an empty title is fully converted but is not added to the list.
                if (!TextUtils.isEmpty(mp3Info.getName())) {
                    songList.add(mp3Info);
                }
            } while (aCursor.moveToNext() && !aCursor.isAfterLast());
        }
        // The cursor is closed only after the loop runs to its end.
        aCursor.close();
        return songList;
    }
}
