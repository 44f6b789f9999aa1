/*
 * Drives the wallpaper chooser end to end. It checks the gallery's names in order and the
 * thumbnail of the fourth item, then checks that selecting that item updates the preview and that
 * clicking set stores that wallpaper and finishes the activity.
 */
package com.bellatro.trueblue.apex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperChooserTest {
    @Test
    public void setMakesThePickedWallpaperTheWallpaper() {
        WallpaperChooser chooser = Robolectric.buildActivity(WallpaperChooser.class).setup().get();
        Gallery gallery = chooser.findViewById(R.id.gallery);
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < gallery.getCount(); i++) {
            names.add(gallery.getItemAtPosition(i));
        }
        // The order is the wallpapers array followed by extra_wallpapers, as built in onCreate.
        assertEquals(Arrays.asList("wallpaper_trueblue_skull", "wallpaper_trueblue_wave",
                "wallpaper_blurtwirl", "wallpaper_skulls", "wallpaper_squares"), names);
        ImageView thumbnail = (ImageView) gallery.getAdapter().getView(3, null, gallery).findViewById(R.id.wallpaper_image);
        assertEquals(R.drawable.wallpaper_skulls_small, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());

        gallery.setSelection(3);
        // Idling the main looper lets pending layout and selection callbacks run, so
        // onItemSelected has updated the preview before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView preview = chooser.findViewById(R.id.wallpaper);
        assertEquals(R.drawable.wallpaper_skulls, shadowOf(preview.getDrawable()).getCreatedFromResId());

        chooser.findViewById(R.id.set).performClick();
        // Index 3 is wallpaper_skulls, so the full-size id, not the _small one, must be the one
        // that was set.
        assertTrue(WallpaperManager.getInstance(chooser).hasResourceWallpaper(R.drawable.wallpaper_skulls));
        assertTrue(chooser.isFinishing());
    }
}
