/*
 * Loads TheMightyAtlas from its bundled JSON, runs gaffed plays and the analytic calculation, and
 * compares the Gson output, with quotes stripped, against fixed strings.
 */
package com.h5g.math;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.h5g.math.games.themightyatlas.TheMightyAtlas;
import org.junit.Test;

public class TheMightyAtlasTest {

    private static String play(TheMightyAtlas engine, String request) {
        return new Gson().toJson(engine.doSpin(new Gson().fromJson(request, EngineRequest.class)).getSpins()).replace("\"", "");
    }

    @Test
    public void gaffeBasePlayReplacesBlankAndPaysLineThroughWild() {
        assertEquals("[{stops:[9,0,1,0,0],replacement:[1,1,0,1,1],visibleWindow:[[2,0,1],[1,3,0],[0,0,1],[0,2,1],[1,0,1]],"
            + "isBonus:false,outcomes:[{symbol:0,count:3,line:0,win:10,spins:0}]}]",
            play(EngineHost.load(), "{bet:2,gaffe:{baseStops:[9,0,1,0,0],replacement:[1,1,0,1,1]}}"));
    }

    @Test
    public void bonusCapsRetriggerAtMaxAndCaptureWildTakesEveryType() {
        TheMightyAtlas engine = EngineHost.load();
        engine.setMaxBonusSpins(6);
        String spins = play(engine, "{bet:2,gaffe:{baseStops:[5,6,5,0,0],bonusStops:[[5,6,3,6,0]],bonusReplacements:[[0,0,0,0,0]]}}");
        // The text holds one isBonus per record, and splitting gives one more piece than matches;
        // seven records are the base play plus six bonus spins under the cap.
        assertEquals(7, spins.split("isBonus").length - 1);
        // On the bonus spin, four bonus symbols award 1 spin, and the capture wild advances types
        // 0, 1 and 2 to count 1, each paying 2 at bet 2.
        assertTrue(spins.contains("[{symbol:4,count:4,line:-1,win:0,spins:1},{symbol:0,count:1,line:-1,win:2,spins:0},"
            + "{symbol:1,count:1,line:-1,win:2,spins:0},{symbol:2,count:1,line:-1,win:2,spins:0}]"));
    }

    @Test
    public void calculateSharesBlanksByReplacementStrip() {
        // five wilds: 1/10 a reel in schema 0; (1 + 2 blanks x share) / 10 in schema 1
        assertTrue(EngineHost.load().calculate().contains(String.format("%e", (1e-5 + .2 * .2 * .3 / 36) / 2)));
    }
}
