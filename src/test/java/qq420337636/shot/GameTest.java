/*
 * Drives the whole game under Robolectric: every test calls load, which resumes MainActivity,
 * hands its libGDX renderer a surface through GlThread and runs frames until the score screen is
 * up. Play then goes through touch, key and sensor events sent to the game view: play taps into a
 * round and returns its Pass1 screen, while stack and fire line the targets up under the crosshair
 * and shoot. State lives in static fields such as MyGdxGame.game and MainActivity.layout, and
 * scores persist in the shared preferences file "0", which tests seed before load. Cooldown and
 * round timer follow elapsed real time, so those rules are checked with real sleeps.
 */
package qq420337636.shot;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.google.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import qq420337636.shot.UI.Target;
import device.GlThread;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	// Resumes the created MainActivity on an 800x480 surface, then runs frames until the loading
	// screen hands over and the score screen is drawn.
	MainActivity load(ActivityController<MainActivity> controller) {
		// The activity is resumed and visible before GlThread.surface drives Gdx.graphics, which
		// create set up; the loop caps the wait at 500 frames, so a stuck load fails in the
		// caller's asserts instead of hanging.
		controller.postCreate(null).resume().visible();
		GlThread.surface(800, 480);
		for (int i = 0; i < 500 && !(MyGdxGame.game.getScreen() instanceof ScoreScreen); i++)
			GlThread.frame();
		GlThread.frame();
		return controller.get();
	}

	MainActivity load() {
		// The controller is only created and started, so a test that must prepare the activity
		// before resume, like the sensor test, builds its own and passes it to load(controller).
		return load(Robolectric.buildActivity(MainActivity.class).create().start());
	}

	// A tap on the game view at screen pixels (y down), then the frame that handles it.
	void touch(float x, float y) {
		// Child 0 of the layout is the libGDX view, as the first test asserts; down and up go to
		// the same point so the game sees one complete tap.
		View view = MainActivity.layout.getChildAt(0);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		GlThread.frame();
	}

	Pass1 play() {
		touch(397, 425);
		// The cast throws ClassCastException if the tap did not start a round; the score-screen
		// test shows that (397, 425) is the tap that does.
		return (Pass1) MyGdxGame.game.getScreen();
	}

	void fire() {
		// The shot lands where the crosshair is, not at this tap: tests move the crosshair with
		// stack to (200, 200) and still hit there.
		touch(760, 400);
	}

	void frames(int n) {
		for (int i = 0; i < n; i++)
			GlThread.frame();
	}

	void key(int action, int code) {
		MainActivity.layout.getChildAt(0).dispatchKeyEvent(new KeyEvent(action, code));
	}

	// Moves every target of the wave and the crosshair to one point.
	void stack(Pass1 pass, float x, float y) {
		for (Target t : pass.targets) {
			t.setX(x);
			t.setY(y);
		}
		// The crosshair is moved too, so one shot covers the whole wave.
		pass.shot.setX(x);
		pass.shot.setY(y);
	}

	// Plays a round that scores the given points, ended by the timer, up to the score screen's
	// first frame.
	int[] round(int score) {
		Pass1 pass = play();
		// ScoreAni credits the given points, which the score screen then shows as Now; a timer of
		// 0 ends the round, and two frames bring up the score screen.
		pass.ui.ScoreAni(score);
		pass.timer.setTime(0);
		frames(2);
		ScoreScreen screen = (ScoreScreen) MyGdxGame.game.getScreen();
		return new int[] { screen.No1, screen.No2, screen.No3, screen.Now };
	}

	@Test
	public void startShowsGameViewBannerAndInterstitial() {
		MainActivity activity = load();
		// Checks only the FLAG_FULLSCREEN bit of the window flags.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertSame(((AndroidGraphics) Gdx.graphics).getView(), MainActivity.layout.getChildAt(0));
		// The banner is attached through later main-looper work, so frames run, at most 300, until
		// it has a parent.
		for (int i = 0; i < 300 && MainActivity.adView.getParent() == null; i++)
			GlThread.frame();
		assertSame(MainActivity.layout, MainActivity.adView.getParent());
		assertTrue(MainActivity.interstitialAd.loaded);
	}

	@Test
	public void loadingEndsOnScoreScreen() {
		load();
		assertTrue(MyGdxGame.game.getScreen() instanceof ScoreScreen);
		assertEquals(9, MyGdxGame.assetManager.getLoadedAssets());
	}

	@Test
	public void scoreScreenShowsScoresAndPlayButtonStartsRound() {
		// The top three and last score are seeded before load, so the score screen reads them when
		// it first shows.
		RuntimeEnvironment.getApplication().getSharedPreferences("0", Context.MODE_PRIVATE).edit()
				.putInt("No1", 40).putInt("No2", 30).putInt("No3", 20).putInt("Now", 25).commit();
		load();
		ScoreScreen screen = (ScoreScreen) MyGdxGame.game.getScreen();
		assertArrayEquals(new int[] { 40, 30, 20, 25 }, new int[] { screen.No1, screen.No2, screen.No3, screen.Now });
		// Taps at (397, 300) and (200, 425) miss the play button and leave the same screen
		// current.
		touch(397, 300);
		assertSame(screen, MyGdxGame.game.getScreen());
		touch(200, 425);
		assertSame(screen, MyGdxGame.game.getScreen());
		assertTrue(play() instanceof Pass1);
	}

	@Test
	public void roundHitsEveryTargetUnderTheCrosshair() throws InterruptedException {
		load();
		Pass1 pass = play();
		List<Target> wave = new ArrayList<Target>(pass.targets);
		// A wave holds three targets worth 10 each on a first hit: 3 × 10 = 30. The list stays at
		// three because the hit targets leave it and a new wave takes their place.
		assertEquals(3, wave.size());
		stack(pass, 200, 200);
		fire();
		assertEquals(30, pass.ui.getScore());
		assertEquals(3, pass.targets.size());
		assertFalse(pass.targets.contains(wave.get(0)));
		// The spin-down ends well within this; the removal waits for the render thread.
		Thread.sleep(1500);
		// After about 1.5 s of sleep plus the frames before it, the timer reads 59; the hit
		// targets stay on the stage until the next render frame.
		assertEquals(59, pass.timer.getTime());
		for (Target t : wave)
			assertSame(pass.stage, t.getStage());
		GlThread.frame();
		for (Target t : wave)
			assertNull(t.getStage());
	}

	@Test
	public void fireCooldownAndStreak() throws InterruptedException {
		load();
		Pass1 pass = play();
		stack(pass, 200, 200);
		fire();
		assertEquals(30, pass.ui.getScore());
		// Within the second nothing fires, even with the new wave under the crosshair.
		stack(pass, 200, 200);
		fire();
		assertEquals(30, pass.ui.getScore());
		assertEquals(3, pass.targets.size());
		// The second hitting shot in a row scores 11 a target.
		Thread.sleep(1100);
		stack(pass, 200, 200);
		fire();
		// The second hit in a row pays 11 a target: 30 + 3 × 11 = 63.
		assertEquals(63, pass.ui.getScore());
		// A miss resets the streak.
		Thread.sleep(1100);
		stack(pass, 200, 200);
		pass.shot.setX(700);
		fire();
		assertEquals(63, pass.ui.getScore());
		// The combo counter is back to 0 after the miss.
		assertEquals(0, pass.combo);
		Thread.sleep(1100);
		stack(pass, 200, 200);
		fire();
		// With the streak reset, hits pay 10 again: 63 + 3 × 10 = 93.
		assertEquals(93, pass.ui.getScore());
	}

	@Test
	public void crosshairFollowsKeysAndTiltInsideStage() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
		SensorManager manager = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The sensor goes into the shadow manager between start and resume, which is why this test
		// passes its own controller to load.
		shadowOf(manager).addSensor(accelerometer);
		load(controller);
		Pass1 pass = play();
		// Held level (x = 3), only the keys move it.
		shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 3, 0, 0 }).build());
		pass.shot.setX(10);
		pass.shot.setY(240);
		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT);
		frames(30);
		key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT);
		// Thirty frames of left from x = 10 would pass the edge, yet x stops at 0, so the
		// crosshair is held inside the stage.
		assertEquals(0, pass.shot.getX(), 0);
		assertEquals(240, pass.shot.getY(), 0);
		pass.shot.setY(10);
		key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
		frames(30);
		key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN);
		assertEquals(0, pass.shot.getY(), 0);
		// Tilted right and back, it goes right and up to the edges.
		shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 0, 5, 0 }).build());
		pass.shot.setX(790);
		pass.shot.setY(470);
		frames(30);
		// From (790, 470) the tilt pushes past the 800x480 surface and the crosshair stops at its
		// corner.
		assertEquals(800, pass.shot.getX(), 0);
		assertEquals(480, pass.shot.getY(), 0);
	}

	@Test
	public void roundEndMergesScoreIntoTopThree() {
		RuntimeEnvironment.getApplication().getSharedPreferences("0", Context.MODE_PRIVATE).edit()
				.putInt("No1", 40).putInt("No2", 30).putInt("No3", 20).commit();
		load();
		// The 50 tops 40, 30 and 20 to give 50, 40, 30; the 35 then replaces 30 to give 50, 40,
		// 35.
		assertArrayEquals(new int[] { 50, 40, 30, 50 }, round(50));
		assertArrayEquals(new int[] { 50, 40, 35, 35 }, round(35));
		// A tie does not displace.
		assertArrayEquals(new int[] { 50, 40, 35, 35 }, round(35));
		// The new third place is written back to preference file "0", not only held by the screen.
		assertEquals(35, RuntimeEnvironment.getApplication().getSharedPreferences("0", Context.MODE_PRIVATE).getInt("No3", 0));
	}

	@Test
	public void bannerLeavesDuringRoundAndInterstitialShowsOnce() {
		load();
		Pass1 pass = play();
		// Frames run until the banner has left the layout during the round.
		for (int i = 0; i < 300 && MainActivity.adView.getParent() != null; i++)
			GlThread.frame();
		assertNull(MainActivity.adView.getParent());
		pass.timer.setTime(0);
		for (int i = 0; i < 300 && MainActivity.adView.getParent() == null; i++)
			GlThread.frame();
		assertSame(MainActivity.layout, MainActivity.adView.getParent());
		InterstitialAd loaded = MainActivity.interstitialAd;
		// Setting isInnerAD asks the game to show the interstitial; the loop waits until
		// MainActivity swaps in a new instance, which the stub marks loaded on loadAd and shown
		// only by show.
		MyGdxGame.isInnerAD = true;
		for (int i = 0; i < 300 && MainActivity.interstitialAd == loaded; i++)
			GlThread.frame();
		assertTrue(loaded.shown);
		assertNotSame(loaded, MainActivity.interstitialAd);
		assertTrue(MainActivity.interstitialAd.loaded);
		assertFalse(MainActivity.interstitialAd.shown);
	}

	@Test
	public void rateOpensStorePage() {
		MainActivity activity = load();
		MyGdxGame.isRate = true;
		// isRate makes the game start a VIEW intent for the store page; the shadow records it and
		// launches nothing.
		for (int i = 0; i < 300 && shadowOf(activity).peekNextStartedActivity() == null; i++)
			GlThread.frame();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=qq420337636.shot", intent.getDataString());
		// With no app for the store link, the request passes without a crash.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		MyGdxGame.isRate = true;
		for (int i = 0; i < 300 && MyGdxGame.isRate; i++)
			GlThread.frame();
		GlThread.frame();
		assertTrue(MyGdxGame.game.getScreen() instanceof ScoreScreen);
	}
}
