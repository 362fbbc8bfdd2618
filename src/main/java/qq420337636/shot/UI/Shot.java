/*
 * A movable crosshair image: callers step it left, right, up or down once per frame, and it keeps
 * itself drawn above the other actors.
 */
package qq420337636.shot.UI;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Shot extends Actor {

    Texture texture;
    AssetManager assetManager;

    public Shot(AssetManager assetManager, float x, float y) {
        this.assetManager = assetManager;
        texture = assetManager.get("shot.png", Texture.class);
        setX(x);
        setY(y);
    }


    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        toFront();
        // The actor's position is the point 1024 pixels right of and above the texture's
        // lower-left corner.
        batch.draw(texture, getX() - 1024, getY() - 1024);
    }


    /**
     * Speed in pixels per second; with a 1/60 s frame, each step moves about 3.3 pixels.
     */
    float v = 200f;

    public void toLeft() {
        setX(getX() - v * Gdx.graphics.getDeltaTime());
    }

    public void toRight() {
        setX(getX() + v * Gdx.graphics.getDeltaTime());
    }

    public void toUp() {
        setY(getY() + v * Gdx.graphics.getDeltaTime());
    }

    public void toDown() {
        setY(getY() - v * Gdx.graphics.getDeltaTime());
    }


}
