// Stand-in for the Google Mobile Ads SDK's executor type ba0 (no registry serves it).
package u4;

import java.util.concurrent.Executor;

public interface ba0 extends Executor
{
}
