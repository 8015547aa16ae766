/*
 * Plays one slot round per request: a base spin whose reel stops and symbol replacement are random
 * or forced by a gaffe, then evaluated for line wins and bonus scatters. If the base spin triggers
 * the bonus, free spins follow with the same steps plus a capture check on one window cell, and a
 * single capture-state array is shared across that round. The number of free spins is capped by
 * maxBonusSpins. initializeEngine must run first, because doSpin and calculate both read the
 * cached paytable it builds.
 */
package com.h5g.math.games.themightyatlas;

import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.SlotEngine;
import com.h5g.math.util.ArrayHelper;
import com.h5g.math.util.beans.EvalStruct;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.calculators.LinesCalculation;
import com.h5g.math.util.evaluators.CaptureEvaluation;
import com.h5g.math.util.evaluators.LinesEvaluation;
import com.h5g.math.util.evaluators.ScattersEvaluation;
import com.h5g.math.util.logic.ReelStops;
import com.h5g.math.util.logic.Replacement;
import com.h5g.math.util.logic.VisibleWindow;

public class TheMightyAtlas extends SlotEngine {

    // configuration
    private short[][] pays;
    /**
     * Schemas and perturbs always travel together, both into replacement generation during spins
     * and into the hit calculation in calculate.
     */
    private byte[][] schemas;
    private short[][][] perturbs;

    private int bonusSymbolType;
    /**
     * Passed to performReplacement together with the replacement and the window after every spin,
     * and to the hit calculation.
     */
    private int blankSymbolIndex;

    /**
     * captureReel indexes the first dimension of the visible window and captureRow the second;
     * that single cell is the only input to capture evaluation.
     */
    private int captureReel;
    private int captureRow;
    private int captureWild;

    /**
     * Limits both how many free spins are played and how many further free spins a single bonus
     * spin may report.
     */
    private int maxBonusSpins;
    private int[] bonusSpinAwards;
    /**
     * Its length sets the size of the capture-state array, one slot per capture type.
     */
    private int[] captureTypes;
    private int[] captureAwards;

    // cache
    private EvalStruct[][][][][][] paytable;

    /**
     * Builds the line paytable from symbols, pays, reel count and max-of-a-kind. Until this runs,
     * paytable is null when passed to line evaluation and calculation.
     */
    public void initializeEngine() {
        paytable = LinesEvaluation.generatePaytable(
            getSymbols(), getPays(), getNumberOfReels(), getMaxOfAKind());
    }

    public EngineResponse doSpin(EngineRequest request) {
        EngineResponse response = new EngineResponse();
        // Becomes true once cumulative awards reach the cap; every later bonus spin then has its
        // award forced to zero.
        boolean maxFreeSpinsAwarded = false;

        // generate random stops (except in case of gaffe)
        int[] stops = request.getGaffe() != null ? ReelStops.gaffeBaseStops(request.getGaffe(), getReelStrips()) :
            ReelStops.randomStops(getRng(), getNumberOfReels(), getReelStrips());
        
        // generate random replacement (except in case of gaffe)
        byte[] replacement = request.getGaffe() != null && request.getGaffe().getReplacement() != null ? request.getGaffe().getReplacement() :
            Replacement.randomReplacement(getRng(), getNumberOfReels(), getSchemas(), getPerturbs());

        // get visible window for stops
        byte[][] visibleWindow = VisibleWindow.generateVisibleWindow(
            stops, getReelStrips(), getNumberOfReels(), getNumberOfStops());

        // apply replacement to window
        Replacement.performReplacement(visibleWindow, replacement, getBlankSymbolIndex());

        // create base spin record
        SpinRecord baseSpin = new SpinRecord(stops, replacement);
        baseSpin.setVisibleWindow(visibleWindow);
        baseSpin.addOutcomes(LinesEvaluation.evaluate(visibleWindow, request.getBet(), getPaylines(), paytable, getPays()));
        baseSpin.addOutcomes(ScattersEvaluation.evaluateBonus(visibleWindow, getSymbols(), getBonusSymbolType(), getBonusSpinAwards()));

        response.addSpin(baseSpin);

        // if base triggered bonus, we do those spins.
        if (baseSpin.bonusTriggered()) {
            // Created once per bonus round and passed to every free spin's capture evaluation, so
            // whatever it records carries across the spins of this round and starts fresh on each
            // doSpin call.
            int [] captureState = new int[getCaptureTypes().length];

            int totalFreeSpinsAwarded = baseSpin.getSpinsWon();

            // The bound is re-read on each pass, so spins won inside the bonus extend the loop.
            for (int spin = 0; spin < totalFreeSpinsAwarded; ++spin) {
                // Hard stop: with a cap of 50 and 60 awarded, only spins 0 to 49 are played.
                if (spin >= getMaxBonusSpins()) {
                    break;
                }

                // generate random stops (except in case of gaffe)
                stops = request.getGaffe() != null ? ReelStops.gaffeBonusStops(request.getGaffe(), getReelStrips(), spin, getRng(), getNumberOfReels()) :
                    ReelStops.randomStops(getRng(), getNumberOfReels(), getReelStrips());

                // generate random replacement (except in case of gaffe)
                replacement = request.getGaffe() != null ? Replacement.gaffeBonusReplacement(request.getGaffe(), spin, getRng(), getNumberOfReels(), getSchemas(), getPerturbs()) :
                    Replacement.randomReplacement(getRng(), getNumberOfReels(), getSchemas(), getPerturbs());

                // get visible window for stops
                visibleWindow = VisibleWindow.generateVisibleWindow(
                    stops, getReelStrips(), getNumberOfReels(), getNumberOfStops());

                // apply replacement to window
                Replacement.performReplacement(visibleWindow, replacement, getBlankSymbolIndex());

                // create bonus spin record
                SpinRecord bonusSpin = new SpinRecord(stops, replacement);

                bonusSpin.setIsBonus();
                bonusSpin.setVisibleWindow(visibleWindow);
                bonusSpin.addOutcomes(LinesEvaluation.evaluate(visibleWindow, request.getBet(), getPaylines(), paytable, getPays()));
                bonusSpin.addOutcomes(ScattersEvaluation.evaluateBonus(visibleWindow, getSymbols(), getBonusSymbolType(), getBonusSpinAwards()));
                // Capture looks only at the one cell at captureReel/captureRow, after replacement
                // has been applied.
                bonusSpin.addOutcomes(CaptureEvaluation.evaluate(visibleWindow[getCaptureReel()][getCaptureRow()], request.getBet(), getCaptureTypes(), getCaptureWild(), captureState, getCaptureAwards()));

                // Added uncapped, so the total can exceed the cap; the checks below compare
                // against this raw sum.
                totalFreeSpinsAwarded += bonusSpin.getSpinsWon();

                // Example with a cap of 20: earlier awards are 18 and this spin wins 5, so the
                // total is 23. That exceeds 20, and the award is trimmed to 20 - (23 - 5) = 2. The
                // subtraction reads getSpinsWon before setSpinsForAllWins changes it.
                if (maxFreeSpinsAwarded) {
                    // we were at the max before, so this spin can't award any more free spins.
                    bonusSpin.setSpinsForAllWins(0);
                } else if (getMaxBonusSpins() < totalFreeSpinsAwarded) {
                    // we reached max with this spin. It can at most award MaxFreeSpins minus all previous awards.
                    bonusSpin.setSpinsForAllWins(getMaxBonusSpins() - (totalFreeSpinsAwarded - bonusSpin.getSpinsWon()));
                }

                // Uses <= so that an exact hit also sets the flag: a total of exactly 20 keeps
                // this spin's award, but every later spin gets 0.
                if (getMaxBonusSpins() <= totalFreeSpinsAwarded) {
                    // we allocated max free spins. All successive spins don't award any.
                    maxFreeSpinsAwarded = true;
                }

                // Bonus spins are appended in play order after the base spin.
                response.addSpin(bonusSpin);
            }
        }

        return response;
    }

