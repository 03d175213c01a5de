// The stand-in's launcher: starts a single-player game with the mods loaded, ticks it 20 times a second, and runs each line of input as the player's chat.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class Launcher {
    private static final String END = "\0end";

    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        Game game = new Game(Path.of(""));
        System.out.println("Single-player world started; " + game.server.m_129785_().size() + " levels. Type a command, e.g. /lostsoul event event_chara_1");
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.add(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            lines.add(END);
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            long tickStart = System.nanoTime();
            game.tick();
            // The HUD is drawn once per tick, where the game draws it every frame.
            game.renderHud();
            for (String line; (line = lines.poll()) != null; ) {
                if (line.equals(END)) {
                    return;
                }
                if (!line.isBlank()) {
                    game.chat(line);
                }
            }
            // A late tick is not made up later; the game's server runs extra ticks to catch up.
            TimeUnit.NANOSECONDS.sleep(Math.max(0, 50_000_000 - (System.nanoTime() - tickStart)));
        }
    }
}
