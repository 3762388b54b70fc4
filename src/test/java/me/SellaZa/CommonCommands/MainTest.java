/*
 * Runs the plugin end to end against the stub server. Each test builds a Server over a fresh
 * temporary folder; the Server loads the main class that plugin.yml names and enables it. The test
 * then feeds console lines such as join, op, perm, give, move and "name /command". Assertions read
 * back each player's recorded messages, location, game mode and inventory, and the config.yml
 * written under plugins/CommonCommands. Two Servers started in one test share that folder, so the
 * second sees the files the first left behind.
 */
package me.SellaZa.CommonCommands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each command as the server runs it: plugin.yml loads Main, and console lines drive the players. */
class MainTest
{
    /**
     * JUnit gives each test a new empty directory and deletes it afterwards, so no saved home
     * leaks from one test into another.
     */
    @TempDir
    File folder;

    /**
     * Lines run in the order given, and op, perm, give and move look the player up by name, so
     * they must come after that player's join line.
     */
    private Server start(String... lines) throws Exception
    {
        Server server = new Server(folder);
        for (String line : lines)
        {
            server.console(line);
        }
        return server;
    }

    private String config() throws Exception
    {
        // The folder name comes from the name field in plugin.yml. readString throws if the plugin
        // never saved a config.
        return Files.readString(new File(folder, "plugins/CommonCommands/config.yml").toPath());
    }

    @Test
    void homesOfAnEarlierRunStayThroughRestart() throws Exception
    {
        // The second run starts with no players and only enables and disables the plugin. Whatever
        // that does to config.yml, alice's home must still be there afterwards.
        start("join alice 1 2 3", "op alice", "alice /sethome").stop();
        start().stop();
        assertEquals("alice:\n  x: 1\n  y: 2\n  z: 3\n", config());
    }

    @Test
    void sethomeSavesFlooredBlockCoordinates() throws Exception
    {
        // The joining position is floored per axis, so 10.7 gives 10 and -3.2 gives -4, not -3 as
        // a plain int cast would.
        Player alice = start("join alice 10.7 64 -3.2", "op alice", "alice /sethome").getPlayer("alice");
        assertEquals(List.of("Home Set!"), alice.getMessages());
        assertEquals("alice:\n  x: 10\n  y: 64\n  z: -4\n", config());
    }

    @Test
    void homeTeleportsToTheSavedHome() throws Exception
    {
        // The home is saved as 5, 70, -8, so returning there gives 5.0 rather than the 5.5 she
        // joined at.
        Player alice = start("join alice 5.5 70 -8", "op alice", "alice /sethome", "move alice 0 0 0", "alice /home")
                .getPlayer("alice");
        assertEquals("5.0 70.0 -8.0 in world", alice.getLocation().toString());
        assertTrue(alice.getMessages().contains("Teleporting you to your Home in this world!"));
    }

    @Test
    void gamemodeCommandsSetTheMode() throws Exception
    {
        Server server = start("join alice 0 0 0", "op alice", "alice /gmc");
        Player alice = server.getPlayer("alice");
        assertEquals(GameMode.CREATIVE, alice.getGameMode());
        server.console("alice /gma");
        assertEquals(GameMode.ADVENTURE, alice.getGameMode());
        server.console("alice /gms");
        assertEquals(GameMode.SURVIVAL, alice.getGameMode());
        assertEquals(List.of("Gamemode Set to Creative", "Gamemode Set to Adventure", "Gamemode Set to Survival"),
                alice.getMessages());
    }

    @Test
    void ciEmptiesTheInventory() throws Exception
    {
        Player alice = start("join alice 0 0 0", "op alice", "give alice COAL 5", "alice /ci").getPlayer("alice");
        // getContents is the live material-to-amount map, so an empty map means no material is
        // held at all.
        assertTrue(alice.getInventory().getContents().isEmpty());
    }

    @Test
    void ccSendsTheHelp() throws Exception
    {
        List<String> help = start("join alice 0 0 0", "op alice", "alice /cc").getPlayer("alice").getMessages();
        // The help is a header plus six lines; only the first and last are fixed here.
        assertEquals(7, help.size());
        assertEquals("-----Common Commands Help-----", help.get(0));
        assertEquals("/ci, Clears your Inventory!", help.get(6));
    }

    @Test
    void tpWithNoNameAnUnknownNameOneNameAndTwoNames() throws Exception
    {
        Server server = start("join alice 0 0 0", "join bob 5 5 5", "join carol 9 9 9", "op alice", "alice /tp");
        Player alice = server.getPlayer("alice");
        assertEquals(List.of("Not enough arguments, come on argue more!!!"), alice.getMessages());
        // An unknown name leaves her in place and adds no message, so the count stays at the one
        // from the bare /tp.
        server.console("alice /tp nobody");
        assertEquals("0.0 0.0 0.0 in world", alice.getLocation().toString());
        assertEquals(1, alice.getMessages().size());
        // BOB still finds bob because the server lowercases names both on join and on lookup.
        server.console("alice /tp BOB");
        assertEquals("5.0 5.0 5.0 in world", alice.getLocation().toString());
        // With two names the first player is moved to the second, and alice stays where she was.
        server.console("alice /tp bob carol");
        assertEquals("9.0 9.0 9.0 in world", server.getPlayer("bob").getLocation().toString());
    }

