// Stand-in for Bukkit's ChatColor, which no registry here serves: the section sign and a colour or format code.
package org.bukkit;

public enum ChatColor
{
    GREEN('a'), RED('c'), GOLD('6'), DARK_RED('4'), BOLD('l');

    private final char code;

    ChatColor(char code)
    {
        this.code = code;
    }

    @Override
    public String toString()
    {
        return "\u00A7" + code;
    }

    public static String stripColor(String text)
    {
        return text.replaceAll("\u00A7.", "");
    }
}
