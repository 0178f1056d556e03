package pathfinding;

import environment.Cell;
import environment.MapApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Depth-first search: it follows the first open neighbour until the end is hit or it is stuck, so
 * the path it finds need not be the shortest.
 */
public class DFS implements PathfindingStrategy {
    private MapApp app;

    @Override
    public void pathfind(Cell start, Cell end, HeuristicStrategy h, MapApp app) {
        // Kept in a field so the recursive search and drawPath can use it without passing it
        // along.
        this.app = app;
        if (search(start, end))
            drawPath(end, start);
    }

    /**
     * Searches depth-first through the reachable, unvisited cells, checking at every step whether the end has been reached
     *
     * @return true if path is found, otherwise false
     */
    private boolean search(Cell current, Cell end){
        app.step(current);
        if(current == end){
            return true;
        }

        // Only neighbours with visited() == -1 that are reachable are candidates.
        List<Cell> neighbors = new ArrayList<>(Arrays.asList(current.neighborhood().stream()
                .filter(c -> c.visited() == -1 && c.reachable())
                .toArray(Cell[]::new)));
        while(neighbors.size() != 0){
            if(search(neighbors.get(0), end)){
                return true;
            }
            // The list is rebuilt after each recursive call because that call may have visited
            // cells that were in it. The loop ends once no candidate is left.
            neighbors = new ArrayList<>(Arrays.asList(current.neighborhood().stream()
                    .filter(c -> c.visited() == -1 && c.reachable())
                    .toArray(Cell[]::new)));
        }
        return false;
    }

    /**
     * recolors cells to visually represent the path found
     * @param current currently observed cell
     * @param start starting cell
     */
    private void drawPath(Cell current, Cell start){
        if(current == start){
            return;
        }
        // Takes the cell with the lowest visited() value among current and its visited neighbours.
        // On a tie the later candidate wins.
        Cell next = current.neighborhood().stream()
                .filter(c -> c.visited() != -1)
                .reduce(current, (first, second) -> {
            return (first.visited() < second.visited() ? first : second);
        });
        next.path(current);
        drawPath(next, start);
    }
}
