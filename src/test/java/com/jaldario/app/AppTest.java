/*
 * Robolectric tests that check the app's resources against its manifest and its generated R class.
 * The first test compares the manifest label and theme with the app_name string and the AppTheme
 * style. The second walks every field of each nested R class, checks that its id resolves to that
 * type and name, and loads it by type.
 */
package com.jaldario.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  @Test
  public void startsFromTheManifest() {
    Application app = RuntimeEnvironment.getApplication();
    assertEquals(app.getString(R.string.app_name), app.getApplicationInfo().loadLabel(app.getPackageManager()));
    assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
  }

  @Test
  public void everyIdInRIsThatResource() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        // R field names use underscores where entry names have dots, so the entry
        // Theme.App.SplashScreen matches the field Theme_App_SplashScreen.
        assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
        switch (type.getSimpleName()) {
          case "string": res.getString(id); break;
          case "color": res.getColor(id, null); break;
          case "integer": res.getInteger(id); break;
          case "style": res.newTheme().applyStyle(id, true); break;
          case "raw": res.openRawResource(id).close(); break;
          // Any type without its own case is loaded as a drawable, so a new resource type that
          // cannot load that way needs a case here or the test fails.
          default: res.getDrawable(id, null);
        }
      }
    }
    Resources.Theme splash = res.newTheme();
    splash.applyStyle(R.style.Theme_App_SplashScreen, true);
    // Index 0 holds colorPrimary as the splash theme resolves it. If the theme leaves it unset,
    // the default 0 is returned instead.
    TypedArray colors = splash.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary});
    assertEquals(res.getColor(R.color.colorPrimary, null), colors.getColor(0, 0));
  }
}
