/*
 * Launches MainActivity under Robolectric with native graphics, prints the decor view's size and
 * its whole view tree, and saves a PNG of the drawn window.
 */
package eu.sylefen.smokestop;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: starts the app headlessly. Its name matches none of surefire's default include
 * patterns, so plain `mvn test` skips it; run it with `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

  @Test
  public void launch() throws Exception {
    // setup() takes the activity through create, start and resume. Idling the main looper then
    // runs what those steps posted, so the tree is complete before it is printed.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    shadowOf(Looper.getMainLooper()).idle();

    View decor = activity.getWindow().getDecorView();
    System.out.println("Launched " + activity.getComponentName().flattenToShortString()
        + " (" + decor.getWidth() + "x" + decor.getHeight() + ")");
    dump(decor, "  ");

    // The output path comes from the launch.shot system property, or target/launch.png when it is
    // unset.
    String out = System.getProperty("launch.shot", "target/launch.png");
    // The decor view draws itself onto a canvas backed by this bitmap of its own size, and the
    // bitmap is written as PNG, where the quality argument has no effect.
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    try (FileOutputStream os = new FileOutputStream(out)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
    System.out.println("Screenshot: " + out);
    controller.pause().stop().destroy();
  }

  private static void dump(View v, String indent) {
    String id = v.getId() != View.NO_ID && v.getId() > 0x7f000000
        ? " @id/" + v.getResources().getResourceEntryName(v.getId()) : "";
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    System.out.println(indent + v.getClass().getName() + id + text);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        dump(g.getChildAt(i), indent + "  ");
      }
    }
  }
}
