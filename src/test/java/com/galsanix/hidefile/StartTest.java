/*
 * Starts the app the way the launcher does and checks the first screen: a calculator showing "0",
 * ten digit buttons and the operator buttons. The launch intent comes from the package manager and
 * is resolved to a concrete activity class. That activity is built with the intent and brought to
 * resume. The window's decor view is then drawn at the configured screen qualifiers into a bitmap,
 * which is written out as a PNG file.
 */
package com.galsanix.hidefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the Application from the manifest, then the launcher activity, whose window is drawn to a PNG.
 * Run alone with: mvn test -Dtest=StartTest (the PNG path is printed; -Dscreenshot.dir=... moves it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {

    @Test
    public void startShowsTheCalculatorWithItsDisplayAndButtons() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric creates the Application class named in the manifest, which must be App.
        assertTrue(context instanceof App);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        // the launcher entry is an activity-alias (FragmentChangeAppName switches them): start its target
        ActivityInfo entry = context.getPackageManager().getActivityInfo(launch.getComponent(), 0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(
                entry.targetActivity != null ? entry.targetActivity : entry.name);
        // Passing the launch intent lets the activity see the same action and categories a
        // launcher would send.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        TextView display = activity.findViewById(R.id.calculator_display);
        assertEquals("0", display.getText().toString());
        int[] digits = {R.id.zero_button, R.id.one_button, R.id.two_button, R.id.three_button, R.id.four_button,
                R.id.five_button, R.id.six_button, R.id.seven_button, R.id.eight_button, R.id.nine_button};
        // The digit array is in value order, so index 3 must hold the button labelled "3".
        for (int i = 0; i < digits.length; i++) {
            assertEquals(String.valueOf(i), ((Button) activity.findViewById(digits[i])).getText().toString());
        }
        for (int id : new int[]{R.id.clear_button, R.id.open_bracket, R.id.close_bracket, R.id.decimal_button,
                R.id.divide_button, R.id.multiply_button, R.id.minus_button, R.id.plus_button, R.id.equals_button}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }

        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because createBitmap rejects a width or height
        // of 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Without the screenshot.dir property the file goes to target/screenshots, relative to the
        // working directory.
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File png = new File(dir, "start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the image.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start screen drawn to " + png.getAbsolutePath());
    }
}
