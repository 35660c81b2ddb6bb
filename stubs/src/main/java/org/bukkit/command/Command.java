/* Stand-in for Bukkit's PluginCommand: a command that a plugin declares in its plugin.yml. */
package org.bukkit.command;

public class Command {

    private final String usage;
    private CommandExecutor executor;

    public Command(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /**
     * Hands the command to its executor; when that returns false, the sender gets the usage, with
     * &lt;command&gt; standing for the label, as a server does.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean handled = executor.onCommand(sender, this, label, args);
        if (!handled && usage != null) {
            // Unlike Bukkit, no command permission is checked before the executor runs.
            for (String line : usage.replace("<command>", label).split("\n")) {
                sender.sendMessage(line);
            }
        }
        return handled;
    }
}
