// The stand-in's single-player game: an integrated server and the client in one JVM, with one player logged in.
package standin;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import com.mojang.blaze3d.platform.Window;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.event.village.WandererTradesEvent;

public final class Game {
    public final MinecraftServer server = new MinecraftServer();
    public final Minecraft client = new Minecraft(new Window(427, 240));
    public final Int2ObjectMap<List<VillagerTrades.ItemListing>> farmerTrades = new Int2ObjectOpenHashMap<>();
    public final List<VillagerTrades.ItemListing> wandererTrades = new ArrayList<>();
    public final List<VillagerTrades.ItemListing> rareWandererTrades = new ArrayList<>();
    public final ServerPlayer player;

    /** Loads the mods (config from gameDir/config), starts the server with the overworld and each shipped dimension, and logs the player in. */
    public Game(Path gameDir) throws Exception {
        Loader.load(Dist.CLIENT, gameDir);
        server.createLevel(Level.f_46428_);
        for (Path root : Loader.MOD_ROOTS) {
            for (Path dimension : Loader.find(root, "data/*/dimension/*.json")) {
                String name = dimension.getFileName().toString();
                server.createLevel(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(
                        root.relativize(dimension).getName(1).toString(), name.substring(0, name.length() - 5))));
            }
        }
        // Posted once; Forge posts it again on each data reload.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        for (int level = 1; level <= 5; level++) {
            farmerTrades.put(level, new ArrayList<>());
        }
        // Only the farmer profession gets a trade event here; Forge posts one for every
        // profession.
        MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(farmerTrades, VillagerProfession.f_35590_));
        MinecraftForge.EVENT_BUS.post(new WandererTradesEvent(wandererTrades, rareWandererTrades));

        ClientPacketListener clientListener = new ClientPacketListener(client);
        player = join(clientListener.m_104910_());
        client.f_91074_ = new LocalPlayer(new Level(Level.f_46428_, true), clientListener);
        client.f_91074_.m_20084_(player.m_20148_());
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
    }

    /** A player joins the overworld at 0, 0, 0 on the given connection. */
    public ServerPlayer join(Connection connection) {
        ServerPlayer joined = new ServerPlayer(server, server.m_129783_());
        joined.f_8906_ = new ServerGamePacketListenerImpl(connection);
        server.m_129783_().m_7967_(joined);
        return joined;
    }

    /** One tick: the server's levels, then the client player's tick. */
    public void tick() {
        server.tickChildren();
        client.f_91074_.m_8119_();
    }

    /** The client draws its HUD; what is drawn is returned. */
    public GuiGraphics renderHud() {
        GuiGraphics graphics = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new RenderGuiEvent.Post(graphics));
        return graphics;
    }

    /** A chat line, run as the player through the command dispatcher. */
    public int chat(String line) {
        return server.m_129892_().m_230957_(new CommandSourceStack(player, player), line);
    }

    /** The server loads a loot table: an empty table that the mods may add to. */
    public static LootTable loadLootTable(ResourceLocation name) {
        LootTable table = new LootTable();
        MinecraftForge.EVENT_BUS.post(new LootTableLoadEvent(name, table));
        return table;
    }

    /** The chat messages that a player has received, as text. */
    public static List<String> messages(ServerPlayer player) {
        return player.f_8906_.f_9742_.sent.stream().filter(ClientboundSystemChatPacket.class::isInstance)
                .map(packet -> ((ClientboundSystemChatPacket) packet).content().getString()).toList();
    }

    public ServerLevel level(String dimension) {
        return server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(dimension)));
    }
}
