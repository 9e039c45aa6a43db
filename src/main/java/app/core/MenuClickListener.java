/*
 * Turns a click into one action on the MainActivity that an ActivityHolder holds, chosen by the
 * actionId fixed at construction. Ids 0 to 10 open dialogs, launch result launchers, start queries
 * or flip a saved preference. Any other id shows an empty center hint. Case 4 builds its dialog in
 * code and first reads saved checkbox choices through LicenseBridge. It falls back to default
 * options when that read fails.
 */
package app.core;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.myapplication.MainActivity;

import java.util.Objects;
import kotlin.Result.Failure;

/** 点击监听器：根据 actionId 分派到 ActivityHolder 所持有页面的对应操作 */
public final class MenuClickListener implements View.OnClickListener {

    public final ActivityHolder controller;
    /**
     * Chooses the branch in onClick; any value outside 0 to 10 goes to the default branch.
     */
    public final int actionId;

    public MenuClickListener(ActivityHolder controller, int actionId) {
        this.actionId = actionId;
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {

            case 0: {
                MainActivity activityRef = controller.activity;
                // Passes a new LicenseBridge and three ActivityActionRunner bound to this
                // activity; the last two name showCenterHint and applyAdaptiveSizingToViewTree
                // with their descriptors, and the trailing ids 6, 7 and 8 tell the runners apart.
                RegexMatcher.showEditDialog(activityRef, activityRef.createLicenseBridge(),
                        new ActivityActionRunner(1, activityRef, MainActivity.class, "", "", 6),
                        new ActivityActionRunner(1, activityRef, MainActivity.class, "applyAdaptiveSizingToViewTree", "applyAdaptiveSizingToViewTree(Landroid/view/View;)V", 7),
                        new ActivityActionRunner(1, activityRef, MainActivity.class, "showCenterHint", "showCenterHint(Ljava/lang/String;)V", 8));
                break;
            }
            case 1: {
                controller.activity.showCenterHint("macau");
                break;
            }
            case 2: {
                MainActivity activityRef = controller.activity;
                // Does nothing once the activity is finishing or destroyed, since there would be
                // no live host for a fragment transaction.
                if (!activityRef.isFinishing() && !activityRef.isDestroyed()) {
                    final String FRAGMENT_TAG = "LicenseDialog";
                    androidx.fragment.app.FragmentManager fm = activityRef.getConfig();
                    // A manager whose state is already saved is left alone, and an existing
                    // fragment under the LicenseDialog tag stops a second copy from being added on
                    // repeated clicks.
                    if (fm.isStateSaved()) {
                        break;
                    }
                    if (fm.findFragmentByTag(FRAGMENT_TAG) != null) {
                        break;
                    }
                    try {
                        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
                        LicenseDialogFragment licenseDialogFragment = new LicenseDialogFragment();
                        // Container id 0 adds the fragment without placing it in any view
                        // container; commitAllowingStateLoss does not throw if state is saved
                        // after the check, and any Throwable from the transaction is swallowed, so
                        // the click then does nothing.
                        transaction.add(0, licenseDialogFragment, FRAGMENT_TAG);
                        transaction.commitAllowingStateLoss();
                    } catch (Throwable ignore) {

                    }
                }
                break;
            }
            case 3: {
                MainActivity mainActivity = controller.activity.reservedPageController.activity;
                String message;
                // The message is chosen from allowDetail before the flag is flipped below.
                if (!mainActivity.allowDetail) {
                    message = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                } else {
                    message = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                }
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                Objects.requireNonNull(message);

                // The flag is flipped in memory first, then stored under defaultKeyword with
                // apply, which writes to disk asynchronously; the toggle is refreshed and the
                // message shown afterwards, so the screen matches the new value.
                mainActivity.allowDetail = !mainActivity.allowDetail;
                mainActivity.prefs.edit().putBoolean(mainActivity.defaultKeyword, mainActivity.allowDetail).apply();
                mainActivity.updateReservedGateToggle();
                mainActivity.showToast(message);

                break;
            }
            case 4: {
                // The bridge and the two runners, for showCenterHint and
                // resetAllPagesUiAfterBusinessClear, are handed to ConfirmClickListener2 when the
                // positive button is set up.
                LicenseBridge hub = controller.activity.createLicenseBridge();
                ActivityActionRunner showHintTask = new ActivityActionRunner(1, controller.activity, MainActivity.class, "showCenterHint", "showCenterHint(Ljava/lang/String;)V", 4);
                ActivityActionRunner resetPagesTask = new ActivityActionRunner(1, controller.activity, MainActivity.class, "resetAllPagesUiAfterBusinessClear", "resetAllPagesUiAfterBusinessClear(Z)V", 5);
                ActivityHolder activityHolder = controller;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});


                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                Objects.requireNonNull(hub);
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                StringFogDecoder.decode(new byte[]{}, new byte[]{});

                // Initial states true, true, false match the optBoolean fallbacks used when
                // reading saved choices below.
                CheckBox firstOption = new CheckBox(activityHolder.activity);
                firstOption.setText(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
                firstOption.setChecked(true);
                CheckBox secondOption = new CheckBox(activityHolder.activity);
                secondOption.setText(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
                secondOption.setChecked(true);
                CheckBox thirdOption = new CheckBox(activityHolder.activity);
                thirdOption.setText(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
                thirdOption.setChecked(false);


                TextView descText = new TextView(activityHolder.activity);
                descText.setText(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
                descText.setTextColor(0xFF333333);
                descText.setTextSize(14);

                LinearLayout layout = new LinearLayout(activityHolder.activity);
                layout.setOrientation(LinearLayout.VERTICAL);
                // Padding of 12, 8, 12 and 4 dp for left, top, right and bottom, converted to
                // pixels by dpToPx.
                layout.setPadding(activityHolder.activity.dpToPx(12), activityHolder.activity.dpToPx(8), activityHolder.activity.dpToPx(12), activityHolder.activity.dpToPx(4));
                layout.addView(descText);
                layout.addView(firstOption);
                layout.addView(secondOption);
                layout.addView(thirdOption);

                StringFogDecoder.decode(new byte[]{}, new byte[]{});

                // 读取已保存的勾选状态，失败时使用默认值
                ClearOptions ret;
                Object obj;
                try {
                    // dispatch is called with no arguments and its result is parsed as JSON; a
                    // false or missing root flag, or a missing data object, gives a default
                    // ClearOptions, and each missing field falls back to true, true or false in
                    // turn.
                    String jsonStr = LicenseBridge.dispatch(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), new Object[0]);
                    JsonObject root = new JsonObject(jsonStr);
                    if (!root.optBoolean(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), false)) {
                        ret = new ClearOptions();
                    } else {
                        JsonObject dataObj = root.optObject(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
                        if (dataObj == null) {
                            ret = new ClearOptions();
                        } else {
                            ret = new ClearOptions(
                                    dataObj.optBoolean(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), true),
                                    dataObj.optBoolean(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), true),
                                    dataObj.optBoolean(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), false)
                            );
                        }
                    }
                    obj = ret;
                } catch (Throwable e) {
                    // Any Throwable from dispatch or parsing is held as a kotlin Result.Failure
                    // instead of propagating, then replaced by a default ClearOptions below, so a
                    // failed read still opens the dialog.
                    obj = new Failure(e);
                }
                if (obj instanceof Failure) {
                    ret = new ClearOptions();
                } else {
                    ret = (ClearOptions) obj;
                }

                // Saved choices overwrite the states set when the checkboxes were created.
                firstOption.setChecked(ret.firstChecked);
                secondOption.setChecked(ret.secondChecked);
                thirdOption.setChecked(ret.thirdChecked);

                // Confirm passes the three checkboxes, the bridge and both runners to
                // ConfirmClickListener2; the null negative listener lets that button just close
                // the dialog.
                new AlertDialog.Builder(activityHolder.activity)
                        .setTitle(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}))
                        .setView(layout)
                        .setPositiveButton(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), new ConfirmClickListener2(firstOption, secondOption, thirdOption, hub, showHintTask, resetPagesTask))
                        .setNegativeButton(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), null)
                        .show();

                break;
            }
            case 5: {
                // Starts the query launcher with database_data.txt as its input.
                controller.activity.queryLauncher.launch("database_data.txt");
                break;
            }
            case 6: {
                // The export launcher gets a one-element MIME type array holding text/plain.
                controller.activity.exportLauncher.launch(new String[]{"text/plain"});
                break;
            }
            case 7: {
                // Cases 7 and 8, and likewise 9 and 10, differ only in their argument: an empty
                // string or macau.
                controller.activity.showEntryDialog("");
                break;
            }
            case 8: {
                controller.activity.showEntryDialog("macau");
                break;
            }
            case 9: {
                controller.activity.startQuery("");
                break;
            }
            case 10: {
                controller.activity.startQuery("macau");
                break;
            }
            default: {
                controller.activity.showCenterHint("");
                break;
            }
        }

    }
}
