/*
 * Holds one audio row read by FileAlbumHelper.getAudioItemList, where title is replaced by the
 * file name cut from path.
 */
package com.garlanix.tg.parent.ui.file.model;

import java.io.Serializable;

public class AudioItem implements Serializable {
    public int audioId;
    public String title;
    public String album;
    public String artist;
    public String path;
    public String display_name;
    public String year;
    public int duration;
    public int size;
    public long addDate;
}
