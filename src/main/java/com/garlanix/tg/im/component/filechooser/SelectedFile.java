package com.garlanix.tg.im.component.filechooser;

/**
 * A file the user has picked in the file chooser, kept by path.
 */
public class SelectedFile {
    private final String path;
    private final String name;
    private final long size;

    /**
     * Two entries stand for the same file when their paths are equal; there is no equals override,
     * so compare paths.
     */
    public SelectedFile(String path, String name, long size) {
        this.path = path;
        this.name = name;
        this.size = size;
    }

    public SelectedFile(FileInfo fileInfo) {
        this(fileInfo.getPath(), fileInfo.getName(), fileInfo.getSize());
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }
}
