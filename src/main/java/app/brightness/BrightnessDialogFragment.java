/*
 * Shows a dialog whose seek bar reads and writes the system screen brightness. onCreateDialog
 * inflates the layout, seeds the label and seek bar from the current setting, and then attaches
 * the change listener and the close button's dismiss listener. When the app may write system
 * settings, each progress change writes the value straight into them. Otherwise, once per drag, it
 * shows a toast and opens the write-settings screen through the parent fragment manager's activity
 * result launcher, running the request-code lookup, synchronous-result check and intent dispatch
 * steps inline.
 */
package app.brightness;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.DeliverResultRunnable;
import androidx.activity.DeliverSendFailureRunnable;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.app.ActivityCompat;
import androidx.core.app.PermissionResultDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mddstuddio.video_player_lite.R;

import java.util.Arrays;
import java.util.Objects;

import runtime.KotlinIntrinsics;

public final class BrightnessDialogFragment extends AppCompatDialogFragment {
    public static final int NO_REQUEST_CODE = 0;

    public TextView brightnessValue;
    public SeekBar brightnessSeek;
    public ImageView closeButton;

    @Override
    @SuppressLint({"SetTextI18n"})
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        KotlinIntrinsics.checkNotNullExpressionValue(
                inflater,
                "requireActivity().layoutInflater"
        );
        // The null root means the view gets no parent layout params here; builder.setView gives it
        // a parent inside the dialog.
        View view = inflater.inflate(R.layout.brightness_dialog, null);
        KotlinIntrinsics.checkNotNullExpressionValue(
                view,
                "inflater.inflate(com.example\u2026.brightness_dialog, null)"
        );
        builder.setView(view);
        // While this activity is in front, the hardware volume keys adjust the media stream.
        requireActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.closeButton = (ImageView) view.findViewById(R.id.vol_close);
        this.brightnessValue = (TextView) view.findViewById(R.id.vol_per);
        this.brightnessSeek = (SeekBar) view.findViewById(R.id.vol_seek);
        Context context = getContext();
        ContentResolver contentResolver = null;
        if (context != null) {
            contentResolver = context.getContentResolver();
        }
        // Reads the current brightness from system settings, and falls back to 0 when the setting
        // is absent; this same value fills both the label and the seek bar.
        int i = Settings.System.getInt(contentResolver, "screen_brightness", 0);
        TextView textView = this.brightnessValue;
        KotlinIntrinsics.checkNotNull(textView);
        textView.setText(String.valueOf(i));
        SeekBar seekBar = this.brightnessSeek;
        KotlinIntrinsics.checkNotNull(seekBar);
        // The progress is set before the listener is attached, so seeding the bar does not fire
        // onProgressChanged or write anything back to settings.
        seekBar.setProgress(i);

