package com.bellatro.trueblue.apex;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.widget.GridView;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/**
 * Stands in for a launcher, the host program that loads this theme: it starts the main screen as
 * the home screen does, then finds the theme by the icon-pack action and reads its icon pack,
 * wallpapers and skin by name. Run by the README's start command, with
 * -Dcomponents=package/activity,... naming the apps whose icons it asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherExample {
    @Test
    public void run() throws Exception {
        // This is the intent a home screen sends, so MainActivity starts as it would on a device.
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        System.out.println("Main screen shows " + main.<GridView>findViewById(R.id.icon_grid).getCount() + " icons");

        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // A theme is any activity answering this action. A launcher can only find it if the
        // manifest declares it.
        for (ResolveInfo theme : pm.queryIntentActivities(new Intent("org.adw.ActivityStarter.THEMES"), 0)) {
            String pkg = theme.activityInfo.packageName;
            // Resources are looked up by name in the theme's package rather than through R, as a
            // separate launcher must.
            Resources res = pm.getResourcesForApplication(pkg);
            System.out.println("Theme found: " + theme.loadLabel(pm) + " (" + pkg + ")");
            Map<String, String> appfilter = items(res, res.getIdentifier("appfilter", "xml", pkg), "component");
            // With the property unset, "" splits into one empty entry, and isEmpty skips it. Empty
            // entries in "a,,b" are skipped as well.
            for (String component : System.getProperty("components", "").split(",")) {
                if (!component.isEmpty()) {
                    // appfilter keys take the form "ComponentInfo{package/activity}", so
                    // "com.example/.Main" is looked up as "ComponentInfo{com.example/.Main}".
                    String icon = appfilter.get("ComponentInfo{" + component + "}");
                    System.out.println("  " + component + " -> " + (icon != null ? icon : "no icon"));
                }
            }
            System.out.println("Icons listed for picking: " + items(res, res.getIdentifier("drawable", "xml", pkg), "drawable").size());
            System.out.println("Wallpapers: " + String.join(", ", res.getStringArray(res.getIdentifier("wallpaperlist", "array", pkg))));
            for (String bool : new String[] {"config_iconpack", "config_apexskin", "enableIconPack", "enableDockPack"}) {
                // If the theme lacks one of these bools, getIdentifier gives 0 and getBoolean
                // throws, which ends the run.
                System.out.println("  " + bool + " = " + res.getBoolean(res.getIdentifier(bool, "bool", pkg)));
            }
        }
    }

    /** Maps the value of attribute key to the drawable of each item in an xml resource of the theme's. */
    static Map<String, String> items(Resources res, int xml, String key) throws Exception {
        // LinkedHashMap keeps file order. For a key that repeats, the later item's drawable
        // replaces the earlier one, but the key keeps its first position.
        Map<String, String> items = new LinkedHashMap<>();
        XmlResourceParser parser = res.getXml(xml);
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // Only tags named "item" count. An item without the key attribute is stored under a
            // null key.
            if (event == XmlPullParser.START_TAG && parser.getName().equals("item")) {
                items.put(parser.getAttributeValue(null, key), parser.getAttributeValue(null, "drawable"));
            }
        }
        return items;
    }
}
