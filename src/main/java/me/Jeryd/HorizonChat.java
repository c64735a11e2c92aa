/*
 * Plug-in entry point: on enable it copies the default config.yml if none exists, caches the
 * config and colour-translated prefix in statics, points FileUtil at the data folder and loads the
 * messages. It then binds three commands and registers five chat listeners. It also owns the chat
 * on/off flag, which MutedChat reads through canChat on each message.
 */
package me.Jeryd;

import command.ClearChatCommand;
import command.MuteChatCommand;
import command.Reload;

import listener.Advertising;
import listener.Caps;
import listener.Cursing;
import listener.Hackusations;
import listener.MutedChat;

import language.Language;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import utils.FileUtil;
import utils.Utils;

/**
 * The plug-in's main class: loads config.yml and messages.yml, then sets the commands and
 * registers the chat listeners.
 */
public class HorizonChat extends JavaPlugin {

    public static String prefix;
    private static FileConfiguration config;
    private boolean chat = true;

    @Override
    public void onEnable() {
        // Runs before setConfig so that getConfig finds a file on first start.
        saveDefaultConfig();
        setConfig();
        // While this is null, new File(null, name) in FileUtil resolves against the working
        // directory instead.
        FileUtil.dataFolder = getDataFolder();
        Language.register();

        getCommand("clearchat").setExecutor(new ClearChatCommand());
        getCommand("mutechat").setExecutor(new MuteChatCommand(this));
        getCommand("hcreload").setExecutor(new Reload(this));

        final PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new MutedChat(this), this);
        pm.registerEvents(new Advertising(), this);
        pm.registerEvents(new Caps(), this);
        pm.registerEvents(new Cursing(), this);
        pm.registerEvents(new Hackusations(), this);
    }

    /**
     * getConfig returns the cached configuration, so new file contents show here only after
     * reloadConfig.
     */
    public void setConfig() {
        config = getConfig();
        prefix = Utils.toColor(config.getString("prefix"));
    }

    public static FileConfiguration config() { return config; }

    public boolean canChat() { return chat; }

    public void setChat(final boolean chat) { this.chat = chat; }
}
