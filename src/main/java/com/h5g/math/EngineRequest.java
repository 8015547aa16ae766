/*
 * Carries one play's bet and optional gaffe, as Gson reads them from the request JSON.
 */
package com.h5g.math;

public class EngineRequest {

    private int bet;
    private Gaffe gaffe;

    public int getBet() {
        return bet;
    }

    public Gaffe getGaffe() {
        return gaffe;
    }
}
