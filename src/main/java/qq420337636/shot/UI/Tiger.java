/*
 * A tiger image that works as a fire button. A touch fires only if more than a second has passed
 * since the last shot. A shot fades the image to half opacity for a second on a background thread
 * and runs the callback set through OnShot. The sprite is placed only once, in the constructor, so
 * later moves of the actor leave it where it was.
 */
package qq420337636.shot.UI;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class Tiger extends Actor {
    Sprite sprite;
    TextureRegion region;
    long  lastTimeShot=0;
    /*开火回调*/
    Runnable SHOT;

    public Tiger(AssetManager assetManager,float x,float y) {
        region=new TextureRegion(assetManager.get("tiger.png", Texture.class));
        sprite=new Sprite(region);
        setWidth(128);
        setHeight(128);
        setX(x);
        setY(y);
        sprite.setX(getX());
        sprite.setY(getY());
        addListener(inputListener);
    }


    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        sprite.draw(batch);
    }

    InputListener inputListener=new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Coordinates are local to the actor, so touches left of or below its origin are
            // ignored; the first touch always passes because lastTimeShot starts at 0, while a
            // touch 900 ms after a shot is dropped.
            if (x>0&& y>0)
                if (System.currentTimeMillis()-lastTimeShot>1000){
                    lastTimeShot=System.currentTimeMillis();
                    new Thread(){
                        @Override
                        public void run() {
                            sprite.setColor(1f,1f,1f,0.5f);
                            try {
                                sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            sprite.setColor(1f,1f,1f,1f);
                        }
                    }.start();
                    if (SHOT!=null)
                        SHOT.run();
                }
            // Returning false asks for no drag or release events for this touch.
            return false;
        }

    };

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // Claims any point the hit test checks, whatever its position.
        return this;
    }

    public void OnShot(Runnable runnable){
        SHOT=runnable;
    }
}
