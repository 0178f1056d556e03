package pathfinding;

import environment.Cell;
import environment.MapApp;

/**
 * Callers may pass null for h, as the DFS tests do.
 */
public interface PathfindingStrategy {

    /**
     * Searches a path from start to end and paints it on the map
     * @param start cell to search from
     * @param end cell to search to
     * @param h heuristic used by the search, if any
     * @param app Containing current map instance
     */
    public void pathfind(Cell start, Cell end, HeuristicStrategy h, MapApp app);
}
