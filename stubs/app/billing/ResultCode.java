// Stand-in for the Play Billing library's BillingResult under the name the billing code uses (no
// registry serves it); the same type as z1.d_2.
package app.billing;

public class ResultCode extends z1.d_2 {
}
