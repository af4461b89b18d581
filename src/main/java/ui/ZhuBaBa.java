/*
 * A game object that adds no behaviour of its own. Its update and render only call the GameObject
 * versions, so its position, sprite and tweens all come from the base class.
 */
package ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import gameobjects.GameObject;

import gameworld.GameWorld;

public class ZhuBaBa extends GameObject{
    public ZhuBaBa(GameWorld world, float x, float y, float width, float height, TextureRegion region, Color tint, Shape shapeType) {
        super(world, x, y, width, height, region, tint, shapeType);
    }

    @Override
    public void update(float delta) {
        super.update(delta);
    }
    @Override
    public void render(SpriteBatch spriteBatch , ShapeRenderer shapeRenderer){
        super.render(spriteBatch, shapeRenderer);
    }
}
