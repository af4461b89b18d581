/*
 * Lets the tween engine read and write a sprite's alpha, x or vertical scale, chosen by the type
 * constant; GameObject registers it for Sprite.
 */
package tweens;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Tween types of a Sprite: ALPHA, X and SCALE_Y (its vertical scale).
 */
public class SpriteAccessor implements TweenAccessor<Sprite> {
    /**
     * Type codes passed to Tween.to; they only need to differ from one another.
     */
    public static final int ALPHA = 1, X = 2, SCALE_Y = 4;

    @Override
    public int getValues(Sprite target, int tweenType, float[] returnValues) {
        switch (tweenType) {
            case ALPHA:
                returnValues[0] = target.getColor().a;
                break;
            case X:
                returnValues[0] = target.getX();
                break;
            case SCALE_Y:
                returnValues[0] = target.getScaleY();
                break;
        }
        // Each type uses one value; an unknown type leaves the array untouched.
        return 1;
    }

    @Override
    public void setValues(Sprite target, int tweenType, float[] newValues) {
        switch (tweenType) {
            case ALPHA:
                target.setAlpha(newValues[0]);
                break;
            case X:
                target.setX(newValues[0]);
                break;
            case SCALE_Y:
                // The horizontal scale is kept, so only the height stretches about the origin.
                target.setScale(target.getScaleX(), newValues[0]);
                break;
        }
    }
}
