/*
 * Subclasses FileProvider unchanged, giving a separately named provider class to declare.
 */
package lib;

import android.support.v4.content.FileProvider;

public class PictureFileProvider extends FileProvider {
}
