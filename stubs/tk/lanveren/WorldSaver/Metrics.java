// Stand-in for the plug-in metrics client, whose service can't be reached: it sends nothing.
package tk.lanveren.WorldSaver;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public Metrics(JavaPlugin plugin) throws IOException {
	}

	public void start() {
	}
}
