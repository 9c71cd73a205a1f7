/*
 * Stand-in for the image picker library's lib.entity.LocalMedia, written for this app from its
 * callers: one picked image. Its path is the content URI (as a string) the system picker returned;
 * no cropping is done here, so the cut path is the same image.
 */
package lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /** The image to show or keep; the picked image itself, as nothing is cropped. */
    public String getCutPath() {
        return path;
    }
}
