package com.almelix.comunicapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almelix.aemoda.R;
import com.almelix.comunicapp.ui.adapters.models.DrawerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: the web-service stand-in on a free loopback port, the app pointed at it, Play
 * Services present, MainActivity started and left to its first sync; prints what the screen shows
 * and writes target/screenshot.png. Run alone with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.google.android.gms.common"}, shadows = AppStart.ShadowPlayServices.class,
        qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** The device has Play Services, so MainActivity registers for push messages. */
    @Implements(className = "com.google.android.gms.common.GooglePlayServicesUtil", isInAndroidSdk = false)
    public static class ShadowPlayServices {
        @Implementation
        public static int isGooglePlayServicesAvailable(Context context) {
            // Reporting Play Services as present makes MainActivity take the registration path
            // instead of the error dialog.
            return 0; // ConnectionResult.SUCCESS
        }
    }

    @Test
    public void start() throws Exception {
        // The web-service stand-in, and the app pointed at it, as in a new process.
        TestApp.newProcess();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Retrofit's callbacks and the sync's save come on the main looper; the requests and
        // the save itself run on background threads, which need real time.
        TextView info = null;
        // Up to 300 rounds, each with 50 ms of looper time and 20 ms of real sleep: about 15 s of
        // looper time and 6 s of real time. The loop ends early once the about-us name has text.
        for (int i = 0; i < 300 && (info == null || info.getText().length() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            // Looked up on every round, since the view may only appear once the sync has filled
            // the screen.
            info = (TextView) activity.findViewById(R.id.about_us_info_name);
        }
        // Lets work posted after the text appeared run before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        System.out.println("Toolbar: " + activity.toolbar.getTitle());
        for (DrawerItem item : activity.drawerItems) {
            if (item.getType() == 1) System.out.println("Drawer: " + activity.getString(item.getTitle()));
        }
        List<String> texts = new ArrayList<>();
        visibleTexts(activity.findViewById(R.id.tabs), texts);
        visibleTexts(activity.findViewById(R.id.pager), texts);
        visibleTexts(activity.findViewById(R.id.act_main_frame_container), texts);
        System.out.println("Content: " + texts);

        View decor = activity.getWindow().getDecorView();
        // The size follows the qualifiers: 360 dp by 640 dp at xhdpi (2x) gives a 720 by 1280 px
        // window.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target directory must already exist, which a Maven build ensures; otherwise opening
        // the file throws.
        try (FileOutputStream out = new FileOutputStream(new File("target", "screenshot.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        assertTrue("the about-us info from the first sync shows", info != null && info.isShown() && info.getText().length() > 0);
    }

    private static void visibleTexts(View view, List<String> texts) {
        // A hidden view is skipped along with all its children, so only text that shows is
        // collected.
        if (view == null || !view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) visibleTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
