// Stand-in for the Bukkit API: an online player with the permissions given at join.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    public Player(String name, Set<String> permissions) { super(name, permissions); }
}
