/*
 * Precomputes the best line win for every five-symbol combination, then scores each payline of a
 * window with a single lookup.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.EvalStruct;
import java.util.ArrayList;
import java.util.List;

public class LinesEvaluation {

    public static EvalStruct[][][][][][] generatePaytable(int[] symbols, short[][] pays, int numberOfReels, int maxOfAKind) {
        int n = symbols.length;
        EvalStruct[][][][][][] paytable = new EvalStruct[n][n][n][n][n][];
        for (int a = 0; a < n; ++a) for (int b = 0; b < n; ++b) for (int c = 0; c < n; ++c) for (int d = 0; d < n; ++d) for (int e = 0; e < n; ++e) {
            int[] line = {a, b, c, d, e};
            EvalStruct best = null;
            for (int symbol = 0; symbol < n; ++symbol) {
                int count = 0;
                // a plain symbol's run takes wilds too
                while (count < maxOfAKind && (symbols[symbol] < 2 && line[count] == symbol
                        || symbols[symbol] == 0 && symbols[line[count]] == 1)) {
                    ++count;
                }
                // Keeps only the highest-paying run, and the strict comparison means a tie goes to
                // the lower symbol index.
                if (pays[symbol][count] > 0 && (best == null || pays[symbol][count] > pays[best.symbol][best.count])) {
                    best = new EvalStruct(symbol, count);
                }
            }
            paytable[a][b][c][d][e] = best == null ? new EvalStruct[0] : new EvalStruct[] {best};
        }
        return paytable;
    }

    /**
     * Reads each payline's row on every reel from window[reel][row], looks up its win and pays
     * pays[symbol][count] times the bet; a pay of 5 at bet 2 gives 10.
     */
    public static List<EvalStruct> evaluate(byte[][] window, int bet, int[][] paylines, EvalStruct[][][][][][] paytable, short[][] pays) {
        List<EvalStruct> wins = new ArrayList<>();
        for (int line = 0; line < paylines.length; ++line) {
            int[] rows = paylines[line];
            for (EvalStruct entry : paytable[window[0][rows[0]]][window[1][rows[1]]][window[2][rows[2]]][window[3][rows[3]]][window[4][rows[4]]]) {
                EvalStruct win = new EvalStruct(entry.symbol, entry.count);
                win.line = line;
                win.win = pays[entry.symbol][entry.count] * bet;
                wins.add(win);
            }
        }
        return wins;
    }
}
