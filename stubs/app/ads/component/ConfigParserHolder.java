// Stand-in for the Google Mobile Ads SDK's ConfigParser singleton (no registry serves it).
package app.ads.component;

public final class ConfigParserHolder
{
    public static final ConfigParser INSTANCE = new ConfigParser();
}
