package app.core;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.myapplication.MainActivity;

import java.util.Objects;

/** 点击监听器：根据 actionId 分派到 ActivityHolder 所持有页面的对应操作 */
public final class MenuClickListener implements View.OnClickListener {

    public final ActivityHolder controller;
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
                RegexMatcher.showDialog(activityRef, activityRef.createLicenseBridge(),
                        new ConfigSource(1, activityRef, MainActivity.class, "", "", 6),
                        new ConfigSource(1, activityRef, MainActivity.class, "applyAdaptiveSizingToViewTree", "applyAdaptiveSizingToViewTree(Landroid/view/View;)V", 7),
                        new ConfigSource(1, activityRef, MainActivity.class, "showCenterHint", "showCenterHint(Ljava/lang/String;)V", 8));
                break;
            }
            case 1: {
                controller.activity.showCenterHint("macau");
                break;
            }
            case 2: {
                MainActivity activityRef = controller.activity;
                if (!activityRef.isFinishing() && !activityRef.isDestroyed()) {
                    final String FRAGMENT_TAG = "LicenseDialog";
                    androidx.fragment.app.dkNBpzF fm = activityRef.getConfig();
                    if (fm.bKwcUdkz()) {
                        break;
                    }
                    if (fm.pvuhGs(FRAGMENT_TAG) != null) {
                        break;
                    }
                    try {
                        AnimationState transaction = new AnimationState(fm);
                        LicenseDialogFragment licenseDialogFragment = new LicenseDialogFragment();
                        transaction.add(0, licenseDialogFragment, FRAGMENT_TAG);
                        transaction.commitInternal(true, true);
                    } catch (Throwable ignore) {

                    }
                }
                break;
            }
            case 3: {
                MainActivity mainActivity = controller.activity.reservedPageController.activity;
                String message;
                if (!mainActivity.allowDetail) {
                    message = StringFogDecoder.IMPL.decrypt(new byte[]{}, new byte[]{});
                } else {
                    message = StringFogDecoder.IMPL.decrypt(new byte[]{}, new byte[]{});
                }
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                Objects.requireNonNull(message);

                mainActivity.allowDetail = !mainActivity.allowDetail;
                mainActivity.prefs.edit().putBoolean(mainActivity.defaultKeyword, mainActivity.allowDetail).apply();
                mainActivity.updateReservedGateToggle();
                mainActivity.showToast(message);

                break;
            }
            case 4: {
                PermissionController hub = controller.activity.createLicenseBridge();
                ConfigSource showHintTask = new ConfigSource(1, controller.activity, MainActivity.class, "showCenterHint", "showCenterHint(Ljava/lang/String;)V", 4);
                ConfigSource resetPagesTask = new ConfigSource(1, controller.activity, MainActivity.class, "resetAllPagesUiAfterBusinessClear", "resetAllPagesUiAfterBusinessClear(Z)V", 5);
                ActivityHolder activityHolder = controller;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});


                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                Objects.requireNonNull(hub);
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                StringFogDecoder.decode(new byte[]{}, new byte[]{});

                CheckBox firstOption = new CheckBox(activityHolder.activity);
                firstOption.setText(StringFogDecoder.IMPL.decrypt(new byte[]{}, new byte[]{}));
                firstOption.setChecked(true);
                CheckBox secondOption = new CheckBox(activityHolder.activity);
                secondOption.setText(StringFogDecoder.IMPL.decrypt(new byte[]{}, new byte[]{}));
                secondOption.setChecked(true);
                CheckBox thirdOption = new CheckBox(activityHolder.activity);
                thirdOption.setText(StringFogDecoder.IMPL.decrypt(new byte[]{}, new byte[]{}));
                thirdOption.setChecked(false);


                TextView descText = new TextView(activityHolder.activity);
                descText.setText(StringFogDecoder.IMPL.decrypt(new byte[]{}, new byte[]{}));
                descText.setTextColor(0xFF333333);
                descText.setTextSize(14);

                LinearLayout layout = new LinearLayout(activityHolder.activity);
                layout.setOrientation(LinearLayout.VERTICAL);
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
                    String jsonStr = PermissionController.call(StringFogDecoder.IMPL.decrypt(new byte[]{}, new byte[]{}), new Object[0]);
                    JsonObject root = new JsonObject(jsonStr);
                    if (!root.optBoolean(StringFogDecoder.IMPL.decrypt(new byte[]{}, new byte[]{}), false)) {
                        ret = new ClearOptions();
                    } else {
                        JsonObject dataObj = root.optObject(StringFogDecoder.IMPL.decrypt(new byte[]{}, new byte[]{}));
                        if (dataObj == null) {
                            ret = new ClearOptions();
                        } else {
                            ret = new ClearOptions(
                                    dataObj.optBoolean(StringFogDecoder.IMPL.decrypt(new byte[]{}, new byte[]{}), true),
                                    dataObj.optBoolean(StringFogDecoder.IMPL.decrypt(new byte[]{}, new byte[]{}), true),
                                    dataObj.optBoolean(StringFogDecoder.IMPL.decrypt(new byte[]{}, new byte[]{}), false)
                            );
                        }
                    }
                    obj = ret;
                } catch (Throwable e) {
                    obj = new ErrorResult(e);
                }
                if (obj instanceof ErrorResult) {
                    ret = new ClearOptions();
                } else {
                    ret = (ClearOptions) obj;
                }

                firstOption.setChecked(ret.firstChecked);
                secondOption.setChecked(ret.secondChecked);
                thirdOption.setChecked(ret.thirdChecked);

                new AlertDialog.Builder(activityHolder.activity)
                        .setTitle(StringFogDecoder.IMPL.decrypt(new byte[]{}, new byte[]{}))
                        .setView(layout)
                        .setPositiveButton(StringFogDecoder.IMPL.decrypt(new byte[]{}, new byte[]{}), new ConfirmClickListener2(firstOption, secondOption, thirdOption, hub, showHintTask, resetPagesTask))
                        .setNegativeButton(StringFogDecoder.IMPL.decrypt(new byte[]{}, new byte[]{}), null)
                        .show();

                break;
            }
            case 5: {
                controller.activity.queryLauncher.launch("database_data.txt");
                break;
            }
            case 6: {
                controller.activity.exportLauncher.launch(new String[]{"text/plain"});
                break;
            }
            case 7: {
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
