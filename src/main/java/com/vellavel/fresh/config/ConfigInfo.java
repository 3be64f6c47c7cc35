package com.vellavel.fresh.config;

import android.os.Environment;

import java.io.File;

/**
 * App-wide settings.
 */
public class ConfigInfo {
    /**
     * 安装包下载目录: external storage's download/ folder, where OkGo's FileCallback saves files
     * and which the FileProvider (external-path) shares with the installer.
     */
    public static final String DOWNLOAD_PATH = new File(Environment.getExternalStorageDirectory(), "download").getPath();
}
