/*
 * Pairs a sprite, which is what gets drawn and tweened, with a rectangle used for hit tests.
 * setPosition moves both, while tweens move only the sprite, and update copies the sprite's
 * position back into the rectangle. Tweens run on the world's shared TweenManager, so they advance
 * only when the world updates it.
 */
package gameobjects;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import gameworld.GameWorld;

import tweens.SpriteAccessor;

/**
 * A tinted region in the world, with tweens of its sprite and a touch area of the given shape.
 */
public class GameObject {
    public enum Shape {
        rectangle, circle
    }

    static {
        // Runs once when the class loads, before any Sprite tween can start; the tween engine
        // needs this accessor to read and write Sprite values.
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());
    }

    public GameWorld world;
    public Sprite sprite;
    public Rectangle rectangle;
    private final Shape shape;

    public GameObject(GameWorld world, float x, float y, float width, float height, TextureRegion region, Color tint, Shape shapeType) {
        this.world = world;
        this.shape = shapeType;
        rectangle = new Rectangle(x, y, width, height);
        sprite = new Sprite(region);
        sprite.setBounds(x, y, width, height);
        // Scaling such as SCALE_Y then happens about the centre rather than the corner.
        sprite.setOriginCenter();
        sprite.setColor(tint);
    }

    public void update(float delta) {
        rectangle.setPosition(sprite.getX(), sprite.getY());
    }

    public void render(SpriteBatch spriteBatch, ShapeRenderer shapeRenderer) {
        sprite.draw(spriteBatch);
    }

    public TweenManager getManager() {
        return world.manager;
    }

    public Sprite getSprite() {
        return sprite;
    }

    public void setPosition(float x, float y) {
        sprite.setPosition(x, y);
        rectangle.setPosition(x, y);
    }

    public void fadeInFromTo(float from, float to, float duration, float delay) {
        sprite.setAlpha(from);
        // Alpha is set at once, so it holds at from through the delay before easing toward to.
        Tween.to(sprite, SpriteAccessor.ALPHA, duration).target(to).delay(delay).start(getManager());
    }

    public void fadeOutFrom(float from, float duration, float delay) {
        fadeInFromTo(from, 0, duration, delay);
    }

    public void effectX(float from, float to, float duration, float delay) {
        sprite.setX(from);
        Tween.to(sprite, SpriteAccessor.X, duration).target(to).delay(delay).start(getManager());
    }

    public boolean isTouched(float x, float y) {
        if (shape == Shape.circle) {
            // A circle uses width as its diameter around the box centre. For the ball at (490,
            // 400), size 100, the point (580, 450) is 40 from the centre and hits, while (585,
            // 490) is about 60 away and misses, though it lies inside the box.
            return Vector2.dst(x, y, rectangle.x + rectangle.width / 2,
                    rectangle.y + rectangle.height / 2) <= rectangle.width / 2;
        }
        return rectangle.contains(x, y);
    }
}
