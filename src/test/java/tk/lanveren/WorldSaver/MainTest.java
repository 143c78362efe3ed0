/*
 * Runs the plug-in through the stub JavaPlugin.main on a fresh temporary server root for each
 * test, then checks the files it leaves under plugins.
 */
package tk.lanveren.WorldSaver;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder server = new TemporaryFolder();

	private File file(String path) {
		return new File(server.getRoot(), "plugins/" + path);
	}

	private void write(String path, String text) throws Exception {
		file(path).getParentFile().mkdirs();
		Files.write(file(path).toPath(), text.getBytes());
	}

	@Test
	public void firstStartWritesDefaultConfig() throws Exception {
		// No config exists yet, so starting the plug-in must write one.
		JavaPlugin.main(new String[] { server.getRoot().getPath() });
		assertTrue(file("aaaWorld_Saver/config.yml").isFile());
	}

	@Test
	public void rollbackCopiesSourceAndMissingDestOrUncreatableSourceEndsPass() throws Exception {
		write("aaaWorld_Saver/config.yml", "Rollebacks:\n a: {source: s, dest: d}\n b: {source: s}\n c: {source: s, dest: e}\n");
		write("s/sub/f", "x");
		write("d/stale", "");
		write("e/stale", "");
		JavaPlugin.main(new String[] { server.getRoot().getPath() });
		// Entry a must mirror s into d and drop d/stale; e/stale surviving shows that c never ran
		// after b, which has no dest.
		assertEquals("x", new String(Files.readAllBytes(file("d/sub/f").toPath())));
		assertFalse(file("d/stale").exists());
		assertTrue(file("e/stale").exists());
		// d/sub/f is a file now, so this source can't be made as a folder; the test only requires
		// main to return without throwing.
		write("aaaWorld_Saver/config.yml", "Rollebacks:\n a: {source: d/sub/f/s, dest: d}\n");
		JavaPlugin.main(new String[] { server.getRoot().getPath() });
	}
}
