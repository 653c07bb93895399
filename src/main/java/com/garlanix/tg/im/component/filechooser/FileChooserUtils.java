/*
 * Sorts files into types by suffix, formats byte counts, picks list icons, finds a storage root
 * and shortens long names for the file chooser. getFileType takes the text from the last dot
 * onward and compares it, ignoring case, against the fixed suffix arrays below; it returns the
 * first group that matches. getFileIconRes then maps that FileType to a mipmap resource. The class
 * keeps no state and cannot be instantiated, so every member is a static call that can run in any
 * order.
 */
package com.garlanix.tg.im.component.filechooser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garlanix.tg.im.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 文件选择器工具类
 */

public class FileChooserUtils {
    // 图片类型后缀
    public static final String[] IMAGE_SUFFIXES = {".bmp", ".dib", ".gif", ".jfif",
            ".jpe", ".jpeg", ".jpg", ".png", ".tif", ".tiff", ".ico"};
    // 音频文件类型后缀
    public static final String[] AUDIO_SUFFIXES = {".wav", ".wma", ".ogg", ".tta",
            ".mpga", ".mp2", ".mp3", ".m3u", ".m4a", ".m4b", ".m4p", ".ape", ".aac", ".amr"};
    // 视频文件类型后缀
    public static final String[] VIDEO_SUFFIXES = {".asx", ".asf", ".avi", ".m4v", ".mov", ".mpa", ".mpe"
            , ".mpeg", ".mpg", ".mpg4", ".flv", ".mp4", ".rmvb", ".rm", ".mkv", ".3gp", ".dat", ".wmv", ".wvx"};
    // word类型后缀
    public static final String[] WORD_SUFFIXES = {".doc", ".docx"};
    // excel类型后缀
    public static final String[] EXCEL_SUFFIXES = {".xls", ".xlsx"};
    // ppt类型后缀
    public static final String[] PPT_SUFFIXES = {".ppt", ".pptx", ".pps"};
    // pdf类型后缀
    public static final String[] PDF_SUFFIXES = {".pdf", ".xps", ".cbz"};
    // txt类型后缀
    public static final String[] TXT_SUFFIXES = {".txt"};
    // html类型后缀
    public static final String[] HTML_SUFFIXES = {".html", ".htm", ".xml"};
    // zip类型后缀
    public static final String[] ZIP_SUFFIXES = {".rar", ".zip", ".tar"};

    private FileChooserUtils() {
    }

    /**
     * 是否是自定义类型的文件
     *
     * @param sufs   自定义文件后缀
     * @param suffix 输入文件后缀
     * @return 是或否
     */
    private static boolean matchesSuffix(@NonNull String[] sufs, @NonNull String suffix) {
        // The scan is linear over one group, and each entry includes the leading dot, so the
        // suffix passed in must include it too: "pdf" alone never matches ".pdf".
        for (String suf : sufs) {
            if (suf.equalsIgnoreCase(suffix)) {
                return true;
            }
        }

        return false;
    }


    /**
     * Divides by 1024 one step at a time and returns the largest unit whose value is at least 1,
     * with two decimals. For 1536, the value in K is 1.5, which is at least 1, but the value in M
     * is 0.0015, which is not, so the result is "1.50K". A size of 500 gives "500.00B", and zero
     * or a negative size gives "0K" with no decimals.
     */
    public static String formatFileSize(long size) {
        double fileSize = (double) size;
        if (fileSize <= 0) {
            return "0K";
        }

        double n = fileSize * 1.0 / 1024.0;
        if (n >= 1) {//先把单位换成K
            double m = n / 1024.0;
            if (m >= 1) {//如果换成M,继续换算
                double g = m / 1024;
                if (g >= 1) {//如果换成G,继续换算
                    double t = g / 1024.0;
                    if (t >= 1) {
                        return String.format("%.2f", t) + "T";
                    } else {
                        return String.format("%.2f", g) + "G";
                    }
                } else {
                    return String.format("%.2f", m) + "M";
                }

            } else {
                return String.format("%.2f", n) + "K";
            }
        } else {
            return String.format("%.2f", fileSize) + "B";
        }
    }

    /**
     * 获取文件类型
     *
     * @param fileName 文件名称
     * @return 文件类型
     */
    public static FileType getFileType(String fileName) {
        // Names that are null, empty or have no dot stay TYPE_UNKNOWN.
        FileType type = FileType.TYPE_UNKNOWN;

        if (!TextUtils.isEmpty(fileName) && fileName.contains(".")) {
            // The suffix keeps its dot, so "Report.PDF" yields ".PDF", which matches ".pdf" in
            // PDF_SUFFIXES. Only the last dot counts: "a.tar.gz" yields ".gz" and stays unknown,
            // and "/a.b/file" yields ".b/file" and stays unknown as well.
            final String fileSuffix = fileName.substring(fileName.lastIndexOf("."));

            if (matchesSuffix(IMAGE_SUFFIXES, fileSuffix)) {
                return FileType.TYPE_IMAGE;
            } else if (matchesSuffix(AUDIO_SUFFIXES, fileSuffix)) {
                return FileType.TYPE_AUDIO;
            } else if (matchesSuffix(ZIP_SUFFIXES, fileSuffix)) {
                return FileType.TYPE_ZIP;
            } else if (matchesSuffix(VIDEO_SUFFIXES, fileSuffix)) {
                return FileType.TYPE_VIDEO;
            } else if (matchesSuffix(WORD_SUFFIXES, fileSuffix)) {
                return FileType.TYPE_WORD;
            } else if (matchesSuffix(EXCEL_SUFFIXES, fileSuffix)) {
                return FileType.TYPE_EXCEL;
            } else if (matchesSuffix(PPT_SUFFIXES, fileSuffix)) {
                return FileType.TYPE_PPT;
            } else if (matchesSuffix(PDF_SUFFIXES, fileSuffix)) {
                return FileType.TYPE_PDF;
            } else if (matchesSuffix(TXT_SUFFIXES, fileSuffix)) {
                return FileType.TYPE_TXT;
            } else if (matchesSuffix(HTML_SUFFIXES, fileSuffix)) {
                return FileType.TYPE_HTML;
            }
        }

        return type;
    }

