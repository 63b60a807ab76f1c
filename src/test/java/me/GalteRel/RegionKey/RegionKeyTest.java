/*
 * Drives the RegionKey plug-in through Host: each test feeds it the text lines a console user
 * would type and then checks either the printed output or the static collections in Main. start
 * resets Main's collections and the saved regions file, then builds a new Host, which makes itself
 * the Bukkit server and enables the plug-in. act returns only what one batch of lines printed,
 * with colour codes stripped. vault() builds the region most tests start from.
 */
package me.GalteRel.RegionKey;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import me.RegionAPI.Region;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

import standin.Host;

public class RegionKeyTest {

	/**
	 * Host.out writes here; act clears it before each batch, and regionRules reads it directly.
	 */
	private final ByteArrayOutputStream shown = new ByteArrayOutputStream();
	private Host host;
	// a second world, as a server has its nether
	private final World nether = new World() {
		public String getName() {
			return "world_nether";
		}
		public Block getBlockAt(int x, int y, int z) {
			return null;
		}
		public void spawnParticle(Particle particle, Location at, int count, double offsetX, double offsetY, double offsetZ) {
		}
	};

	@Before
	public void start() throws Exception {
		// Main's collections are static and outlive each Host, so without this reset the regions
		// and selections of earlier tests would leak in.
		Main.regions.clear();
		Main.setPoints.clear();
		Main.allowed_Player.clear();
		// Otherwise the new Host's onEnable could read back a region that an earlier test saved.
		new File("plugins/RegionKey/Regions.yml").delete();
		Host.out = new PrintStream(shown, true, "UTF-8");
		// Comes after the reset, since the constructor enables the plug-in at once.
		host = new Host();
	}

	// acts the lines at the stand-in host; gives back what it showed, without colour codes
	private String act(String... lines) throws Exception {
		shown.reset();
		for (String line : lines)
			host.act(line);
		// Drops each section sign together with the character after it, so §6Vault becomes Vault.
		return shown.toString("UTF-8").replaceAll("\u00A7.", "");
	}

	// op marks 0 63 0 to 4 66 4 and names it Vault, id 1
	private void vault() throws Exception {
		// Words after a name in a join line become that player's permissions; a right click and
		// then a left click with the axe set the two corners.
		act("join op region.createregion region.createkey region.deleteregion", "hold op WOOD_AXE", "right op 0 63 0", "left op 4 66 4", "op /regionkey create 1 Vault");
	}

	@Test
	public void selectingCorners() throws Exception {
		// Nothing is printed: bob lacks region.createregion, and op still holds AIR, as every
		// player does on joining.
		assertEquals("", act("join op region.createregion", "join bob", "hold bob WOOD_AXE", "right bob 1 63 1", "right op 1 63 1"));
		String shown = act("hold op WOOD_AXE", "right op 1 63 1", "left op 3 65 2");
		assertThat(shown, containsString("[op] [RegionKey] - First point has been set"));
		assertThat(shown, containsString("[op] [RegionKey] - Second point has been set"));
		// Index 0 is the right-clicked corner and index 1 the left-clicked one.
		Location[] points = Main.setPoints.values().iterator().next();
		assertEquals(1, points[0].getBlockX());
		assertEquals(65, points[1].getBlockY());
	}

	@Test
	public void createRegion() throws Exception {
		assertThat(act("join bob", "hold bob WOOD_AXE", "right bob 0 63 0", "bob /regionkey create 1 Vault"), containsString("You don't have the permission"));
		assertThat(act("join op region.createregion", "op /regionkey create 1 Vault"), containsString("You must define two points first."));
		assertThat(act("hold op WOOD_AXE", "right op 0 63 0", "left op 4 66 4", "op /regionkey create 1 Vault"), containsString("Region Vault with ID 1 has been created."));
		// The selection is still set, so these lines fail only on the reused id and then on the
		// reused name.
		assertThat(act("op /regionkey create 1 Hall"), containsString("You have to choose another ID"));
		assertThat(act("op /regionkey create 2 Vault"), containsString("You have to choose another NAME"));
		act("op /regionkey create 2 Hall");
		assertEquals(2, Main.regions.size());
		assertTrue(Main.regions.get(1).inRegion(new Location(host, 4, 66, 4)));
	}

	@Test
	public void listRegions() throws Exception {
		vault();
		act("op /regionkey create 2 Big_Hall");
		assertEquals("[op] Vault[ID: 1], Big Hall[ID: 2]\n", act("op /regionkey list"));
	}

	@Test
	public void deleteRegion() throws Exception {
		vault();
		assertThat(act("join bob", "bob /regionkey delete 1"), containsString("You don't have the permission"));
		assertThat(act("op /regionkey delete 7"), containsString("There is no region with this id."));
		assertThat(act("op /regionkey delete 1"), containsString("Region Vault with ID 1 has been deleted."));
		assertTrue(Main.regions.isEmpty());
	}

