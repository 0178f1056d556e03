/*
 * Tests depth-first pathfinding. On a maze carved by pcg.DFS, the path links must lead neighbor by
 * neighbor from START to END, with start visited first. When every neighbor of END is unreachable,
 * the search visits every other reachable cell, sets no path and leaves END's terrain unchanged.
 */
package pathfinding;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import environment.Cell;
import environment.Map;
import environment.MapApp;
import environment.Neighborhood;
import environment.Terrain;

import org.junit.jupiter.api.Test;

class DFSTest {

    @Test
    void pathLeadsFromStartToEndThroughNeighbors() {
        MapApp app = new MapApp(100, Neighborhood.NEUMANN, 0);
        app.pcg(new pcg.DFS());
        app.pathfinding(new DFS(), null);
        Cell start = null, end = null;
        for (Cell c : app.map()) {
            start = c.terrain() == Terrain.START ? c : start;
            end = c.terrain() == Terrain.END ? c : end;
        }
        // Start must have visit order 0.
        assertEquals(0, start.visited());
        Cell c = start;
        // The bound of 96 steps ends the walk if the path links form a cycle, so the test fails on
        // the final assertion instead of looping forever.
        for (int i = 0; c != end && i < 96; i++) {
            assertTrue(c.neighborhood().contains(c.path()));
            c = c.path();
        }
        assertEquals(end, c);
    }

    @Test
    void walledOffEndIsSearchedWithoutPath() {
        MapApp app = new MapApp(100, Neighborhood.NEUMANN, 0);
        Map map = app.map();
        for (Cell c : map)
            c.reachable(true);
        Cell end = map.cell(6, 4).terrain(Terrain.END);
        // Making every neighbor of END unreachable walls it off while every other cell stays
        // reachable.
        for (Cell c : end.neighborhood())
            c.reachable(false);
        new DFS().pathfind(map.cell(0, 0).terrain(Terrain.START), end, null, app);
        for (Cell c : map) {
            assertNull(c.path());
            // Each reachable cell except END must be visited, while the walls and END keep -1.
            assertEquals(c.reachable() && c != end, c.visited() != -1);
        }
        assertEquals(Terrain.END, end.terrain());
    }
}
