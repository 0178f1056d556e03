/*
 * Tests the map through MapApp instances: the neighborhood size for each neighborhood kind, how a
 * pathfinding run is scored against the expected path and visit order held in the x_ fields, that
 * resetPathfinding clears both, that a later run paints its path in a chosen terrain, and that
 * drawMap draws a cell's value and direction as dark text.
 */
package environment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class MapTest {

    @Test
    void mooreHasEightNeighborsAndNeumannFour() {
        assertEquals(8, new MapApp(100, Neighborhood.MOORE, 0).map().cell(1, 1).neighborhood().size());
        assertEquals(4, new MapApp(100, Neighborhood.NEUMANN, 0).map().cell(1, 1).neighborhood().size());
    }

    @Test
    void runIsScoredAgainstExpectedAndRunsAgainAfterReset() {
        MapApp app = new MapApp(100, Neighborhood.NEUMANN, 0);
        Map map = app.map();
        app.pcg(new pcg.DFS());
        app.pathfinding(new pathfinding.DFS(), null);
        double pathCells = 0, visitedCells = 0;
        Cell start = null, end = null;
        for (Cell c : map) {
            // Copying the run's own result into the expected fields makes the run score zero
            // errors.
            c.x_path(c.path());
            c.x_visited(c.visited());
            pathCells += c.path() != null ? 1 : 0;
            visitedCells += c.visited() != -1 ? 1 : 0;
            start = c.terrain() == Terrain.START ? c : start;
            end = c.terrain() == Terrain.END ? c : end;
        }
        assertEquals(0, map.pathErrors());
        // Pointing the end's expected path at start and stepping start makes one cell disagree and
        // turns END into WRONG. Each error rate then becomes one over the counted cells, so with
        // 40 path cells the path error is 1/41.
        end.x_path(start);
        app.x_step(start);
        assertEquals(Terrain.WRONG, end.terrain());
        assertEquals(1 / (pathCells + 1), map.pathErrors());
        assertEquals(1 / visitedCells, map.visitedErrors());

        map.resetPathfinding();
        for (Cell c : map) {
            assertEquals(-1, c.visited());
            assertEquals(-1, c.x_visited());
            assertNull(c.path());
            assertNull(c.x_path());
        }
        map.pathfindingTerrain(Terrain.PATH2);
        app.pathfinding(new pathfinding.DFS(), null);
        // Walking the new path from start to end shows that each cell between them now carries the
        // terrain set just before the run.
        for (Cell c = start.path(); c != end; c = c.path())
            assertEquals(Terrain.PATH2, c.terrain());
    }

    @Test
    void drawMapLabelsValueAndDirection() {
        MapApp app = new MapApp(100, Neighborhood.NEUMANN, 0);
        Cell c = app.map().cell(1, 1);
        // Gives cell (1, 1) a value and an eastward direction so that both labels are drawn.
        c.f_value(2.0).f_politic(c.neighbor(Neighbor.E));
        BufferedImage image = app.drawMap();
        // The two checked regions are the upper and lower halves of the 100-pixel square at (100,
        // 100).
        assertTrue(dark(image, 100, 100), "direction in the upper half");
        assertTrue(dark(image, 100, 150), "value in the lower half");
    }

    /** @return whether the 100 by 50 pixels from (x, y) hold text */
    private static boolean dark(BufferedImage image, int x, int y) {
        for (int i = x; i < x + 100; i++)
            for (int j = y; j < y + 50; j++)
                if ((image.getRGB(i, j) & 0xFF) < 100)
                    return true;
        return false;
    }
}
