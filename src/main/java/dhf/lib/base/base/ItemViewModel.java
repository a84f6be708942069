/*
 * Base for item view models, keeping a protected reference to a parent BaseViewModel that
 * subclasses can reach.
 */
package dhf.lib.base.base;

public class ItemViewModel<VM extends BaseViewModel> {

    protected VM viewModel;

    public ItemViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }

}
