/*
 * Stores a width-by-height grid of Cell objects and answers lookups over it: cells by coordinate,
 * neighbors through the chosen Neighborhood's Neighbor offsets, and a cached list of reachable
 * cells. resetPathfinding clears the search marks, and pathErrors and visitedErrors compare each
 * cell's path and visited marks with their x_ counterparts.
 */
package environment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class Map implements Iterable<Cell> {

    private final int width;
    private final int height;
    private List<Cell> grid;
    private List<Cell> reachablePoints;
    private Terrain pathfindingTerrain;
    public Random random;
    private Neighborhood neighborhood;

    public Map(int w, int h, Neighborhood n) {
        height = h;
        width = w;
        neighborhood = n;
        grid = new ArrayList<Cell>(width * height);
        reachablePoints = null;
        random = new Random();
        random.setSeed(System.currentTimeMillis());
        // Terrain that Cell.path paints onto the cells it links.
        pathfindingTerrain = Terrain.PATH1;
        resetMap();
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    public Neighborhood neighborhood() {
        return neighborhood;
    }

    @Override
    public Iterator<Cell> iterator() {
        return grid.iterator();
    }

    public Map pathfindingTerrain(Terrain t) {
        pathfindingTerrain = t;
        return this;
    }

    public Terrain pathfindingTerrain() {
        return pathfindingTerrain;
    }

    public void resetMap() {
        grid = new ArrayList<Cell>(width * height);
        // Filling with x outer and y inner makes the list position match cell(y, x), and clearing
        // the cache forces it to be rebuilt.
        for (int x = 0; x < height; x++) {
            for (int y = 0; y < width; y++) {
                grid.add(new Cell(this, y, x));
            }
        }
        reachablePoints = null;
    }

    public void resetPathfinding() {
        for (Cell c : grid) {
            c.visited(-1);
            c.x_visited(-1);
            // Passing null leaves terrain unchanged, so colors painted by earlier paths remain.
            c.path(null);
            c.x_path(null);
        }
    }

    public Cell cell(int y, int x) {
        // y spans the width and x the height, e.g. with width 60, cell(3, 2) is index 3 + 2 * 60 =
        // 123.
        return grid.get(y + (x * width));
    }

    /** Returns the selectable field in the landscape */
    public List<Cell> getReachablesPoints() {
        // Built once after resetMap, then the same mutable list is returned every time, so
        // removals made by callers persist.
        if (reachablePoints == null) {
            reachablePoints = new ArrayList<Cell>(Arrays.asList(grid.stream().filter(c -> c.reachable())
                    .toArray(i -> new Cell[i])));
        }
        return reachablePoints;
    }

    /** Returns the neighbor fields of the field with distance 1 */
    public List<Cell> getNeighborhood(Cell c) {
        return getNeighborhood(c, 1);
    }

    /** Returns the neighbor fields of the field with distance radius */
    public List<Cell> getNeighborhood(Cell c, int d) {
        List<Cell> neighbors = new ArrayList<Cell>();
        // Offsets are scaled by d, so only the cells exactly d steps along each direction are
        // returned and out-of-range ones are dropped; NEUMANN at (0, 0) with d = 1 yields just two
        // cells.
        for (Neighbor n : Neighbor.neighbors(neighborhood)) {
            int y = c.y() + n.y(d);
            int x = c.x() + n.x(d);
            if (y >= 0 && y < width() && x >= 0 && x < height()) {
                neighbors.add(cell(y, x));
            }
        }
        return neighbors;
    }

    public double pathErrors() {
        double errors = 0;
        double pathCells = 0;
        for (Cell c : this) {
            if (c.path() != null || c.x_path() != null)
                pathCells++;
            if (c.path() != c.x_path())
                errors++;
        }
        // Share of marked cells whose path and x_path differ, e.g. 2 of 10 gives 0.2; the result
        // is NaN when no cell is marked.
        return errors / pathCells;
    }

    public double visitedErrors() {
        double errors = 0;
        double visitedCells = 0;
        for (Cell c : this) {
            if (c.visited() != -1 || c.x_visited() != -1)
                visitedCells++;
            if (!c.visited().equals(c.x_visited()))
                errors++;
        }
        return errors / visitedCells;
    }

}