    /**
     * 获取文件小图标
     *
     * @param fileType 文件类型
     * @return 小图标资源id
     */
    public static int getFileIconRes(FileType fileType) {
        // TYPE_HTML and TYPE_TXT share the text icon. TYPE_UNKNOWN and null fall through to the
        // no-file icon, because equals on an enum constant returns false for null.
        if (FileType.TYPE_ZIP.equals(fileType)) {
            return R.mipmap.im_icon_b_rar;
        } else if (FileType.TYPE_IMAGE.equals(fileType)) {
            return R.mipmap.im_icon_b_photo;
        } else if (FileType.TYPE_AUDIO.equals(fileType)) {
            return R.mipmap.im_icon_b_music;
        } else if (FileType.TYPE_EXCEL.equals(fileType)) {
            return R.mipmap.im_icon_b_execl;
        } else if (FileType.TYPE_HTML.equals(fileType)) {
            return R.mipmap.im_icon_b_txt;
        } else if (FileType.TYPE_PDF.equals(fileType)) {
            return R.mipmap.im_icon_b_pdf;
        } else if (FileType.TYPE_TXT.equals(fileType)) {
            return R.mipmap.im_icon_b_txt;
        } else if (FileType.TYPE_WORD.equals(fileType)) {
            return R.mipmap.im_icon_b_word;
        } else if (FileType.TYPE_VIDEO.equals(fileType)) {
            return R.mipmap.im_icon_b_video;
        } else if (FileType.TYPE_PPT.equals(fileType)) {
            return R.mipmap.im_icon_b_ppt;
        } else {
            return R.mipmap.im_icon_nofile;
        }
    }

    /**
     * 获取外置sd卡路径，如果无外置sd卡返回内置存储路径
     *
     * @return sd卡路径
     */
    @SuppressLint("NewApi")
    public static String getExternalSdPath(Context context) {
        // Calls the storage manager's getVolumePaths method by reflection and returns the first
        // path that is non-empty, differs from the primary external storage path and does not
        // contain "sdcard0" in any letter case. If the call fails with one of the caught
        // exceptions, or no path qualifies, the primary path is returned instead.
        String sSDpath = "";
        String rSDpaht = Environment.getExternalStorageDirectory().getAbsolutePath();
        StorageManager mStorageManager = (StorageManager) context
                .getSystemService(Context.STORAGE_SERVICE);
        try {
            Method getVolumePaths = mStorageManager.getClass().getMethod("getVolumePaths");
            String[] result = (String[]) getVolumePaths.invoke(mStorageManager);
            for (String path : result) {

                if (!TextUtils.isEmpty(path) && !path.toLowerCase().contains("sdcard0") && !path.equals(rSDpaht)) {
                    sSDpath = path;
                    break;
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }


        if (TextUtils.isEmpty(sSDpath)) {// 根据path判断是否有外置sd卡
            return rSDpaht;
        } else {
            return sSDpath;
        }
    }

    /**
     * Shortens a name for display, counting each character from U+4E00 to U+9FA5 as width 2 and
     * any other character as width 1. If the name has more than chineseCount such characters, the
     * result keeps a head of nameCount + 2 characters; otherwise it keeps nameCount + 5. After the
     * head come "..." and the last strCount characters. For example, take "abcdefghijklmnop.txt"
     * with length 15, chineseCount 3, nameCount 4 and strCount 4: its width of 20 is not below 15
     * and it has no Chinese characters, so the result is "abcdefghi....txt".
     */
    public static String truncateText(String name, int length, int chineseCount, int nameCount, int strCount) {
        Integer valueLength = 0;
        String chinese = "[\u4e00-\u9fa5]";
        int _chineseCount = 0;
        /* 获取字  符串长度 */
        for (int i = 0; i < name.length(); i++) {
            /* 获取一个字符 */
            String temp = name.substring(i, i + 1);
            /* 判断是否为中文字符 */
            if (temp.matches(chinese)) {
                /* 中文字符长度为2 */
                valueLength += 2;
                _chineseCount++;

            } else {
                /* 其他字符长度为1 */
                valueLength += 1;
            }
        }

        // A width exactly equal to length is still truncated; only a smaller width returns the
        // name unchanged.
        if (valueLength < length) {
            return name;
        }


        StringBuffer sb = new StringBuffer();

        if (_chineseCount > chineseCount) {
            // The head is cut by character count, not by width, and substring throws if the name
            // has fewer than nameCount + 2 characters here, or fewer than nameCount + 5 in the
            // other branch.
            sb.append(name.substring(0, nameCount + 2));
        } else {
            sb.append(name.substring(0, nameCount + 5));
        }

        sb.append("...");
        // strCount must not exceed the name length, or substring throws.
        sb.append(name.substring(name.length() - strCount, name.length()));

        return sb.toString();
    }

}
