// Stand-in for the Play Billing library's AcknowledgePurchaseParams (no registry serves it).
package billing;

public class AcknowledgeParams {
    public String purchaseToken;
}
