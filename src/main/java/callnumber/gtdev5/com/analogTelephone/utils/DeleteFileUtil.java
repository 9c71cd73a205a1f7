/*
 * Deletes one regular file by path and reports the outcome as a boolean and log messages.
 * Directories are left in place.
 */
package callnumber.gtdev5.com.analogTelephone.utils;

import android.util.Log;

import java.io.File;

/**
 * 功能: 删除文件的工具类(只删除单个文件，文件夹不做处理)
 */

public class DeleteFileUtil {
    /**
     * Returns false only when the path does not exist. An existing directory returns true without
     * anything being deleted, so true does not always mean removal.
     */
    public static boolean  delete(String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {
            System.out.println("删除文件失败:" + fileName + "不存在！");
            return false;
        } else {
            if (file.isFile()) {
                return deleteFile(fileName);
            } else {
                return true;
            }

        }
    }

    /**
     * Checks existence and type again, so it can be called on its own. False covers both a missing
     * path and a failed File.delete.
     */
    public static boolean  deleteFile(String fileName) {
        boolean  resu=false;
        File file = new File(fileName);
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                Log.e("TAG", "删除单个文件" + fileName + "成功！");
                resu= true;
            } else {
                Log.e("TAG", "删除单个文件" + fileName + "失败！");
            }
        } else {
            Log.e("TAG", "删除单个文件" + fileName + "不存在！");

        }
        return resu;
    }

}
