package tweens;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * A float that a tween drives; being its own accessor, it also serves as a plain timer.
 */
public class Value implements TweenAccessor<Value> {
    private float value;

    @Override
    public int getValues(Value target, int tweenType, float[] returnValues) {
        returnValues[0] = target.value;
        return 1;
    }

    @Override
    public void setValues(Value target, int tweenType, float[] newValues) {
        target.value = newValues[0];
    }
}
