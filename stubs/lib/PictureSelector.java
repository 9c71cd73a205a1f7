/*
 * Stand-in for the image picker library's lib.PictureSelector, written for this app from its
 * callers: create(activity).openGallery(type) gives a PictureSelectionModel whose forResult opens
 * the system image picker; obtainMultipleResult reads the picked images back from its result.
 */
package lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import lib.entity.LocalMedia;

public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Starts a selection of this media type (see PictureMimeType). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /**
     * The images picked, from the Intent the picker returned to onActivityResult: its data URI and
     * the URIs of its clip data. Empty when there are none or the Intent is null.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<String> seen = new ArrayList<>();
        Uri uri = data.getData();
        if (uri != null) {
            seen.add(uri.toString());
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri item = clip.getItemAt(i).getUri();
                if (item != null && !seen.contains(item.toString())) {
                    seen.add(item.toString());
                }
            }
        }
        for (String path : seen) {
            result.add(new LocalMedia(path));
        }
        return result;
    }
}
