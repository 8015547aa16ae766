// Stand-in for the game server that hosts the engine: loads it, then runs calculate() or a play and prints it.
package com.h5g.math;

import com.google.gson.Gson;
import com.h5g.math.games.themightyatlas.TheMightyAtlas;
import com.h5g.math.util.beans.SpinRecord;
import java.io.InputStreamReader;

public class EngineHost {

    /**
     * initializeEngine runs only after Gson has filled the fields from the JSON resource, so it
     * can build tables from them.
     */
    public static TheMightyAtlas load() {
        TheMightyAtlas engine = new Gson().fromJson(new InputStreamReader(
            EngineHost.class.getResourceAsStream("/TheMightyAtlas.json")), TheMightyAtlas.class);
        engine.initializeEngine();
        return engine;
    }

    public static void main(String[] args) {
        SlotEngine engine = load();
        // args[0] is either the word calculate or a JSON EngineRequest, and the play prints one
        // JSON line per spin record.
        if (args[0].equals("calculate")) {
            System.out.println(engine.calculate());
            return;
        }
        for (SpinRecord spin : engine.doSpin(new Gson().fromJson(args[0], EngineRequest.class)).getSpins()) {
            System.out.println(new Gson().toJson(spin));
        }
    }
}
