/*
 * Reads text files from the app's assets. The style and icon directory names are mutable static
 * settings shared by the whole process. The two style getters join the current style directory
 * with a fixed file name and read the result through getAssetsFileContent, which returns the whole
 * file decoded as UTF-8.
 */
package com.amap.api.im.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取assets中的样式、图标目录和版本文件
 */
public class IMAssetsManager {
    private static final String COLOR_CATEGORY_TYPE = "color_category_type.json";
    private static final String COLOR_TYPE_STYLE = "color_type_style.json";

    /**
     * Paths are built at call time, so changing these affects every later read; with the defaults,
     * the colour style comes from im_style/color_type_style.json.
     */
    private static String styleDirectory = "im_style";
    private static String iconDirectory = "im_icon";

    public static String getStyleDirectory() {
        return styleDirectory;
    }

    public static void setStyleDirectory(String directory) {
        styleDirectory = directory;
    }

    public static String getIconDirectory() {
        return iconDirectory;
    }

    public static void setIconDirectory(String directory) {
        iconDirectory = directory;
    }

    /**
     * 要素类型到颜色类别的对应（json）
     */
    public static String getColorCategoryType(Context context) {
        return getAssetsFileContent(context, styleDirectory + "/" + COLOR_CATEGORY_TYPE);
    }

    /**
     * 颜色类别的绘制样式（json）
     */
    public static String getColorTypeStyle(Context context) {
        return getAssetsFileContent(context, styleDirectory + "/" + COLOR_TYPE_STYLE);
    }

    /**
     * 读取assets文件内容，文件不存在时返回空串
     */
    public static String getAssetsFileContent(Context context, String assetName) {
        // Any IOException during open or read, not only a missing file, is logged and yields the
        // empty string.
        try {
            InputStream in = context.getAssets().open(assetName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 4096-byte chunks until read returns -1, so a file of any size is read in
            // full.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            IMLog.logd("####### asset not found: " + assetName);
            return "";
        }
    }
}
