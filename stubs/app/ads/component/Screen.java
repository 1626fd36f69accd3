// Stand-in for a Google Mobile Ads SDK type its graphs only name (no registry serves it).
package app.ads.component;

public interface Screen
{
}
