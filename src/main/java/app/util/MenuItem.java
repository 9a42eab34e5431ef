/*
 * Plain holder for a menu entry's display name, icon and subtitle.
 */
package app.util;

import android.graphics.drawable.Drawable;

public class MenuItem {
    public String name;
    public Drawable icon;
    public String subtitle;
    public MenuItem(String name, Drawable icon, String h_name, String e_name,String subtitle, int backgroundColor,
                    boolean isTextBold, boolean isChecked) {
        this.icon = icon;
        // The name field takes the h_name argument; only icon, h_name and subtitle are stored.
        this.name = h_name;

        this.subtitle = subtitle;
    }
}
