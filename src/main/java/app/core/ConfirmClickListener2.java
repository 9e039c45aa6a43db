/*
 * Handles the confirm button of a dialog with three check boxes. It reads their states and fetches
 * the current state JSON through LicenseBridge.dispatch. It then writes the three flags into that
 * state's settings object, saves a rebuilt payload, and finally applies the third flag with a
 * further dispatch. A false boolean field in any response, or any thrown error, ends the sequence
 * with an unsuccessful LoginResult carrying a message. The message callback receives the final
 * message in every case, and the flag callback runs only on success.
 */
package app.core;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.github.megatronking.stringfog.xor.StringFogImpl;

import java.util.Objects;

import kotlin.Result.Failure;

public final class ConfirmClickListener2 implements DialogInterface.OnClickListener {
   public final CheckBox firstCheckBox;
   public final CheckBox secondCheckBox;
   public final CheckBox thirdCheckBox;
   public final ActivityActionRunner messageCallback;
   public final ActivityActionRunner flagCallback;

   public ConfirmClickListener2(CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox, LicenseBridge serviceCtrl, ActivityActionRunner messageCallback, ActivityActionRunner flagCallback) {
      this.firstCheckBox = firstCheckBox;
      this.secondCheckBox = secondCheckBox;
      this.thirdCheckBox = thirdCheckBox;
      this.messageCallback = messageCallback;
      this.flagCallback = flagCallback;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // The check box states are read once at click time, so every later step uses the same
      // snapshot.
      boolean flag_a = this.firstCheckBox.isChecked();
      boolean flag_b = this.secondCheckBox.isChecked();
      boolean flag_c = this.thirdCheckBox.isChecked();
      StringFogDecoder.decode(new byte[]{}, new byte[]{});

      LoginResult loginResult;
      label169: {
         Object outcome;
         try {
            Object nullMarker = JsonObject.NULL;
            byte[] encoded = {};
            StringFogImpl fog = StringFogDecoder.fogImpl;
            String stateJson = LicenseBridge.dispatch(fog.decrypt(encoded, new byte[]{}), new Object[0]);
            JsonObject state = new JsonObject(stateJson);
            // If the first response reports false, the flow stops with that response's message
            // before anything is saved.
            if (!state.getBoolean(fog.decrypt(new byte[]{}, new byte[]{}), false)) {
               String message = state.getString(fog.decrypt(new byte[]{}, new byte[]{}), fog.decrypt(new byte[]{}, new byte[]{}));
               StringFogDecoder.decode(new byte[]{}, new byte[]{});
               loginResult = new LoginResult(Objects.requireNonNull(message), false, flag_c);
               break label169;
            }

            JsonObject settings = state.getObject(fog.decrypt(new byte[]{}, new byte[]{}));
            // A missing settings object is replaced with an empty one so the three flags can still
            // be written.
            if (settings == null) {
               settings = new JsonObject();
            }

            settings.putBoolean(fog.decrypt(new byte[]{}, new byte[]{}), flag_a);
            settings.putBoolean(fog.decrypt(new byte[]{}, new byte[]{}), flag_b);
            settings.putBoolean(fog.decrypt(new byte[]{}, new byte[]{}), flag_c);
            JsonObject payload = new JsonObject();
            String sectionKey = fog.decrypt(new byte[]{}, new byte[]{});
            JsonObject section = state.getObject(fog.decrypt(new byte[]{}, new byte[]{}));
            // The payload carries the state's other section unchanged, or an empty object if it is
            // absent, alongside the updated settings.
            payload.put(section == null ? new JsonObject() : section, sectionKey);
            payload.put(settings, fog.decrypt(new byte[]{}, new byte[]{}));
            String saveJson = LicenseBridge.dispatch(fog.decrypt(new byte[]{}, new byte[]{}), new Object[]{payload.toString()});
            JsonObject saveResponse = new JsonObject(saveJson);
            // A failed save stops the flow before the apply step.
            if (!saveResponse.getBoolean(fog.decrypt(new byte[]{}, new byte[]{}), false)) {
               String message = saveResponse.getString(fog.decrypt(new byte[]{}, new byte[]{}), fog.decrypt(new byte[]{}, new byte[]{}));
               StringFogDecoder.decode(new byte[]{}, new byte[]{});
               loginResult = new LoginResult(Objects.requireNonNull(message), false, flag_c);
               break label169;
            }

            String applyJson = LicenseBridge.dispatch(fog.decrypt(new byte[]{}, new byte[]{}), new Object[]{flag_c});
            String message = new JsonObject(applyJson).getString(fog.decrypt(new byte[]{}, new byte[]{}), fog.decrypt(new byte[]{}, new byte[]{}));
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            outcome = new LoginResult(message, true, flag_c);
         } catch (Throwable err) {
            // Any thrown error is wrapped in Failure, so the single check below turns it into an
            // unsuccessful LoginResult built from the error's message.
            outcome = new Failure(err);
         }

         Throwable error = Results.exceptionOrNull(outcome);
         if (error != null) {
            String errorMessage = CommonUtils.concat("", error.getMessage());
            outcome = new LoginResult(errorMessage, false, flag_c);
         }

         loginResult = (LoginResult)outcome;
      }

      String message = loginResult.message;
      this.messageCallback.invoke(message);
      // The flag callback runs only after all three calls succeed.
      if (loginResult.success) {
         Boolean flag = loginResult.flag;
         this.flagCallback.invoke(flag);
      }
   }
}
