/*
 * Default IModel implementation whose onCleared does nothing, for models without cleanup.
 */
package dhf.lib.base.base;

public class BaseModel implements IModel {

    @Override
    public void onCleared() {

    }
}
