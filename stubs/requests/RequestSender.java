// Stand-in for the Play Billing library's PurchasesResponseListener (no registry serves it): gets
// the result of a purchases query.
package requests;

import java.util.List;

import app.billing.ResultCode;

public interface RequestSender {
    void complete(ResultCode result, List purchases);
}
