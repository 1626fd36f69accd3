// Stand-in for the Google Mobile Ads SDK's per-request graph module d00 (no registry serves it): each value it holds is built from it.
package u4;

import java.util.UUID;

public class d00
{
    private final String requestId = UUID.randomUUID().toString();
    public Object p = new o41(this);
    public Object q = new h41(this);

    public String j()
    {
        return requestId;
    }

    public k41 i()
    {
        return new k41(this, requestId);
    }
}
