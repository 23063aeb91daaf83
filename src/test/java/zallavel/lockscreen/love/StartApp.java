/*
 * Resolves the MAIN/LAUNCHER activity of this package through the package manager, builds it with
 * that same intent, and runs pending main-looper work. It then draws the window's decor view into
 * a bitmap of the view's size and saves it as PNG.
 */
package zallavel.lockscreen.love;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test: the README's start command. Opens the activity that the manifest names MAIN/LAUNCHER
 * under Robolectric and writes its screen to target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// resolveActivity returns null when no activity matches, which would fail on the next
		// line.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
		launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		// The resolved name must be a class on the test classpath; asSubclass throws if it is not
		// an Activity.
		Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch)
				.setup().get();
		// Posted layout and load work runs before drawing, so the picture shows the settled
		// screen.
		ShadowLooper.idleMainLooper();
		View screen = activity.getWindow().getDecorView();
		// The decor view's size after layout sets the bitmap size; a zero width or height would
		// make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The relative path resolves against the working directory, whose target folder must
		// already exist.
		try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Started " + info.activityInfo.name + "; its screen is in target/launcher.png");
	}
}
