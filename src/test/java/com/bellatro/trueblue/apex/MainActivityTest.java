/*
 * Checks that the main screen's grid has one cell per icon_pack name and that each cell shows the
 * drawable with that name. It also checks that exactly one activity answers the theme action, and
 * that this activity is MainActivity.
 */
package com.bellatro.trueblue.apex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.GridView;
import android.widget.ImageView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void gridShowsEachIconOfThePack() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.icon_grid);
        String[] icons = activity.getResources().getStringArray(R.array.icon_pack);
        assertEquals(icons.length, grid.getAdapter().getCount());
        for (int i = 0; i < icons.length; i++) {
            ImageView image = (ImageView) grid.getAdapter().getView(i, null, grid);
            // The expected id is read by reflection from the R.drawable field of the same name, so
            // a name with no field fails with NoSuchFieldException. The icon name serves as the
            // failure message.
            assertEquals(icons[i], R.drawable.class.getField(icons[i]).getInt(null),
                    shadowOf(image.getDrawable()).getCreatedFromResId());
        }

        List<ResolveInfo> themes = activity.getPackageManager()
                .queryIntentActivities(new Intent("org.adw.ActivityStarter.THEMES"), 0);
        assertEquals(1, themes.size());
        assertEquals(MainActivity.class.getName(), themes.get(0).activityInfo.name);
    }
}
