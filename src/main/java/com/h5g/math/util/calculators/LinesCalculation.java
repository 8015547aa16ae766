/*
 * Computes the exact chance of each symbol-and-count line win on one payline, averaged over
 * equally likely replacement schemas. For each schema it builds per-reel symbol probabilities,
 * then adds the product of the five reels' probabilities for every symbol combination that the
 * precomputed paytable maps to a win.
 */
package com.h5g.math.util.calculators;

import com.h5g.math.util.beans.EvalStruct;

public class LinesCalculation {

    public static double[][] calculateWithReplacement(int numberOfSymbols, int maxOfAKind, byte[][] reelStrips, byte[][] schemas,
            int blankSymbolIndex, EvalStruct[][][][][][] paytable, short[][][] perturbs) {
        int n = numberOfSymbols;
        double[][] hits = new double[n][maxOfAKind + 1];
        for (int schema = 0; schema < schemas.length; ++schema) {
            double[][] p = new double[reelStrips.length][n];
            for (int reel = 0; reel < reelStrips.length; ++reel) {
                double stop = 1.0 / reelStrips[reel].length;
                short[] strip = perturbs[schema][reel];
                for (byte symbol : reelStrips[reel]) {
                    if (symbol != blankSymbolIndex) {
                        p[reel][symbol] += stop;
                        continue;
                    }
                    // A blank's share is split evenly over its perturb strip's entries: on a
                    // 10-stop reel with a 3-entry strip, each blank adds 1/30 to each listed
                    // schema symbol, and a repeated entry adds twice.
                    for (short k : strip) {
                        p[reel][schemas[schema][k]] += stop / strip.length;
                    }
                }
            }
            for (int a = 0; a < n; ++a) for (int b = 0; b < n; ++b) for (int c = 0; c < n; ++c) for (int d = 0; d < n; ++d) for (int e = 0; e < n; ++e) {
                for (EvalStruct win : paytable[a][b][c][d][e]) {
                    // Multiplying assumes the reels are independent; dividing by the schema count
                    // weights each schema equally, as randomReplacement chooses one uniformly.
                    hits[win.symbol][win.count] += p[0][a] * p[1][b] * p[2][c] * p[3][d] * p[4][e] / schemas.length;
                }
            }
        }
        return hits;
    }
}
