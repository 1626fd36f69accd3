// Stand-in for the Google Mobile Ads SDK's per-request module (no registry serves it): each value it holds is built from it.
package app.ads.component;

import java.util.UUID;

public class SessionModule
{
    private final String requestId = UUID.randomUUID().toString();
    public Object requestTarget = new RequestTarget(this);
    public Object requestConfig = new RequestConfig(this);
    public Object requestInfo = new RequestInfo(this, requestId);

    public String requestId()
    {
        return requestId;
    }

    public RequestInfo requestInfo()
    {
        return (RequestInfo) requestInfo;
    }
}
