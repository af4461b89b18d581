package helpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;

import gameworld.GameWorld;

/**
 * Turns a touch on the screen into world coordinates (y up) and hands it to the world.
 */
public class InputHandler extends InputAdapter {
    private final GameWorld world;

    public InputHandler(GameWorld world) {
        this.world = world;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        world.touch(screenX * world.gameWidth / Gdx.graphics.getWidth(),
                (Gdx.graphics.getHeight() - screenY) * world.gameHeight / Gdx.graphics.getHeight());
        return true;
    }
}
