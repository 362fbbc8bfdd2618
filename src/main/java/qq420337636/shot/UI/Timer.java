/*
 * A countdown shown as a number over a timer image. setTime starts it, and a background thread
 * lowers the value by one about every second until it reaches zero, where it stays. setTime,
 * getTime and the decrement all lock on the actor itself.
 */
package qq420337636.shot.UI;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Timer extends Actor {
    Sprite sprite;
    int time=0;
    BitmapFont font;
    public Timer(AssetManager assetManager,float x,float y){
        setX(x);
        setY(y);
        sprite=new Sprite(assetManager.get("timer.png", Texture.class));
       font=new BitmapFont(Gdx.files.internal("t.fnt"),Gdx.files.internal("t.png"),false);
        new Thread(){
            @Override
            public void run() {
                while (true){
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The check and the decrement hold the same lock as setTime, so a newly set
                    // value is not overwritten by a stale decrement; for example, setTime(3) reads
                    // 2, 1, 0 over about three seconds.
                    synchronized (Timer.this) {
                        if (time>0)
                            time--;
                    }

                }
            }
        }.start();
    }



    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        sprite.setX(getX());
        sprite.setY(getY());

        sprite.draw(batch);

        font.draw(batch,time+"",getX()+22,getY()+80);
    }
    public synchronized void  setTime(int time)
    {
        this.time=time;
    }
    public synchronized int getTime()
    {
        return  time;
    }
}
