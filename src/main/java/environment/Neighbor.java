/*
 * Eight compass directions, each holding an offset pair (y horizontal; x vertical, with negative x
 * meaning north), a label that MapApp draws, and a flag marking the four orthogonal ones. Offsets
 * scale by a distance d, e.g. SE.x(3) = 3; neighbors returns all eight for MOORE and the four
 * flagged ones otherwise.
 */
package environment;

import java.util.Arrays;

public enum Neighbor {
    N(0, -1, "^", true), NE(1, -1, "NE", false), E(1, 0, ">", true), SE(1, 1, "SE", false), S(0, 1, "v",
            true), SW(-1, 1, "SW", false), W(-1, 0, "<", true), NW(-1, -1, "NW", false);

    private int y;
    private int x;
    private String direction;
    private boolean neumann;

    private Neighbor(int y, int x, String direction, boolean neumann) {
        this.y = y;
        this.x = x;
        this.direction = direction;
        this.neumann = neumann;
    }

    public int y() {
        return y;
    }

    public int y(int d) {
        return y * d;
    }

    public int x() {
        return x;
    }

    public int x(int d) {
        return x * d;
    }

    public String direction() {
        return direction;
    }

    public static Neighbor[] neighbors(Neighborhood n) {
        if (n == Neighborhood.MOORE)
            return Neighbor.values();
        else
            return Arrays.asList(Neighbor.values()).stream().filter(x -> x.neumann)
                    .toArray(i -> new Neighbor[i]);
    }

}
