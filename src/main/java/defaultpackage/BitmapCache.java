/*
 * Fixes an image cache to String keys and Bitmap values.
 */
package defaultpackage;

import android.graphics.Bitmap;

public interface BitmapCache extends ImageCache<String, Bitmap> {

}
