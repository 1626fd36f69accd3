// Stand-in for a Google Mobile Ads SDK graph value (no registry serves it).
package consent;

public record ConsentForm(Object... inputs)
{
}
