/*
 * Shows the current score and the best score over a background object. The score label is placed
 * 160 units to the right of the object and is moved back to that offset on every update, so it
 * follows the sprite when the sprite moves. The best label stays where it was built and starts
 * with the stored high score. renderMenu draws the background and the score but not the best
 * score.
 */
package ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import gameobjects.GameObject;

import gameworld.GameRenderer;
import gameworld.GameWorld;

import helpers.AssetLoader;
import helpers.FlatColors;

public class ScoresUI extends GameObject{
    public Text scoreText;
    public Text bestText;

    public ScoresUI(GameWorld world, float x, float y, float width, float height, TextureRegion region, Color tint, Shape shapeType) {
        super(world, x, y, width, height,region, tint, shapeType);
        scoreText = new Text(world, x + 160, y, width, height, AssetLoader.square, Color.WHITE,
                "", AssetLoader.font08, FlatColors.parseColor("0d4273"), 22, 8);
        // The best label's width runs from x to 30 units short of the right edge of the game area.
        bestText = new Text(world, x, y, world.gameWidth - x - 30, height, AssetLoader.square, Color.WHITE,
                "" + AssetLoader.getHighScore(), AssetLoader.font08, FlatColors.parseColor("0d4273"), 22, 16);
    }
    @Override
    public void update(float delta) {
        super.update(delta);
        // The label is placed again here, before its own update, so any motion of the sprite
        // carries the score with it.
        scoreText.setPosition(getSprite().getX() + 160, getSprite().getY());
        scoreText.update(delta);
        bestText.update(delta);
    }
    @Override
    public void render(SpriteBatch spriteBatch, ShapeRenderer shapeRenderer) {
        super.render(spriteBatch, shapeRenderer);
        scoreText.render(spriteBatch, shapeRenderer, GameRenderer.fontShader);
        bestText.render(spriteBatch, shapeRenderer, GameRenderer.fontShader);
    }
    public void renderMenu(SpriteBatch spriteBatch, ShapeRenderer shapeRenderer) {
        super.render(spriteBatch, shapeRenderer);
        scoreText.render(spriteBatch, shapeRenderer, GameRenderer.fontShader);
    }
    public void setScoreText(String text){
        scoreText.setText(text);
    }
    public void setBestText(String text){
        bestText.setText(text);
    }
}
