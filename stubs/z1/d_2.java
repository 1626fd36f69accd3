// Stand-in for the Play Billing library's BillingResult (no registry serves it).
package z1;

/**
 * The outcome of a billing call: its response code (0 is OK).
 */
public class d_2 {
    public int responseCode;
}
