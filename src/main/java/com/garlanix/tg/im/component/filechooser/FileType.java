package com.garlanix.tg.im.component.filechooser;

/**
 * Kinds of files the file chooser tells apart by suffix (see FileChooserUtils).
 */
public enum FileType {
    /**
     * TYPE_UNKNOWN comes first, so it has ordinal 0.
     */
    TYPE_UNKNOWN, TYPE_IMAGE, TYPE_AUDIO, TYPE_VIDEO, TYPE_ZIP, TYPE_WORD, TYPE_EXCEL, TYPE_PPT, TYPE_PDF, TYPE_TXT, TYPE_HTML
}