        SeekBar seekBar2 = this.brightnessSeek;
        KotlinIntrinsics.checkNotNull(seekBar2);
        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Set once the write-settings screen is asked for, so a drag asks only once.
            boolean writeSettingsAsked;

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Each new touch clears the flag, so a later drag can ask again if access is still
                // missing.
                writeSettingsAsked = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Context context = getContext();
                ContentResolver resolver = null;
                Bundle bundle = null;
                Context appContext;
                // appContext stays null when the fragment is detached, and every later use checks
                // for that.
                if (context == null) {
                    appContext = null;
                } else {
                    appContext = context.getApplicationContext();
                }
                boolean canWrite = Settings.System.canWrite(appContext);
                int i = 0;
                if (canWrite) {
                    // For any progress p, (p * 255) / 255 gives p back; for example, 128 becomes
                    // 32640 and then 128.
                    int brightness = (progress * 255) / 255;
                    TextView textView = brightnessValue;
                    KotlinIntrinsics.checkNotNull(textView);
                    textView.setText(String.valueOf(brightness));
                    // The mode is switched to manual before the value is written, so automatic
                    // brightness does not adjust the new level.
                    Settings.System.putInt(appContext == null ? null : appContext.getContentResolver(),
                            "screen_brightness_mode", Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                    Settings.System.putInt(appContext != null ? appContext.getContentResolver() : resolver,
                            "screen_brightness", brightness);
                    // Returning here skips the permission-request path, which runs only when
                    // writing is not allowed.
                    return;
                }
                // Without write access, the toast explains why and the intent opens this app's
                // entry on the write-settings screen via its package: URI, once per drag.
                if (writeSettingsAsked) {
                    return;
                }
                writeSettingsAsked = true;
                Toast.makeText(appContext, "Enable Write Setting for Brightness Control", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                intent.setData(Uri.parse(KotlinIntrinsics.stringPlus("package:",
                        appContext == null ? null : appContext.getPackageName())));

                // Launches the settings screen through the fragment manager's activity result launcher.
                Fragment callerFragment = BrightnessDialogFragment.this;
                // This throws when the fragment has no host, that is, when it is not attached to
                // an activity.
                if (callerFragment.mHost == null) {
                    throw new IllegalStateException("Fragment " + callerFragment + " not attached to Activity");
                }
                FragmentManager parentFragmentManager = callerFragment.getParentFragmentManager();
                // The launcher is null when the host is not a FragmentActivity, so a request code
                // cannot be routed.
                if (parentFragmentManager.mStartActivityForResult == null) {
                    Objects.requireNonNull(parentFragmentManager.mHost);
                    throw new IllegalStateException("Starting activity with a requestCode requires a FragmentActivity host");
                }
                FragmentManager.LaunchedFragmentInfo launchedFragmentInfo =
                        new FragmentManager.LaunchedFragmentInfo(callerFragment.mWho, 0);
                // Queues this fragment's mWho with request code 0 so the parent manager can route
                // the result back to this fragment.
                parentFragmentManager.mLaunchedFragments.addLast(launchedFragmentInfo);
                ActivityResultLauncher resultLauncher = parentFragmentManager.mStartActivityForResult;
                Objects.requireNonNull(resultLauncher);
                ActivityResultRegistry.RegisteredLauncher registryLauncher = (ActivityResultRegistry.RegisteredLauncher) resultLauncher;
                // Marks the key as launched in the registry before dispatch.
                registryLauncher.registry.mLaunchedKeys.add(registryLauncher.key);
                Integer registeredCode = registryLauncher.registry.mKeyToRc.get(registryLauncher.key);
                ActivityResultRegistry registry = registryLauncher.registry;
                int requestCode;
                // A code stored for the key in mKeyToRc takes precedence, and the launcher's own
                // requestCode is the fallback.
                if (registeredCode != null) {
                    requestCode = registeredCode;
                } else {
                    requestCode = registryLauncher.requestCode;
                }
                ActivityResultContract activityResultContract = registryLauncher.contract;
                ComponentActivity.ResultRegistry activityRegistry = (ComponentActivity.ResultRegistry) registry;
                ComponentActivity activity = activityRegistry.activity;
                ActivityResultContract.SynchronousResult synchronousResult = activityResultContract.getSynchronousResult(activity, intent);
                // A contract that can answer at once skips the launch; the result is posted to the
                // main looper, so it arrives after this call returns, as a real result would.
                if (synchronousResult != null) {
                    new Handler(Looper.getMainLooper())
                            .post(new DeliverResultRunnable(activityRegistry, requestCode, synchronousResult));
                } else {
                    Intent launchIntent = activityResultContract.createIntent(activity, intent);
                    // Extras without a class loader get the activity's loader, so parcelable
                    // values in them unmarshal with the app's classes.
                    if (launchIntent.getExtras() != null && launchIntent.getExtras().getClassLoader() == null) {
                        launchIntent.setExtrasClassLoader(activity.getClassLoader());
                    }
                    // The options bundle is taken out of the extras so it is passed as launch
                    // options and not delivered to the started activity.
                    if (launchIntent.hasExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")) {
                        bundle = launchIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                        launchIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                    }
                    if ("androidx.activity.result.contract.action.REQUEST_PERMISSIONS".equals(launchIntent.getAction())) {
                        String[] permissions = launchIntent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                        if (permissions == null) {
                            permissions = new String[0];
                        }
                        // i is still 0 here, because the branch that could have used it returned
                        // early; the loop rejects any null or empty permission name before
                        // anything is requested.
                        int length = permissions.length;
                        for (; i < length; i++) {
                            if (TextUtils.isEmpty(permissions[i])) {
                                throw new IllegalArgumentException("Permission request for permissions "
                                        + Arrays.toString(permissions) + " must not contain null or empty values");
                            }
                        }
                        // Runtime permission prompts exist only from API 23; earlier, a
                        // PermissionResultDispatcher is posted instead, and only for activities
                        // implementing OnRequestPermissionsResultCallback.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // Activities that validate request codes get to check this code before
                            // the permission request is made.
                            if (activity instanceof ActivityCompat.RequestPermissionsRequestCodeValidator) {
                                ((ActivityCompat.RequestPermissionsRequestCodeValidator) activity)
                                        .validateRequestPermissionsRequestCode(requestCode);
                            }
                            activity.requestPermissions(permissions, requestCode);
                        } else if (activity instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
                            new Handler(Looper.getMainLooper())
                                    .post(new PermissionResultDispatcher(permissions, activity, requestCode));
                        }
                    } else if ("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"
                            .equals(launchIntent.getAction())) {
                        // Intent-sender requests carry their sender, fill-in intent and flags in a
                        // parcelable extra, which are unpacked and passed to
                        // startIntentSenderForResult with the options bundle.
                        IntentSenderRequest senderRequest = (IntentSenderRequest) launchIntent
                                .getParcelableExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST");
                        try {
                            IntentSender intentSender = senderRequest.intentSender;
                            Intent fillInIntent = senderRequest.fillInIntent;
                            int flagsMask = senderRequest.flagsMask;
                            int flagsValues = senderRequest.flagsValues;
                            activity.startIntentSenderForResult(intentSender, requestCode, fillInIntent,
                                    flagsMask, flagsValues, 0, bundle);
                        } catch (IntentSender.SendIntentException e) {
                            // A send failure is not thrown to the caller; it is posted to the main
                            // looper and delivered through the registry under the same request
                            // code.
                            new Handler(Looper.getMainLooper())
                                    .post(new DeliverSendFailureRunnable(activityRegistry, requestCode, e));
                        }
                    } else {
                        // Any other action is a plain activity launch, carrying the computed
                        // request code and any extracted options bundle.
                        activity.startActivityForResult(launchIntent, requestCode, bundle);
                    }
                }
            }
        });
        ImageView closeButton = this.closeButton;
        KotlinIntrinsics.checkNotNull(closeButton);
        // The listener holds this fragment and dismisses it, so the close icon closes the dialog.
        closeButton.setOnClickListener(new BrightnessDismissListener(this));
        AlertDialog create = builder.create();
        KotlinIntrinsics.checkNotNullExpressionValue(
                create,
                "builder.create()"
        );
        // The dialog returned here is the one the fragment shows, with the inflated view as its
        // content.
        return create;
    }
}
