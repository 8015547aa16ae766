/*
 * Counts bonus-type symbols anywhere in the window and returns one outcome with the spins for that
 * count, or none when that award is 0; symbol holds the last bonus symbol found.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.EvalStruct;
import java.util.List;

public class ScattersEvaluation {

    public static List<EvalStruct> evaluateBonus(byte[][] window, int[] symbols, int bonusSymbolType, int[] bonusSpinAwards) {
        EvalStruct bonus = new EvalStruct(0, 0);
        for (byte[] reel : window) {
            for (byte symbol : reel) {
                if (symbols[symbol] == bonusSymbolType) {
                    bonus.symbol = symbol;
                    ++bonus.count;
                }
            }
        }
        // Counts past the end of the award table use its last entry.
        bonus.spins = bonusSpinAwards[Math.min(bonus.count, bonusSpinAwards.length - 1)];
        return bonus.spins > 0 ? List.of(bonus) : List.of();
    }
}
