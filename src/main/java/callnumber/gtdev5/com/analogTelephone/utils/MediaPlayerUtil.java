/*
 * Builds MediaPlayer instances from several sources and releases them. Bytes and input streams are
 * first written to a temp file. The file and path variants then call setDataSource and the
 * blocking prepare, so a successful result can start at once. The resource and Uri variants
 * delegate to MediaPlayer.create. An IOException is printed, not rethrown, and the caller gets
 * null or a player that was never prepared, depending on where it failed.
 */
package callnumber.gtdev5.com.analogTelephone.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.webkit.URLUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MediaPlayerUtil {
    /**
     * Playback status codes for callers; nothing in this class reads them.
     */
    public static final int MEDIA_STATUS_START = 0;//播放未开始
    public static final int MEDIA_STATUS_PLAY = 1;//正在播放
    public static final int MEDIA_STATUS_STOP = 2;//播放停止
    public static final int MEDIA_STATUS_PAUSE = 3;//播放暂停

    // ----创建Media---
    // 从byte[]  保存到磁盘 再读出；读磁盘
    public static MediaPlayer create(Context context, byte[] bytes) {
        MediaPlayer mediaPlayer = null;
        try {
            // The suffix has no leading dot, and the temp file is not deleted here, so each call
            // leaves a file in the default temp directory.
            File tempMp3 = File.createTempFile("voice", "wav");
            FileOutputStream fos = new FileOutputStream(tempMp3);
            fos.write(bytes);
            fos.flush();
            // The stream is closed before setDataSource so that every byte is on disk when the
            // player reads the path.
            fos.close();
            String path = tempMp3.getAbsolutePath();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mediaPlayer;
    }

    // 从文件创建
    public static MediaPlayer create(Context context, File file) {
        MediaPlayer mediaPlayer = null;
        try {
            // 从文件创建
            mediaPlayer = new MediaPlayer();
            // Only IOException is caught, so a null file throws NullPointerException to the
            // caller.
            mediaPlayer.setDataSource(file.getAbsolutePath());
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mediaPlayer;
    }

    // 从路径创建
    public static MediaPlayer create(Context context, String path) {
        MediaPlayer mediaPlayer = null;
        // 从本地文件 or 网络URL创建
        if (URLUtil.isNetworkUrl(path)) {
            Uri uri = Uri.parse(path);
            mediaPlayer = create(context, uri);
        } else {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mediaPlayer;
    }

    // 从input流创建
    public static MediaPlayer create(Context context, InputStream inputStream) {
        MediaPlayer mediaPlayer = null;
        try {
            // 存到磁盘缓存
            File tempMp3 = File.createTempFile("voice", "wav");
            String path = tempMp3.getAbsolutePath();
            FileOutputStream fos = new FileOutputStream(tempMp3);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            byte[] buf = new byte[1024];
            int numread;
            // Copies in 1024-byte chunks until read signals end of stream. The caller's stream is
            // not closed here.
            while ((numread = inputStream.read(buf)) > 0) {
                bos.write(buf, 0, numread);
            }
            bos.flush();
            bos.close();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mediaPlayer;
    }

    // 下面几个是为了 封装一下Media的另一种Api
    public static MediaPlayer create(Context context, int resid) {
        // MediaPlayer.create returns an already prepared player, or null on failure, so callers
        // must check for null.
        return MediaPlayer.create(context, resid);
    }

    public static MediaPlayer create(Context context, Uri uri) {
        return MediaPlayer.create(context, uri);
    }

    /**
     * The SurfaceHolder becomes the display for video output.
     */
    public static MediaPlayer create(Context context, Uri uri, SurfaceHolder surfaceHolder) {
        return MediaPlayer.create(context, uri, surfaceHolder);
    }

    public static void releaseMediaPlayer(MediaPlayer mMediaPlayer) {
        if (mMediaPlayer != null) {
            // Stops only a playing player, then releases it. The caller's reference is not cleared
            // and must not be used afterwards.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
        }
    }


}
