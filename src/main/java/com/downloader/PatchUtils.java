/*
 * Class initialisation loads the native library once, before the native patch method can run.
 */
package com.downloader;

/**
 * 合并补丁和原始包, 生成新的安装包
 */
public class PatchUtils {
    static {
        System.loadLibrary("ApkPatchLibrary");
    }
    public native static int patch(String oldFile, String newFile, String patchFile);
}