    @Test
    void aPlayerWithoutNodesIsRefusedAndTheConsoleGetsNoReply() throws Exception
    {
        Server server = start("join alice 0 0 0", "alice /gmc");
        Player alice = server.getPlayer("alice");
        assertEquals(GameMode.SURVIVAL, alice.getGameMode());
        assertTrue(alice.getMessages().contains("No Permission"));
        List<String> replies = new ArrayList<>();
        // The lambda is a console sender that only collects replies. Both labels are in
        // plugin.yml, so the stub's "Unknown command" reply cannot appear; any reply would come
        // from the plugin.
        server.dispatch(replies::add, "/gmc");
        server.dispatch(replies::add, "/tp alice");
        assertEquals(List.of(), replies);
    }

    @Test
    void oparmourPutsOnFourNamedEnchantedPieces() throws Exception
    {
        // The coal is given first so that the empty contents afterwards show /oparmour also clears
        // what she held.
        Player alice = start("join alice 0 0 0", "op alice", "give alice COAL 3", "alice /oparmour").getPlayer("alice");
        assertTrue(alice.getInventory().getContents().isEmpty());
        List<String> names = new ArrayList<>();
        for (ItemStack piece : alice.getInventory().getArmorContents())
        {
            ItemMeta meta = piece.getItemMeta();
            // Display names are coloured, so colour codes are stripped before comparing; the lore
            // is compared with its gold code still in place.
            names.add(ChatColor.stripColor(meta.getDisplayName()));
            assertEquals(List.of(ChatColor.GOLD + "OP Armour"), meta.getLore());
            assertEquals(Map.of(Enchantment.DURABILITY, 1000, Enchantment.PROTECTION_ENVIRONMENTAL, 100), meta.getEnchants());
        }
        assertEquals(List.of("OP Helmet", "OP Chestplate", "OP Legs", "OP Boots"), names);
    }

    @Test
    void privateInfoRefusesOnlyQuestionMarkFromAPlayerWithoutItsNode() throws Exception
    {
        // bob has no nodes, yet /home must not earn him the private-info refusal; only /? does.
        Server server = start("join alice 0 0 0", "op alice", "alice /?", "join bob 0 0 0", "bob /home");
        assertFalse(server.getPlayer("alice").getMessages().contains("Sorry thats Private INFO."));
        Player bob = server.getPlayer("bob");
        assertFalse(bob.getMessages().contains("Sorry thats Private INFO."));
        server.console("bob /?");
        assertTrue(bob.getMessages().contains("Sorry thats Private INFO."));
    }

    @Test
    void restartmessageReachesHoldersOfItsNodeOnly() throws Exception
    {
        // alice is an operator and so holds every node in the stub, which is why only bob and
        // carol are checked.
        Server server = start("join alice 0 0 0", "join bob 0 0 0", "join carol 0 0 0", "op alice",
                "perm bob commoncommands.serverrestartmessage", "alice /RestartMessage");
        assertEquals(List.of("Server Restarting"), server.getPlayer("bob").getMessages());
        assertEquals(List.of(), server.getPlayer("carol").getMessages());
    }

    @Test
    void blockCompactsOnceAndNoOtherCommandTouchesTheInventory() throws Exception
    {
        Server server = start("join alice 0 0 0", "op alice", "give alice EMERALD 18", "give alice IRON_ORE 9", "alice /cc");
        // held is the live map, so the later assertion sees what /block changed without reading
        // the inventory again.
        Map<Material, Integer> held = server.getPlayer("alice").getInventory().getContents();
        assertEquals(Map.of(Material.EMERALD, 18, Material.IRON_ORE, 9), held);
        server.console("alice /block");
        // 18 emeralds leave one block and 9 emeralds, since a single run converts one group of
        // nine. 9 iron ore become one iron block and the ore entry disappears.
        assertEquals(Map.of(Material.EMERALD, 9, Material.EMERALD_BLOCK, 1, Material.IRON_BLOCK, 1), held);
    }

    @Test
    void tpNeedsOnlyTheTeleportNode() throws Exception
    {
        // bob is not an operator and holds only the teleport node.
        Server server = start("join alice 7 7 7", "join bob 0 0 0", "perm bob commoncommands.teleport", "bob /tp alice");
        assertEquals("7.0 7.0 7.0 in world", server.getPlayer("bob").getLocation().toString());
    }

    @Test
    void versionShowsThePluginYmlVersion() throws Exception
    {
        Player alice = start("join alice 0 0 0", "op alice", "alice /version").getPlayer("alice");
        // The text comes from the version field of plugin.yml, which is 1.0 here.
        assertEquals(List.of("Running 1.0"), alice.getMessages());
    }
}
