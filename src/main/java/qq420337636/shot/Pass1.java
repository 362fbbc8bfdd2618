/*
 * Plays one timed shooting round. show builds two stages: an 800x480 world stage with the
 * background, crosshair and targets, and a screen-sized HUD stage with the tiger button, score and
 * timer, which takes input. Each frame moves the crosshair from keys or tilt, clamps it to the
 * world, spawns targets when none are left, and draws both stages. When the timer reads zero it
 * merges the score into a stored top three and switches to the score screen. The callback given to
 * the tiger resolves hits and is the only code that changes the combo.
 */
package qq420337636.shot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import qq420337636.shot.UI.Bg;
import qq420337636.shot.UI.Shot;
import qq420337636.shot.UI.Target;
import qq420337636.shot.UI.Tiger;
import qq420337636.shot.UI.Timer;
import qq420337636.shot.UI.Ui;

public class Pass1 implements Screen {
	Stage stage;
	AssetManager assetManager;
	OrthographicCamera camera;
	Bg bg;
	Shot shot;
	Tiger tiger;
	Stage stage2;
	Ui ui;
	Timer timer;
	List<Target> targets = new ArrayList<Target>();
	int combo = 0;
	Preferences preferences;
	int No1, No2, No3, Now;

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		Gdx.gl.glClearColor(1, 1, 1, 0);
		if (timer.getTime() == 0) {
			preferences = Gdx.app.getPreferences("0");
			No1 = preferences.getInteger("No1", 0);
			No2 = preferences.getInteger("No2", 0);
			No3 = preferences.getInteger("No3", 0);
			Now = ui.getScore();
			// Inserts the score into the top three by shifting lower entries down: with 50, 30, 20
			// stored, a score of 40 gives 50, 40, 30. A score equal to an entry goes below it, so
			// 50 gives 50, 50, 30.
			if (Now > No1) {
				No3 = No2;
				No2 = No1;
				No1 = Now;
			} else if (Now > No2) {
				No3 = No2;
				No2 = Now;
			} else if (Now > No3) {
				No3 = Now;
			}
			preferences.putInteger("No1", No1);
			preferences.putInteger("No2", No2);
			preferences.putInteger("No3", No3);
			// Now is saved as well, so the score screen can show the last round beside the top
			// three.
			preferences.putInteger("Now", Now);
			preferences.flush();
			MyGdxGame.game.setScreen(new ScoreScreen());
		} else {
			System.out.println(Gdx.input.getAccelerometerX() + "||"
					+ Gdx.input.getAccelerometerY() + "||"
					+ Gdx.input.getAccelerometerZ());
			// Arrow keys or device tilt move the crosshair
			if (Gdx.input.isKeyPressed(Keys.DPAD_LEFT) || Gdx.input.getAccelerometerY()<-2) {
				shot.toLeft();

			}
			if (Gdx.input.isKeyPressed(Keys.DPAD_RIGHT)|| Gdx.input.getAccelerometerY()>2) {
				shot.toRight();

			}
			if (Gdx.input.isKeyPressed(Keys.DPAD_UP)|| Gdx.input.getAccelerometerX()<2) {
				shot.toUp();

			}
			if (Gdx.input.isKeyPressed(Keys.DPAD_DOWN)|| Gdx.input.getAccelerometerX()>4) {
				shot.toDown();

			}

			// The clamps let the crosshair reach the exact world edge, anywhere from 0 to the
			// width and 0 to the height.
			if (shot.getX() < 0) {
				shot.setX(0);
			}
			if (shot.getX() > stage.getWidth()) {
				shot.setX(stage.getWidth());
			}

			if (shot.getY() < 0) {
				shot.setY(0);
			}
			if (shot.getY() > stage.getHeight()) {
				shot.setY(stage.getHeight());
			}
			// A new wave of three targets spawns only once every target has been shot and removed.
			// Each gets x in 0..799, y in 0..479 and a third argument in 100..149.
			if (targets.size() == 0) {
				targets.add(new Target(assetManager, new Random()
						.nextInt(800), new Random().nextInt(480),
						new Random().nextInt(50) + 100));
				targets.add(new Target(assetManager, new Random()
						.nextInt(800), new Random().nextInt(480),
						new Random().nextInt(50) + 100));
				targets.add(new Target(assetManager, new Random()
						.nextInt(800), new Random().nextInt(480),
						new Random().nextInt(50) + 100));
				stage.addActor(targets.get(0));
				stage.addActor(targets.get(1));
				stage.addActor(targets.get(2));
			}
			// The world stage is drawn before the HUD stage, so the HUD overlays the scene.
			stage.act(Gdx.graphics.getDeltaTime());

			stage.draw();

			stage2.act(Gdx.graphics.getDeltaTime());

			stage2.draw();

		}
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

		assetManager = MyGdxGame.assetManager;

		// The fixed 800x480 world with the camera centred at (400, 240) keeps world coordinates
		// equal to the spawn ranges on any screen, while the HUD stage uses real screen pixels.
		stage = new Stage(800, 480, true);
		stage2 = new Stage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(),
				true);
		camera = new OrthographicCamera(800, 480);
		camera.position.x = 400;
		camera.position.y = 240;
		stage.setCamera(camera);
		bg = new Bg(assetManager);
		stage.addActor(bg);
		shot = new Shot(assetManager, stage.getWidth() / 2,
				stage.getHeight() / 2);
		stage.addActor(shot);
		tiger = new Tiger(assetManager, stage2.getWidth() - 128, 0);
		stage2.addActor(tiger);
		ui = new Ui(assetManager);
		stage2.addActor(ui);

		// The timer sits at the left edge, 128 pixels below the top, and starts at 60.
		timer = new Timer(assetManager, 0, Gdx.graphics.getHeight() - 128);
		timer.setTime(60);
		stage2.addActor(timer);
		tiger.OnShot(new Runnable() {
			public void run() {
				// CameraMove starts its own thread in its constructor, so creating it is enough.
				new CameraMove(camera);
				assetManager.get("476.wav", Sound.class).play();

				try {
					boolean isHit = false;
					// Removing through the iterator lets one shot hit several overlapping targets.
					// Each target hit adds combo + 10; with combo at 2, every target scores 12.
					for (Iterator<Target> it = targets.iterator(); it.hasNext();) {
						Target t = it.next();
						if (t.isShot(shot.getX(), shot.getY())) {
							it.remove();
							t.GetDown(shot.getX(), shot.getY());
							assetManager.get("1357.wav", Sound.class).play();
							ui.ScoreAni(combo + 10);
							isHit = true;
						}
					}
					// combo rises by one per hitting shot, however many targets it hits, and any
					// miss resets it to 0.
					if (isHit) {
						combo++;
					} else {
						combo = 0;
					}
				} catch (Exception e) {
				}

			}
		});
		// Only the HUD stage receives input, so touches reach the tiger button and not the world
		// actors.
		Gdx.input.setInputProcessor(stage2);

	}

	@Override
	public void hide() {
		// Both stages are freed here; show builds new ones, so showing the screen again works.
		stage.dispose();
		stage2.dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

	// Briefly zooms the camera in as shot recoil
	class CameraMove extends Thread {
		OrthographicCamera camera;

		public CameraMove(OrthographicCamera camera) {
			this.camera = camera;
			start();

		}

		@Override
		public void run() {
			// The zoom is changed relative to its value and restored 100 ms later, so overlapping
			// shots each undo only their own 0.1.
			camera.zoom -= 0.1f;
			try {
				sleep(100);
			} catch (InterruptedException e) {

				e.printStackTrace();
			}
			camera.zoom += 0.1f;

		}

	}

}
