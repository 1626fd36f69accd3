// Stand-in for a Google Mobile Ads SDK graph value (no registry serves it).
package binding;

public record BindingModule(Object... inputs)
{
}
