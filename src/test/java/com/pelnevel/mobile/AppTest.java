/*
 * Robolectric tests against the application held in the shared app field. One test reflects over
 * every nested class of R and checks each field's id maps back to that type and entry, then checks
 * the installed package's version against BuildConfig. The other resolves the launch intent,
 * checks it targets MainActivity, then builds that activity and compares its title with app_name.
 */
package com.pelnevel.mobile;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void installsWithEveryResourceAtItsId() throws Exception {
    var res = app.getResources();
    for (var type : R.class.getClasses()) {
      for (var field : type.getFields()) {
        int id = field.getInt(null);
        // Dots become underscores because R field names cannot hold dots, so an entry named
        // Theme.App is compared as Theme_App.
        assertEquals(type.getSimpleName() + "/" + field.getName(),
            res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
      }
    }
    var info = app.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
  }

  @Test
  public void launcherStartsMainActivity() {
    var intent = app.getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
    assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    // setup drives the activity through create, start and resume before get returns it.
    var activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    assertEquals(app.getString(R.string.app_name), activity.getTitle());
  }
}
