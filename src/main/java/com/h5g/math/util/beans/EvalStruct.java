/*
 * One outcome: symbol, count, payline index (-1 for non-line wins), pay and awarded bonus spins.
 */
package com.h5g.math.util.beans;

public class EvalStruct {

    public int symbol;
    public int count;
    public int line = -1;
    public int win;
    public int spins;

    public EvalStruct(int symbol, int count) {
        this.symbol = symbol;
        this.count = count;
    }
}
