/*
 * Shows the stored top three and the last score over a full-screen image, and starts a new round
 * when the play area is touched. show raises the banner flag and at random requests an
 * interstitial or a rating prompt through the static flags the activity polls. Hiding, pausing or
 * disposing lowers the banner flag, and resume raises it again. The scores come from the
 * preferences named "0" that Pass1 writes.
 */
package qq420337636.shot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.Random;

public class ScoreScreen implements Screen {
	Stage stage;
	TextureRegion region;
	Sprite sprite;
	BitmapFont font;
	OrthographicCamera camera;
	Preferences preferences;
	int No1, No2, No3, Now;

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		Gdx.gl.glClearColor(1, 1, 1, 0);
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		MyGdxGame.isBannerAD = true;
		// nextInt(5) == 3 gives a 1-in-5 chance of an interstitial, and nextInt(10) == 5 a 1-in-10
		// chance of a rating prompt, each time the screen is shown.
		if (new Random().nextInt(5) == 3)
			MyGdxGame.isInnerAD = true;
		if (new Random().nextInt(10) == 5)
			MyGdxGame.isRate = true;
		// The stage and camera match the 1024x576 image, so the touch bounds tested below are in
		// image coordinates, measured from the bottom-left.
		stage = new Stage(1024, 576, false);
		camera = new OrthographicCamera(1024, 576);
		camera.position.x = 512;
		camera.position.y = 288;
		stage.setCamera(camera);
		region = new TextureRegion(MyGdxGame.assetManager.get("score.png",
				Texture.class), 0, 0, 1024, 576);
		font = new BitmapFont(Gdx.files.internal("e.fnt"),
				Gdx.files.internal("e.png"), false);
		preferences = Gdx.app.getPreferences("0");
		No1 = preferences.getInteger("No1", 0);
		No2 = preferences.getInteger("No2", 0);
		No3 = preferences.getInteger("No3", 0);
		Now = preferences.getInteger("Now", 0);
		// Draws the background first, then four numbers in one column at x = 365, from top to
		// bottom: best, second, third, latest.
		stage.addActor(new Actor() {
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				batch.draw(region, 0, 0, 1024, 576);
				font.draw(batch,
						No1 + "",
						365,
						535
				);
				font.draw(batch,
						No2 + "",
						365,
						425
				);
				font.draw(batch,
						No3 + "",
						365,
						315
				);
				font.draw(batch,
						Now + "",
						365,
						200
				);
			}
		});

		Gdx.input.setInputProcessor(stage);
		stage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println(x + "|" + y);

				// Touching the play button starts a new round
				if (x > 316 && x < 700 && y > 15 && y < 118) {
					MyGdxGame.game.setScreen(new Pass1());
				}
				// The default InputListener.touchDown returns false, so this listener does not
				// keep the touch focus.
				return super.touchDown(event, x, y, pointer, button);
			}
		});

	}

	@Override
	public void hide() {
		// The banner flag is lowered when the screen is left, so the ad shows only while scores
		// are on screen.
		MyGdxGame.isBannerAD = false;
		// The play button's touch is still being handled by the stage, so only its batch is freed.
		stage.getSpriteBatch().dispose();
		font.dispose();
	}

	@Override
	public void pause() {
		MyGdxGame.isBannerAD = false;
	}

	@Override
	public void resume() {
		MyGdxGame.isBannerAD = true;
	}

	@Override
	public void dispose() {
		MyGdxGame.isBannerAD = false;

	}

}
