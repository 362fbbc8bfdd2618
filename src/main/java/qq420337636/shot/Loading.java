/*
 * Shows an animated loading spinner. On each draw the actor advances its own clock by the frame
 * time and draws the matching frame of a looping sixteen-frame animation cut from one texture.
 */
package qq420337636.shot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Loading extends Actor {
	float stateTime = 0;
	Texture loadui = new Texture(Gdx.files.internal("loading.png"));
	/**
	 * The texture is read as a 4-by-4 grid of 64-pixel cells, taken row by row, so the frames play
	 * left to right and then top to bottom; at 0.1 s per frame one loop lasts 1.6 s.
	 */
	Animation load = new Animation(0.1f, new TextureRegion(loadui, 0, 0, 64,
			64), new TextureRegion(loadui, 64, 0, 64, 64), new TextureRegion(
			loadui, 128, 0, 64, 64), new TextureRegion(loadui, 192, 0, 64, 64),
			new TextureRegion(loadui, 0, 64, 64, 64), new TextureRegion(loadui,
					64, 64, 64, 64), new TextureRegion(loadui, 128, 64, 64, 64),
			new TextureRegion(loadui, 192, 64, 64, 64), new TextureRegion(
					loadui, 0, 128, 64, 64), new TextureRegion(loadui, 64, 128,
					64, 64), new TextureRegion(loadui, 128, 128, 64, 64),
			new TextureRegion(loadui, 192, 128, 64, 64), new TextureRegion(
					loadui, 0, 192, 64, 64), new TextureRegion(loadui, 64, 192,
					64, 64), new TextureRegion(loadui, 128, 192, 64, 64),
			new TextureRegion(loadui, 192, 192, 64, 64));
	TextureRegion tip;
	String language;

	public Loading() {
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {

		stateTime += Gdx.graphics.getDeltaTime();

		// Passing true loops the animation, so stateTime can grow without bound; x = 800/2 - 32 =
		// 368 centres the 64-pixel frame on an 800-wide stage, and y stays fixed at 223.
		batch.draw(load.getKeyFrame(stateTime, true), 800 / 2 - 32, 223);

	}

}
