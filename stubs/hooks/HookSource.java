// Stand-in for a Google Mobile Ads SDK type its graphs only name (no registry serves it).
package hooks;

public interface HookSource
{
    interface Listener
    {
    }
}
