/*
 * Carries one song's metadata (ids, album, singer, name, paths, artwork, duration and sort keys)
 * as a serializable value passed between screens and services. Identity rests on id alone: equals
 * and hashCode both use it, so two entries with the same id count as one element in sets and maps
 * whatever their other fields hold.
 */
package com.renleto.smartlightpro.bean;

import java.io.Serializable;

public class MP3Info implements Serializable {
    private long id;
    private int playlistID;
    private String albumName;
    private String singerName;
    private String url;
    private String name;
    private long pictureID;
    private int Duration;
    private long allSongIndex;
    private String picUrl;
    private String uri;
    private String searchStr;
    private String sortLetters;

    @Override
    public boolean equals(Object o) {
        // Two MP3Info objects with equal ids are equal even if their name or url differ. A
        // non-MP3Info argument falls back to identity, which cannot match this object.
        if (o instanceof MP3Info) {
            MP3Info another = (MP3Info) o;
            return another.id == getId();
        }
        return super.equals(o);
    }

    // Matches equals: the id alone.
    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    public String getAlbumName() {
        return albumName;
    }

    public long getAllSongIndex() {
        return allSongIndex;
    }

    public int getDuration() {
        return Duration;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public long getPictureID() {
        return pictureID;
    }

    public int getPlaylistID() {
        return playlistID;
    }

    public String getSearchStr() {
        return searchStr;
    }

    public String getSingerName() {
        return singerName;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public String getUri() {
        return uri;
    }

    public String getUrl() {
        return url;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setAllSongIndex(long allSongIndex) {
        this.allSongIndex = allSongIndex;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPictureID(long pictureID) {
        this.pictureID = pictureID;
    }

    public void setPlaylistID(int playlistID) {
        this.playlistID = playlistID;
    }

    /**
     * Unlike the other setters this one returns this, so it can be chained, for example new
     * MP3Info().setSearchStr(text).
     */
    public MP3Info setSearchStr(String searchStr) {
        this.searchStr = searchStr;
        return this;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Leaves out uri, searchStr and sortLetters, so two logged entries can differ in those
        // fields yet print the same.
        return "MP3Info [id=" + id + ", playlistID=" + playlistID
                + ", albumName=" + albumName + ", singerName=" + singerName
                + ", url=" + url + ", name=" + name + ", pictureID="
                + pictureID + ", Duration=" + Duration + ", allSongIndex="
                + allSongIndex + ", picUrl=" + picUrl + "]";
    }

}
