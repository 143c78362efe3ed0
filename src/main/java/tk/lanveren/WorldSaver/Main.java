/*
 * Restores folders when the plugin is enabled: each entry under "Rollebacks" in the config names a
 * source and a dest folder. Both paths are relative to the data folder path with that text
 * removed. For each valid entry, dest is emptied and the source tree is copied into it, with both
 * helpers recursing through subfolders.
 */
package tk.lanveren.WorldSaver;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public void copyFiles(File source, File dest) throws IOException,
			URISyntaxException {
		File[] files = source.listFiles();
		for (File f : files) {
			System.out.println(f.getName());
			if (f.isDirectory()) {
				// Each subfolder is created at dest before recursing, so file copies always land
				// in an existing parent.
				File dest1 = new File(dest.getPath() + "/" + f.getName());
				dest1.mkdirs();
				if (!f.exists())
					System.out.println("a");
				else
					copyFiles(f, dest1);
			} else {
				// Without REPLACE_EXISTING, copying onto an existing file throws, which is why
				// LoadConfig empties dest first.
				Path p = Paths.get(dest.getPath() + "/" + f.getName());
				if (!f.exists())
					System.out.println("a");
				else
					Files.copy(f.toPath(), p, StandardCopyOption.COPY_ATTRIBUTES);
			}
		}
	}

	/**
	 * Empties fa but keeps fa itself. Children are removed before their folder, because a
	 * non-empty folder cannot be deleted.
	 */
	public void deleteFiles(File fa) {
		for (File f : fa.listFiles()) {
			if (f.isDirectory()) {
				this.deleteFiles(f);
			}
			f.delete();
		}

	}

	public void LoadConfig() {
		String pluginarea = this.getDataFolder().getPath()
				.replaceAll("aaaWorld_Saver", "");

		FileConfiguration fc = this.getConfig();
		if (!fc.isConfigurationSection("Rollebacks"))
			return;
		// Only the direct children of "Rollebacks" are rollback names
		for (String r : fc.getConfigurationSection("Rollebacks").getValues(false)
				.keySet()) {
			// An entry lacking a string source or dest also stops processing of every later entry.
			if (!fc.isString("Rollebacks." + r + ".source"))
				return;
			if (!fc.isString("Rollebacks." + r + ".dest"))
				return;
			String sourceS = pluginarea + "/"
					+ fc.getString("Rollebacks." + r + ".source");
			String destS = pluginarea + "/"
					+ fc.getString("Rollebacks." + r + ".dest");
			File source = new File(sourceS);
			if (!source.isDirectory()) {

				// A missing folder is created and the whole config is rescanned from the start,
				// where it now passes this check.
				if (source.mkdirs())
					this.LoadConfig();

				return;
			}

			File dest = new File(destS);
			if (!dest.isDirectory()) {
				if (dest.mkdirs())
					this.LoadConfig();
				return;
			}
			this.getLogger().info("Copying Files to dest");
			try {
				this.deleteFiles(dest);
				dest.mkdirs();
				this.copyFiles(source, dest);
				this.getLogger().info("Copy prosses succede");
			} catch (IOException e) {
				this.getLogger().warning("Copy prosses failed");
				e.printStackTrace();
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void onEnable() {
		File configFile = new File(this.getDataFolder(), "config.yml");
		if (!configFile.exists()) {
			this.saveDefaultConfig();
		}
		this.LoadConfig();

		try {
			new Metrics(this).start();
		} catch (IOException e) {

		}
	}

}
