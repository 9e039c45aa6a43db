/*
 * Captures a color state list, a configuration and the theme's hash code together as one snapshot.
 */
package app.core;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ThemeSnapshot {
   public final ColorStateList colors;
   public final Configuration configuration;
   public final int themeHash;

   public ThemeSnapshot(ColorStateList colors, Configuration configuration, Resources.Theme theme) {
      this.colors = colors;
      this.configuration = configuration;
      // Only the theme's hash code is kept, not the theme itself; theme must be non-null.
      this.themeHash = theme.hashCode();
   }
}
