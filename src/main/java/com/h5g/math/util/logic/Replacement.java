package com.h5g.math.util.logic;

import com.h5g.math.Gaffe;
import java.util.Random;

public class Replacement {

    public static byte[] randomReplacement(Random rng, int numberOfReels, byte[][] schemas, short[][][] perturbs) {
        // The schema is chosen uniformly, then each reel draws an entry of its perturb strip that
        // indexes the schema's symbols, so repeated entries weight that symbol, the same weights
        // LinesCalculation uses.
        int schema = rng.nextInt(schemas.length);
        byte[] replacement = new byte[numberOfReels];
        for (int reel = 0; reel < numberOfReels; ++reel) {
            short[] strip = perturbs[schema][reel];
            replacement[reel] = schemas[schema][strip[rng.nextInt(strip.length)]];
        }
        return replacement;
    }

    public static void performReplacement(byte[][] window, byte[] replacement, int blankSymbolIndex) {
        for (int reel = 0; reel < window.length; ++reel) {
            for (int row = 0; row < window[reel].length; ++row) {
                // Every blank on a reel becomes that reel's single replacement, so all blanks on
                // one reel show the same symbol; the window array is changed in place.
                if (window[reel][row] == blankSymbolIndex) {
                    window[reel][row] = replacement[reel];
                }
            }
        }
    }

    public static byte[] gaffeBonusReplacement(Gaffe gaffe, int spin, Random rng, int numberOfReels,
            byte[][] schemas, short[][][] perturbs) {
        byte[][] replacements = gaffe.getBonusReplacements();
        // Same fallback as the bonus stops: gaffe entries by spin index while present, random
        // choices afterwards.
        return replacements != null && spin < replacements.length ? replacements[spin] :
            randomReplacement(rng, numberOfReels, schemas, perturbs);
    }
}
