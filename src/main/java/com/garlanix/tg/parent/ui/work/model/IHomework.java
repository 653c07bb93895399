/*
 * Gives common read access to the text and the photo, audio and video lists shared by Homework and
 * HomeworkCommitDetail.
 */
package com.garlanix.tg.parent.ui.work.model;

import java.util.List;

public interface IHomework {

    List<MediaWork> getAudioList();

    String getContent();

    List<MediaWork> getPhotoList();


    List<MediaWork> getVideoList();
}
