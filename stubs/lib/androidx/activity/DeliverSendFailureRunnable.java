// Stand-in for AndroidX Activity: reports a failed intent-sender launch to the registry.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public final class DeliverSendFailureRunnable implements Runnable {
    public final ComponentActivity.ResultRegistry registry;
    public final int requestCode;
    public final IntentSender.SendIntentException exception;

    public DeliverSendFailureRunnable(ComponentActivity.ResultRegistry registry, int requestCode, IntentSender.SendIntentException exception) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.exception = exception;
    }

    @Override
    public void run() {
        Intent data = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception);
        registry.dispatchResult(requestCode, Activity.RESULT_CANCELED, data);
    }
}
