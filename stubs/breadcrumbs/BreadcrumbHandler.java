// Stand-in for Firebase Crashlytics' breadcrumb handler (no registry serves it).
package breadcrumbs;

public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
