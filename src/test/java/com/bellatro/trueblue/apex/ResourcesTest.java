/*
 * Checks the app's resources against the generated R class and against the names that arrays and
 * xml lists point to. The first test walks every nested class of R and requires each constant to
 * resolve back to the same type and entry name. The second gathers every drawable name the screens
 * and a launcher would look up and requires each one to exist.
 */
package com.bellatro.trueblue.apex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyConstantOfRNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                assertEquals(type.getSimpleName() + "/" + field.getName(),
                        res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
            }
        }
    }

    @Test
    public void listsNameOnlyDrawablesThatExist() throws Exception {
        List<String> names = new ArrayList<>();
        for (int array : new int[] {R.array.icon_pack, R.array.wallpaperlist, R.array.dock_backgroundlist}) {
            names.addAll(Arrays.asList(res.getStringArray(array)));
        }
        for (int array : new int[] {R.array.wallpapers, R.array.extra_wallpapers}) {
            for (String wallpaper : res.getStringArray(array)) {
                names.add(wallpaper);
                // Both the full wallpaper and its _small thumbnail must exist, since
                // WallpaperChooser loads both.
                names.add(wallpaper + "_small");
            }
        }
        names.addAll(LauncherExample.items(res, R.xml.drawable, "drawable").values());
        names.addAll(LauncherExample.items(res, R.xml.appfilter, "component").values());
        for (String name : names) {
            // getIdentifier returns 0 for an unknown name, so a missing drawable fails here with
            // its name as the message.
            assertNotEquals(name, 0, res.getIdentifier(name, "drawable", "com.bellatro.trueblue.apex"));
        }
    }
}
