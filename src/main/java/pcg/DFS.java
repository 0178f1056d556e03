/*
 * Carves a maze by randomized depth-first search from cell (1,1), jumping two cells at a time to a
 * still-unreachable cell and making it and the cell between them reachable sand. initWalls
 * separately sets rock on cells with an even coordinate.
 */
package pcg;

import environment.Cell;
import environment.Map;
import environment.MapApp;
import environment.Terrain;

import java.util.Arrays;
import java.util.List;

public class DFS implements PCGStrategy {
    @Override
    public MapApp pcg(MapApp app) {
        dfs(app.map().cell(1, 1), app);
        return app;
    }

    public void dfs(Cell c, MapApp app){
        List<Cell> neighbors = Arrays.asList(c.neighborhood(2).stream().filter(x -> !x.reachable()).toArray(Cell[]::new));
        while(!neighbors.isEmpty()) {
            Cell next = neighbors.get(c.map().random.nextInt(neighbors.size()));
            // carve the cell lying between the current and the chosen one
            Cell way = c.map().cell(c.y() - (c.y() - next.y()) / 2, c.x() - (c.x() - next.x()) / 2);
            // For c at x 1 and next at x 3, the in-between cell's x is 1 - (1 - 3) / 2 = 2.
            way.reachable(true);
            way.terrain(Terrain.SAND);
            next.reachable(true);
            next.terrain(Terrain.SAND);
            dfs(next, app);
            // Candidates are recomputed after the recursive call, since that call may already have
            // carved them; the loop ends once no cell two away is unreachable.
            neighbors = Arrays.asList(c.neighborhood(2).stream().filter(x -> !x.reachable()).toArray(Cell[]::new));
        }
    }

    public void initWalls(Map m){
        for(Cell c : m){
            if(c.x() % 2 == 0 || c.y() % 2 == 0)
                c.terrain(Terrain.ROCK);
        }
    }
}
