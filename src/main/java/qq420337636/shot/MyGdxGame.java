/*
 * Runs the game and lets screens switch by storing itself in a static field. It creates the shared
 * asset manager, queues every texture and sound the screens use, and opens the title screen, which
 * runs the actual loading. The three volatile flags are written by screens on the render thread
 * and read by the activity's polling thread.
 */
package qq420337636.shot;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

public class MyGdxGame extends Game {
	public static AssetManager assetManager;
	Preferences preferences;
	public static volatile boolean isInnerAD = false;
	public static volatile boolean isBannerAD = false;
	public static volatile boolean isRate=false;

	/*
	 * 游戏主类
	 * 
	 * @see com.badlogic.gdx.ApplicationListener#create()
	 */
	public static Game game;

	@Override
	public void create() {
		game = this;
		preferences = Gdx.app.getPreferences("pass");

		assetManager = new AssetManager();
		assetManager.load("loading.png", Texture.class);
		assetManager.load("shot.png", Texture.class);
		assetManager.load("tiger.png", Texture.class);
		assetManager.load("taget.png", Texture.class);
		assetManager.load("bg1.jpg", Texture.class);
		assetManager.load("476.wav", Sound.class);
		assetManager.load("1357.wav", Sound.class);
		assetManager.load("timer.png", Texture.class);
		assetManager.load("score.png", Texture.class);
		setScreen(new Title());

	}
}
