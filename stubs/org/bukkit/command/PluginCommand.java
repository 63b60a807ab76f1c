// Stand-in for org.bukkit.command.PluginCommand of the Bukkit 1.12 API.
package org.bukkit.command;

public final class PluginCommand extends Command {

	private CommandExecutor executor;

	protected PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		// Skips Bukkit's permission test and usage message.
		return executor.onCommand(sender, this, label, args);
	}

}