    /**
     * Returns a text report made of a header plus the hit-probability table from the line
     * calculation with replacement. It covers line hits only, not bonus or capture, and relies on
     * the cached paytable.
     */
    public String calculate() {
        StringBuilder theString = new StringBuilder();

        theString.append("HIT PROBABILITIES:\n")
            .append(ArrayHelper.prettyPrintHitsTable(
                LinesCalculation.calculateWithReplacement(
                    getNumberOfSymbols(), getMaxOfAKind(), 
                    getReelStrips(), getSchemas(), getBlankSymbolIndex(),
                    paytable, getPerturbs())));

        return theString.toString();
    }
    
    /**
     * Getters return the stored references; doSpin and calculate read all configuration through
     * them.
     */
    public short[][] getPays() {
        return pays;
    }

    public byte[][] getSchemas() {
        return schemas;
    }

    public short[][][] getPerturbs() {
        return perturbs;
    }

    public int getBonusSymbolType() {
        return bonusSymbolType;
    }

    public int getBlankSymbolIndex() {
        return blankSymbolIndex;
    }

    public int getCaptureReel() {
        return captureReel;
    }

    public int getCaptureRow() {
        return captureRow;
    }

    public int getCaptureWild() {
        return captureWild;
    }

    public int getMaxBonusSpins() {
        return maxBonusSpins;
    }

    public int[] getBonusSpinAwards() {
        return bonusSpinAwards;
    }

    public int[] getCaptureTypes() {
        return captureTypes;
    }

    public int[] getCaptureAwards() {
        return captureAwards;
    }

    /**
     * Setters store the reference they are given. Configuration should be set before
     * initializeEngine, since the paytable is built from getPays.
     */
    public void setPays(short[][] pays) {
        this.pays = pays;
    }

    public void setSchemas(byte[][] schemas) {
        this.schemas = schemas;
    }

    public void setPerturbs(short[][][] perturbs) {
        this.perturbs = perturbs;
    }

    public void setBonusSymbolType(int bonusSymbolType) {
        this.bonusSymbolType = bonusSymbolType;
    }

    public void setBlankSymbolIndex(int blankSymbolIndex) {
        this.blankSymbolIndex = blankSymbolIndex;
    }

    public void setCaptureReel(int captureReel) {
        this.captureReel = captureReel;
    }

    public void setCaptureRow(int captureRow) {
        this.captureRow = captureRow;
    }

    public void setCaptureWild(int captureWild) {
        this.captureWild = captureWild;
    }

    public void setMaxBonusSpins(int maxBonusSpins) {
        this.maxBonusSpins = maxBonusSpins;
    }

    public void setBonusSpinAwards(int[] bonusSpinAwards) {
        this.bonusSpinAwards = bonusSpinAwards;
    }

    public void setCaptureTypes(int[] captureTypes) {
        this.captureTypes = captureTypes;
    }

    public void setCaptureAwards(int[] captureAwards) {
        this.captureAwards = captureAwards;
    }
}
