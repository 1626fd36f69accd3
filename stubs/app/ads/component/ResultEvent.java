// Stand-in for a Google Mobile Ads SDK result event (no registry serves it).
package app.ads.component;

public final class ResultEvent {
}
