/*
 * Checks that the app starts as the manifest declares: the Application is MyApplication, exactly
 * one activity answers the MAIN/LAUNCHER intent for this package, and that activity shows the
 * phone, password and login views. NATIVE graphics mode lets the decor view really draw, and the
 * drawn frame is written as a PNG.
 */
package com.dorvavio.sybc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dorvavio.sybc.app.MyApplication;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The README's start: the manifest's launcher comes up with MyApplication. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestSupport {

    @Test
    public void launcherShowsLoginForm() throws Exception {
        assertTrue(app() instanceof MyApplication);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        List<ResolveInfo> launchers = app().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, launchers.size());
        // The launcher is resolved by name from the manifest, so the test follows whatever
        // activity the manifest declares.
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name)
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, main).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.ib_phone).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ib_psw).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_but_register).getVisibility());

        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size, which setup() has already measured.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // A relative path: the target directory must exist under the working directory, or opening
        // the file throws.
        try (FileOutputStream out = new FileOutputStream("target/screen-login.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