	@Test
	public void createKeys() throws Exception {
		vault();
		assertThat(act("join bob", "bob /key create 1"), containsString("You don't have the permission"));
		assertThat(act("op /key create 9"), containsString("There is no region with this id."));
		// One key and then two more merge in op's inventory into a single stack of 3.
		assertThat(act("op /key create 1", "op /key create 1 2", "inv op"), containsString("You got 2 keys for the region with id: 1\n3 TRIPWIRE_HOOK Key for Vault\n"));
	}

	@Test
	public void enterAndLeave() throws Exception {
		vault();
		act("join bob", "join mage region.magickey", "op /key create 1");
		// Keyless bob at x 4 is pushed just past the region's x 4 side.
		assertThat(act("move bob 4 64 2"), containsString("bob teleported to 5.0 64.0 2.0\n[bob] [RegionKey] - You need a key for this region. ID: 1"));
		assertThat(act("move bob 2 64 3"), containsString("bob teleported to 2.0 64.0 5.0"));
		assertThat(act("move mage 4 64 2"), containsString("You have entered region with id: 1"));
		// The one key is taken on entering; the next move inside adds nothing, and inv prints
		// nothing.
		assertEquals("[op] [RegionKey] - You can enter the region. Your key has been removed.\n", act("move op 4 64 2", "move op 3 64 2", "inv op"));
		assertThat(act("move op 6 64 2"), containsString("You left the region. You need a new key to enter."));
		assertThat(act("move op 4 64 2"), containsString("op teleported to 5.0 64.0 2.0"));
	}

	@Test
	public void buildOnlyWithPermission() throws Exception {
		vault();
		act("join bob", "join builder region.candestroyandbuild", "hold bob STONE", "hold builder STONE");
		act("break bob 2 63 2", "place bob 2 64 2", "break bob 9 63 9", "place bob 9 64 9", "break builder 1 63 1", "place builder 1 64 1");
		// Host's world is STONE below y 64 and AIR above, so AIR at 63 means broken and STONE at
		// 64 means placed: only bob's two changes inside the region were cancelled.
		assertEquals("STONE\nAIR\nAIR\nSTONE\nAIR\nSTONE\n", act("block 2 63 2", "block 2 64 2", "block 9 63 9", "block 9 64 9", "block 1 63 1", "block 1 64 1"));
	}

	@Test
	public void borderParticles() throws Exception {
		act("join bob");
		host.getOnlinePlayers().iterator().next().teleport(new Location(nether, 2, 64, 2));
		vault();
		String shown = act("move op 8 64 2", "tick 5");
		// Particles appear only on the side facing op, at block centres on layer 64.
		assertThat(shown, containsString("particle FALLING_DUST 2 at 4.5 64.0 2.5"));
		assertThat(shown, not(containsString("at 0.5")));
		assertThat(shown, not(containsString("63.0")));
		assertThat(shown, not(containsString("65.0")));
		// At x 10 op is out of range.
		assertEquals("", act("move op 10 64 2", "tick 5"));
	}

	@Test
	public void regionsSavedAndReadBack() throws Exception {
		vault();
		act("hold op WOOD_AXE", "right op 9 70 9", "left op 7 72 6", "op /regionkey create 2 Hall", "op /regionkey create 3 St.Ann;s");
		// stop runs onDisable; the new Host's onEnable must then restore the cleared regions from
		// the file.
		host.stop();
		Main.regions.clear();
		host = new Host();
		// The corners keep their click order and are not sorted, followed by the name, the id and
		// the world.
		assertEquals("0;63;0;4;66;4;Vault;1;world", Main.regions.get(0).saveString());
		assertEquals("9;70;9;7;72;6;Hall;2;world", Main.regions.get(1).saveString());
		assertEquals("9;70;9;7;72;6;St.Ann;s;3;world", Main.regions.get(2).saveString());
	}

	@Test
	public void regionRules() throws Exception {
		Region reg = new Region(new Location(host, 3, 65, 2), new Location(host, 0, 63, 0), (short) 3, "Hut");
		assertTrue(reg.inRegion(new Location(host, 0, 63, 0)));
		// The point 3.9 65.9 2.9 counts as inside, so the far corner blocks are included in full.
		assertTrue(reg.inRegion(new Location(host, 3.9, 65.9, 2.9)));
		assertFalse(reg.inRegion(new Location(host, 4, 64, 1)));
		assertFalse(reg.inRegion(new Location(host, 1, 62, 1)));
		assertFalse(reg.inRegion(new Location(host, 1, 64, -0.5)));
		assertFalse(reg.inRegion(new Location(nether, 1, 64, 1)));
		// 4 x values by 3 layers by 3 z values.
		assertEquals(4 * 3 * 3, reg.getBlocks().size());
		// each layer: the two x walls of 4 and the two z walls of 3, corners twice
		assertEquals(3 * 14, reg.getBorderBlocks().size());
		assertEquals(reg.saveString(), new Region(reg.saveString()).saveString());
		act("join bob", "move bob 0.5 63 1.5");
		// bob, inside at 0.5 63 1.5, is moved one block out to x -0.5, at y 64.
		reg.playerTeleport((Player) host.getOnlinePlayers().iterator().next());
		assertEquals("bob teleported to -0.5 64.0 1.5\n", shown.toString("UTF-8"));
	}

}
