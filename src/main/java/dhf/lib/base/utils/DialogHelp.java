/*
 * Builds and shows the app's standard dialogs through one shared instance from getInstance. Each
 * method creates a new dialog fragment and fills in its texts, from the given strings or from the
 * tips, cancel and confirm string resources. It then wires the button listeners and shows the
 * dialog on the given FragmentManager, so no dialog state is kept between calls. Tip dialogs use
 * TitleContentTwoButtonDialog, floating delete dialogs use SuspendedDeletionDialog, and input
 * dialogs use EditTextDialog or EditTransTextDialog.
 */
package dhf.lib.base.utils;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import dhf.lib.base.R;
import dhf.lib.base.base.TitleContentTwoButtonDialog;
import dhf.lib.base.dialog.EditTextDialog;
import dhf.lib.base.dialog.EditTransTextDialog;
import dhf.lib.base.dialog.SuspendedDeletionDialog;

public class DialogHelp {

    /**
     * Lazily created single instance; volatile makes the fully constructed object visible to every
     * thread that reads it after the locked write.
     */
    private static volatile DialogHelp instance = null;
    private DialogHelp(){

    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the instance exists, and the
     * second check inside the lock keeps two threads that both saw null from creating two
     * instances.
     */
    public static DialogHelp getInstance() {
        if(instance == null) {
            synchronized(DialogHelp.class) {
                if(instance == null)
                    instance = new DialogHelp();
            }
        }
        return instance;
    }

    /**
     * 显示提示框
     */
    public void showDialoginde(FragmentManager fragmentManager,Context context , String content,TitleContentTwoButtonDialog.OnRightButtonClickListener onRightButtonClickListener){
        // The tips resource is the title and cancel/confirm are the left/right labels; the left
        // button only dismisses, so only the right button reaches the caller.
        TitleContentTwoButtonDialog dialog = new TitleContentTwoButtonDialog();
        dialog.setTitleText(context.getString(R.string.tips));
        dialog.setContentText(content);
        dialog.setLeftText(context.getString(R.string.cancel));
        dialog.setRightText(context.getString(R.string.confirm));
        dialog.setOnLeftButtonClickListener(new TitleContentTwoButtonDialog.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                // dialog is an effectively final local, so the anonymous listener can capture it
                // and close the fragment it belongs to.
                dialog.dismiss();
            }
        });
        dialog.setOnRightButtonClickListener(onRightButtonClickListener);
        // Cancelable, so the back key can also close it.
        dialog.setCancelable(true);
        dialog.show(fragmentManager,"");
    }

    /**
     * 显示提示框，可重写左侧按钮方法
     */
    public void showDialoginde(FragmentManager fragmentManager, Context context , String content, TitleContentTwoButtonDialog.OnLeftButtonClickListener onLeftButtonClickListener, TitleContentTwoButtonDialog.OnRightButtonClickListener onRightButtonClickListener){
        // Same layout as the first overload, but the caller's left listener takes the place of the
        // default dismiss, so whether the left button closes the dialog depends on that listener
        // or on the dialog itself.
        TitleContentTwoButtonDialog dialog = new TitleContentTwoButtonDialog();
        dialog.setTitleText(context.getString(R.string.tips));
        dialog.setContentText(content);
        dialog.setLeftText(context.getString(R.string.cancel));
        dialog.setRightText(context.getString(R.string.confirm));
        dialog.setOnLeftButtonClickListener(onLeftButtonClickListener);
        dialog.setOnRightButtonClickListener(onRightButtonClickListener);
        dialog.setCancelable(true);
        dialog.show(fragmentManager,"");
    }

    /**
     * 显示提示框
     */
    public void showDialogindeNull(FragmentManager fragmentManager, Context context , String content,TitleContentTwoButtonDialog.OnRightButtonClickListener onRightButtonClickListener){
        // Built the same way as the first showDialoginde overload: tips title, dismiss-only left
        // button, caller's right listener, cancelable.
        TitleContentTwoButtonDialog dialog = new TitleContentTwoButtonDialog();
        dialog.setTitleText(context.getString(R.string.tips));
        dialog.setContentText(content);
        dialog.setLeftText(context.getString(R.string.cancel));
        dialog.setRightText(context.getString(R.string.confirm));
        dialog.setOnLeftButtonClickListener(new TitleContentTwoButtonDialog.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                dialog.dismiss();
            }
        });
        dialog.setOnRightButtonClickListener(onRightButtonClickListener);
        dialog.setCancelable(true);
        dialog.show(fragmentManager,"");
    }

    /**
     * 显示提示框，可设置提示框的标题和文本
     */
    public void showDialoginde(FragmentManager fragmentManager, Context context, String title ,String content,TitleContentTwoButtonDialog.OnRightButtonClickListener onRightButtonClickListener){
        // The title comes from the caller instead of the tips resource; context is still needed
        // for the cancel and confirm labels.
        TitleContentTwoButtonDialog dialog = new TitleContentTwoButtonDialog();
        dialog.setTitleText(title);
        dialog.setContentText(content);
        dialog.setLeftText(context.getString(R.string.cancel));
        dialog.setRightText(context.getString(R.string.confirm));
        dialog.setOnLeftButtonClickListener(new TitleContentTwoButtonDialog.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                dialog.dismiss();
            }
        });
        dialog.setOnRightButtonClickListener(onRightButtonClickListener);
        dialog.setCancelable(true);
        dialog.show(fragmentManager,"");
    }

    /**
     * 悬浮删除框
     */
    public void showDialogDelte(FragmentManager fragmentManager, Context context, String leftText,String rightText,
                                int[] ids, int dId,
                                SuspendedDeletionDialog.OnLeftButtonClickListener onLeftButtonClickListener,
                                SuspendedDeletionDialog.OnRightButtonClickListener onRightButtonClickListener){
        // ids and dId go to the constructor; each setter returns the dialog, so texts and
        // listeners are chained and the chain ends in show, tagged with
        // TitleContentTwoButtonDialog's canonical class name.
        SuspendedDeletionDialog dialog = new SuspendedDeletionDialog(ids, dId);
        dialog.setLeftText(leftText)
                .setRightText(rightText)
                .setOnLeftButtonClickListener(onLeftButtonClickListener)
                .setOnRightButtonClickListener(onRightButtonClickListener)
                .show(fragmentManager,TitleContentTwoButtonDialog.class.getCanonicalName());

    }


    /**
     * Same as the overload above, plus setDraw with the caller's drawType before the listeners are
     * attached.
     */
    public void showDialogDelte(FragmentManager fragmentManager, Context context, String leftText,String rightText,
                                int[] ids, int dId, int drawType,
                                SuspendedDeletionDialog.OnLeftButtonClickListener onLeftButtonClickListener,
                                SuspendedDeletionDialog.OnRightButtonClickListener onRightButtonClickListener){

        SuspendedDeletionDialog dialog = new SuspendedDeletionDialog(ids, dId);
        dialog.setLeftText(leftText)
                .setRightText(rightText)
                .setDraw(drawType)
                .setOnLeftButtonClickListener(onLeftButtonClickListener)
                .setOnRightButtonClickListener(onRightButtonClickListener)
                .show(fragmentManager,TitleContentTwoButtonDialog.class.getCanonicalName());

    }

    /**
     * 显示输入框
     */
    public void showDialogEdit(FragmentManager fragmentManager, String content, EditTextDialog.OnConfirmListener onConfirmListener){
        // Empty title and a limit of 10, the position the next overload fills with maxLength.
        EditTextDialog editTextDialog = new EditTextDialog("",content,10);
        editTextDialog.show(fragmentManager,"EditTextDialog");
        // The listener is attached after show; show only commits a fragment transaction, so the
        // dialog's views do not exist yet and no confirm can happen before this line runs.
        editTextDialog.setOnConfirmListener(onConfirmListener);
    }

    /**
     * 显示输入框
     */
    public void showDialogEdit(FragmentManager fragmentManager, String title,String content, int maxLength, EditTextDialog.OnConfirmListener onConfirmListener){
        EditTextDialog editTextDialog = new EditTextDialog(title,content,maxLength);
        editTextDialog.show(fragmentManager,"EditTextDialog");
        editTextDialog.setOnConfirmListener(onConfirmListener);
    }

    public void showDialogEdit(FragmentManager fragmentManager,  String content, EditTransTextDialog.OnConfirmListener onConfirmListener){
        // The EditTransTextDialog variant receives only the content, with no title or length limit
        // passed in.
        EditTransTextDialog editTextDialog = new EditTransTextDialog(content);
        editTextDialog.show(fragmentManager,"EditTransTextDialog");
        editTextDialog.setOnConfirmListener(onConfirmListener);
    }

    public void showPermissionsTipsDialog(FragmentManager fragmentManager,Context context , String content, TitleContentTwoButtonDialog.OnRightButtonClickListener onRightButtonClickListener){
        TitleContentTwoButtonDialog dialog = new TitleContentTwoButtonDialog();
        dialog.setTitleText(context.getString(R.string.tips));
        dialog.setContentText(content);
        dialog.setLeftText(context.getString(R.string.cancel));
        dialog.setRightText(context.getString(R.string.confirm));
        // The empty lambdas register no-op callbacks, so the caller hears nothing on the left
        // button or on dismiss; only the right listener runs caller code.
        dialog.setOnLeftButtonClickListener(() -> {
        });
        dialog.setOnDismissListener(() -> {
        });
        dialog.setOnRightButtonClickListener(onRightButtonClickListener);
        // Not cancelable, so the back key and outside touches leave the dialog open.
        dialog.setCancelable(false);
        dialog.show(fragmentManager,"");
    }

    public void showPermissionsTipsDialog(FragmentManager fragmentManager,Context context , String content, TitleContentTwoButtonDialog.OnLeftButtonClickListener onLeftButtonClickListener,TitleContentTwoButtonDialog.OnRightButtonClickListener onRightButtonClickListener){
        // Same as the overload above except the caller also supplies the left listener.
        TitleContentTwoButtonDialog dialog = new TitleContentTwoButtonDialog();
        dialog.setTitleText(context.getString(R.string.tips));
        dialog.setContentText(content);
        dialog.setLeftText(context.getString(R.string.cancel));
        dialog.setRightText(context.getString(R.string.confirm));
        dialog.setOnLeftButtonClickListener(() -> {
        });
        dialog.setOnDismissListener(() -> {
        });
        dialog.setOnRightButtonClickListener(onRightButtonClickListener);
        // Set after the empty left listener above, so the caller's listener is the one registered
        // last for the left button.
        dialog.setOnLeftButtonClickListener(onLeftButtonClickListener);
        dialog.setCancelable(false);
        dialog.show(fragmentManager,"");
    }
}
