// Stand-in for AndroidX Activity: delivers a contract's synchronous result to the registry.
package androidx.activity;

import androidx.activity.result.contract.ActivityResultContract;

public final class DeliverResultRunnable implements Runnable {
    public final ComponentActivity.ResultRegistry registry;
    public final int requestCode;
    public final ActivityResultContract.SynchronousResult result;

    public DeliverResultRunnable(ComponentActivity.ResultRegistry registry, int requestCode,
            ActivityResultContract.SynchronousResult result) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.result = result;
    }

    @Override
    public void run() {
        // AndroidX hands the contract's synchronous value straight to the callback; this stub
        // passes a result code and intent instead.
        registry.dispatchResult(requestCode, result.resultCode, result.data);
    }
}
