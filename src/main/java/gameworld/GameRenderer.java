/*
 * Sets up one camera that covers the world's 1080 by 1920 field with y up. Each frame it clears to
 * the sky colour and lets the world draw inside a single batch. The world's buttons read
 * fontShader, so a GameRenderer must exist before the world first renders.
 */
package gameworld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import helpers.FlatColors;

/**
 * Draws the world with a camera over its whole field.
 */
public class GameRenderer {
    public static ShaderProgram fontShader;
    private final GameWorld world;
    private final OrthographicCamera camera = new OrthographicCamera();
    private final SpriteBatch batch = new SpriteBatch();
    private final ShapeRenderer shapeRenderer = new ShapeRenderer();

    public GameRenderer(GameWorld world) {
        this.world = world;
        fontShader = SpriteBatch.createDefaultShader();
        // The camera never moves, so both projection matrices are set once here.
        camera.setToOrtho(false, world.gameWidth, world.gameHeight);
        batch.setProjectionMatrix(camera.combined);
        shapeRenderer.setProjectionMatrix(camera.combined);
    }

    public void render() {
        Gdx.gl.glClearColor(FlatColors.SKY.r, FlatColors.SKY.g, FlatColors.SKY.b, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        world.render(batch, shapeRenderer);
        batch.end();
    }
}
