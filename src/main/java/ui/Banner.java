/*
 * A translucent bar with a centred "GO!" label that animates onto and off the screen. The start
 * methods open the bar vertically from zero height while fading it to 0.8 alpha and sliding the
 * label in from the left. finish waits for a given delay, then slides the label off to the right
 * and collapses and fades the bar. update and render always pass the call on to the label after
 * the bar, so the label moves and draws with it.
 */
package ui;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import gameobjects.GameObject;

import gameworld.GameRenderer;
import gameworld.GameWorld;

import helpers.AssetLoader;
import helpers.FlatColors;

import tweens.SpriteAccessor;
import tweens.Value;

public class Banner extends GameObject {
    public Text text;

    public Banner(GameWorld world, float x, float y, float width, float height, TextureRegion region, Color tint, Shape shapeType) {
        super(world, x, y, width, height, region, tint, shapeType);
        // The label is 100 units tall and is centred vertically in the bar: with a bar height of
        // 200, it sits at y + 50.
        text = new Text(world, 0, y + (height - 100) / 2, width, 100,
                AssetLoader.square, Color.WHITE, "GO!", AssetLoader.font, FlatColors.WHITE, 10, 1);
        sprite.setAlpha(0.8f);
    }

    private void reset() {
        // Rebuilds the label from the bar's current rectangle, so it returns to "GO!" with any
        // earlier setText or slide undone, and puts the bar back to 0.8 alpha.
        text = new Text(world, 0, rectangle.y + (rectangle.height - 100) / 2, rectangle.width, 100,
                AssetLoader.square, Color.WHITE, "GO!", AssetLoader.font, FlatColors.WHITE, 10, 1);
        sprite.setAlpha(0.8f);
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        text.update(delta);
    }

    @Override
    public void render(SpriteBatch spriteBatch, ShapeRenderer shapeRenderer) {
        super.render(spriteBatch, shapeRenderer);
        text.render(spriteBatch, shapeRenderer, GameRenderer.fontShader);
    }

    public void start() {
        // The Y scale is set to zero first so that the tween grows the bar from a flat line rather
        // than from its current height.
        sprite.setScale(1, 0);
        Tween.to(sprite, SpriteAccessor.SCALE_Y, 0.5f)
                .target(1).start(getManager());
        fadeInFromTo(0, 0.8f, 0.5f, 0);
        text.effectX(-world.gameWidth, 0, 0.5f, 0.5f);
    }

    public void startAndFinish() {
        sprite.setScale(1, 0);
        Tween.to(sprite, SpriteAccessor.SCALE_Y, 0.5f)
                .target(1).start(getManager());
        fadeInFromTo(0, 0.8f, 0.5f, 0);
        text.effectX(-world.gameWidth, 0, 0.5f, 0.5f);
        // The 1.5 s timer starts counting when this method is called, not when the entry animation
        // ends.
        finish(1.5f);
    }

    public void finish(float delay) {
        // The tween on a new Value with type -1 serves only as a timer: its COMPLETE callback
        // fires after delay seconds, and the exit animation is built there.
        Tween.to(new Value(), -1, delay)
                .target(1)
                .setCallbackTriggers(TweenCallback.COMPLETE)
                .setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int type, BaseTween<?> source) {
                        Tween.to(sprite, SpriteAccessor.SCALE_Y, 0.5f)
                                .target(0).delay(0.5f).start(getManager());
                        text.effectX(0, world.gameWidth, 0.5f, 0);
                        fadeOutFrom(0.8f, 0.5f, 0.5f);
                    }
                }).start(getManager());
    }

    public void setText(String s) {
        text.setText(s);
    }
}
