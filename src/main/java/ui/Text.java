/*
 * Adds a label, its font, colour, padding and alignment to a GameObject box, whose touch area is
 * always a rectangle.
 */
package ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

import gameobjects.GameObject;

import gameworld.GameWorld;

/**
 * A string in a box, aligned by libGDX's Align and kept padding away from the box's edges; the
 * three-argument render draws only the string, the inherited one the box.
 */
public class Text extends GameObject {
    private String text;
    private final BitmapFont font;
    private final Color fontColor;
    private final int padding, align;

    public Text(GameWorld world, float x, float y, float width, float height, TextureRegion region, Color tint,
                String text, BitmapFont font, Color fontColor, int padding, int align) {
        super(world, x, y, width, height, region, tint, Shape.rectangle);
        this.text = text;
        this.font = font;
        this.fontColor = fontColor;
        this.padding = padding;
        this.align = align;
    }

    public void render(SpriteBatch spriteBatch, ShapeRenderer shapeRenderer, ShaderProgram fontShader) {
        spriteBatch.setShader(fontShader);
        // Fonts are shared between Texts, so the colour is set again on every draw.
        font.setColor(fontColor);
        // The y given is where the capitals' top goes: half the box height plus half the cap
        // height, which centres the capitals. A button at y 1400 that is 160 high centres them on
        // 1480. The width shrinks by padding on both sides, so 600 becomes 580, starting 10 in.
        font.draw(spriteBatch, text, sprite.getX() + padding,
                sprite.getY() + (sprite.getHeight() + font.getCapHeight()) / 2,
                sprite.getWidth() - 2 * padding, align, false);
        // null restores the batch's default shader for later draws.
        spriteBatch.setShader(null);
    }

    public void setText(String text) {
        this.text = text;
    }
}
