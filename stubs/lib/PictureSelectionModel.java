/*
 * Stand-in for the image picker library's selection settings (the object PictureSelector's
 * openGallery returns), written for this app from its callers. forResult opens the system image
 * picker, which can only be told the media type and whether several items may be picked; so only
 * openGallery's type and maxSelectNum are kept. The other settings (minimum count, mode, preview,
 * crop, compress, thumbnail size, gif, earlier selection) have no counterpart in the system picker:
 * they are accepted so the chain reads as the app wrote it, and change nothing.
 */
package lib;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import lib.config.PictureMimeType;
import lib.entity.LocalMedia;

public final class PictureSelectionModel {

    private final Activity activity;
    private final int mimeType;
    private int maxSelectNum = 1;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    /** More than 1 lets the picker return several images. */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        return this;
    }

    /**
     * Opens the system image picker; its answer comes back to the activity's onActivityResult
     * with this request code, to be read with PictureSelector.obtainMultipleResult.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType == PictureMimeType.ofImage() ? "image/*" : "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
