// Stand-in for android.app.wallpaper.WallpaperDescription, which SDK 35 lacks but Robolectric's
// wallpaper shadow names: without it any use of WallpaperManager fails under Robolectric.
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

/**
 * Holds only a crop-hint array, initially empty.
 */
public final class WallpaperDescription {
    private final SparseArray<Rect> cropHints = new SparseArray<>();

    public SparseArray<Rect> getCropHints() {
        return cropHints;
    }
}
