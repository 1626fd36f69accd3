// Stand-in for the Google Mobile Ads SDK's adapter from async operation to Callable (no registry
// serves it).
package app.ads.component;

import java.util.concurrent.Callable;

public final class AsyncOperationCallable implements Callable<Object> {
    public final AsyncOperation operation;

    public AsyncOperationCallable(AsyncOperation operation) {
        this.operation = operation;
    }

    @Override
    public Object call() throws Exception {
        return operation.execute();
    }
}
