// Stand-in for the Google Mobile Ads SDK's InitializationStatus (no registry serves it).
package results;

public interface Result {
}
