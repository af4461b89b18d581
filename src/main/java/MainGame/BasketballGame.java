package MainGame;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;

import gameworld.GameRenderer;
import gameworld.GameWorld;

import helpers.AssetLoader;
import helpers.InputHandler;

/**
 * The libGDX game: loads the assets, then each frame updates the world by the frame's delta and
 * draws it.
 */
public class BasketballGame extends ApplicationAdapter {
    private final ActionResolver actionResolver;
    private GameWorld world;
    private GameRenderer renderer;

    public BasketballGame(ActionResolver actionResolver) {
        this.actionResolver = actionResolver;
    }

    @Override
    public void create() {
        AssetLoader.load();
        world = new GameWorld(actionResolver);
        renderer = new GameRenderer(world);
        Gdx.input.setInputProcessor(new InputHandler(world));
    }

    @Override
    public void render() {
        world.update(Gdx.graphics.getDeltaTime());
        renderer.render();
    }

    @Override
    public void dispose() {
        AssetLoader.dispose();
    }
}
