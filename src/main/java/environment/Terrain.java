/*
 * Cell kinds, each paired with the fill color MapApp paints for it. Every new Cell starts as
 * UNDEFINED, PATH1 is the map's default path color, and WRONG marks cells whose x_path differs
 * from their path.
 */
package environment;

import java.awt.Color;

public enum Terrain {
    SNOW(Color.WHITE), 
    ROCK(Color.DARK_GRAY), 
    GRASS(new Color(229, 255, 204)),
    WATER(Color.BLUE), 
    MOUNTAIN(new Color(139, 69, 19)), 
    SAND(new Color(255, 228, 181)),
    START(Color.GREEN),
    END(Color.RED),
    WRONG(new Color(255, 255, 0)),
    PATH1(new Color(204, 255, 255)),
    PATH2(new Color(153, 255, 255)),
    PATH3(new Color(102, 255, 255)),
    PATH4(new Color(51, 255, 255)),
    PATH5(new Color(0, 255, 255)),
    UNDEFINED(Color.LIGHT_GRAY);

    private Color color;

    private Terrain(Color color) {
        this.color = color;
    }

    public Color color() {
        return color;
    }
}
