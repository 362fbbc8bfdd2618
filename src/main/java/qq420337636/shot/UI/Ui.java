/*
 * Draws the running score in the upper middle of the stage; ScoreAni adds points to it.
 */
package qq420337636.shot.UI;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Ui extends Actor {
    BitmapFont font;
    int score=0;

    public Ui(AssetManager assetManager){
        font=new BitmapFont(Gdx.files.internal("e.fnt"),Gdx.files.internal("e.png"),false);
    }


    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        font.setColor(1,1,1,0.8f);
        // Shifts the text left 24 pixels per digit to roughly center it at three quarters of stage
        // height; for example, a score of 150 starts at width/2 - 72.
        font.draw(batch,score+"",getStage().getWidth()/2-(score+"").length()*24,getStage().getHeight()/4*3);
    }


    /**
     * Adds the points to the score; negative points lower it.
     */
    public void ScoreAni(int points)
    {
      score+=points;
    }
    public  int getScore(){
        return score;
    }
}
