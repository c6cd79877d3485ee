/*
 * Drives the plug-in end to end through text commands: each line given to run goes to the server's
 * exec, and the printed output is what the assertions search, whether chat messages, window
 * listings from show or drop notices. start builds a new server over the same temporary folder, so
 * restartWith keeps config.yml and Players.yml while everything held in memory starts over. The
 * helpers build command scripts: offer fills and confirms the add-offer window, offers and rent
 * walk the tool selection, and lore rebuilds the text an offered item shows. Stored offers are
 * checked by reading Players.yml back from disk after the commands.
 */
package net.SolviVel.RentingCraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

/**
 * Each test starts the plug-in from target/classes in the stand-in server, in a fresh data folder
 * and with fresh plug-in classes, and acts as Alice (the owner) and Bob (the renter) do.
 */
public class RentingCraftTest {
	/**
	 * Tool names in the order Tools.yml lists them, read from the built resources once per class;
	 * offers takes a tool's position in this list as its slot in the tool selection, so reordering
	 * the file moves every click.
	 */
	private static final List<String> TOOLS = new ArrayList<String>(
			YamlConfiguration.loadConfiguration(new File("target/classes/Tools.yml")).getKeys(false));

	/**
	 * A new empty root for every test, removed afterwards; the plug-in's data folder lands in
	 * plugins/RentingCraft under it.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Collects everything the server prints; run and start reset it first, so each returns only
	 * the output of its own lines.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;
	private String startLog;

	@Before
	public void start() throws Exception {
		out.reset();
		// Autoflush puts each printed line in the buffer before exec returns.
		server = new StandInServer(folder.getRoot(), new PrintStream(out, true, "UTF-8"));
		server.load(new File("target/classes"));
		server.enable();
		// Kept because the first run resets the buffer and would lose the enabling messages.
		startLog = out.toString("UTF-8");
		// Every test starts with both players online and the renter holding 100.
		run("join Alice", "join Bob", "money Bob 100");
	}

	/** Stops the server, sets a value in config.yml and starts it again. */
	private void restartWith(String path, String value) throws Exception {
		// The server is stopped before config.yml changes, so only the server that start builds
		// over the same folder reads the new value; start also rejoins both players and runs money
		// Bob 100 again.
		server.stop();
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file("config.yml"));
		config.set(path, value);
		config.save(file("config.yml"));
		start();
	}

	private String run(String... lines) {
		out.reset();
		// Joining and splitting again lets one argument carry several lines, as the offer and rent
		// helpers return.
		for (String line : String.join("\n", lines).split("\n")) {
			server.exec(line);
		}
		try {
			return out.toString("UTF-8");
		} catch (IOException e) {
			// UTF-8 is always supported, so this only turns the checked exception into a test
			// failure.
			throw new AssertionError(e);
		}
	}

	private File file(String name) {
		return new File(folder.getRoot(), "plugins/RentingCraft/" + name);
	}

	private YamlConfiguration players() {
		return YamlConfiguration.loadConfiguration(file("Players.yml"));
	}

	private static int count(String text, String part) {
		// part is a regular expression; the limit of -1 keeps trailing empty pieces so a match at
		// the very end counts, e.g. count("a,b,", ",") splits into a, b and an empty piece and
		// gives 2.
		return text.split(part, -1).length - 1;
	}

	/** Alice puts the item given into the add-offer window and confirms. */
	private static String offer(String give) {
		// Slot 9 is the first item given (slot 10 the second, as offerRefusalsHandTheItemBackOnce
		// shows), slot 4 takes it into the window and slot 0 confirms; slot 8 cancels.
		return "give Alice " + give + "\ncmd Alice /offer\nclick Alice 9\nclick Alice 4\nclick Alice 0";
	}

	/** Bob opens the offers of the material from the tool selection. */
	private static String offers(String material) {
		int index = TOOLS.indexOf(material);
		// Each page of the tool selection shows 45 tools and slot 53 turns to the next, so index
		// 47 becomes a click on 53 and then on slot 2.
		return "cmd Bob /rent\n" + (index < 45 ? "" : "click Bob 53\n") + "click Bob " + index % 45;
	}

	/** Bob rents the first offer of the material for that many uses. */
	private static String rent(String material, int uses) {
		// Slot 0 opens the first offer's rent window, which starts at one use, so uses - 1 clicks
		// on slot 29 add the rest before slot 45 confirms; rent("BOW", 3) clicks 29 twice.
		StringBuilder lines = new StringBuilder(offers(material)).append("\nclick Bob 0");
		for (int i = 1; i < uses; i++) {
			lines.append("\nclick Bob 29");
		}
		return lines.append("\nclick Bob 45").toString();
	}

	private static String lore(int id, int price, String renter, int usesLeft) {
		// The lore show prints for an offered item, parts joined by " | ", with the owner fixed
		// and the price in dollars; renter none with 0 uses left is a free offer.
		return "lore [  | ID: " + id + " |   | Owner: Alice | Price: $ " + price + " /use | Rented by: " + renter
				+ " | Uses left: " + usesLeft + "]";
	}

	@Test
	public void startWritesTheFilesAndStopLogs() throws Exception {
		assertTrue(startLog.contains("[INFO] [RentingCraft] Metrics loaded succesfull"));
		assertTrue(startLog.contains("[INFO] [RentingCraft] plugin correctly enabled"));
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file("config.yml"));
		// Compared as a string, so the check passes whether config.yml holds the text true or a
		// YAML boolean.
		assertEquals("true", config.getString("Settings.Enabled"));
		assertEquals("EN", config.getString("Settings.Language"));
		assertEquals(1, config.getInt("Settings.AutoPrice"));
		assertEquals("$", config.getString("Settings.Currency"));
		assertTrue(file("Messages_EN.yml").isFile());
		assertTrue(file("Tools.yml").isFile());
		// A fresh Players.yml numbers offers from 1.
		assertEquals(1, players().getInt("Info.NextID"));
		assertTrue(run("stop").contains("[RentingCraft] plugin correctly disabled"));
	}

	@Test
	public void aLanguageWithNoFileFallsBackToEnglish() throws Exception {
		// DE has no bundled messages file, so the plug-in falls back to English and the refusal
		// below is the English text.
		restartWith("Settings.Language", "DE");
		assertTrue(startLog.contains("Loaded default english messages!"));
		assertTrue(run("cmd Bob /rent now").contains("[Bob] [RentingCraft] This command takes no arguments."));
	}

	@Test
	public void anOfferIsStoredUnderTheNextId() {
		// The renter's own /offer between the owner's clicks must not disturb the owner's open
		// window; the confirm on slot 0 after it still stores the owner's pickaxe.
		String said = run("give Alice iron_pickaxe 1 7", "cmd Alice /offer", "click Alice 9", "click Alice 4",
				"cmd Bob /offer", "click Alice 0", "show Alice");
		assertTrue(said.contains("[Alice] [RentingCraft] Your tool is now offered for rent."));
		assertFalse(said.contains("IRON_PICKAXE"));
		YamlConfiguration players = players();
		assertEquals("Alice", players.getString("Tools.IRON_PICKAXE.1.player"));
		assertEquals(new ArrayList<String>(), players.getStringList("Tools.IRON_PICKAXE.1.enchantments"));
		// The damage 7 from the give line is stored as durability, and price 1 is the AutoPrice
		// default.
		assertEquals(7, players.getInt("Tools.IRON_PICKAXE.1.durability"));
		assertEquals(1, players.getInt("Tools.IRON_PICKAXE.1.price"));
		assertEquals("none", players.getString("Tools.IRON_PICKAXE.1.rentedBy"));
		assertEquals(0, players.getInt("Tools.IRON_PICKAXE.1.usesLeft"));
		// Each owner's list holds entries of the form id#MATERIAL.
		assertEquals(Arrays.asList("1#IRON_PICKAXE"), players.getStringList("Players.Alice"));
		// Storing under ID 1 moves NextID on to 2.
		assertEquals(2, players.getInt("Info.NextID"));
	}

	@Test
	public void offerRefusalsHandTheItemBackOnce() {
		run("give Alice dirt", "give Alice iron_sword 2");
		// Confirming an empty window only prompts for a tool.
		assertTrue(run("cmd Alice /offer", "click Alice 0").contains("Put the tool you want to offer"));
		String said = run("cmd Alice /offer", "click Alice 9", "click Alice 4", "click Alice 0", "show Alice");
		assertTrue(said.contains("[Alice] [RentingCraft] This item cannot be offered for rent."));
		// Whether refused, cancelled with slot 8 or closed, the window must hand the dirt back
		// exactly once, neither lost nor doubled.
		assertEquals(1, count(said, "DIRT x1"));
		said = run("cmd Alice /offer", "click Alice 10", "click Alice 4", "click Alice 0", "show Alice");
		// Two swords in one stack count as more than one item.
		assertTrue(said.contains("[Alice] [RentingCraft] You can only offer one item at a time."));
		assertEquals(1, count(said, "IRON_SWORD x2"));
		said = run("cmd Alice /offer", "click Alice 9", "click Alice 4", "click Alice 8", "show Alice");
		assertEquals(1, count(said, "DIRT x1"));
		said = run("cmd Alice /offer", "click Alice 9", "click Alice 4", "close Alice", "show Alice");
		assertEquals(1, count(said, "DIRT x1"));
		// No refusal writes a Tools section.
		assertNull(players().get("Tools"));
	}

	@Test
	public void priceButtonsChangeAndSaveThePrice() {
		// Both players hold offers and price windows at once, and the owner's window must stay on
		// the owner's pickaxe.
		run(offer("iron_pickaxe"), offer("iron_axe").replace("Alice", "Bob"), "cmd Alice /price", "cmd Bob /price");
		assertTrue(run("show Alice").contains("0: IRON_PICKAXE x1 \"Your tool\""));
		// From the AutoPrice of 1, one click on slot 4 shows $6, and the new price is saved at
		// once.
		assertTrue(run("click Alice 4", "show Alice").contains("Current price: $6"));
		assertEquals(6, players().getInt("Tools.IRON_PICKAXE.1.price"));
		// These four clicks end at the $6 they started from, so the stored price is unchanged.
		String said = run("click Alice 4", "click Alice 3", "click Alice 5", "click Alice 6", "show Alice");
		assertTrue(said.contains("1: GOLD_INGOT x1 \"Current price: $6\""));
		assertEquals(6, players().getInt("Tools.IRON_PICKAXE.1.price"));
		assertFalse(run("click Alice 8", "show Alice").contains("window:"));
	}

	@Test
	public void rentListsTheOffersOfATool() {
		run(offer("iron_pickaxe"), offer("iron_axe"), "join Carol");
		// A tool with no offers gives a message instead of a listing.
		assertTrue(run(offers("IRON_SWORD")).contains("[Bob] [RentingCraft] No offers for this tool yet."));
		// A third player browses the axe offers while the renter browses the pickaxe ones, and
		// each must keep their own window.
		String said = run(offers("IRON_PICKAXE"), offers("IRON_AXE").replace("Bob", "Carol"), "show Bob");
		assertTrue(said.contains("0: IRON_PICKAXE x1 " + lore(1, 1, "none", 0)));
		assertTrue(said.contains("47: GOLD_INGOT x1 \"Your money: $100.0\""));
		assertTrue(run("click Bob 0", "show Bob").contains("window: Rent this tool"));
		// Confirming the single default use rents the offer, so the third player is refused after
		// it.
		run("click Bob 45");
		assertTrue(run(offers("IRON_PICKAXE").replace("Bob", "Carol"), "click Carol 0")
				.contains("[Carol] [RentingCraft] This tool is already rented."));
	}

	@Test
	public void aRentPaysTheOwnerAndGivesTheTool() {
		// Slot 3 raises the price from 1 to 2, as lore(1, 2, ...) confirms below.
		run(offer("iron_pickaxe"), "cmd Alice /price", "click Alice 3", "close Alice", "join Carol", "money Carol 100");
		// The clicks on slots 29, 30, 32 and 33 change the number of uses; this sequence ends at
		// 6, and 6 uses at $2 show $12.
		String said = run(offers("IRON_PICKAXE"), "click Bob 0", "click Bob 30", "click Bob 30", "click Bob 29",
				"click Bob 32", "click Bob 33", "show Bob");
		assertTrue(said.contains("Amount of uses: 6"));
		assertTrue(said.contains("10: GOLD_INGOT x1 \"Current price: $12\""));
		// The third player is refused while the renter's rent window is still open, before the
		// renter confirms on slot 45.
		said = run(offers("IRON_PICKAXE").replace("Bob", "Carol"), "click Carol 0", "click Bob 45", "show Bob",
				"click Carol 45", "show Carol");
		assertTrue(said.contains("[Carol] [RentingCraft] This tool is already rented.") && said.contains("balance: 100.0"));
		assertTrue(said.contains("[Bob] [RentingCraft] You rented the tool."));
		assertTrue(said.contains("0: IRON_PICKAXE x1 " + lore(1, 2, "Bob", 6)));
		// The renter pays 12 of 100 and the owner, who started at 0, receives the 12.
		assertTrue(said.contains("balance: 88.0"));
		assertTrue(run("show Alice").contains("balance: 12.0"));
		assertEquals("Bob", players().getString("Tools.IRON_PICKAXE.1.rentedBy"));
		assertEquals(6, players().getInt("Tools.IRON_PICKAXE.1.usesLeft"));
	}

	@Test
	public void rentRefusalsMoveNoMoney() {
		run(offer("iron_pickaxe 1 249"));
		// With 249 damage the pickaxe is refused even a single use.
		assertTrue(run(rent("IRON_PICKAXE", 1)).contains("This tool has not that many uses left."));
		run(offer("iron_sword"));
		// Slot 32 takes the one starting use down to 0, which the confirm refuses.
		assertTrue(run(offers("IRON_SWORD"), "click Bob 0", "click Bob 32", "click Bob 45")
				.contains("[Bob] [RentingCraft] Choose at least one use."));
		run("cmd Alice /price");
		// If each click on slot 4 adds 5 as the single click in priceButtonsChangeAndSaveThePrice
		// does, the sword goes from 1 to 51, so two uses cost 102 against the renter's 100.
		for (int i = 0; i < 10; i++) {
			run("click Alice 4");
		}
		assertTrue(run("close Alice", rent("IRON_SWORD", 2)).contains("You do not have enough money."));
		// Only the armour line follows the inventory heading, so no refused tool was handed over.
		assertTrue(run("show Bob").contains("inventory (held slot 0):" + System.lineSeparator() + "armour"));
		assertTrue(run("show Bob").contains("balance: 100.0"));
		assertTrue(run("show Alice").contains("balance: 0.0"));
		assertEquals("none", players().getString("Tools.IRON_PICKAXE.1.rentedBy"));
		assertEquals("none", players().getString("Tools.IRON_SWORD.2.rentedBy"));
	}

	@Test
	public void everyKindOfUseCountsDown() {
		String[][] uses = { { "IRON_PICKAXE", "break" }, { "IRON_SWORD", "hit" }, { "BOW", "shoot" },
				{ "FLINT_AND_STEEL", "use" }, { "SHEARS", "shear" }, { "FISHING_ROD", "fish" } };
		for (int i = 0; i < uses.length; i++) {
			String tool = uses[i][0];
			// A fishing rod rented for 3 uses is expected to store 6 uses left.
			int rented = tool.equals("FISHING_ROD") ? 6 : 3;
			run(offer(tool), rent(tool, 3));
			// Offer IDs run 1 to 6 in loop order, so tool i has ID i + 1.
			assertEquals(tool, rented, players().getInt("Tools." + tool + "." + (i + 1) + ".usesLeft"));
			// Each rented tool lands in inventory slot i, which hold selects before two uses.
			run("hold Bob " + i, uses[i][1] + " Bob", uses[i][1] + " Bob");
			int left = players().getInt("Tools." + tool + "." + (i + 1) + ".usesLeft");
			// Only a drop is required, not an exact count per use.
			assertTrue(tool, left < rented && left > 0);
			assertTrue(tool, run("show Bob").contains(i + ": " + tool + " x1 damage"));
			assertTrue(tool, run("show Bob").contains(lore(i + 1, 1, "Bob", left)));
		}
		int left = players().getInt("Tools.IRON_PICKAXE.1.usesLeft");
		// The plain use action with the pickaxe held leaves its count alone.
		run("hold Bob 0", "use Bob");
		assertEquals(left, players().getInt("Tools.IRON_PICKAXE.1.usesLeft"));
	}

	@Test
	public void theLastUseTakesTheToolAndFreesTheOffer() {
		// With one use rented, the breaks end with the tool gone and the offer marked free with 0
		// uses.
		run(offer("iron_pickaxe"), rent("IRON_PICKAXE", 1), "break Bob", "break Bob");
		assertFalse(run("show Bob").contains("IRON_PICKAXE"));
		assertEquals("none", players().getString("Tools.IRON_PICKAXE.1.rentedBy"));
		assertEquals(0, players().getInt("Tools.IRON_PICKAXE.1.usesLeft"));
		// The freed offer opens a rent window again.
		assertTrue(run(offers("IRON_PICKAXE"), "click Bob 0", "show Bob").contains("window: Rent this tool"));
	}

	@Test
	public void rentedArmourWearsDown() {
		run(offer("iron_helmet"), rent("IRON_HELMET", 2), "wear Bob 0", "hurt Bob", "hurt Bob");
		// Two hurts leave the worn helmet at damage 2 with 1 of its 2 uses; a third takes it off
		// and frees the offer.
		assertTrue(run("show Bob").contains("IRON_HELMET x1 damage 2 " + lore(1, 1, "Bob", 1)));
		assertEquals(1, players().getInt("Tools.IRON_HELMET.1.usesLeft"));
		assertTrue(run("hurt Bob", "show Bob").contains("armour: - / - / - / -"));
		assertEquals("none", players().getString("Tools.IRON_HELMET.1.rentedBy"));
	}

	@Test
	public void myOfferListsTheOffersAndShowsTheRenter() {
		assertTrue(run("cmd Alice /myoffer").contains("[Alice] [RentingCraft] You are not offering any tools."));
		run(offer("iron_pickaxe"), offer("iron_sword"), offer("iron_axe").replace("Alice", "Bob"), rent("IRON_SWORD", 1));
		String said = run("cmd Alice /myoffer", "cmd Bob /myoffer", "show Alice");
		assertTrue(said.contains("0: IRON_PICKAXE x1 " + lore(1, 1, "none", 0)));
		// The rented sword shows its renter and its 1 use left in the owner's list.
		assertTrue(said.contains("1: IRON_SWORD x1 " + lore(2, 1, "Bob", 1)));
		said = run("click Alice 1", "show Alice");
		assertTrue(said.contains("window: Stop this offer?"));
		// A rented offer opens the stop window naming the renter; slot 8 backs out and the offer
		// stays rented.
		assertTrue(said.contains("5: SKULL_ITEM x1 damage 3 \"Rented by Bob\""));
		assertFalse(run("click Alice 8", "show Alice").contains("window:"));
		assertEquals("Bob", players().getString("Tools.IRON_SWORD.2.rentedBy"));
		// The renter, with one offer, clicks slot 54, past the listing, and the window stays open.
		assertTrue(run("cmd Bob /myoffer", "click Bob 54", "show Bob").contains("window: Your offers"));
	}

	@Test
	public void stoppingAFreeOfferGivesTheToolBack() {
		// The second player's stop window is open too when the owner confirms, and only the
		// owner's offer goes.
		String said = run(offer("iron_pickaxe 1 4"), offer("iron_axe").replace("Alice", "Bob"), "cmd Alice /myoffer",
				"click Alice 0", "cmd Bob /myoffer", "click Bob 0", "click Alice 0", "show Alice");
		assertTrue(said.contains("[Alice] [RentingCraft] Your offer is stopped"));
		// The returned pickaxe keeps damage 4 and its lore is empty again.
		assertTrue(said.contains("0: IRON_PICKAXE x1 damage 4 lore []"));
		assertNull(players().get("Tools.IRON_PICKAXE.1"));
		assertEquals(new ArrayList<String>(), players().getStringList("Players.Alice"));
		assertEquals("Bob", players().getString("Tools.IRON_AXE.2.player"));
		// With no offers left, /price opens no window.
		assertFalse(run("cmd Alice /price", "show Alice").contains("window:"));
	}

	@Test
	public void stoppingARentedOfferRefundsAndTakesTheItem() throws Exception {
		// The rents pay the owner 3 and 2; the totals below show money adds, giving the owner 15
		// and leaving the renter 95.
		run(offer("iron_pickaxe"), offer("iron_helmet"), rent("IRON_PICKAXE", 3), rent("IRON_HELMET", 2),
				"wear Bob 1", "money Alice 10", "break Bob", "break Bob", "hurt Bob", "hurt Bob");
		// Each offer is chosen and its stop confirmed with two clicks on slot 0, and the list is
		// reopened for the second.
		String said = run("cmd Alice /myoffer", "click Alice 0", "click Alice 0", "cmd Alice /myoffer",
				"click Alice 0", "click Alice 0", "show Alice", "show Bob", "break Bob", "hurt Bob");
		assertEquals(2, count(said, "Your offer is stopped"));
		// Each item comes back once, with damage 1 and plain lore.
		assertTrue(said.contains("IRON_PICKAXE x1 damage 1 lore []"));
		assertTrue(said.contains("IRON_HELMET x1 damage 1 lore []"));
		assertEquals(1, count(said, "IRON_PICKAXE"));
		assertEquals(1, count(said, "IRON_HELMET"));
		// The worn helmet is taken off the renter as well.
		assertTrue(said.contains("armour: - / - / - / -"));
		// Refunds total 3: the owner goes from 15 to 12 and the renter from 95 to 98.
		assertTrue(said.contains("balance: 12.0") && said.contains("balance: 98.0"));
		assertNull(players().get("Tools.IRON_PICKAXE.1"));
		assertNull(players().get("Tools.IRON_HELMET.2"));
		// The axe is given after the returned pickaxe and helmet, so it is picked from slot 11
		// instead of 9; the third player gets 10 and rents it for 2 uses.
		run("join Carol", "money Carol 10", offer("iron_axe").replace("click Alice 9", "click Alice 11"),
				rent("IRON_AXE", 2).replace("Bob", "Carol"));
		// A restart with an unchanged setting checks that a rented offer can still be stopped
		// after the server is rebuilt over the same files.
		restartWith("Settings.Enabled", "true");
		said = run("money Alice 10", "cmd Alice /myoffer", "click Alice 0", "click Alice 0", "show Alice");
		assertTrue(said.contains("Your offer is stopped") && said.contains("IRON_AXE x1 lore []"));
		assertNull(players().get("Tools.IRON_AXE.3"));
	}

	@Test
	public void aToolThatFindsNoRoomFallsAtThePlayersFeet() {
		// Alice fills her 36 slots with the pickaxe and 35 dirt, Bob his with 36 dirt.
		StringBuilder fill = new StringBuilder("give Alice iron_pickaxe");
		for (int i = 0; i < 36; i++) {
			fill.append("\ngive Bob dirt").append(i < 35 ? "\ngive Alice dirt" : "");
		}
		run(offer("iron_sword"), fill.toString());
		// Dirt refills the owner's freed slot before closing, so the pickaxe has nowhere to return
		// and is dropped.
		assertTrue(run("cmd Alice /offer", "click Alice 9", "click Alice 4", "give Alice dirt", "close Alice")
				.contains("IRON_PICKAXE x1 falls to the ground"));
		// The rented sword, lore and all, drops at the renter's feet.
		assertTrue(run(rent("IRON_SWORD", 1)).contains("IRON_SWORD x1 " + lore(1, 1, "Bob", 1) + " falls to the ground"));
		// Stopping the rented offer returns the sword to the owner's full inventory, so it drops
		// too.
		assertTrue(run("cmd Alice /myoffer", "click Alice 0", "click Alice 0").contains("IRON_SWORD x1 lore [] falls to the ground"));
	}

	@Test
	public void aClickOutsideAWindowIsIgnored() {
		run(offer("iron_pickaxe"), "cmd Alice /price");
		// -999 is the slot number Bukkit gives a click outside a window; every window gets one,
		// including the stop and rent windows reached through slots 0 and 12.
		String said = run("click Alice -999", "close Alice", "cmd Alice /offer", "click Alice -999", "close Alice",
				"cmd Alice /myoffer", "click Alice -999", "click Alice 0", "click Alice -999", "show Alice",
				"cmd Bob /rent", "click Bob -999", "click Bob 12", "click Bob -999", "click Bob 0", "click Bob -999",
				"show Bob");
		// A listener that throws would print Could not pass event.
		assertFalse(said.contains("Could not pass event"));
		assertTrue(said.contains("window: Stop this offer?") && said.contains("window: Rent this tool"));
	}

	@Test
	public void toolsOffersAndMyOffersTurnPages() {
		String said = run("cmd Bob /rent", "show Bob");
		// The first page ends with its 45th tool at slot 44 and offers the next page at 53.
		assertTrue(said.contains("44: DIAMOND_LEGGINGS"));
		assertTrue(said.contains("53: PAPER x1 \"Page 2\""));
		// Another player opening /rent leaves the renter's page alone.
		said = run("click Bob 53", "join Carol", "cmd Carol /rent", "show Bob");
		assertTrue(said.contains("0: DIAMOND_BOOTS"));
		assertTrue(said.contains("3: SHEARS"));
		// Slot 45 goes back a page.
		assertTrue(run("click Bob 45", "show Bob").contains("0: WOOD_SWORD"));
		// 46 offers fill the 45 slots of page 1 and put ID 46 alone on page 2.
		for (int i = 0; i < 46; i++) {
			run(offer("iron_pickaxe"));
		}
		said = run(offers("IRON_PICKAXE"), "show Bob");
		assertTrue(said.contains("44: IRON_PICKAXE x1 " + lore(45, 1, "none", 0)));
		said = run("click Bob 53", "show Bob");
		assertTrue(said.contains("0: IRON_PICKAXE x1 " + lore(46, 1, "none", 0)));
		assertFalse(said.contains("1: IRON_PICKAXE"));
		assertTrue(run("click Bob 45", "show Bob").contains("0: IRON_PICKAXE x1 " + lore(1, 1, "none", 0)));
		said = run("cmd Alice /myoffer", "click Alice 53", "show Alice");
		assertTrue(said.contains("0: IRON_PICKAXE x1 " + lore(46, 1, "none", 0)));
		// On page 2 of the owner's list, slot 45 leads back.
		assertTrue(said.contains("45: PAPER x1 \"Page 1\""));
		assertTrue(run("click Alice 45", "show Alice").contains("0: IRON_PICKAXE x1 " + lore(1, 1, "none", 0)));
	}

	@Test
	public void anEnchantedToolIsListedAndRentedWithItsEnchantments() {
		run(offer("iron_pickaxe 1 0 dig_speed:2 durability:3"));
		// Enchantments are stored upper-case as NAME:level, in the order given.
		assertEquals(Arrays.asList("DIG_SPEED:2", "DURABILITY:3"),
				players().getStringList("Tools.IRON_PICKAXE.1.enchantments"));
		assertTrue(run(rent("IRON_PICKAXE", 1), "show Bob").contains(lore(1, 1, "Bob", 1) + " DIG_SPEED:2 DURABILITY:3"));
		assertTrue(run("cmd Alice /myoffer", "show Alice").contains(lore(1, 1, "Bob", 1) + " DIG_SPEED:2 DURABILITY:3"));
	}

	@Test
	public void rentedItemsCannotBeDroppedMovedOrLostByDeath() {
		run(offer("iron_pickaxe"), rent("IRON_PICKAXE", 2));
		String said = run("drop Bob 0");
		// Dropping is refused and nothing leaves the inventory.
		assertTrue(said.contains("[Bob] [RentingCraft] You cannot drop a rented tool."));
		assertFalse(said.contains("Bob dropped"));
		// Clicking slot 27 of the open chest view is refused and leaves the cursor empty.
		said = run("chest Bob", "click Bob 27", "show Bob");
		assertTrue(said.contains("[Bob] [RentingCraft] You cannot move a rented tool here."));
		assertTrue(said.contains("cursor: -"));
		said = run("close Bob", "give Bob dirt", "die Bob");
		// On death only the dirt drops.
		assertTrue(said.contains("Bob dropped DIRT"));
		assertFalse(said.contains("Bob dropped IRON_PICKAXE"));
		// Two respawns in a row still leave exactly one pickaxe, so it is not handed back twice.
		assertEquals(1, count(run("respawn Bob", "show Bob"), "IRON_PICKAXE"));
		assertEquals(1, count(run("respawn Bob", "show Bob"), "IRON_PICKAXE"));
	}

	@Test
	public void commandsRefuseArgumentsAndADisabledPlugin() throws Exception {
		String said = run("cmd Bob /rent now", "cmd Bob /offer now", "cmd Bob /price now", "cmd Bob /myoffer now");
		assertEquals(4, count(said, "This command takes no arguments."));
		run(offer("iron_pickaxe"));
		restartWith("Settings.Currency", "#");
		// The new currency sign replaces $ in the lore.
		assertTrue(run(offers("IRON_PICKAXE"), "show Bob").contains("Price: # 1 /use"));
		restartWith("Settings.Enabled", "false");
		said = run("cmd Bob /rent", "cmd Bob /offer", "cmd Bob /price", "cmd Bob /myoffer", "show Bob");
		// With Enabled false, all four commands answer with a message and open no window.
		assertEquals(4, count(said, "Renting is disabled on this server."));
		assertFalse(said.contains("window:"));
	}
}
