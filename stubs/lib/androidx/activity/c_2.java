// Stand-in for AndroidX Activity: delivers a contract's immediate result to the registry.
package androidx.activity;

import contracts.ResultContract;

public final class c_2 implements Runnable {
    public final ComponentActivity$b registry;
    public final int requestCode;
    public final ResultContract.ImmediateResult result;

    public c_2(ComponentActivity$b registry, int requestCode, ResultContract.ImmediateResult result) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.result = result;
    }

    @Override
    public void run() {
        registry.dispatchResult(requestCode, result.resultCode, result.data);
    }
}
