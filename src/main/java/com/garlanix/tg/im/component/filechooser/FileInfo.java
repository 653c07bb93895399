/*
 * Holds one file-system entry for the chooser: its name, length, directory flag and FileType are
 * read once, when the object is built, with the type taken from FileChooserUtils.getFileType on
 * the absolute path. Later changes on disk are not seen unless the setters are called. The
 * selected flag starts false and the date starts null; they change only through setSelected and
 * setDate.
 */
package com.garlanix.tg.im.component.filechooser;

import androidx.annotation.NonNull;

import java.io.File;

public class FileInfo implements Comparable<FileInfo> {
    // 文件名
    private String name;
    // 文件路径
    private String path;
    // 文件大小
    private long size;
    // 文件类型
    private FileType type;
    // 是否文件夹
    private boolean directory;
    // 是否被选中
    private boolean selected;
    // 修改日期
    private String date;

    public FileInfo(String path) {
        size = 0;
        directory = false;
        selected = false;
        type = FileType.TYPE_UNKNOWN;
        File file = new File(path);
        name = file.getName();
        // File.length returns 0 for a missing file, and its value for a directory is unspecified.
        size = file.length();
        String suffix;
        if (-1 != name.lastIndexOf('.')) {
            suffix = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        }
        this.path = path;
        directory = file.isDirectory();
        type = FileChooserUtils.getFileType(file.getAbsolutePath());
    }

    /**
     * Orders folders before files, then compares names in lower case. A folder "b" therefore sorts
     * before a file "A.txt", and "A.txt" sorts before "b.txt".
     */
    @Override
    public int compareTo(@NonNull FileInfo another) {
        if (another.isDirectory()) { // 文件夹靠前
            if (isDirectory()) {
                return name.toLowerCase().compareTo(another.getName().toLowerCase());
            } else {
                return 1;
            }
        } else {
            if (isDirectory()) {
                return -1;
            } else {
                return name.toLowerCase().compareTo(another.getName().toLowerCase());
            }
        }
    }

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public FileType getType() {
        return type;
    }

    public boolean isDirectory() {
        return directory;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDirectory(boolean directory) {
        this.directory = directory;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setType(FileType type) {
        this.type = type;
    }
}
