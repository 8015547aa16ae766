/*
 * Chooses each reel's top stop, either uniformly at random or from a gaffe.
 */
package com.h5g.math.util.logic;

import com.h5g.math.Gaffe;
import java.util.Random;

public class ReelStops {

    public static int[] randomStops(Random rng, int numberOfReels, byte[][] reelStrips) {
        int[] stops = new int[numberOfReels];
        for (int reel = 0; reel < numberOfReels; ++reel) {
            stops[reel] = rng.nextInt(reelStrips[reel].length);
        }
        return stops;
    }

    public static int[] gaffeBaseStops(Gaffe gaffe, byte[][] reelStrips) {
        return gaffe.getBaseStops();
    }

    public static int[] gaffeBonusStops(Gaffe gaffe, byte[][] reelStrips, int spin, Random rng, int numberOfReels) {
        int[][] stops = gaffe.getBonusStops();
        // Bonus spin n uses the gaffe's nth stops while the gaffe has that many; later spins, or a
        // gaffe without bonus stops, draw random stops.
        return stops != null && spin < stops.length ? stops[spin] :
            randomStops(rng, numberOfReels, reelStrips);
    }
}
