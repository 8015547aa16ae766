/*
 * Records one spin for output, with its stops, replacement, window, bonus flag and outcomes, and
 * sums the bonus spins those outcomes award; bonusTriggered is true when that sum is above 0.
 */
package com.h5g.math.util.beans;

import java.util.ArrayList;
import java.util.List;

public class SpinRecord {

    private final int[] stops;
    private final byte[] replacement;
    private byte[][] visibleWindow;
    private boolean isBonus;
    private final List<EvalStruct> outcomes = new ArrayList<>();

    public SpinRecord(int[] stops, byte[] replacement) {
        this.stops = stops;
        this.replacement = replacement;
    }

    public void setVisibleWindow(byte[][] visibleWindow) {
        this.visibleWindow = visibleWindow;
    }

    public void setIsBonus() {
        isBonus = true;
    }

    public void addOutcomes(List<EvalStruct> wins) {
        outcomes.addAll(wins);
    }

    public int getSpinsWon() {
        int spins = 0;
        for (EvalStruct outcome : outcomes) {
            spins += outcome.spins;
        }
        return spins;
    }

    public boolean bonusTriggered() {
        return getSpinsWon() > 0;
    }

    /**
     * Caps awarded spins to a budget in list order: spins of 3 and 2 with a budget of 4 become 3
     * and 1, and once the budget is spent, or if it starts negative, later outcomes get 0.
     */
    public void setSpinsForAllWins(int spins) {
        for (EvalStruct outcome : outcomes) {
            outcome.spins = Math.min(outcome.spins, Math.max(spins, 0));
            spins -= outcome.spins;
        }
    }
}
