package pcg;

import environment.MapApp;

/**
 * Each implementation here fills the map of the given app and returns that same app.
 */
public interface PCGStrategy {

    /**
     * Generates a random map using the selected PCG algorithm
     * @param app Containing current map instance
     * @return MapApp containing randomly generated map
     */
    public MapApp pcg(MapApp app);
}
