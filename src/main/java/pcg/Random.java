package pcg;

import environment.Cell;
import environment.Map;
import environment.MapApp;
import environment.Terrain;

/**
 * Generation strategy to draw a random map
 */
public class Random implements PCGStrategy{

    /**
     * Generates random paths of rock through the given map
     * @param app Containing current map instance
     * @return MapApp containing randomly generated map
     */
    @Override
    public MapApp pcg(MapApp app){
        Map map = app.map();

        // start map with all cells being empty
        for(Cell c:map) {
            c.reachable(true);
            c.terrain(Terrain.GRASS);
        }

        //TODO give size to params

        int cells = (map.height() * map.width()) / 3;
        // One walk per third of the cells, so a 30x30 map gets 300 walks.
        for(int i = 0; i < cells; i++){
            int x = app.random().nextInt(app.map().height());
            int y = app.random().nextInt(app.map().width());

            // generate a random path of rock cells parting from (x,y)
            Cell next = map.cell(y,x);
            // Each step continues with probability 1/2, so half the walks mark no cell and a walk
            // marks one cell on average.
            while(app.random().nextBoolean()){
                // generate the next random point of a path
                next.reachable(false);
                next.terrain(Terrain.ROCK);
                // The next cell is any neighbour and may already be rock, so walks can overlap or
                // turn back.
                next = next.neighborhood().get(app.random().nextInt(next.neighborhood().size()));
            }
        }
        return app;
    }
}
