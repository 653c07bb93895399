/*
 * Lists one directory for the chooser. The constructor adds a FileInfo to the given list, or to a
 * new list when null is passed, for each child whose name does not start with a dot, then sorts
 * the whole list with folders first. Entries already in a passed list are kept and sorted in with
 * the new ones. A null path means "/sdcard". If the path cannot be listed, listFiles returns null
 * and the list is left as it was passed in, unsorted.
 */
package com.garlanix.tg.im.component.filechooser;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class FileData2 {
    public ArrayList<FileInfo> fileInfos;
    public ArrayList<Integer> selectedIds;
    public String path;
    public boolean includeHidden = false;

    public FileData2(ArrayList<FileInfo> fileInfos, ArrayList<Integer> selectedId, String path) {
        if (fileInfos == null) {
            this.fileInfos = new ArrayList<FileInfo>();
        } else {
            this.fileInfos = fileInfos;
        }
        if (selectedId == null) {
            this.selectedIds = new ArrayList<Integer>();
        } else {
            this.selectedIds = selectedId;
        }
        if (path == null) {
            this.path = "/sdcard";
        } else {
            this.path = path;
        }
        File file = new File(this.path);
        File[] files = file.listFiles();

        if (files == null) {
            return;
        }

        for (File tempFile : files) {
            if (tempFile == null) {
                continue;
            }

            if (!tempFile.getName().startsWith(".")) {
                this.fileInfos.add(new FileInfo(tempFile.getPath()));
            }
        }

        Collections.sort(this.fileInfos);
    }
}
