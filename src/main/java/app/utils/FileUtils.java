/*
 * File and media-store helpers: paths under the cache directory, extension and MIME lookups,
 * recursive directory deletion, and saving a Bitmap into the shared Pictures collection. The
 * deleteDirectory overloads funnel into the three-argument form, which calls deleteFile for files
 * and the one-argument form for subdirectories. saveBitmapToGallery inserts a MediaStore row,
 * writes the compressed image through the returned Uri, and before Android 10 also hands the file
 * to AppUtils.scanMediaFile.
 */
package app.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.OutputStream;

import app.common.log.Logger;

public class FileUtils {

    public static File getCacheFile(final Context context, final String fileName) {
        // Only builds the path under the cache directory; nothing is created on disk.
        return new File(context.getCacheDir().getPath() + File.separator + fileName);
    }

    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // The result tells only whether the path existed; the return value of delete() is not
        // consulted.
        if (file.exists()) {
            file.delete();
            return true;
        } else {
            return false;
        }
    }

    public static String getFileExtension(String filename) {
        // Takes everything after the last dot; with no dot, lastIndexOf gives -1 so the whole name
        // comes back. "photo.PNG" gives "PNG", and "a.b/file" gives "b/file".
        return filename.substring(filename.lastIndexOf(".") + 1);
    }

    public static String getMimeType(String fileExtension) {
        // Expects the extension without the dot; MimeTypeMap returns null for unknown ones.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
    }

    public static boolean isPng(String filePath) {
        return FileUtils.getFileExtension(filePath).equalsIgnoreCase("png");
    }

    public static boolean isHttpUrl(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        } else {
            // The scheme check is case-sensitive.
            return filePath.startsWith("http://") || filePath.startsWith("https://");
        }
    }

    /**
     * 删除目录包含目录下文件
     *
     * @param dir 将要删除的文件目录
     * @return boolean
     */
    public static boolean deleteDirectory(String dir, boolean rmDir) {
        return deleteDirectory(dir, rmDir, false);
    }

    /**
     * 删除目录文件
     *
     * @param dir        将要删除的文件目录
     * @param rmDir      true:目录自己也删除；false:不删除目录文件自己
     * @param skipSubDir true:跳过子目录；false:递归删除子目录
     * @return boolean
     */
    public static boolean deleteDirectory(String dir, boolean rmDir, boolean skipSubDir) {

        if (dir == null)
            return false;

        // 如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (!dir.endsWith(File.separator))
            dir = dir + File.separator;
        File dirFile = new File(dir);
        // 如果dir对应的文件不存在，或者不是一个目录，则退出
        if ((!dirFile.exists()) || (!dirFile.isDirectory()))
            return false;
        boolean flag = true;
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        // Stops at the first failed deletion and returns false, leaving the remaining entries in
        // place.
        for (int i = 0; i < files.length; i++) {

            // 删除子文件
            if (files[i].isFile()) {
                flag = FileUtils.deleteFile(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }

            // 删除子目录
            else {
                if (skipSubDir)
                    continue;
                // Subdirectories go through the one-argument overload, so they are removed
                // completely, themselves included; skipSubDir applies only to the top level.
                flag = FileUtils.deleteDirectory(files[i].getAbsolutePath());
                if (!flag)
                    break;
            }
        }
        if (!flag)
            return false;
        if (rmDir) {
            // 删除当前目录
            if (dirFile.delete()) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * 删除目录(包括：目录里的所有文件)
     *
     * @param dir 将要删除的文件目录
     */
    public static boolean deleteDirectory(String dir) {
        return deleteDirectory(dir, true);
    }

    /**
     * 保存图片到相册(video\audio等同理)
     * 高版本通过 MediaStore.Images.Media.EXTERNAL_CONTENT_URI 插入
     * 低版本通过广播扫描插入
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap, String albumLabel,
            String displayName, String mimeType, Bitmap.CompressFormat format) {
        try {
            // 保存到媒体库-相册路径
            String preAlbumPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                    File.separator + Environment.DIRECTORY_PICTURES + File.separator + albumLabel;

            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {// android10及以上用相对路径
                values.put(MediaStore.Images.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + File.separator + albumLabel);
            } else {// android10以下用绝对路径
                values.put(MediaStore.Images.Media.DATA, preAlbumPath + File.separator + displayName);
            }

            ContentResolver resolver = context.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                // The stream is closed in finally so a failed compress still releases it; any
                // exception reaches the outer catch and yields false.
                OutputStream outputStream = resolver.openOutputStream(uri);
                if (outputStream != null) {
                    try {
                        bitmap.compress(format, 100, outputStream);
                    } finally {
                        outputStream.close();
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
            // Android Q before
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                AppUtils.scanMediaFile(context, new File(preAlbumPath, displayName));
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e);
        }
        return false;
    }
}
