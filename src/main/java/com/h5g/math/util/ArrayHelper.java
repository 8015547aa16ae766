/*
 * Renders hits[symbol][count] as text, one row per symbol with its index, then the columns from
 * count 1 upward in scientific notation; column 0 is not printed.
 */
package com.h5g.math.util;

public class ArrayHelper {

    public static String prettyPrintHitsTable(double[][] hits) {
        StringBuilder table = new StringBuilder();
        for (int symbol = 0; symbol < hits.length; ++symbol) {
            table.append(String.format("%3d", symbol));
            for (int count = 1; count < hits[symbol].length; ++count) {
                table.append(String.format("%14e", hits[symbol][count]));
            }
            table.append('\n');
        }
        return table.toString();
    }
}
