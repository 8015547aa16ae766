/*
 * Abstract game base that holds the symbol types, reel strips, paylines and window height read
 * from the game JSON, and derives the reel and symbol counts from them. EngineHost calls
 * initializeEngine once after loading and before it calls doSpin or calculate.
 */
package com.h5g.math;

import java.util.Random;

public abstract class SlotEngine {

    private int[] symbols;
    private byte[][] reelStrips;
    private int[][] paylines;
    private int numberOfStops;
    /**
     * Transient, so Gson neither reads nor writes it with the game JSON.
     */
    private transient Random rng = new Random();

    public abstract void initializeEngine();

    public abstract EngineResponse doSpin(EngineRequest request);

    public abstract String calculate();

    public int[] getSymbols() {
        return symbols;
    }

    public byte[][] getReelStrips() {
        return reelStrips;
    }

    public int[][] getPaylines() {
        return paylines;
    }

    public int getNumberOfStops() {
        return numberOfStops;
    }

    public int getNumberOfReels() {
        return reelStrips.length;
    }

    public int getNumberOfSymbols() {
        return symbols.length;
    }

    /**
     * A run can cover at most every reel, so the longest of-a-kind equals the reel count.
     */
    public int getMaxOfAKind() {
        return reelStrips.length;
    }

    public Random getRng() {
        return rng;
    }
}
