package environment;

import java.util.List;

/**
 * A grid square. y is the column (0 to width-1) and x is the row (0 to height-1). The x_ prefixed
 * fields are a second set of visit and path data that Map compares with the plain ones.
 */
public class Cell {

    private final int y;
    private final int x;
    private final Map map;
    private boolean reachable;
    private double cost;
    private Terrain terrain;
    private Integer visited;
    private Integer x_visited;
    private Cell path;
    private Cell previousCell;
    private Cell x_path;
    private Double f_cost;
    private Double g_cost;
    private Double h_cost;
    private Double f_value;
    private Cell f_politic;

    public Cell(Map map, int y, int x) {
        this.map = map;
        this.y = y;
        this.x = x;
        reachable = false;
        cost = 1;
        terrain = Terrain.UNDEFINED;
        // Integer objects
        visited = -1;
        // -1 means not visited. Step numbers start at 0, so any other value is a visit order.
        x_visited = -1;
        // Cell objects
        path = null;
        x_path = null;
        previousCell = null;
        // get strategy
        f_politic = null;
        // double values
        f_value = Double.POSITIVE_INFINITY;
        // Infinity means not yet computed. For f_value, MapApp.drawMap prints nothing while it
        // stays infinite.
        f_cost = Double.POSITIVE_INFINITY;
        g_cost = Double.POSITIVE_INFINITY;
        h_cost = Double.POSITIVE_INFINITY;
    }

    public int y() {
        return y;
    }

    public int x() {
        return x;
    }

    public boolean reachable() {
        return reachable;
    }

    public Cell reachable(boolean r) {
        reachable = r;
        return this;
    }

    public double cost() {
        return cost;
    }

    public Cell cost(double c) {
        cost = c;
        return this;
    }

    public Terrain terrain() {
        return terrain;
    }

    public Cell terrain(Terrain t) {
        terrain = t;
        return this;
    }

    public Integer visited() {
        return visited;
    }

    public Cell visited(Integer v) {
        visited = v;
        return this;
    }

    public Integer x_visited() {
        return x_visited;
    }

    public Cell x_visited(Integer v) {
        x_visited = v;
        return this;
    }

    public Cell previousCell() {
        return previousCell;
    }

    public Cell previousCell(Cell c) {
        previousCell = c;
        return this;
    }

    public Cell path() {
        return path;
    }

    /**
     * A non-null link repaints this cell with the map's current pathfinding terrain unless it is
     * the start cell. Null clears the link but keeps the colour, so resetPathfinding leaves
     * earlier paint in place.
     */
    public Cell path(Cell c) {
        // the first cell keeps its terrain
        if (c != null && terrain != Terrain.START) {
            terrain(map.pathfindingTerrain());
        }
        path = c;
        return this;
    }

    public Cell x_path() {
        return x_path;
    }

    /**
     * Marks the cell WRONG when this link differs from path, so path must be set first. In the
     * other order, every non-start cell given an x_ link turns WRONG.
     */
    public Cell x_path(Cell c) {
        // the first cell keeps its terrain
        if (c != null && terrain != Terrain.START) {
            if (path != c) {
                terrain(Terrain.WRONG);
            }
        }
        x_path = c;
        return this;
    }

    public Map map() {
        return map;
    }

    /** @return f cost in A* algorithm (g_cost + h_cost) */
    public Double f_cost() {
        return f_cost;
    }

    /**
     * Value used in A* algorithm
     * 
     * @param v cost
     * @return this
     */
    public Cell f_cost(Double v) {
        f_cost = v;
        return this;
    }

    /** g_cost in A* algorithm */
    public Double g_cost() {
        return g_cost;
    }

    /**
     * g_cost Value used in A* algorithm
     * 
     * @param v cost
     * @return this
     */
    public Cell g_cost(Double v) {
        g_cost = v;
        return this;
    }

    /** @return h cost in A* algorithm */
    public Double h_cost() {
        return h_cost;
    }

    /**
     * h_cost Value used in A* algorithm
     * 
     * @param v cost
     * @return this
     */
    public Cell h_cost(Double v) {
        h_cost = v;
        return this;
    }

    /**
     * f_value Value used in gradient diffusion algorithm
     * 
     * @return double value
     */
    public Double f_value() {
        return f_value;
    }

    /**
     * f_value Value used in gradient diffusion algorithm
     * 
     * @param v value
     * @return this
     */
    public Cell f_value(Double v) {
        f_value = v;
        return this;
    }

    /**
     * f_politic Value used in gradient diffusion algorithm
     * 
     * @return the cell to move to
     */
    public Cell f_politic() {
        return f_politic;
    }

    /**
     * f_politic Value used in gradient diffusion algorithm
     * 
     * @param c cell
     * @return this
     */
    public Cell f_politic(Cell c) {
        f_politic = c;
        return this;
    }

    /** Returns the field with distance 1 if the field exists or else null */
    public Cell neighbor(Neighbor n) {
        return neighbor(n, 1);
    }

    /**
     * Moves d times the direction's unit offset. For example, NE with d = 2 from (5, 5) gives (7,
     * 3). Returns null instead of throwing when that lands off the map.
     */
    public Cell neighbor(Neighbor n, Integer d) {
        int y = y() + n.y(d);
        int x = x() + n.x(d);
        // y is bounded by width and x by height because y is the column.
        if (y < 0 || y >= map.width() || x < 0 || x >= map.height()) {
            return null;
        } else {
            return map.cell(y, x);
        }
    }

    public List<Cell> neighborhood() {
        return neighborhood(1);
    }

    public List<Cell> neighborhood(Integer d) {
        return map.getNeighborhood(this, d);
    }

}
