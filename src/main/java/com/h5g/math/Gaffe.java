/*
 * Holds fixed reel stops and blank replacements for the base spin and, indexed by bonus spin, for
 * bonus spins; missing or too-short bonus arrays fall back to random draws.
 */
package com.h5g.math;

public class Gaffe {

    private int[] baseStops;
    private byte[] replacement;
    private int[][] bonusStops;
    private byte[][] bonusReplacements;

    public int[] getBaseStops() {
        return baseStops;
    }

    public byte[] getReplacement() {
        return replacement;
    }

    public int[][] getBonusStops() {
        return bonusStops;
    }

    public byte[][] getBonusReplacements() {
        return bonusReplacements;
    }
}
