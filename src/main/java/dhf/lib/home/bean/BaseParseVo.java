/*
 * Follows the same pattern over HealthEntity records: the subclass-supplied parser turns them into
 * the list that getEntities returns.
 */
package dhf.lib.home.bean;

import dhf.lib.base.db.entity.HealthEntity;

import java.util.List;

public abstract class BaseParseVo extends BaseVo {
    protected String tag = getClass().getSimpleName();
    protected List entities = null;
    /**
     * getParser is called while the base constructor runs, before any subclass field is
     * initialized.
     */
    protected IParserModify parser = getParser();

    protected BaseParseVo() {
    }

    /**
     * 要求子类实现
     *
     * @return IParser对象
     */
    protected abstract IParserModify getParser();

    public List getEntities() {
        return entities;
    }

    @Override
    protected void parse(List<HealthEntity> healthEntities) {
        // With no parser, entities stays null after parse.
        if (parser != null)
            entities = parser.parse(healthEntities);
    }
}
