package helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * The game's images and fonts, and the best score kept in libGDX Preferences.
 */
public class AssetLoader {
    public static TextureRegion square, ball;
    public static BitmapFont font, font08;
    private static Preferences prefs;

    public static void load() {
        // One white square, tinted per thing, and the ball.
        square = new TextureRegion(new Texture(Gdx.files.internal("data/square.png")));
        ball = new TextureRegion(new Texture(Gdx.files.internal("data/ball.png")));
        // libGDX's built-in font, scaled to read on the game's width.
        font = new BitmapFont();
        font.getData().setScale(5);
        font08 = new BitmapFont();
        font08.getData().setScale(4);
        prefs = Gdx.app.getPreferences("BasketballGame");
    }

    public static int getHighScore() {
        return prefs.getInteger("highScore");
    }

    public static void setHighScore(int score) {
        prefs.putInteger("highScore", score);
        prefs.flush();
    }

    public static void dispose() {
        square.getTexture().dispose();
        ball.getTexture().dispose();
        font.dispose();
        font08.dispose();
    }
}
