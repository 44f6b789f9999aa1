/*
 * Shows the theme's wallpapers in a gallery, previews whichever one the gallery selects, and sets
 * it as the device wallpaper when the set button is clicked. The names are the wallpapers array
 * followed by extra_wallpapers, and each is looked up by name as a drawable. Selection events feed
 * the large preview. The click handler reads the gallery's current selection, so what gets set is
 * whatever is selected at click time, and then the screen closes.
 */
package com.bellatro.trueblue.apex;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Lists the theme's wallpapers, previews the one picked and sets it. */
public class WallpaperChooser extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    private static final String TAG = "WallpaperChooser";

    private Gallery gallery;
    private ImageView wallpaper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_chooser);
        // Copied into an ArrayList because Arrays.asList gives a fixed-size list, and addAll on
        // that would throw.
        List<String> names = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.wallpapers)));
        names.addAll(Arrays.asList(getResources().getStringArray(R.array.extra_wallpapers)));
        wallpaper = findViewById(R.id.wallpaper);
        gallery = findViewById(R.id.gallery);
        gallery.setAdapter(new ArrayAdapter<String>(this, 0, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflates wallpaper_item only when no recycled view is passed. The thumbnail is
                // the drawable named after the item with _small appended, for example
                // wallpaper_skulls_small.
                View item = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.wallpaper_item, parent, false);
                ((ImageView) item.findViewById(R.id.wallpaper_image)).setImageResource(drawable(getItem(position) + "_small"));
                return item;
            }
        });
        gallery.setOnItemSelectedListener(this);
        findViewById(R.id.set).setOnClickListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        wallpaper.setImageResource(drawable((String) gallery.getItemAtPosition(position)));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onClick(View view) {
        try {
            WallpaperManager.getInstance(this).setResource(drawable((String) gallery.getSelectedItem()));
        } catch (IOException e) {
            Log.e(TAG, "Failed to set wallpaper", e);
        }
        // Runs even when setting failed, so the screen closes either way and the failure is only
        // logged.
        finish();
    }

    /**
     * Maps a resource name to a drawable id in this package; the preview, the thumbnail and the
     * set action all resolve their images here.
     */
    private int drawable(String name) {
        return getResources().getIdentifier(name, "drawable", getPackageName());
    }
}
