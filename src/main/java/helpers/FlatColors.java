/*
 * Holds the palette as libGDX colours, built once from six-digit RRGGBB hex strings and shared by
 * every object that tints with them.
 */
package helpers;

import com.badlogic.gdx.graphics.Color;

/**
 * The game's flat colours.
 */
public class FlatColors {
    public static final Color WHITE = parseColor("ffffff");
    public static final Color SKY = parseColor("d6eaf8");
    public static final Color DARK = parseColor("2c3e50");
    public static final Color GREEN = parseColor("27ae60");
    public static final Color BLUE = parseColor("2980b9");
    public static final Color ORANGE = parseColor("e67e22");
    public static final Color PURPLE = parseColor("8e44ad");
    public static final Color RED = parseColor("c0392b");
    public static final Color GREY = parseColor("7f8c8d");
    public static final Color PINK = parseColor("f5a3c7");

    /**
     * Color.valueOf parses the hex and gives full opacity when no alpha pair follows.
     */
    public static Color parseColor(String hex) {
        return Color.valueOf(hex);
    }
}
