package qq420337636.shot.UI;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Target extends Actor {
    float r;
    Sprite sprite;
    public Target(AssetManager assetManager,float x, float y, float r) {
        setX(x);
        setY(y);
        setWidth(2*r);
        setHeight(2*r);
        this.r = r;
        sprite = new Sprite(assetManager.get("taget.png",Texture.class));

    }

    /**
     * A hit needs the squared distance from the actor position to be strictly less than r squared;
     * a point exactly on the edge does not count.
     */
    public boolean isShot(float x, float y) {
        System.out.println(x + "---" + y + "---" + getX() + "---" + getY());
        //点在园内及到
        if ((getX() - x) * (getX() - x) + (getY() - y) * (getY() - y) < r * r)
            return true;
        else
            return false;
    }

    /**
     * Runs on its own thread: 17 steps of about 16 ms each, rotating 40 degrees per step and
     * scaling to 1/i, so the last step is at 1/17 size, then the actor removes itself.
     * The sprite is changed under its lock, which draw holds too; the removal runs on the render
     * thread between frames.
     */
    public void GetDown(final float x, final float y) {
        new Thread() {
            @Override
            public void run() {
                for (float i = 1; i < 18; i += 1) {
                    synchronized (sprite) {
                        sprite.setOrigin(x, y);
                        sprite.rotate(40);
                        sprite.setScale(1 / i);
                    }
                    try {
                        sleep(16);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                Gdx.app.postRunnable(new Runnable() {
                    public void run() {
                        remove();
                    }
                });
            }
        }.start();

    }


    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {

        // The actor position is the circle's center, so the sprite is shifted by r to put its
        // corner at the bottom left.
        synchronized (sprite) {
            sprite.setX(getX() - r);
            sprite.setY(getY() - r);
            sprite.setSize(r * 2, r * 2);
            sprite.draw(batch);
        }
    }

}
