// Stand-in for the Google Mobile Ads SDK's internal ConfigParser type (no registry serves it).
package app.ads.component;

public final class ConfigParser
{
}
