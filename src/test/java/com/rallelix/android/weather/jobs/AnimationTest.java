/*
 * Opens MainActivity, switches to the rain animation and compares what is shown with what the
 * local server returns. The frame title is checked against the server's frame times, and the map
 * background and layer bitmaps against images fetched directly. Setting the seek bar to 2 must
 * show the third frame. Switching to the cloudiness tab must reset it to the first satellite
 * frame.
 */
package com.rallelix.android.weather.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.rallelix.android.weather.AppRunner;
import com.rallelix.android.weather.Config;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.MainActivity;
import com.rallelix.android.weather.fragment.NavMenuRainCloudinessFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Rain and cloudiness animations: frame times, map background and frames; the seek bar steps through them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AnimationTest {
    /**
     * Jobs.app() supplies the rule wrapped around each case.
     */
    @Rule
    public final TestRule app = Jobs.app();

    @Test
    public void rainThenCloudinessFramesFromTheServer() throws Exception {
        ActivityController<MainActivity> c = Jobs.startMain();
        MainActivity a = c.get();
        Jobs.menu(a, R.id.menu_item_rain);
        // Waits until the rain fragment is shown and the seek bar is enabled, since frames load
        // from the server.
        Jobs.waitFor("the rain animation", () -> Jobs.fragment(a, NavMenuRainCloudinessFragment.class) != null
                && ((SeekBar) a.findViewById(R.id.animation_seekbar)).isEnabled());
        Jobs.png(a, "job_rain");

        String[] times = Jobs.server("info-tz3.php?l=" + Jobs.HELSINKI).get(1).split(":", 2)[1].split("#");
        String[] cloudTimes = Jobs.server("info-tz3.php?l=" + Jobs.HELSINKI).get(2).split(":", 2)[1].split("#");
        ImageView background = a.findViewById(R.id.animation_background_frame);
        ImageView layer = a.findViewById(R.id.animation_layer_frame);
        assertEquals(shown(times[0]), Jobs.text(Jobs.root(a), R.id.animation_frame_title));
        // The background must match the server image with no extra parameters.
        assertTrue("map background", bitmap(background).sameAs(serverImage("")));
        // The layer frame is the "rad" image for frame 0's UTC half.
        assertTrue("rain frame 0", bitmap(layer).sameAs(serverImage("&p=rad&t=" + times[0].split(":")[0])));

        // the seek bar steps to the third frame
        SeekBar seekBar = a.findViewById(R.id.animation_seekbar);
        // The first bitmap is kept so the next check can prove that the layer changed.
        Bitmap first = bitmap(layer);
        // Progress 2 selects the third frame.
        seekBar.setProgress(2);
        assertEquals(shown(times[2]), Jobs.text(Jobs.root(a), R.id.animation_frame_title));
        assertFalse(bitmap(layer).sameAs(first));
        assertTrue("rain frame 2", bitmap(layer).sameAs(serverImage("&p=rad&t=" + times[2].split(":")[0])));

        // the cloudiness tab starts again at the first satellite frame
        a.findViewById(R.id.tabCloudiness).performClick();
        AppRunner.settle(200, null);
        Jobs.png(a, "job_cloudiness");
        // Switching tabs must reset the seek bar to 0.
        assertEquals(0, seekBar.getProgress());
        assertEquals(shown(cloudTimes[0]), Jobs.text(Jobs.root(a), R.id.animation_frame_title));
        assertTrue("cloud frame 0", bitmap(layer).sameAs(serverImage("&p=sat&t=" + cloudTimes[0].split(":")[0])));
        c.pause().stop().destroy();
    }

    /** A frame time "utc:local" as the app titles it. */
    static String shown(String stamp) throws Exception {
        // Parses the local half of the pair and reformats it, so "…:20261217050000" gives "Dec 17,
        // 5:00 AM".
        SimpleDateFormat in = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        return new SimpleDateFormat("MMM d, h:mm a", Locale.US).format(in.parse(stamp.split(":")[1]));
    }

    private static Bitmap bitmap(ImageView v) {
        // Asserts that a drawable exists before casting, so a missing image fails with a clear
        // message; a non-bitmap drawable would fail the cast instead.
        assertNotNull(v.getDrawable());
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    /** The server's map image of the app's size for Helsinki at zoom 4, with the extra parameters. */
    private static Bitmap serverImage(String extra) throws Exception {
        // The same dimensions the app uses are requested, so the bitmaps can be compared pixel for
        // pixel with sameAs.
        Point p = Config.getAnimationImageDimension();
        URL url = new URL(System.getProperty("rallelix.weather.server") + "/gp/layer2.php?l=" + Jobs.HELSINKI
                + "&z=4&fmt=png&w=" + p.x + "&h=" + p.y + extra);
        try (InputStream in = url.openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
