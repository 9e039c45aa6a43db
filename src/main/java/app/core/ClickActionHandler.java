/*
 * Handles clicks for several dialog buttons through one listener, chosen by kind. Kind 0 closes a
 * dialog and clears its shared holder arrays. Kind 1 checks two text fields and submits them. Any
 * other kind runs the right-button action of a confirm dialog. The six generic fields are cast per
 * branch, so the arguments must be passed in the positions each branch reads.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.myapplication.MainActivity;
import kotlin.text.StringsKt;

// kind 决定点击时执行的场景，各字段按场景解释为不同对象
public final class ClickActionHandler implements View.OnClickListener {
   public final int kind;
   public final KeyEvent.Callback view;
   public final Object extra;
   public final Object state;
   public final Object data;
   public final Object callback;
   public final Object owner;


   /**
    * Fixes kind 2. This constructor puts the right button in extra and the dialog in view,
    * matching the default branch, whereas the seven-argument constructor stores its arguments in
    * declaration order.
    */
   public ClickActionHandler (Button right, AlertDialog dialog, InputDialogButtonPlan host,
                              DialogActionPlan plan, Task callback,
                              MainActivity activity) {
      super();
      this.kind = 2;
      this.extra = right;
      this.view = dialog;
      this.state = host;
      this.data = plan;
      this.callback = callback;
      this.owner = activity;
   }

   @Override
   public final void onClick(View clicked) {
      switch (this.kind) {
         case 0: {
            Dialog dialog = (AlertDialog) this.view;
            AlertDialog[] dialogs = (AlertDialog[]) this.extra;
            TextView[] labels = (TextView[]) this.state;
            EditText[] inputs = (EditText[]) this.data;
            Button[] buttons = (Button[]) this.callback;
            DialogCloseHandler closeHandler = (DialogCloseHandler) this.owner;
            dialog.dismiss();
            // Clears the first slot of each single-element holder array, so code sharing these
            // arrays no longer refers to the closed dialog or its widgets when onClosed runs.
            dialogs[0] = null;
            labels[0] = null;
            inputs[0] = null;
            buttons[0] = null;
            closeHandler.onClosed();
            return;
         }
         case 1: {
            View button = (Button) this.view;
            TextView firstField = (TextView) this.extra;
            EditText secondField = (EditText) this.state;
            MainActivity activity = (MainActivity) this.data;
            Button[] buttons = (Button[]) this.callback;
            BetSubmitter submitter = (BetSubmitter) this.owner;
            // Clicks on a disabled button are ignored.
            if (button.isEnabled()) {
               CharSequence firstText = firstField.getText();
               String firstRaw;
               if (firstText != null) {
                  firstRaw = firstText.toString();
               } else {
                  firstRaw = null;
               }
               // Null text becomes empty before trimming. For example, " 12 " becomes "12", while
               // "   " trims to blank and leads to the toast instead of a submit.
               String first = StringsKt.trim(firstRaw == null ? "" : firstRaw).toString();
               Editable secondText = secondField.getText();
               String secondRaw = null;
               if (secondText != null) {
                  secondRaw = secondText.toString();
               }
               String second = StringsKt.trim(secondRaw != null ? secondRaw : "").toString();
               if (!StringsKt.isBlank(first) && !StringsKt.isBlank(second)) {
                  // The buttons are disabled before submit is called, so any enabled check on them
                  // fails until they are turned back on.
                  ViewFactory.setEnabledState(buttons, false);
                  submitter.submit(first, second);
               } else {
                  String message = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                  activity.showToast(message);
               }
            }
            return;
         }
         default: {
            View right = (Button) this.extra;
            Dialog dialog = (AlertDialog) this.view;
            InputDialogButtonPlan host = (InputDialogButtonPlan) this.state;
            DialogActionPlan plan = (DialogActionPlan) this.data;
            Task confirmCallback = (Task) this.callback;
            MainActivity activity = (MainActivity) this.owner;
            if (right.isEnabled()) {
               dialog.dismiss();
               // The dialog's rightActionCode wins. plan.confirmCode is used only when it is null,
               // and if both are null, handleAction receives null.
               String code = host.rightActionCode;
               if (code == null) {
                  code = plan.confirmCode;
               }
               // The confirm task runs only for GATE_OVERRIDE and only when one was supplied.
               // Without it, even GATE_OVERRIDE goes to handleAction.
               if (confirmCallback != null && "GATE_OVERRIDE".equals(code)) {
                  confirmCallback.execute();
               } else {
                  activity.handleAction(code);
               }
            }
            return;
         }
      }
   }

   /**
    * Used for kinds 0 and 1. Any other kind value reaches the default branch, which then casts
    * these fields as that branch expects.
    */
   public ClickActionHandler (KeyEvent.Callback dialog, Object host, Object plan,
                              Object callback, Button[] buttons,
                              Object activity, int kind) {
      super();
      this.kind = kind;
      this.view = dialog;
      this.extra = host;
      this.state = plan;
      this.data = callback;
      this.callback = buttons;
      this.owner = activity;
   }
}
