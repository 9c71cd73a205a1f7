/*
 * Stand-in for the image picker library's lib.config.PictureMimeType, written for this app from
 * its callers: the kind of media a picker is opened for.
 */
package lib.config;

public final class PictureMimeType {

    /** Pictures: the picker asks for "image/*". */
    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
