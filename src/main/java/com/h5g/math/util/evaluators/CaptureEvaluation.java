/*
 * Advances the capture counters for one landed symbol and pays each advanced type.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.EvalStruct;
import java.util.ArrayList;
import java.util.List;

public class CaptureEvaluation {

    public static List<EvalStruct> evaluate(byte symbol, int bet, int[] captureTypes, int captureWild, int[] captureState, int[] captureAwards) {
        List<EvalStruct> wins = new ArrayList<>();
        for (int type = 0; type < captureTypes.length; ++type) {
            // A symbol equal to captureWild advances every type. captureState is changed in place,
            // so counts carry between calls, and counts beyond the award table use its last entry:
            // 4 awards and count 6 read index 3.
            if (symbol == captureTypes[type] || symbol == captureWild) {
                EvalStruct win = new EvalStruct(captureTypes[type], ++captureState[type]);
                win.win = captureAwards[Math.min(captureState[type], captureAwards.length - 1)] * bet;
                wins.add(win);
            }
        }
        return wins;
    }
}
