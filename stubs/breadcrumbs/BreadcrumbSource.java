// Stand-in for Firebase Crashlytics' breadcrumb source (no registry serves it).
package breadcrumbs;

public interface BreadcrumbSource {
    void registerAnalyticsListener(BreadcrumbHandler handler);
}
