/*
 * Robolectric tests of the image viewer Second, each opened with the intent MoreTest.tapInGallery
 * gets from a gallery tap. assertShows checks both the counter text and the drawable's resource
 * against GlobalData.lrg_image, and swipe feeds a down, move and up sequence to the large image.
 * The tests cover stepping by buttons and flings, wrapping at both ends, saving to external
 * storage and setting the wallpaper, where the last two compare sizes with Second's width and
 * height fields.
 */
package com.wellatec.lalithasrm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecondTest {

    static Second open(int index) throws Exception {
        return Robolectric.buildActivity(Second.class, MoreTest.tapInGallery(index)).setup().get();
    }

    static void assertShows(Second second, int index) {
        // The counter is one-based: index 2 must read "3/6".
        assertEquals((index + 1) + "/6", ((Button) second.findViewById(R.id.valu_btn)).getText().toString());
        ImageView image = second.findViewById(R.id.lrg_image);
        assertEquals(GlobalData.lrg_image[index].intValue(), shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    static void swipe(Second second, float fromX, float toX) {
        ImageView image = second.findViewById(R.id.lrg_image);
        long t = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        // Events 20 ms apart at a fixed y of 300 give the gesture a horizontal speed, so only the
        // x distance differs between swipes.
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    @Test
    public void buttonsStepAndWrapAtBothEnds() throws Exception {
        Second second = open(2);
        assertShows(second, 2);
        // From index 2, four steps go to 3, 4, 5 and then wrap to 0.
        for (int i = 0; i < 4; i++) {
            second.findViewById(R.id.nxt_btn).performClick();
        }
        assertShows(second, 0);
        // Stepping back from 0 wraps to the last index, 5.
        second.findViewById(R.id.prvs_btn).performClick();
        assertShows(second, 5);
    }

    @Test
    public void flingStepsOnlyOverTheThresholds() throws Exception {
        Second second = open(0);
        // A 50-pixel leftward swipe must not move, while a 300-pixel leftward swipe moves forward
        // to 1; two rightward swipes then go 1 to 0 and wrap to 5.
        swipe(second, 200, 150);
        assertShows(second, 0);
        swipe(second, 400, 100);
        assertShows(second, 1);
        swipe(second, 100, 400);
        swipe(second, 100, 400);
        assertShows(second, 5);
    }

    @Test
    public void saveFailsWhereItCannotWriteThenWritesTheScaledImageOnce() throws Exception {
        Second second = open(2);
        File folder = new File(Environment.getExternalStorageDirectory(), "myfiles");
        // A plain file named myfiles blocks that path, so the folder cannot be created and the
        // first save must report failure.
        folder.createNewFile();
        second.findViewById(R.id.sd_card_btn).performClick();
        assertEquals("Image save failed", ShadowToast.getTextOfLatestToast());
        folder.delete();
        second.findViewById(R.id.sd_card_btn).performClick();
        assertEquals("Image succesfully saved", ShadowToast.getTextOfLatestToast());
        // The saved name is one-based: index 2 becomes img3.png.
        File file = new File(Environment.getExternalStorageDirectory(), "myfiles/img3.png");
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(second.width, saved.getWidth());
        assertEquals(second.height, saved.getHeight());
        // A second save of the same image finds the file already there and must not write it
        // again.
        second.findViewById(R.id.sd_card_btn).performClick();
        assertEquals("Image alredy exists", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setWallpaperGivesTheScaledImage() throws Exception {
        Second second = open(2);
        second.findViewById(R.id.set_wall_btn).performClick();
        assertEquals("set as wallpaper succesfully done", ShadowToast.getTextOfLatestToast());
        // FLAG_SYSTEM reads back the home-screen bitmap the shadow stored when the activity set
        // the wallpaper.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(second)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(second.width, wallpaper.getWidth());
        assertEquals(second.height, wallpaper.getHeight());
    }
}
