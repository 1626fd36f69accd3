// Stand-in for the Google Mobile Ads SDK's executor type mf1 (no registry serves it).
package u4;

import java.util.concurrent.Executor;

public interface mf1 extends Executor
{
}
