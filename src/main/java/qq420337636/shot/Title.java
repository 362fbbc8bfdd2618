/*
 * Shows the loading spinner while the shared asset manager loads the queued assets a step per
 * frame, then moves to the score screen once loading is done. It also raises the banner flag when
 * shown. A second constructor stores a chapter id.
 */
package qq420337636.shot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class Title implements Screen {
	Stage stage;
	Actor bg;
	Camera camera;
	int musicid;
	boolean isload = false;
	Loading loading;
	AssetManager assetManager;
	int chapterid=-1;

	public Title(){
		
	}
	
	public Title(int chapterid){
		this.chapterid=chapterid;
	}
	
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		Gdx.gl.glClearColor(1, 1, 1, 0);
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		if (!isload) {
			// Each update call advances loading, and the result of the second call decides whether
			// everything has finished.
			assetManager.update();
			if (assetManager.update()) {
				loading.remove();
				// isload stops further update calls and prevents a second screen switch if render
				// runs again.
				isload = true;
				MyGdxGame.game.setScreen(new ScoreScreen());
			}
		}

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		assetManager = MyGdxGame.assetManager;
	
		stage = new Stage(800, 480, true);
		camera = new OrthographicCamera(800, 480);
		camera.position.x = 400;
		camera.position.y = 240;
		stage.setCamera(camera);
		loading = new Loading();
		stage.addActor(loading);
		Gdx.input.setInputProcessor(stage);
		MyGdxGame.isBannerAD = true;
	}

	@Override
	public void hide() {
		stage.dispose();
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

}
