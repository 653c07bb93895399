/*
 * Holds one local file picked for sending and is serializable, so lists of it can travel in intent
 * extras; getFileType classifies a file name by its last suffix.
 */
package com.garlanix.tg.parent.ui.file.model;

import java.io.Serializable;
import java.util.Locale;

/**
 * A local file picked to send: path, name, size, date added, its kind (by suffix) and whether it is
 * selected.
 */
public class FileData implements Serializable {

    public enum FileType {
        File_Image, File_Video, File_Audio, File_Doc, File_Other
    }

    public String title;
    public String filePath;
    public String thumbnailPath;
    public String identifier;
    public long size;
    public long date;
    public boolean isSelect;
    /**
     * Stays File_Other until it is set, for instance from getFileType.
     */
    public FileType fileType = FileType.File_Other;

    /**
     * The kind of a file by the suffix of its name.
     */
    public static FileType getFileType(String fileName) {
        // Null names and names without a dot, e.g. "README", are File_Other.
        if (fileName == null || !fileName.contains(".")) {
            return FileType.File_Other;
        }
        // Takes the text after the last dot and lower-cases it with a fixed locale, so the device
        // language can't change the match. "a.b.PDF" gives "pdf", while "name." gives an empty
        // suffix that falls to File_Other.
        String suffix = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (suffix) {
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
            case "webp":
                return FileType.File_Image;
            case "mp4":
            case "3gp":
            case "mov":
            case "avi":
            case "mkv":
                return FileType.File_Video;
            case "mp3":
            case "wav":
            case "aac":
            case "amr":
            case "m4a":
                return FileType.File_Audio;
            case "pdf":
            case "doc":
            case "docx":
            case "xls":
            case "xlsx":
            case "ppt":
            case "pptx":
            case "txt":
                return FileType.File_Doc;
            // Unlisted suffixes, such as "zip", are File_Other.
            default:
                return FileType.File_Other;
        }
    }
}
