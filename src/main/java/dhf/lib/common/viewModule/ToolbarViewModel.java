/*
 * Holds the state and click handlers of a shared toolbar for data binding: the title, the
 * right-hand text, and the visibility of the right text, right icon and bottom line. Both
 * constructors wire the same three commands. Back calls finish(), and the right text and icon call
 * the protected rightTextOnClick and rightIconOnClick hooks. Those hooks do nothing here, and
 * subclasses can override them.
 */
package dhf.lib.common.viewModule;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import dhf.lib.base.base.MyBaseViewModel;
import dhf.lib.base.base.MyRepository;
import dhf.lib.base.binding.command.BindingAction;
import dhf.lib.base.binding.command.BindingCommand;

public class ToolbarViewModel extends MyBaseViewModel {

    //右边标题的点击
    public BindingCommand rightTextOnClick;

    //右边图标的点击
    public BindingCommand rightIconOnClick;

    //左边图标的点击
    public final BindingCommand backOnClick;

    //标题栏的title
    public ObservableField<String> titleText = new ObservableField<>("");

    //右边标题栏的title
    public ObservableField<String> rightText = new ObservableField<>("更多");

    //右边标题栏的显示与隐藏
    public ObservableInt rightTextVisibleObservable = new ObservableInt(View.GONE);

    //右边图标的显示与隐藏
    public ObservableInt rightIconVisibleObservable = new ObservableInt(View.GONE);

    //底部线条的显示与隐藏
    public ObservableInt bottomLineVisibleObservable = new ObservableInt(View.GONE);

    /**
     * Set to this only by the two-argument constructor; it stays null with the one-argument one.
     */
    public ToolbarViewModel toolbarViewModel;

    public void setTitleText(String text) {
        titleText.set(text);
    }

    public void setRightText(String text) {
        rightText.set(text);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE; all three toolbar parts
     * start as View.GONE.
     */
    public void setRightTextVisible(int v) {
        rightTextVisibleObservable.set(v);
    }

    public void setRightIconVisible(int v) {
        rightIconVisibleObservable.set(v);
    }

    public void setBottomLineVisible(int v) {
        bottomLineVisibleObservable.set(v);
    }

    public ToolbarViewModel(Application application) {
        super(application);

        // backOnClick is final, so each constructor must assign it.
        backOnClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                finish();
            }
        });

        // The action calls the overridable hook at click time, so a subclass's override is the one
        // that runs.
        rightTextOnClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                rightTextOnClick();
            }
        });

        rightIconOnClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                rightIconOnClick();
            }
        });

    }

    public ToolbarViewModel(Application application, MyRepository model) {
        super(application, model);
        toolbarViewModel = this;
        backOnClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                finish();
            }
        });

        rightTextOnClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                rightTextOnClick();
            }
        });

        rightIconOnClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                rightIconOnClick();
            }
        });

    }

    /**
     * Empty default, invoked by the rightTextOnClick command.
     */
    protected void rightTextOnClick() {

    }

    protected void rightIconOnClick() {


    }
}
