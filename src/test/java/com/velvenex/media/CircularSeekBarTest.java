/*
 * Checks the circular seek bar's listener and limits. Progress set from code reaches the listener
 * with fromUser false. A tap on the ring reports start, the new progress with fromUser true, and
 * stop, in that order. Progress is also kept within the max.
 */
package com.velvenex.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import org.robolectric.RuntimeEnvironment;
import com.velvenex.tvstyling.views.CircularSeekBar;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The podcast seek ring: code sets progress without fromUser, a touch moves it with fromUser. */
@RunWith(RobolectricTestRunner.class)
public class CircularSeekBarTest {

  @Test
  public void touchMovesProgressToTheTouchedAngleAndReportsFromUser() {
    CircularSeekBar bar = new CircularSeekBar(RuntimeEnvironment.getApplication());
    List<String> events = new ArrayList<>();
    bar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
      @Override public void onProgressChanged(CircularSeekBar seekBar, int progress, boolean fromUser) {
        events.add(progress + ":" + fromUser);
      }
      @Override public void onStartTrackingTouch(CircularSeekBar seekBar) { events.add("start"); }
      @Override public void onStopTrackingTouch(CircularSeekBar seekBar) { events.add("stop"); }
    });
    // With a max of 600000, half way round the ring gives 300000.
    bar.setMax(600_000);
    bar.setProgress(1_000);
    // A 200 by 200 layout puts the centre at (100, 100), so the touch at (100, 190) lies straight
    // below it.
    bar.layout(0, 0, 200, 200);

    // The bottom of the ring is half way round from the top.
    long now = SystemClock.uptimeMillis();
    bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 190f, 0));
    bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 100f, 190f, 0));

    assertEquals(300_000, bar.getProgress());
    assertEquals(List.of("1000:false", "start", "300000:true", "stop"), events);
  }

  @Test
  public void progressStaysWithinMax() {
    CircularSeekBar bar = new CircularSeekBar(RuntimeEnvironment.getApplication());
    bar.setMax(100);
    // 150 exceeds the max of 100 and is clamped to 100.
    bar.setProgress(150);
    assertEquals(100, bar.getProgress());
    // Lowering the max below the current progress pulls the progress down to the new max, 50.
    bar.setMax(50);
    assertEquals(50, bar.getProgress());
    assertTrue(bar.getMax() == 50);
  }
}
