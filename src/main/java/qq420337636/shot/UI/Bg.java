/*
 * Draws the preloaded background image at the stage origin, behind every other actor.
 */
package qq420337636.shot.UI;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Bg extends Actor {
    Texture texture;
    public Bg(AssetManager assetManager) {
        texture=assetManager.get("bg1.jpg",Texture.class);
    }


    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // Re-sent to the back on each draw so actors added later stay above it.
        toBack();
        batch.draw(texture,0,0);
    }
}
