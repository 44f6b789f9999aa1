/*
 * Sets the main layout and fills its icon grid with one image per name in the icon_pack string
 * array. The adapter turns each name into a drawable id of this package by looking the name up
 * when the grid asks for that cell.
 */
package com.bellatro.trueblue.apex;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/** The theme's main screen: its header and a grid of the pack's icons. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        String[] icons = getResources().getStringArray(R.array.icon_pack);
        GridView grid = findViewById(R.id.icon_grid);
        // Layout id 0 is not used by this grid, because getView is overridden and builds its own
        // views.
        grid.setAdapter(new ArrayAdapter<String>(this, 0, icons) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled cell when the grid passes one, so scrolling does not create
                // a new ImageView for every position.
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                image.setImageResource(getResources().getIdentifier(getItem(position), "drawable", getPackageName()));
                return image;
            }
        });
    }
}
