package org.torrira.NucleusHub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.regex.Pattern;
import java.util.function.Consumer;

import org.bukkit.Server;

import standin.Console;

/**
 * The stand-in server with the plugin, driven by console lines as a user drives it; what it prints
 * is read back with the colour codes taken out.
 */
final class Hub {

	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final Console console;
	private final File dataFolder;

	Hub(File folder) throws Exception {
		this(folder, server -> { });
	}

	/** The setup runs on the server before the plugin is enabled. */
	Hub(File folder, Consumer<Server> setup) throws Exception {
		// Autoflush puts every print into bytes at once, so run reads all output so far.
		Server server = new Server(folder, new PrintStream(bytes, true, "UTF-8"));
		dataFolder = new File(folder, "plugins/NucleusHub");
		setup.accept(server);
		server.start();
		console = new Console(server);
	}

	/** Writes a bundled default file into the data folder with one text replaced; before the start, the plugin keeps it. */
	static void edit(File folder, String file, String from, String to) throws IOException {
		String text;
		try (InputStream in = Hub.class.getClassLoader().getResourceAsStream(file); Scanner scanner = new Scanner(in, "UTF-8")) {
			// With \A as the delimiter, next returns the whole resource as one token.
			text = scanner.useDelimiter("\\A").next();
		}
		// Fails if the bundled default no longer holds the text, so an edit cannot silently do
		// nothing.
		assertTrue(text.contains(from), file + " holds " + from);
		File target = new File(folder, "plugins/NucleusHub/" + file);
		target.getParentFile().mkdirs();
		Files.write(target.toPath(), text.replace(from, to).getBytes(StandardCharsets.UTF_8));
	}

	File dataFolder() {
		return dataFolder;
	}

	/** What the server printed since the last run (the first time, since the start), and no plugin error among it. */
	String run(String... lines) {
		for (String line : lines) {
			console.line(line);
		}
		// Drops each § and the code character after it, so the checks match plain text.
		String out = new String(bytes.toByteArray(), StandardCharsets.UTF_8).replaceAll("\u00a7.", "");
		bytes.reset();
		assertFalse(out.contains("[error]"), out);
		return out;
	}

	static void printed(String out, String... parts) {
		for (String part : parts) {
			assertTrue(out.contains(part), "expected \"" + part + "\" in:\n" + out);
		}
	}

	static void notPrinted(String out, String... parts) {
		for (String part : parts) {
			assertFalse(out.contains(part), "did not expect \"" + part + "\" in:\n" + out);
		}
	}

	static void count(String out, String part, int times) {
		// Limit -1 keeps trailing empty pieces, so a match at the very end still counts. The count
		// is the pieces minus one.
		assertEquals(times, out.split(Pattern.quote(part), -1).length - 1, out);
	}
}
