/*
 * Checks the timed hand-off from LauncherActivity to HomeActivity on Robolectric's paused main
 * looper, where idleFor moves the clock forward and runs only the work that has come due.
 */
package android.xitij.com.frasih;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void startsHomeAfterOneAndAHalfSecondsAndFinishes() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).create().get();
        ShadowActivity shadow = shadowOf(launcher);

        // At 1499 ms the delayed start must still be pending; the single extra millisecond below
        // lands exactly on 1500 ms and must trigger both the start and finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertNull(shadow.getNextStartedActivity());
        assertFalse(launcher.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(HomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }
}
